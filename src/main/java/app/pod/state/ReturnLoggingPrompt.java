/*
 * Fixed prompt texts for logging a return, each constant holding its display string, read through
 * getText.
 */
package app.pod.state;

public enum ReturnLoggingPrompt {
    CONTINUE_LOG_A_RETURN("Continue logging a return"),
    IF_UNSURE_PROCEED_TO_RETURN("If you’re not confident it’s safe to leave, continue logging a return."),
    DEFAULT("The Recipient contact number was not provided for this job.");


    /**
     * Assigned only by the constructor.
     */
    private String text;
    public final String getText() {
        return this.text;
    }

    private ReturnLoggingPrompt(String str) {
        this.text = str;
    }


}

package app.dialogs;

import aj.q_2;

// Holds the composable content shown as the RSA instructions button label
public final class RsaInstructionsHolder {
    /**
     * Shared instance; the content is held statically and is not rebuilt for each use.
     */
    public static final RsaInstructionsHolder INSTANCE = new RsaInstructionsHolder();

    public static q_2 instructionsContent = z1.c_2.c(1068591277, false, RsaInstructionsContent.INSTANCE);

    public final q_2 getContent() {
        return instructionsContent;
    }
}

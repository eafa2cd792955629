/*
 * Kinds of realtime event, each paired with a string label from getValue, some colon-separated
 * such as "conversation:added".
 */
package app.realtime;

public enum RealtimeEventType {
    MESSAGE("message"),
    ACTIVITY("activity"),
    CONVERSATION_ADDED("conversation:added"),
    CONVERSATION_REMOVED("conversation:removed"),
    USER_MERGE("user:merge"),
    UPLOAD_FAILED("upload:failed"),
    UNKNOWN("unknown");

    /**
     * Built from values(), so it follows declaration order, ending with UNKNOWN.
     */
    private static final kotlin.enums.EnumEntries<RealtimeEventType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    RealtimeEventType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}

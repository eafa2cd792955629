/*
 * Four loading states: idle, loading, failed and success.
 */
package app.webview;

public enum WebSdkState {
    IDLE,
    LOADING,
    FAILED,
    SUCCESS;

    private static final kotlin.enums.EnumEntries<WebSdkState> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

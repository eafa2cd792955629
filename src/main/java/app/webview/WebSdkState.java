package app.webview;

/**
 * Load lifecycle of the embedded web page, starting at IDLE.
 */
public enum WebSdkState {
    IDLE,
    LOADING,
    FAILED,
    SUCCESS;

    private static final ui.a_2 entries = ui.b_2.a(values());
}

package app.webview;

import aj.a_2;

import aj.l_2;

import android.webkit.JavascriptInterface;

import bj.s_2;

public final class WebSdkBridge {
    private final a_2 onWebSdkClose;
    private final l_2 onWebSdkUpdateTitle;

    public WebSdkBridge(a_2 onWebSdkClose, l_2 onWebSdkUpdateTitle) {
        s_2.g(onWebSdkClose, "onWebSdkClose");
        s_2.g(onWebSdkUpdateTitle, "onWebSdkUpdateTitle");
        this.onWebSdkClose = onWebSdkClose;
        this.onWebSdkUpdateTitle = onWebSdkUpdateTitle;
    }

    /**
     * Called from page JavaScript, not the main thread, so the callback must handle thread
     * switching itself.
     */
    @JavascriptInterface
    public final void close() {
        this.onWebSdkClose.invoke();
    }

    @JavascriptInterface
    public final void setTitle(String title) {
        this.onWebSdkUpdateTitle.invoke(title);
    }
}

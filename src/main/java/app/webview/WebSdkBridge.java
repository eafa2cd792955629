/*
 * Exposes close and setTitle to page JavaScript through @JavascriptInterface, forwarding each call
 * straight to a callback supplied at construction.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebSdkBridge {
    private final Function0 onWebSdkClose;
    private final Function1 onWebSdkUpdateTitle;

    public WebSdkBridge(Function0 onWebSdkClose, Function1 onWebSdkUpdateTitle) {
        Intrinsics.checkNotNullParameter(onWebSdkClose, "onWebSdkClose");
        Intrinsics.checkNotNullParameter(onWebSdkUpdateTitle, "onWebSdkUpdateTitle");
        this.onWebSdkClose = onWebSdkClose;
        this.onWebSdkUpdateTitle = onWebSdkUpdateTitle;
    }

    /**
     * WebView runs interface methods on a background thread, so the callbacks must move any UI
     * work themselves.
     */
    @JavascriptInterface
    public final void close() {
        this.onWebSdkClose.invoke();
    }

    @JavascriptInterface
    public final void setTitle(String title) {
        // No null check here, so a null title from the page reaches the callback.
        this.onWebSdkUpdateTitle.invoke(title);
    }
}

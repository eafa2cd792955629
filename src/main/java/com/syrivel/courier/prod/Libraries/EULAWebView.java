/*
 * A WebView that, on every scroll change, works out whether the visible part sits within
 * bottomThreshold pixels of the end of its content and keeps the answer in reachedBottom.
 * setEULAScrollListener passes the given context to b_2.a, and if that raises a ClassCastException
 * it logs the failure and throws again.
 */
package com.syrivel.courier.prod.Libraries;

import android.content.Context;
import android.support.v4.media.session.b_2;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

public class EULAWebView extends WebView {
    private final String logTag = this.getClass().getSimpleName();
    private int bottomThreshold = 200; // Within this many pixels of the bottom will count as being at the bottom
    private boolean reachedBottom;

    public EULAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Example: a range of 2000, an offset of 1500 and an extent of 400 give 1500 + 400 + 200 =
        // 2100, which is at least 2000, so this counts as the bottom.
        if (this.computeVerticalScrollRange() <= this.computeVerticalScrollOffset() + this.computeVerticalScrollExtent() + bottomThreshold) {
            if (!reachedBottom) {
                reachedBottom = true;
            }
        } else {
            if (reachedBottom) {
                reachedBottom = false;
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setEULAScrollListener(final Context context) {
        try {
            // Fails with a ClassCastException when the context is not an EULAWebInterface
            b_2.a(context);
        } catch(ClassCastException ex) {
            Log.e(logTag, "UNABLE TO CAST CONTEXT TO EULAWebInterface");
            ex.printStackTrace();
            // A new exception with no message or cause is thrown, so callers see the failure but
            // not the first stack trace.
            throw new ClassCastException();
        }
    }
}

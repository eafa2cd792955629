/*
 * Zero-argument click callback for the slot-price dialog. It opens the dialog model's FAQ URL with
 * a view intent, but only if the activity can still start one and the URL is non-empty.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LearnMoreClickAction extends Lambda implements Function0 {
    final Activity activity;
    final SlotPriceDialog dialog;

    LearnMoreClickAction(Activity activity, SlotPriceDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        openFaq();
        return Unit.INSTANCE;
    }

    public final void openFaq() {
        Activity activity = this.activity;
        // The activity is null when the dialog's composition context is not an Activity. In that
        // case, or while the activity is finishing, the click does nothing.
        if (activity != null && !activity.isFinishing()) {
            CharSequence faqUrl = this.dialog.getModel().getFaqUrl();
            if (faqUrl != null && faqUrl.length() != 0) {
                Log.d("FAQ Url", "FQA Url " + this.dialog.getModel().getFaqUrl());
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.dialog.getModel().getFaqUrl())));
            }
        }
    }
}

/*
 * Serves as the no-argument click callback for the price breakdown dialog's link, opening the
 * model's learn-more URL with a VIEW intent and then returning k0_2.a.
 */
package app.account.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import mi.k0_2;

final class OpenUrlAction extends bj.t_2 implements aj.a_2 {

    final android.app.Activity activity;
    final PriceBreakdownDialog dialog;

    public final void openUrl() {
        // Does nothing when there is no activity or it is finishing, so a click during teardown
        // starts nothing.
        if((activity == null || activity.isFinishing()) == true)
            return;
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(dialog.getModel().learnMoreUrl())));
    }

    @Override
    public Object invoke() {
        openUrl();
        return k0_2.a;
    }

    OpenUrlAction(Activity activity, PriceBreakdownDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }
}

/*
 * Click action that opens a fixed help-article web address through an ACTION_VIEW intent.
 * RsaDialog creates it with the Activity it reads from composition. A null activity or one already
 * finishing makes the tap do nothing.
 */
package app.delivery.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenHelpArticleAction extends Lambda implements Function0 {
    final Activity $activity;

    OpenHelpArticleAction(Activity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        Activity activity = this.$activity;
        if (activity != null && !activity.isFinishing()) {
            this.$activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://help.app.example/hc/en-us/articles/20660135198349-State-by-State-Legislation-Need-to-Know")));
        }
    }
}

/*
 * A no-argument tap action that sets an Intent with no extras as the result of CourierSession's
 * currentActivity, using code AppConstants.notificationIdTwelve, then finishes that activity.
 * stopNumberCell attaches INSTANCE to its badge.
 */
package app.delivery.ui;

import android.content.Intent;

import app.config.AppConstants;
import app.config.CourierSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReturnToActivityAction extends Lambda implements Function0 {
    public static final ReturnToActivityAction INSTANCE = new ReturnToActivityAction();

    @Override
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        Intent intent = new Intent();
        // setResult has to come before finish, or the result does not reach the caller. Unlike the
        // run id taps, no delivery extra is put into the Intent.
        CourierSession.getInstance().currentActivity.setResult(AppConstants.notificationIdTwelve, intent);
        CourierSession.getInstance().currentActivity.finish();
    }

    ReturnToActivityAction() {
        super(0);
    }
}

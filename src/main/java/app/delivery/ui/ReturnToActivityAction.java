package app.delivery.ui;

import android.content.Intent;

import app.config.AppConstants;
import app.config.CourierSession;

import bj.t_2;

/**
 * Finishes the session's current activity with the result code notificationIdTwelve and an intent
 * with no extras.
 */
final class ReturnToActivityAction extends t_2 implements aj.a_2 {
    public static final ReturnToActivityAction INSTANCE = new ReturnToActivityAction();

    @Override
    public Object invoke() {
        invokeBody();
        return mi.k0_2.a;
    }

    public final void invokeBody() {
        Intent intent = new Intent();
        CourierSession.getInstance().currentActivity.setResult(AppConstants.notificationIdTwelve, intent);
        CourierSession.getInstance().currentActivity.finish();
    }

    ReturnToActivityAction() {
        super(0);
    }
}

/*
 * Closes the current screen when it is a DeliveryIssuesActivity and does nothing otherwise; the
 * stateless action is shared through INSTANCE.
 */
package app.delivery.ui;

import android.app.Activity;

import app.config.CourierSession;

import com.syrivel.courier.prod.delivery.ui.DeliveryIssuesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishIssuesAction extends Lambda<Unit> implements Function0<Unit> {

    public static final FinishIssuesAction INSTANCE = new FinishIssuesAction();

    FinishIssuesAction() {
        super(0);
    }

    public final Unit invoke() {
        final Activity n = CourierSession.getInstance().currentActivity;
        DeliveryIssuesActivity activity;
        // instanceof is false for null as well, so an absent current activity and one of another
        // type both fall through to the no-op.
        if ((n instanceof DeliveryIssuesActivity)) {
            activity = (DeliveryIssuesActivity) n;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.finish();
        }

        return Unit.INSTANCE;
    }
}

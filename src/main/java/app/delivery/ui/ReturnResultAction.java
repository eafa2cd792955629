/*
 * Sends a message back from the current DeliveryIssuesActivity and closes it. The message and a
 * Refresh flag of true go into a result Intent marked RESULT_OK.
 */
package app.delivery.ui;

import android.app.Activity;
import android.content.Intent;

import app.config.CourierSession;

import com.syrivel.courier.prod.delivery.ui.DeliveryIssuesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReturnResultAction extends Lambda<Unit> implements Function1<String, Unit> {

    public static final ReturnResultAction INSTANCE = new ReturnResultAction();

    ReturnResultAction() {
        super(1);
    }

    public final Unit invoke(final String it) {
        // A null message throws here, before any Intent is built or any activity is touched.
        Intrinsics.checkNotNullParameter(it, "it");

        final Intent intent = new Intent();
        intent.putExtra("ShowMessage", it);
        intent.putExtra("Refresh", true);

        final Activity n = CourierSession.getInstance().currentActivity;
        DeliveryIssuesActivity resultActivity;
        if ((n instanceof DeliveryIssuesActivity)) {
            resultActivity = (DeliveryIssuesActivity) n;
        } else {
            resultActivity = null;
        }

        if (resultActivity != null) {
            // -1 is Activity.RESULT_OK; the result must be set before finish below for the caller
            // to receive it.
            resultActivity.setResult(-1, intent);
        }

        // The current activity is looked up again; with no current DeliveryIssuesActivity, neither
        // step runs.
        final Activity v = CourierSession.getInstance().currentActivity;
        DeliveryIssuesActivity deliveryIssuesActivity;
        if ((v instanceof DeliveryIssuesActivity)) {
            deliveryIssuesActivity = (DeliveryIssuesActivity) v;
        } else {
            deliveryIssuesActivity = null;
        }

        if (deliveryIssuesActivity != null) {
            deliveryIssuesActivity.finish();
        }

        return Unit.INSTANCE;
    }
}

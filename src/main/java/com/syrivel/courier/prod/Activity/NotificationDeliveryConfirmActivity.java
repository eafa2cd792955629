/*
 * Reads the notification from the intent, fills a message line and a detail block from it, and
 * returns the courier's choice to the caller when a button is tapped. Both choices send the same
 * result code, so the caller tells them apart only by the type extra. Closing sets no result, so
 * the caller sees the activity as cancelled.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrivel.courier.prod.Models.NotificationModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.CourierSession;
import app.delivery.util.DeliveryUtils;

/**
 * Asks the courier to confirm a single assigned delivery from a notification (the "notification"
 * extra): keeping it or giving it back. The choice goes back to the caller as the "type" extra
 * ("keep" or "decline") with the notification as "model", like NotificationRunConfirmActivity does
 * for runs.
 */
public class NotificationDeliveryConfirmActivity extends CourierBaseActivity {

    /**
     * Null when the intent lacks the extra; the text views then keep their layout text and the
     * results carry a null model.
     */
    NotificationModel notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_delivery_confirm);
        notification = (NotificationModel) getIntent().getSerializableExtra("notification");

        TextView messageText = findViewById(R.id.confirm_message_text);
        TextView detailText = findViewById(R.id.confirm_detail_text);
        if (notification != null) {
            messageText.setText(notification.getMessage() != null ? notification.getMessage() : "");
            // Detail lines are built in order and optional ones are dropped: id 42 with no ready
            // time, no deadline and price "12.50" gives "Job #42" with "$12.50" on the next line.
            StringBuilder details = new StringBuilder();
            details.append("Job #").append(notification.getDeliveryId());
            if (notification.getReady_at() != null) {
                details.append("\nReady at ").append(DeliveryUtils.formatTime(notification.getReady_at()));
            }
            if (notification.getDeliver_for() != null) {
                details.append("\nDeliver by ").append(DeliveryUtils.formatTime(notification.getDeliver_for()));
            }
            // An empty price string is skipped like a missing one.
            if (notification.getPrice() != null && !notification.getPrice().isEmpty()) {
                details.append("\n$").append(notification.getPrice());
            }
            detailText.setText(details.toString());
        }
        AnalyticsTracker.getInstance().logScreenView("Confirm Delivery");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as the session's current activity each time it comes to the front.
        CourierSession.getInstance().currentActivity = this;
    }

    public void keepClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("type", "keep");
        intent.putExtra("model", notification);
        setResult(AppConstants.keepResultCode, intent);
        finish();
    }

    public void unassignClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("type", "decline");
        intent.putExtra("model", notification);
        setResult(AppConstants.keepResultCode, intent);
        finish();
    }

    public void closeDetailView(View view) {
        finish();
    }
}

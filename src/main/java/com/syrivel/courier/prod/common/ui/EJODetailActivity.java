package com.syrivel.courier.prod.common.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.syrivel.courier.prod.Enums.PushActionType;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.model.EJOModel;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.config.AnalyticsTracker;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.RealtimeClient;
import app.delivery.util.DeliveryUtils;
import app.task.Task;
import json.JsonObject;

/**
 * Detail of an exclusive job (or run) offer, opened from the offer banner, the offer push and the
 * offer lists with the offer in the "NotificationModel" extra. The courier accepts or declines it
 * before it expires; the push's button choice comes in the "action" extra (a PushActionType name).
 */
public class EJODetailActivity extends CourierBaseActivity {

    private EJOModel offer;
    private TextView timerText;
    private Button acceptButton;
    private Button declineButton;
    private CountDownTimer expiryTimer;
    private boolean busy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejo_detail);
        CourierSession.getInstance().currentActivity = this;
        offer = (EJOModel) getIntent().getSerializableExtra("NotificationModel");
        timerText = findViewById(R.id.ejo_timer_text);
        acceptButton = findViewById(R.id.ejo_accept_button);
        declineButton = findViewById(R.id.ejo_decline_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptOffer();
            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                declineOffer();
            }
        });
        findViewById(R.id.ejo_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bindOffer();
        AnalyticsTracker.getInstance().logScreenView(offer != null && offer.isRun() ? "Exclusive Run Offer" : "Exclusive Job Offer");

        // A push's Accept or Decline button acts at once.
        String action = getIntent().getStringExtra("action");
        if (offer != null && offer.isValid()) {
            if (PushActionType.ACCEPT.name().equals(action)) {
                acceptOffer();
            } else if (PushActionType.DECLINE.name().equals(action)) {
                declineOffer();
            }
        }
    }

    private void bindOffer() {
        TextView titleText = findViewById(R.id.ejo_title_text);
        TextView detailText = findViewById(R.id.ejo_detail_text);
        if (offer == null || !offer.isValid()) {
            titleText.setText(offer != null && offer.isRun() ? "Offer expired - This run is no longer available" : "Offer expired - This job is no longer available");
            detailText.setText("");
            timerText.setText("");
            acceptButton.setEnabled(false);
            declineButton.setEnabled(false);
            return;
        }
        titleText.setText(offer.isRun() ? "Exclusive run offer" : "Exclusive job offer");
        StringBuilder details = new StringBuilder();
        if (offer.isRun()) {
            details.append(offer.getNumberOfStops()).append(" stops");
        } else if (offer.getReadyAt() != null && DeliveryUtils.isBeforeNow(offer.getReadyAt())) {
            details.append("Ready in ").append(DeliveryUtils.formatTimeUntil(offer.getReadyAt()));
        } else {
            details.append("Ready now");
        }
        if (offer.getPrice() != null && !offer.getPrice().isEmpty()) {
            details.append(" for $").append(offer.getPrice());
        }
        if (offer.getPriceIncreased()) {
            details.append(" (price increased)");
        }
        detailText.setText(details.toString());
        startCountdown();
    }

    /**
     * Counts down to the offer's expiry; when it runs out the offer can no longer be taken.
     */
    private void startCountdown() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        long remaining = offer.getExpiresAt().getTime() - new Date().getTime();
        expiryTimer = new CountDownTimer(remaining, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText("Expires in " + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1) + "s");
            }

            @Override
            public void onFinish() {
                bindOffer();
            }
        };
        expiryTimer.start();
    }

    /**
     * Accepts the offered job or run (the offer's resource id); on success the screen closes and
     * the job appears in the courier's lists.
     */
    private void acceptOffer() {
        if (busy || offer == null) {
            return;
        }
        busy = true;
        DialogHelper.showIndicatorForSeconds("Accepting offer...", 15);
        CourierApiClient.getInstance().acceptJob(offer.isRun(), offer.getOfferId(), false, new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
                busy = false;
                if (tag == null) {
                    DialogHelper.showOkAlert("Exclusive offer", "Unable to connect to server, please check your internet connection.");
                    return;
                }
                try {
                    JsonObject response = (JsonObject) tag;
                    if (response.has("error")) {
                        DialogHelper.showOkAlert("Exclusive offer", response.getString("error"));
                        return;
                    }
                } catch (Exception e) {
                    DialogHelper.showOkAlert("Exclusive offer", "Something went wrong. Please try again!");
                    return;
                }
                RealtimeClient.getInstance().clearEjo();
                Toast.makeText(EJODetailActivity.this, offer.isRun() ? "Run accepted" : "Job accepted", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Declines the offer (by its offer id) and closes the screen.
     */
    private void declineOffer() {
        if (busy || offer == null) {
            return;
        }
        busy = true;
        CourierApiClient.getInstance().declineJob(offer.getIndex() + "", new Task() {
            @Override
            public void run() {
                busy = false;
                RealtimeClient.getInstance().clearEjo();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        super.onDestroy();
    }
}

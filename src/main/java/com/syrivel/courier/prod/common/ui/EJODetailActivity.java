package com.syrivel.courier.prod.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.syrivel.courier.prod.Enums.PushActionType;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.model.EJOModel;


import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import app.config.AnalyticsTracker;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.RealtimeClient;
import app.delivery.DataCard;
import app.delivery.FindJobsCardData;
import app.delivery.JobDetails;
import app.delivery.RunCard;
import app.delivery.util.DeliveryUtils;
import app.schedule.JobDetailViewModel;
import kotlin.Unit;

/**
 * Detail of an exclusive job (or run) offer, opened from the offer banner, the offer push and the
 * offer lists with the offer in the "NotificationModel" extra. The courier accepts or declines it
 * before it expires; the push's button choice comes in the "action" extra (a PushActionType name).
 * The screen runs on JobDetailViewModel: the offer's detail (job_offers/{id}), its countdown, and
 * accept/decline through the offer.
 */
public class EJODetailActivity extends CourierBaseActivity {

    private EJOModel offer;
    private TextView timerText;
    private Button acceptButton;
    private Button declineButton;
    private JobDetailViewModel viewModel;
    private boolean busy;
    private final Runnable redrawAtExpiry = this::bindOffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejo_detail);
        CourierSession.getInstance().currentActivity = this;
        offer = (EJOModel) getIntent().getSerializableExtra("NotificationModel");
        viewModel = new ViewModelProvider(this, JobDetailViewModel.Companion.newFactory(getApplication(), offer)).get(JobDetailViewModel.class);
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
        FlowLiveDataConversions.asLiveData(viewModel.getSecondsLeft()).observe(this, seconds -> {
            if (seconds == null || offer == null) {
                return;
            }
            if (seconds > 0) {
                timerText.setText("Expires in " + seconds + "s");
            } else {
                bindOffer();
            }
        });
        FlowLiveDataConversions.asLiveData(viewModel.getCardFlow()).observe(this, card -> bindOffer());
        viewModel.getMessages().observe(this, message -> {
            if (message != null) {
                DialogHelper.showOkAlert("Exclusive offer", message);
            }
        });
        if (offer != null && offer.isValid() && !offer.isRun()) {
            viewModel.loadDetail(offer.getIndex());
        }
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
        // Redrawn when the offer's own time runs out, which draws the expired state; a redraw before that posts the next.
        timerText.removeCallbacks(redrawAtExpiry);
        timerText.postDelayed(redrawAtExpiry, offer.getExpiresAt().getTime() - System.currentTimeMillis());
        StringBuilder details = new StringBuilder();
        if (offer.isRun()) {
            details.append(offer.getNumberOfStops()).append(" stops");
        } else if (offer.getReadyAt() != null && DeliveryUtils.isAfterNow(offer.getReadyAt())) {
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
        DataCard card = viewModel.currentCard();
        JobDetails job = card != null && card.getData() != null ? card.getData().getOtherDetails() : null;
        if (job != null) {
            if (job.getItemSummary() != null) {
                details.append("\n").append(job.getItemSummary());
            }
            if (job.getAddress() != null) {
                details.append("\nPickup: ").append(job.getAddress().getStreetName());
            }
            if (job.getDeliveryAddress() != null) {
                details.append("\nDrop-off: ").append(job.getDeliveryAddress().getStreetName());
            }
        }
        detailText.setText(details.toString());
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
        viewModel.resolveCard(offerCard(), (message, success) -> {
            busy = false;
            if (!success) {
                DialogHelper.showOkAlert("Exclusive offer", message);
                return Unit.INSTANCE;
            }
            RealtimeClient.getInstance().clearEjo();
            Toast.makeText(EJODetailActivity.this, message, Toast.LENGTH_SHORT).show();
            finish();
            return Unit.INSTANCE;
        });
    }

    /**
     * The offered job as a card for the view model: the loaded detail of a delivery, or a run card
     * of the offered run; either is marked as an offer, so it is taken through the offer.
     */
    private DataCard offerCard() {
        DataCard card = offer.isRun() ? null : viewModel.currentCard();
        if (card == null || card.getData() == null || card.getData().getOtherDetails() == null) {
            JobDetails details = new JobDetails(null, null, null, null, offer.getPrice());
            card = offer.isRun() ? new RunCard(new FindJobsCardData(String.valueOf(offer.getOfferId()), null, null, details, null))
                    : new app.delivery.JobCard(new FindJobsCardData(String.valueOf(offer.getOfferId()), null, null, details, null));
        }
        card.getData().getOtherDetails().setOffer(true);
        return card;
    }

    /**
     * Declines the offer (by its offer id) and closes the screen; a decline that fails is shown,
     * and the screen stays open.
     */
    private void declineOffer() {
        if (busy || offer == null) {
            return;
        }
        busy = true;
        viewModel.checkIn(offerCard(), (message, success) -> {
            busy = false;
            if (!success) {
                DialogHelper.showOkAlert("Exclusive offer", message);
                return Unit.INSTANCE;
            }
            RealtimeClient.getInstance().clearEjo();
            finish();
            return Unit.INSTANCE;
        });
    }

}

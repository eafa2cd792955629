/*
 * Drives the banner that shows one exclusive job or run offer with a live countdown. The object is
 * its own LifecycleOwner, held in STARTED, so that startObserving can subscribe to the realtime
 * client's offer LiveData; each posted value goes through onOfferChanged to bind, which fills the
 * title and icon and restarts the expiry countdown. Taps hand the current offer to the
 * OfferClickListener, and a swipe hides the banner, declines the offer on the server and keeps its
 * system notification cancelled for a minute.
 */
package app.config;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import app.delivery.util.DeliveryUtils;
import app.swipe.SwipeDismissTouchListener;
import app.task.Task;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.common.model.EJOModel;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ExclusiveOfferView implements LifecycleOwner
{
    Context context;
    View rootView;
    OfferClickListener listener;
    TextView timerText;
    TextView titleText;
    ImageView iconView;
    ProgressBar progressBar;

    /**
     * The offer from the latest bind, or null; the click and swipe handlers read it when they
     * fire, so they act on whatever was bound last.
     */
    EJOModel offer;

    /**
     * Only one countdown runs at a time: bind and the swipe handler cancel it before replacing it
     * or hiding the banner.
     */
    CountDownTimer expiryTimer;

    private LifecycleRegistry lifecycleRegistry;

    public ExclusiveOfferView(Context context, View rootView, TextView timer,
                              ProgressBar progressBar, OfferClickListener listener)
    {
        this.timerText = timer;
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.context = context;
        this.listener = listener;

        lifecycleRegistry = new LifecycleRegistry(this);
        // STARTED lets observe() deliver values; this class never moves the state further, so the
        // observer stays registered until stopObserving removes it.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);

        titleText = (TextView) this.rootView.findViewById(R.id.bannerTitle);
        iconView = (ImageView) this.rootView.findViewById(R.id.start);

        observer = offer -> {
            onOfferChanged((EJOModel) offer);
        };

        this.rootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The offer is null here if nothing has been bound yet.
                listener.onOfferClick(offer);
            }
        });

        this.rootView.setOnTouchListener(new SwipeDismissTouchListener(this.rootView, null,
                new SwipeDismissTouchListener.SwipeCallback()
        {
            @Override
            public boolean canStartSwipe(Object token)
            {
                return true;
            }

            @Override
            public void onSwipeDismissed(View view, Object token)
            {
                rootView.setVisibility(View.GONE);

                if(expiryTimer != null)
                    expiryTimer.cancel();

                Bundle timing = new Bundle();
                timing.putString("Exclusive_Job_Offer_List", "OfferDismissed");
                AnalyticsTracker.getInstance().logEvent("Exclusive_Job_Offer", timing);

                // The dismissal clears the realtime client's held offer, declines the offer by its
                // index with a callback that does nothing, then has FutureWorkManager keep the
                // system notification cancelled.
                RealtimeClient.getInstance().clearEjo();

                if(offer != null)
                {
                    CourierApiClient.getInstance().declineJob(offer.getIndex()+"", new Task()
                    {
                        @Override
                        public void run()
                        {
                        }
                    });
                }

                FutureWorkManager.getInstance().suppressNotificationBriefly();
            }
        }));
    }

    public void bind(EJOModel model)
    {
        offer = model;

        // The old countdown is cancelled before the null check, so binding null both hides the
        // banner and stops its timer.
        if(this.expiryTimer != null)
            this.expiryTimer.cancel();

        if(model == null)
        {
            rootView.setVisibility(View.GONE);
            return;
        }
    
        // Stays null unless readyAt is in the future; a null, empty or "ASAP" result is shown as
        // ready now.
        String isReadyAt = null;

        // Runs show their stop count and price; single jobs show price and how long until ready.
        // Without a price, both show a tap-to-view title.
        if(model.isRun())
        {
            if(model.getPrice() == null || model.getPrice().isEmpty())
            {
                titleText.setText("New exclusive run offer - tap to view");
            }
            else
            {
                titleText.setText("New run - " + model.getNumberOfStops() +
                        " stops for $" + model.getPrice());
            }
        }
        else
        {
            if(model.getReadyAt() != null) {
                if (DeliveryUtils.isAfterNow(model.getReadyAt())) {
                    isReadyAt = DeliveryUtils.formatTimeUntil(model.getReadyAt());
                }
            }

            if(model.getPrice() == null || model.getPrice().isEmpty())
            {
                titleText.setText("New exclusive job offer - tap to view");
            }
            else
            {
                if(isReadyAt == null || isReadyAt.isEmpty() || isReadyAt.equals("ASAP"))
                    titleText.setText("New job - Ready now for $" + model.getPrice());
                else
                    titleText.setText("New job - Ready in " + isReadyAt + " for $" + model.getPrice());
            }
        }

        // An offer whose price increased gets the surge icon, any other the star.
        if(model.getPriceIncreased())
            iconView.setImageResource(R.drawable.ic_ejo_surge);
        else
            iconView.setImageResource(R.drawable.ic_ejo_star);

        // The countdown covers the whole offer window from openAt to expiresAt, not the time left.
        // If bind runs after openAt the timer outlasts expiresAt, and onTick hides the banner for
        // those extra ticks. A zero or negative window makes the timer finish at once, logging an
        // expiry.
        final long duration = model.getExpiresAt().getTime() - model.getOpenAt().getTime();

        Bundle timing = new Bundle();
        timing.putString("Exclusive_Job_Offer_List", "EJONotificationView");
        AnalyticsTracker.getInstance().logEvent("Exclusive_Job_Offer", timing);

        expiryTimer = new CountDownTimer(duration, 100)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if(model.getExpiresAt().after(new Date()))
                {
                    rootView.setVisibility(View.VISIBLE);

                    // Progress is the time elapsed since openAt, computed as duration minus time
                    // left. Example: openAt 10:00:00, expiresAt 10:00:30, now 10:00:12.4 gives
                    // duration 30000, diff 17600, secondsLeft 17 (truncated), label "18s" and
                    // progress 12400 of 30000; the +1 makes the label read "1s", not "0s", in the
                    // final second.
                    long diff = Math.abs(new Date().getTime() - model.getExpiresAt().getTime());
                    long secondsLeft = TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);

                    final long duration = model.getExpiresAt().getTime() - model.getOpenAt().getTime();

                    // Each visible tick also cancels the system notification posted under the
                    // session's lastCode, so if that notification is posted again while the banner
                    // shows, the next tick removes it.
                    progressBar.setMax((int)duration);
                    progressBar.setProgress((int)((duration - diff)));
                    timerText.setText((secondsLeft + 1) + "s");

                    ((NotificationManager)SherpaApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE))
                            .cancel(CourierSession.getInstance().lastCode);
                }
                else
                {
                    rootView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish()
            {
                // Fires when the countdown length elapses; a swipe cancels the timer first, so a
                // dismissed offer is not also logged as expired.
                Bundle timing = new Bundle();
                timing.putString("Exclusive_Job_Offer_List", "OfferExpired");
                AnalyticsTracker.getInstance().logEvent("Exclusive_Job_Offer", timing);

                rootView.setVisibility(View.GONE);
            }
        };
        expiryTimer.start();
    }

    public void stopObserving()
    {
        RealtimeClient.getInstance().getEjoView().removeObserver(observer);
    }

    /**
     * Pair with stopObserving; LiveData hands a new active observer its current value if one is
     * set, so a pending offer is bound at once.
     */
    public void startObserving()
    {
        RealtimeClient.getInstance().getEjoView().observe(this, observer);
    }

    private void onOfferChanged(EJOModel offer)
    {
        bind(offer);
    }

    /**
     * Set in the constructor to pass each posted value to bind; it is a raw Observer, hence the
     * cast there.
     */
    Observer observer;

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}

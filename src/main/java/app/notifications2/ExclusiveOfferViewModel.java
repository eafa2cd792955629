/*
 * Holds one exclusive offer and publishes it through live data while it is open. Showing an offer
 * starts a countdown that reposts it every 100 ms and posts null when the span from its open time
 * to its expiry time has run out. Clearing the offer, or reading it after it has expired, cancels
 * the timer and posts null. Showing and dismissing an offer each log an analytics event, with
 * different names for run offers and job offers.
 */
package app.notifications2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrivel.courier.prod.common.model.EJOModel;

import java.util.Date;

import app.config.AnalyticsTracker;

public class ExclusiveOfferViewModel extends ViewModel {
    public EJOModel offer;
    CountDownTimer expiryTimer;
    public LiveData offerState;

    private boolean dismissed;
    private Boolean isRunOffer;

    public MutableLiveData getOfferLiveData() {
        return offerLiveData;
    }

    public MutableLiveData offerLiveData;
    public ExclusiveOfferViewModel() {
        // Both fields refer to the same live data object, so observers of either one see the same
        // posts.
        offerState = offerLiveData = new MutableLiveData();
    }

    public EJOModel getOffer() {
        // Checked against the device clock on every read. An offer past its expiry is dropped and
        // null is posted, even if the timer has not finished yet.
        if (offer != null && offer.getExpiresAt() != null && new Date().after(offer.getExpiresAt())) {
            Log.d("mac","time: ok expired");
            offer = null;
            clearOffer();
        }
        return offer;
    }

    public void clearOffer() {
        offer = null;
        dismissed = false;
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        expiryTimer = null;
        offerLiveData.postValue(null);
    }

    public void showOffer(EJOModel offer) {
        this.offer = offer;
        dismissed = true;

        // The previous offer's timer is stopped first so that it cannot post the old offer over
        // the new one.
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        // Without both dates, no new timer starts and no event is logged, but the offer field
        // stays set.
        if (offer.getExpiresAt() == null || offer.getOpenAt() == null) return;
        // The duration is measured from the open time, not from now. An expiry 30 seconds after
        // opening gives 30000 ms, about 300 ticks. A zero or negative span finishes the timer at
        // once and posts null.
        long expiryMilli = offer.getExpiresAt().getTime() - offer.getOpenAt().getTime();

        Bundle bundle = new Bundle();
        if (offer.isRun()) {
            // Remembered separately so that dismissOffer can still log a run offer after the offer
            // field has been cleared.
            isRunOffer = true;
            bundle.putString("Exclusive_Run_Offer_List", "EJONotificationView");
            AnalyticsTracker.getInstance().logEvent("Exclusive_Run_Offer", bundle);
        } else {
            isRunOffer = false;
            bundle.putString("Exclusive_Job_Offer_List", "EJONotificationView");
            AnalyticsTracker.getInstance().logEvent("Exclusive_Job_Offer", bundle);
        }



        expiryTimer = new CountDownTimer(expiryMilli, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                offerLiveData.postValue(offer);
            }

            @Override
            public void onFinish() {
                offerLiveData.postValue(null);
            }
        }.start();


    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void dismissOffer() {
        Bundle bundle = new Bundle();
        // && binds tighter than ||. The run event is therefore logged when the current offer is a
        // run, or when the last shown offer was one, even if offer is now null.
        if (offer != null && offer.isRun() || Boolean.TRUE.equals(isRunOffer)) {
            bundle.putString("Exclusive_Run_Offer_List", "OfferDismissed");
            AnalyticsTracker.getInstance().logEvent("Exclusive_Run_Offer", bundle);
        } else {
            bundle.putString("Exclusive_Job_Offer_List", "OfferDismissed");
            AnalyticsTracker.getInstance().logEvent("Exclusive_Job_Offer", bundle);
        }
    }
}

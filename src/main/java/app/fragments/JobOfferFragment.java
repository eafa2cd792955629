/*
 * Gives job-offer fragments a Handler tied to the looper of the thread that creates the fragment
 * and an empty onOfferRefresh method. It also has a helper that turns an offer's ready time and
 * amount into a short offer message.
 */
package app.fragments;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import java.util.Date;

import app.delivery.util.DeliveryUtils;

public class JobOfferFragment extends Fragment {
    public void onOfferRefresh() {

    }

    public Handler handler = new Handler();
    ViewModel viewModel;

    /**
     * A missing or empty amount gives the generic line. A future date gives 'Ready in …' unless it
     * formats as empty or 'ASAP'; anything else reads 'Ready now'.
     */
    protected static String buildOfferMessage(Date date, String amount) {

        String timeText = null;
        if (date != null) {
            if (DeliveryUtils.isAfterNow(date)) {
                timeText = DeliveryUtils.formatTimeUntil(date);
            }
        }

        if (amount == null || amount.isEmpty()) {
            return "New exclusive job offer - tap to view";
        } else if (timeText != null && !timeText.isEmpty() && !timeText.equals("ASAP")) {
            return "New job - Ready in " + timeText + " for $" + amount;
        } else {
            return "New job - Ready now for $" + amount;
        }
    }

}

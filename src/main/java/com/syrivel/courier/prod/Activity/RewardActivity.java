/*
 * Shows a courier's loyalty-tier stats for the current quarter, plus delivery counts and earnings
 * for a chosen period beside the period before it. onCreate builds the view, fills the date-based
 * quarter text and asks the OrderViewModel for id 0. A single observer on responseLiveData fills
 * every stat view from each JSON response. The period buttons request ids 4, 0 or 2, and the
 * observer then requests the next odd id. Each button press therefore yields two responses: one
 * for the chosen period and one for the period before it.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.CourierSession;
import app.databinding.RewardBinding;
import app.dialogs.RewardDialog;
import app.notifications2.OrderViewModel;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import json.JsonException;
import json.JsonObject;

public class RewardActivity extends CourierBaseActivity {
    /**
     * Set in onCreate before showQuarterInfo, which writes to it; clickListener and the observer
     * read it only later.
     */
    RewardBinding binding;
    OrderViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().logScreenView("Driver Stats");
        // ViewModelProvider scopes the OrderViewModel to this activity, so a configuration change
        // returns the same instance and its loaded state.
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);

        binding = RewardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.executePendingBindings();
        // Needs binding already inflated, since it writes text into binding views and attaches
        // clickListener to the buttons.
        showQuarterInfo();

        // Id 0 matches weekButton, which showQuarterInfo marks selected, so the first load shows
        // last week's figures.
        viewModel.loadOrder(0);
        observeExclusiveOffers(this);
        // Fires for every response, including the chained odd-id loads, so tier, points, rating
        // and rate views are rewritten from whichever response arrived last.
        viewModel.responseLiveData.observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject response) {
                // A missing or mistyped key throws JsonException partway through; views set before
                // that key keep their new values and the rest keep their old ones.
                try {
                    String nextTier = response.getString("next_tier");
                    // next_tier is stored in the view model so the question-mark dialog can read
                    // it later.
                    viewModel.setReference(nextTier);
                    String currentTier = response.getString("current_tier");
                    int totalPoints = response.getInt("total_points");
                    int pointsToNextTier = response.getInt("points_to_next_tier");
                    // all_time_rating is optional; when it is absent the rating view keeps its
                    // previous text.
                    if(response.has("all_time_rating")){
                        binding.ratingNumber.setText(response.getString("all_time_rating"));
                    }
                    // Altitude takes "an", giving "You're an Altitude Mountaineer"; any other
                    // tier, e.g. Summit, gives "You're a Summit Mountaineer".
                    if(currentTier.equals("Altitude")){
                        binding.levelTitle.setText("You're an Altitude Mountaineer");
                    } else {
                        binding.levelTitle.setText("You're a "+ currentTier + " Mountaineer");
                    }
                    // With points_to_next_tier 120 and next_tier Summit this reads "Earn 120+ pts
                    // this quarter to achieve Summit Mountaineering status".
                    binding.levelDesc.setText("Earn " +  pointsToNextTier + "+ pts this quarter to achieve "+ nextTier + " Mountaineering status");
                    binding.pointsNumber.setText(""+ totalPoints);
                    binding.lateRate.setText(response.getString("late_rate")+ "%");
                    binding.unAssignmentRate.setText(response.getString("unassignment_rate")+ "%");
                    binding.warningsNumber.setText(""+ response.getInt("total_warnings"));

                    // Setting the existing text again with BufferType.SPANNABLE makes getText
                    // return a Spannable, which the cast on the next line needs.
                    binding.warningDesc.setText(binding.warningDesc.getText().toString(), TextView.BufferType.SPANNABLE);
                    Spannable warningText = (Spannable)binding.warningDesc.getText();
                    // The layout text must contain "Warnings": end adds that word's 8 characters
                    // to the match start, and a missing word gives -1, a range setSpan refuses.
                    int start = binding.warningDesc.getText().toString().indexOf("Warnings");
                    int end = start + 8;
                    warningText.setSpan(new ForegroundColorSpan(CourierSession.getInstance().currentActivity.getResources().getColor(R.color.delivery_red)), start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    warningText.setSpan(new UnderlineSpan(), start, end, 0);

                    // Only Summit and Altitude change the mountain and icon images; other tiers
                    // keep whatever the layout or an earlier response set.
                    if(currentTier.equals("Summit")){
                        binding.mountain.setImageResource(R.drawable.summit_mountain);
                        binding.levelIcon.setImageResource(R.drawable.summit_icon);
                    } else if(currentTier.equals("Altitude")){
                        binding.mountain.setImageResource(R.drawable.altitude_mountain);
                        binding.levelIcon.setImageResource(R.drawable.altitude_icon);
                    }

                    // Even ids are the current period; after showing it, the previous period (id + 1) is loaded
                    if(viewModel.getOrderId() % 2 == 0){
                        // For Last Month, id 2 fills these current-period views and asks for id 3,
                        // whose response then fills the "last" views in the else branch.
                        binding.deliveryNumberText.setText(""+response.getInt("quantity"));
                        binding.earnedNumberText.setText("$"+response.getString("amount_earned"));
                        viewModel.loadOrder(viewModel.getOrderId() + 1);
                    } else {
                        // Odd ids end the chain, because no further load is requested here.
                        binding.deliveryLastNumberText.setText(""+response.getInt("quantity"));
                        binding.earnedLastNumberText.setText("$"+response.getString("amount_earned"));
                    }
                } catch (JsonException e) {}
            }
        });
    }

    /**
     * Fills the text that depends only on today's date and the session, connects the five buttons
     * to clickListener and marks the week button selected to match the initial load of id 0.
     */
    private void showQuarterInfo() {
        String[] quarterEndDate = new String[]{"Mar 31", "Jun 30", "Sep 30", "Dec 31"};
        String[] quarterName = new String[]{"Jan - Mar, ", "Apr - Jun, ", "Jul - Sep, ", "Oct - Dec, "};

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.MONTH is zero-based, so integer division maps Jan-Mar to 0 through Oct-Dec to
        // 3; August (7) gives 2, selecting "Sep 30" and "Jul - Sep, ".
        int quartor = (cal.get(Calendar.MONTH)/3);
        binding.climbEndText.setText(quarterEndDate[quartor]);

        // Only the four-digit year is formatted, so the label reads "This climb: Jul - Sep, "
        // followed by the current year.
        DateFormat df = new SimpleDateFormat("yyyy");

        binding.everestStatsDesc.setText("This climb: " + quarterName[quartor]+ df.format(new Date()));
        // Without a courier in the session, the title keeps its layout text.
        if(CourierSession.getInstance().courier != null){
            binding.titleLabel.setText("Hey, "+CourierSession.getInstance().courier.getFirstName());
        }

        binding.questionMark.setOnClickListener(clickListener);
        binding.todayButton.setOnClickListener(clickListener);
        binding.weekButton.setOnClickListener(clickListener);
        binding.monthButton.setOnClickListener(clickListener);
        binding.weblink.setOnClickListener(clickListener);
        binding.weekButton.setSelected(true);

        // Last day of the previous month
        DateFormat format = new SimpleDateFormat("dd MMM yyyy");
        // Setting day 1 before subtracting a day makes the result the previous month's final day
        // on any date, covering 28 or 29 February and, when run in January, December of the prior
        // year.
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Date lastDay = cal.getTime();
        String lastDayMonth = format.format(lastDay);
        binding.lastUpdatedDateText.setText("Last updated "+lastDayMonth+ " (Currently only updates monthly)");
    }

    /**
     * Built as a field initializer, before onCreate runs; it reads binding and viewModel only
     * inside onClick, by which time both are assigned.
     */
    View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Dispatches on view id; the final else handles monthButton, the only other view that
            // showQuarterInfo registers.
            if(v.getId() == R.id.questionMark){
                RewardDialog dialog = new RewardDialog(CourierSession.getInstance().currentActivity);
                // Passes the next_tier value that the observer stored through setReference.
                dialog.tierName = viewModel.getReference();
                dialog.show();
            } else if(v.getId() == R.id.weblink){
                Intent webIntent = new Intent(CourierSession.getInstance().currentActivity, GeneralWebActivity.class);
                // Couriers whose country code is NZ get the delivery loyalty URL; all others,
                // including a session with no courier, get the general one.
                if(CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getCountryCode().equals("NZ")){
                    webIntent.putExtra("url", AppConstants.deliveryLoyaltyProgramUrl);
                } else {
                    webIntent.putExtra("url", AppConstants.loyaltyProgramUrl);
                }
                webIntent.putExtra("title", "Driver Reward Program");
                CourierSession.getInstance().currentActivity.startActivity(webIntent);
            } else if(v.getId() == R.id.todayButton){
                // Each period button selects itself, deselects the other two, relabels both
                // captions and loads its even id: 4 for yesterday, 0 for last week, 2 for last
                // month.
                binding.todayButton.setSelected(true);
                binding.weekButton.setSelected(false);
                binding.monthButton.setSelected(false);

                binding.periodLabel.setText("Yesterday");
                binding.noLastPrice.setText("Yesterday");
                viewModel.loadOrder(4);
            } else if(v.getId() == R.id.weekButton){
                binding.todayButton.setSelected(false);
                binding.weekButton.setSelected(true);
                binding.monthButton.setSelected(false);

                binding.periodLabel.setText("Last Week");
                binding.noLastPrice.setText("Last Week");
                viewModel.loadOrder(0);
            } else {
                binding.todayButton.setSelected(false);
                binding.weekButton.setSelected(false);
                binding.monthButton.setSelected(true);

                binding.periodLabel.setText("Last Month");
                binding.noLastPrice.setText("Last Month");
                viewModel.loadOrder(2);
            }
        }
    };

    /**
     * Takes a View so it fits the android:onClick callback form; it only closes the screen.
     */
    public void closeDetailView(View v){
        finish();
    }
}

/*
 * Shows a summary of the courier's delivery preferences and opens a separate setting screen for
 * each row. The rows cover alcohol, heavy items, contact method, the on-my-way action, the maps
 * app, the weekly schedule and an RSAT icon, all read from the session's courier. Every row is
 * opened with startActivityForResult. When a child screen returns RESULT_OK, this screen passes
 * RESULT_OK on to its own caller and re-reads everything through refreshPreferences. buildOptions
 * fills the shared options list and sets pickerType, and onOptionSelected reads both back to turn
 * a dialog index into a label.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.config.AnalyticsTracker;
import app.config.CourierSession;
import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.SecurePrefs;
import app.databinding.PreferenceDetailBinding;
import app.dialogs.OptionStackDialog;
import app.earnings.WorkHoursViewModel;
import kotlin.Unit;
import app.util.WorkHoursFormatter;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity;
import com.syrivel.courier.prod.account.DeliveryPrefDetailActivity;

import java.util.ArrayList;

public class PreferenceDetailActivity extends DetailViewActivity  implements OptionStackDialog.OptionListener {
    PreferenceDetailBinding binding;
    WorkHoursViewModel viewModel;
    /**
     * Values stored in pickerType; its starting value of -1 means no picker list has been built,
     * so onOptionSelected ignores any selection.
     */
    final int CONTACT_PICKER = 1;
    final int MAP_PICKER = 2;
    /**
     * Reused by every buildOptions call, which clears it first, so a list returned earlier changes
     * whenever another type is built.
     */
    ArrayList options = new ArrayList<OptionStackDialog.OptionItem>();
    int selectedContactIndex = 0;
    int pickerType = -1;

    private void refreshMapAppLabel(){
        String currentMap = CourierPrefs.getString(CourierSession.getInstance().currentActivity, "map");
        // Only an exact "Waze Map" shows "Waze"; any other stored value, including "Google Map",
        // shows "Google Maps".
        if (currentMap.equals("Waze Map"))
            binding.prefValue.setText("Waze");
        else
            binding.prefValue.setText("Google Maps");
    }

    /**
     * Also sets pickerType as a side effect. Item order fixes the indexes: 0 is Call or Google
     * Map, 1 is SMS or Waze Map. Any other type leaves the list empty.
     */
    private ArrayList buildOptions(int type){
        options.clear();
        pickerType = type;

        if(type == CONTACT_PICKER){
            options.add(new OptionStackDialog.OptionItem("Call", true, 0, 0));
            options.add(new OptionStackDialog.OptionItem("SMS", true, 1, 0));
        } else if(type == MAP_PICKER) {
            options.add(new OptionStackDialog.OptionItem("Google Map", true, 0, 0));
            options.add(new OptionStackDialog.OptionItem("Waze Map", true, 1, 0));
        }
        return options;
    }

    /**
     * Returns null only to fit the callback passed to ensureHoursLoaded. It rewrites the schedule text
     * once week hours have loaded.
     */
    private Unit updateRouteText() {
        binding.prefDetailText.setText(WorkHoursFormatter.INSTANCE
                .formatWorkSchedule(CourierSession.getInstance().weekHours, CourierSession.getInstance().courier));
        return null;
    }

    private void refreshPreferences(){
        // Without a courier the whole block is skipped and only the maps label below is refreshed.
        if(!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier)) {
            if(CourierSession.getInstance().courier.getAlcohol())
                binding.prefTitle.setText("Yes");
            else
                binding.prefTitle.setText("No");

            if(CourierSession.getInstance().courier.getHeavy())
                binding.prefHint.setText("Yes");
            else
                binding.prefHint.setText("No");

            if(CourierSession.getInstance().courier.getContactPreference() != -1) {
                // The stored contact preference is used directly as a list index, so 0 shows
                // "Call" and 1 shows "SMS". This call also leaves pickerType set to
                // CONTACT_PICKER.
                OptionStackDialog.OptionItem item = (OptionStackDialog.OptionItem) buildOptions(CONTACT_PICKER).get(CourierSession.getInstance().courier.getContactPreference());
                binding.prefSummary.setText(item.getLabel());
            }

            // The ignore-navigation flag takes priority. When neither flag is set, open_maps is
            // written as true, so later reads see the default without this branch having to run
            // again.
            if(SecurePrefs.INSTANCE.getBoolean("on_my_way_ignore_navigation")){
                binding.prefLabel.setText("Remain in-app");
            } else {
                if (!SecurePrefs.INSTANCE.getBoolean("on_my_way_open_maps")) {
                    // default value not set, setting it now
                    SecurePrefs.INSTANCE.putBoolean(this, "on_my_way_open_maps", true);
                }
                binding.prefLabel.setText("Open default maps app");
            }
            // Uses whatever week hours the session holds right now; updateRouteText rewrites this
            // text once the view model has loaded them.
            binding.prefDetailText.setText(WorkHoursFormatter.INSTANCE
                    .formatWorkSchedule(CourierSession.getInstance().weekHours, CourierSession.getInstance().courier));
            if(CourierSession.getInstance().courier.getValidRsatRequired()){
                binding.prefIcon.setVisibility(View.VISIBLE);
            } else {
                binding.prefIcon.setVisibility(View.GONE);
            }
        }

        // get saved preference
        refreshMapAppLabel();
    }

    /**
     * The index is a position in the list built most recently. The chosen label is only shown and
     * the contact index remembered; nothing is persisted here.
     */
    @Override
    public void onOptionSelected(int index) {
        if(pickerType == CONTACT_PICKER) {
            OptionStackDialog.OptionItem item = (OptionStackDialog.OptionItem)options.get(index);
            binding.prefSummary.setText(item.getLabel());
            selectedContactIndex = index;
        } else if(pickerType == MAP_PICKER){
            OptionStackDialog.OptionItem item = (OptionStackDialog.OptionItem)options.get(index);
            binding.prefValue.setText(item.getLabel());
        }
    }

    /**
     * Types 0 to 3 become the "type" extra that PreferenceSettingActivity uses as its preference
     * position. The on-my-way row sends type 3 to a different activity. Every request uses code 0,
     * so onActivityResult cannot tell which row returned.
     */
    public void buttonPressed(View view) {
        if(view.getId() == R.id.alcohol_button){
            Intent showDetailActivity = new Intent(this, PreferenceSettingActivity.class);
            showDetailActivity.putExtra("type", 0);
            this.startActivityForResult(showDetailActivity, 0);
            AnalyticsTracker.getInstance().logScreenView("Delivery Preferences Alcohol");

        } else if(view.getId() == R.id.heavy_button){
            Intent showDetailActivity = new Intent(this, PreferenceSettingActivity.class);
            showDetailActivity.putExtra("type", 1);
            this.startActivityForResult(showDetailActivity, 0);
            AnalyticsTracker.getInstance().logScreenView("Delivery Preferences Heavy Item");

        } else if(view.getId() == R.id.contact_button){
            Intent showDetailActivity = new Intent(this, PreferenceSettingActivity.class);
            showDetailActivity.putExtra("type", 2);
            this.startActivityForResult(showDetailActivity, 0);
            AnalyticsTracker.getInstance().logScreenView("Contact Preference");

        } else if(view.getId() == R.id.map_button){
            Intent showDetailActivity = new Intent(this, PreferenceSettingActivity.class);
            showDetailActivity.putExtra("type", 3);
            this.startActivityForResult(showDetailActivity, 0);
            AnalyticsTracker.getInstance().logScreenView("Default Maps App");

        } else if(view.getId() == R.id.on_my_way_button){
            Intent showDetailActivity = new Intent(this, DeliveryPrefDetailActivity.class);
            showDetailActivity.putExtra("type", 3);
            this.startActivityForResult(showDetailActivity, 0);
            AnalyticsTracker.getInstance().logScreenView("On My Way Preference");

        } else if(view.getId() == R.id.pref_week_hours_button){
            startActivityForResult(new Intent(this, DeliveryScheduleActivity.class), 0);
            AnalyticsTracker.getInstance().logScreenView(getString(R.string.delivery_schedule));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("dev", "PreferenceDetail onActivityResult");
        // Cancelled child screens leave this screen unchanged. On success, setResult forwards the
        // change so the caller can refresh too.
        if(resultCode == RESULT_OK) {
            Log.d("dev", "resultCode == RESULT_OK");
            setResult(RESULT_OK);
            refreshPreferences();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the hours callback and refreshPreferences write to its
        // views.
        binding = PreferenceDetailBinding.inflate(LayoutInflater.from(this));
        viewModel = new ViewModelProvider(this, WorkHoursViewModel.Companion.createFactory(SherpaApplication.instance)).get(WorkHoursViewModel.class);
        setContentView(binding.getRoot());
        // The callback may fire after the synchronous refresh below and overwrite its schedule
        // text with the loaded hours.
        viewModel.ensureHoursLoaded(this::updateRouteText);
        refreshPreferences();

        AnalyticsTracker.getInstance().logScreenView("Delivery Preferences");
        initDetailView(this);
    }
}

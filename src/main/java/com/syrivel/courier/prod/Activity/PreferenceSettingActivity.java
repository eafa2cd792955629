/*
 * Edits the single preference picked by the "type" extra, which the view model treats as a
 * position. The view model loads that preference for the session courier, and its saved LiveData
 * fills in the title, the description and one check row per option title. Tapping a row marks that
 * row, passes its index to the view model and saves at once. Position 3, the maps app, is stored
 * locally in CourierPrefs with RESULT_OK; every other position goes through savePreference.
 * Position 0 also shows an RSAT section when the courier needs one, and RSAT status updates set
 * RESULT_OK and redraw that section.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.config.ApiConfig;
import app.config.AppFonts;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.databinding.ActionRowBinding;
import app.databinding.PreferenceSettingBaseBinding;
import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.FontSpan;
import json.JsonObject;
import app.notifications2.PreferencesViewModel;
import app.task.Task;

import com.syrivel.courier.prod.Models.PreferenceEntity;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import java.util.ArrayList;

public class PreferenceSettingActivity extends CourierBaseActivity {
    PreferenceSettingBaseBinding binding;
    PreferencesViewModel viewModel;
    /**
     * Check buttons collected from the rows in the order bindPreference adds them; the click
     * listener compares each button's position in this list with the tapped row's tag.
     */
    ArrayList optionButtons = new ArrayList<ImageButton>();

    View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the row index set in bindPreference. Every button is cleared and only the
            // matching one is selected. For example, tapping row 1 selects button 1, calls
            // selectValue(1) and then saves. A save runs on every tap, even when the option was
            // already selected.
            int value = (int)view.getTag();
            int i = 0;
            for(Object item : optionButtons) {
                ImageButton b = (ImageButton)item;
                b.setSelected(false);
                if(value == i) {
                    b.setSelected(true);
                    viewModel.selectValue(i);
                }
                i++;
            }

            saveSelection();
        }
    };

    public void bindPreference(PreferenceEntity p) {
        // An empty title or description hides its view; nothing here shows it again.
        if(DeliveryUtils.isEmptyValue(p.getTitle()))
            binding.subtitleText.setVisibility(View.GONE);

        if(DeliveryUtils.isEmptyValue(p.getDesc()))
            binding.descriptionText.setVisibility(View.GONE);

        int i = 0;
        binding.linearLayout.removeAllViews();
        for(String title : p.getTitles()){
            ActionRowBinding v = (ActionRowBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.preference_checkbox_cell,
                    null, false);

            v.messageText.setText(title);
            v.actionButton.setOnClickListener(optionClickListener);
            // Read back by optionClickListener as the row index.
            v.actionButton.setTag(i);
            binding.linearLayout.addView(v.getRoot());

            // init selection value
            if(i == 0 && p.isValue()){
                v.closeButton.setSelected(true);
            } else if(i == 1 && !p.isValue()){
                v.closeButton.setSelected(true);
            }

            optionButtons.add(v.closeButton);
            i++;
        }

        // Position 2 appends the contact footer label. Position 0 applies a bold font span over
        // the fixed character range 89 to 100 of the current RSAT text and then sets up the RSAT
        // section.
        if(viewModel.getPosition() == 2) {
            // add contact preference message
            View v = LayoutInflater.from(this).inflate(R.layout.contact_preference_bottom_label, binding.linearLayout, false);
            binding.linearLayout.addView(v);

        } else if (viewModel.getPosition() == 0) {
            // update RSAT
            binding.rsatText.setText(binding.rsatText.getText().toString(), TextView.BufferType.SPANNABLE);
            ((Spannable)binding.rsatText.getText()).setSpan(new FontSpan("", AppFonts.boldFont()),89, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            updateRsatSection();
        }
    }

    private void updateRsatSection(){
        // Shown only for position 0 when the courier requires RSAT. For "WA" (matched
        // case-insensitively) the texts are replaced, the note is hidden and the button sends an
        // email. For any other state the note is shown and the button opens the training URL.
        if(viewModel.getPosition() == 0 && CourierSession.getInstance().courier.getValidRsatRequired()){
            binding.rsatLayout.setVisibility(View.VISIBLE);

            if(CourierSession.getInstance().courier.getStateCode().equalsIgnoreCase("WA")){
                // WA RSAT
                binding.rsatText.setText(R.string.wa_rsat_title);
                binding.rsatSubtitleText.setText(R.string.wa_rsat_subtitle);
                binding.rsatNoteText.setVisibility(View.GONE);
                binding.rsatButton.setText(R.string.wa_rsat_button);
                binding.rsatButton.setOnClickListener(this::onRsatButtonClicked);

            } else {
                binding.rsatNoteText.setVisibility(View.VISIBLE);
                binding.rsatButton.setOnClickListener(this::showTraining);
            }
        } else {
            binding.rsatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The indicator lasts one second. The maps choice saved under "map" is what
     * PreferenceDetailActivity reads back for its label. Other positions report their outcome
     * through the view model's LiveData.
     */
    public void saveSelection() {
        DialogHelper.showIndicatorForSeconds("Updating Terms...", 1);

        if (viewModel.getPosition() == 3) {
            CourierPrefs.putString(CourierSession.getInstance().currentActivity, "map", viewModel.getParamValue());
            setResult(RESULT_OK);
        } else
            viewModel.savePreference();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CourierSession.getInstance().currentActivity = this;
        viewModel = new ViewModelProvider(this).get(PreferencesViewModel.class);

        binding = PreferenceSettingBaseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Defaults to position 0 when no extra is given.
        int position = intent.getIntExtra("type", 0);

        viewModel.loadPreferences(CourierSession.getInstance().courier, position);
        viewModel.getSaved().observe(this, new Observer<PreferenceEntity>(){
            @Override
            public void onChanged(PreferenceEntity preference) {
                binding.titleText.setText(preference.getToolbar());
                binding.subtitleText.setText(preference.getTitle());
                binding.descriptionText.setText(preference.getDesc());
                bindPreference(preference);
            }
        });

        viewModel.getRsatStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rsatUpdateStatus) {
                // A null status skips the mail alert but still sets RESULT_OK and redraws the RSAT
                // section.
                if(rsatUpdateStatus != null){
                    DialogHelper.showOkAlert("You've Got Mail!", "We've sent you instructions for uploading your certificate to WorkPro");
                }

                // update preference list
                setResult(RESULT_OK);
                updateRsatSection();
            }
        });

        viewModel.getErrorMessage().observe(this, new Observer<String>(){
            @Override
            public void onChanged(String message) {
                // The alert is titled with the current preference's toolbar text.
                DialogHelper.showOkAlert(viewModel.getPreference().getToolbar(), message);
            }
        });
    }

    public void showTraining(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.getInstance().rsatTrainingUrl));
        // Launched from the session's current activity, which onCreate sets to this screen.
        CourierSession.getInstance().currentActivity.startActivity(intent);
    }

    private void onRsatButtonClicked(View v){
        sendRsatEmail();
    }

    /**
     * The reply arrives in the task's tag. A "successful" key shows the mail alert, an "errors"
     * key shows its parsed message, and anything else is parsed whole. An exception shows its own
     * text, and a null tag shows nothing.
     */
    public void sendRsatEmail(){
        CourierApiClient.getInstance().getCourierConfig(new Task(){
            @Override
            public void run() {
                if(tag != null){
                    try {
                        JsonObject result = (JsonObject)tag;
                        if (result.has("successful")) {
                            DialogHelper.showOkAlert("You've Got Mail!", "We've sent you instructions for uploading your certificate to WorkPro");
                        } else if (result.has("errors")) {
                            DialogHelper.showOkAlert("RSAT", DeliveryUtils.parseErrorMessage(result.get("errors")));
                        } else {
                            DialogHelper.showOkAlert("RSAT", DeliveryUtils.parseErrorMessage(result));
                        }
                    } catch (Exception e) {
                        DialogHelper.showOkAlert("RSAT", e.toString());
                    }
                }
            }
        });
    }

    public void closeDetailView(View view) {
        finish();
    }

    public void rsatEmailButtonPressed(View view) {
        // The result comes back through the rsatStatus observer registered in onCreate.
        viewModel.submitRsat();
    }
}

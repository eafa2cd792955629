/*
 * Hosts the two preference fragments in one container and keeps a title line in step with them.
 * The section list is added only on a fresh start. Choosing a section replaces the list with that
 * section's toggles on the back stack, and Back restores the default title before popping. The
 * navigating flag is only stored here, for other code to set and read.
 */
package com.syrivel.courier.prod.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrivel.courier.prod.Models.NotifnPrefItemModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import app.config.AnalyticsTracker;
import app.fragments.NotificationPrefFragment;
import app.fragments.NotificationPreferenceFragment;

/**
 * Notification settings: the list of notification sections (NotificationPrefFragment) and, for a
 * chosen section, its toggles (NotificationPreferenceFragment), which back returns from. While a
 * toggle is being saved the screen is "navigating", and on return the section list refreshes its
 * subtitle.
 */
public class NotificationPrefActivity extends CourierBaseActivity {

    private boolean navigating;
    private TextView titleText;

    public boolean isNavigating() {
        return navigating;
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_pref);
        initBaseViews();
        titleText = findViewById(R.id.notification_pref_title);
        findViewById(R.id.notification_pref_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // On recreation the fragment manager brings back the fragments it held, so the list is
        // added only on a fresh start and a restored toggles screen is not replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new NotificationPrefFragment())
                    .commit();
        }
        AnalyticsTracker.getInstance().logScreenView("Notification Preferences");
    }

    /**
     * Opens the toggles of the chosen section.
     */
    public void showPreferences(NotifnPrefItemModel item) {
        // A null item opens nothing and leaves the title unchanged.
        if (item == null) {
            return;
        }
        NotificationPreferenceFragment fragment = new NotificationPreferenceFragment();
        Bundle args = new Bundle();
        args.putInt("PrefType", item.getPrefModelType());
        fragment.setArguments(args);
        // The toolbar title wins over the plain title; when both are null the header keeps
        // whatever it showed.
        if (item.getToolbarTitle() != null) {
            titleText.setText(item.getToolbarTitle());
        } else if (item.getTitle() != null) {
            titleText.setText(item.getTitle());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // With a section's toggles shown the count is 1, so the title resets and super pops back
        // to the list; at the list the count is 0 and super closes the screen without touching the
        // title.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            titleText.setText(R.string.notification_pref_title);
        }
        super.onBackPressed();
    }
}

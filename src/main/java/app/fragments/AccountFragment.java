/*
 * Shows the courier's account screen: a profile header built from the session's courier record, a
 * set of menu buttons for settings, help, rewards, support and logout, and a swipeable card for
 * the current job offer. The offer card runs through a SimpleViewModel shared at activity scope.
 * The realtime client's offer LiveData feeds onModelChanged, which passes each model to bindModel
 * and from there to the view model's showOffer. A separate observer on the view model's offer
 * LiveData hides the card or refreshes its countdown and shows it. onResume rebinds any active
 * offer and the avatar, which is cached as a bitmap on the session, and most intents use the
 * session's current activity as their context.
 */
package app.fragments;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.syrivel.courier.prod.Activity.AccountDetailActivity;
import com.syrivel.courier.prod.Activity.GeneralWebActivity;
import com.syrivel.courier.prod.Activity.NotificationPrefActivity;
import com.syrivel.courier.prod.Activity.PasswordUpdateActivity;
import com.syrivel.courier.prod.Activity.PreferenceDetailActivity;
import com.syrivel.courier.prod.Activity.RewardActivity;
import com.syrivel.courier.prod.Activity.SCLoginActivity;
import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;
import com.syrivel.courier.prod.Activity.VehicleActivity;
import com.syrivel.courier.prod.BaseObjects.LocationTracker;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.common.ui.EJODetailActivity;

import app.config.AnalyticsTracker;
import app.config.ApiConfig;
import app.config.AppConstants;
import app.config.AppFonts;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.FutureWorkManager;
import app.config.NotificationHandler;
import app.config.RealtimeClient;
import app.databinding.ProfileActionsBinding;
import app.delivery.util.DeliveryUtils;
import app.notifications2.SimpleViewModel;
import app.swipe.SwipeDismissTouchListener;
import app.task.Task;
import app.ui.BaseFragment;
import app.util.FragmentNavigator;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import json.JsonException;
import json.JsonObject;

public class AccountFragment extends BaseFragment {


    /**
     * Assigned in onCreateView and used by every bind method and listener afterwards, so none of
     * them may run before the view is inflated.
     */
    ProfileActionsBinding binding;
    /**
     * Taken from the host activity's ViewModelProvider when there is a host, so offer state is
     * shared with that activity's other fragments; otherwise it is scoped to this fragment.
     */
    SimpleViewModel viewModel;

    /**
     * Receives each value from the realtime client's offer LiveData: null clears the view model's
     * offer, and anything else is bound to the card.
     */
    private void onModelChanged(final EJOModel model) {
        if (model == null) {
            viewModel.clearOffer();
            return;
        }
        bindModel(model);

    }

    /**
     * Hides the card when the view model's offer LiveData emits null, and otherwise refreshes the
     * countdown and shows it. The observer follows the view lifecycle, so it stops when the view
     * is destroyed. With no view yet, nothing is observed.
     */
    private void observeRunState() {
        View view = getView();
        if (view == null) return;

        viewModel.getOfferLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onModelUpdated(EJOModel model) {
                if (model == null)
                    binding.includedPanel.card.setVisibility(View.GONE);
                else {
                    showCountdown(AccountFragment.this, model);
                    binding.includedPanel.card.setVisibility(View.VISIBLE);
                }
            }

            // The raw Observer interface delivers Object, so the value is cast to EJOModel and
            // forwarded to the typed handler above.
            @Override
            public void onChanged(Object o) {
                onModelUpdated((EJOModel) o);
            }
        });
    }

    /**
     * The model goes to the view model first and the offer is read back. If the view model holds
     * no offer after that, the card text and listeners keep their earlier state.
     */
    private void bindModel(final EJOModel model) {
        viewModel.showOffer(model);
        if (viewModel.getOffer() == null) return;

        // A run shows its stop count and price in a fixed template. Other offers get their text
        // from JobOfferFragment.buildOfferMessage, using the ready time and price held by the view
        // model rather than by the passed model.
        if(model!=null && model.isRun()) {
            binding.includedPanel.detailText.setText("New run - " + model.getNumberOfStops() + " stops for $" + model.getPrice());
        }
        else{
            binding.includedPanel.detailText.setText(JobOfferFragment.buildOfferMessage(viewModel.getOffer().getReadyAt(), viewModel.getOffer().getPrice()));
        }


        // Tapping opens the offer detail. Inside a CourierBaseActivity this goes through its
        // openEJODetailScreen; otherwise a new EJODetailActivity starts with the model under the
        // NotificationModel extra, and the realtime client's active offer is then cleared. The
        // listener captures this model, so each bind replaces it.
        binding.includedPanel.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity instanceof CourierBaseActivity) {
                    ((CourierBaseActivity) CourierSession.getInstance().currentActivity).openEJODetailScreen(model, null);
                } else {
                    Intent intent = new Intent(CourierSession.getInstance().currentActivity, EJODetailActivity.class);
                    intent.putExtra("NotificationModel", model);
                    startActivity(intent);

                    RealtimeClient.getInstance().clearEjo();
                }
            }
        });


        View viewCard = binding.includedPanel.card;
        // Any swipe may start, and a completed swipe dismisses the card.
        viewCard.setOnTouchListener(new SwipeDismissTouchListener(viewCard, null,
                new SwipeDismissTouchListener.SwipeCallback() {
                    @Override
                    public boolean canStartSwipe(Object token) {
                        return true;
                    }

                    @Override
                    public void onSwipeDismissed(View view, Object token) {
                        // The decline request reads the offer index before clearOffer below
                        // empties it. The index is sent as a string, and the empty callback
                        // ignores the reply. After that, the offer is marked dismissed and
                        // cleared, the realtime client drops it, and notifications are briefly
                        // suppressed.
                        if (viewModel.getOffer() != null) {
                            CourierApiClient.getInstance().declineJob("" + viewModel.getOffer().getIndex(), new Task() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                        viewModel.dismissOffer();
                        viewModel.clearOffer();

                        RealtimeClient.getInstance().clearEjo();

                        FutureWorkManager.getInstance().suppressNotificationBriefly();
                    }

                }));
    }

    /**
     * Updates the progress bar and seconds label for an offer; a null model, or an expired offer
     * in the view model, clears the offer instead. Example: open at 0 ms, expiry at 30000 ms and
     * 12500 ms left gives absDiff 12500, seconds 12, a bar max of 30000 with progress 17500, and
     * the label 13s.
     */
    private void updateCountdown(EJOModel model) {
        Date now;

        if (model == null || (viewModel.getOffer() != null && new Date().after(viewModel.getOffer().getExpiresAt()))) {
            viewModel.clearOffer();
            return;
        }

        NotificationManager mNotifyMgr = (NotificationManager) SherpaApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each refresh cancels the system notification posted under the session's lastCode id.
        mNotifyMgr.cancel(CourierSession.getInstance().lastCode);
        now = new Date();
        long diff = now.getTime() - model.getExpiresAt().getTime();

        // For an offer that is still open, the absolute gap between now and expiry is the time
        // left in milliseconds.
        long absDiff = Math.abs(diff);

        long seconds = TimeUnit.SECONDS.convert(absDiff, TimeUnit.MILLISECONDS);

        Log.d("mac", "time: ok " + seconds);

        long fullTime = model.getExpiresAt().getTime() - model.getOpenAt().getTime();

        // The bar spans the whole offer window in milliseconds and fills with the elapsed part,
        // which is the window minus the time left.
        binding.includedPanel.progressBar.setMax((int) fullTime);
        binding.includedPanel.progressBar.setProgress((int) (fullTime - absDiff));

        // The seconds value is truncated, so adding one keeps the label from reading 0s while time
        // remains; 12500 ms left shows 13s.
        binding.includedPanel.countdownText.setText((seconds + 1) + "s");
    }

    /*
     * Bind the profile information
     */

    public String bindProfile() {
        // Joins first and last name with a space, uses whichever one exists alone, or stays empty.
        // For example, first A with last B gives "A B", and last B alone gives "B". onCreateView
        // reads the returned name to decide whether the profile must be reloaded.
        String name = "";

        if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getFirstName())) {
            name = CourierSession.getInstance().courier.getFirstName();
        }

        if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getLastName())) {
            name = name.equals("") ? CourierSession.getInstance().courier.getLastName() : name + " " + CourierSession.getInstance().courier.getLastName();
        }

        binding.valueTwo.setText(name);
        String id = "";

        // The courier number label and logo visibility are set only when an id exists. Without an
        // id, the label is emptied and the logo keeps its previous visibility.
        if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getId())) {
            id = "Courier #" + CourierSession.getInstance().courier.getId();

            if (CourierSession.getInstance().courier.getValidRsatRequired()) {
                binding.logoImage.setVisibility(View.VISIBLE);
            } else {
                binding.logoImage.setVisibility(View.GONE);
            }
        }

        // The icon is shown while the courier's registration is incomplete, and hidden otherwise,
        // including when no courier is loaded.
        if ((CourierSession.getInstance().courier != null) && (CourierSession.getInstance().courier.getIncompletedRego())) {
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
        binding.labelTwo.setText(id);
        binding.valueTwo.setTypeface(AppFonts.boldFont());
        binding.labelTwo.setTypeface(AppFonts.regularFont());
        return name;
    }

    /*
     * Handle the activity result callbacks
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code with RESULT_OK rebinds the header from the session; this covers the
        // preference screen started for result with request code 1.
        if (resultCode == Activity.RESULT_OK) {
            // Reload local profile information
            this.bindProfile();
        }
    }

    /*
     * Handle the click listeners
     */

    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves every menu button and branches on the clicked view's id; an id
            // with no branch does nothing. Exceptions thrown by any branch are logged with the
            // view id rather than propagated.
            try {
                if (view.getId() == R.id.settingButton) {
                    Intent theIntent = new Intent(CourierSession.getInstance().currentActivity, RewardActivity.class);
                    startActivity(theIntent);
                } else if (view.getId() == R.id.history_button) {
                    // Throws ClassCastException unless currentActivity is a CourierBaseActivity,
                    // which lands in the catch below and is logged.
                    FragmentNavigator.INSTANCE.showJobHistory(
                            (CourierBaseActivity) CourierSession.getInstance().currentActivity,
                            R.id.fragmentContainer
                    );
                } else if (view.getId() == R.id.preference_button) {
                    Intent theIntent = new Intent(CourierSession.getInstance().currentActivity, PreferenceDetailActivity.class);
                    AccountFragment.this.startActivityForResult(theIntent, 1);
                } else if (view.getId() == R.id.account_button) {
                    Intent theIntent = new Intent(CourierSession.getInstance().currentActivity, AccountDetailActivity.class);
                    startActivity(theIntent);
                } else if (view.getId() == R.id.password_button) {
                    Intent theIntent = new Intent(CourierSession.getInstance().currentActivity, PasswordUpdateActivity.class);
                    startActivity(theIntent);
                } else if (view.getId() == R.id.vehicle_button) {
                    Intent theIntent = new Intent(CourierSession.getInstance().currentActivity, VehicleActivity.class);
                    startActivity(theIntent);
                } else if (view.getId() == R.id.chat_button) {
                    DeliveryUtils.showSupportChat(CourierSession.getInstance().currentActivity, 0);
                } else if (view.getId() == R.id.faq_button) {
                    Intent theIntent = new Intent(CourierSession.getInstance().currentActivity, GeneralWebActivity.class);
                    // A courier with country code NZ gets the NZ help centre page. Every other
                    // case, including no loaded courier, gets the other help centre URL.
                    if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getCountryCode().equals("NZ")) {
                        theIntent.putExtra("url", AppConstants.nzHelpCenterUrl);
                    } else {
                        theIntent.putExtra("url", AppConstants.audriverHelpCenterUrl);
                    }

                    startActivity(theIntent);
                    AnalyticsTracker.getInstance().logScreenView("FAQs");
                } else if (view.getId() == R.id.bug_button && CourierSession.getInstance().courier != null) {
                    // The bug and feature branches need a loaded courier. Without one their
                    // condition fails, no later branch matches the id, and the click does nothing.
                    // Both links carry the courier id as a query field, and the bug link also
                    // carries the app version.
                    String url = "https://support-desk.example/servicedesk/customer/portal/8/group/14/" +
                            "create/63?customfield_10114=" + CourierSession.getInstance().courier.id + "&customfield_10118=" + "2.9.11";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else if (view.getId() == R.id.feature_button && CourierSession.getInstance().courier != null) {
                    String url = "https://support-desk.example/servicedesk/customer/portal/8/group/14/" +
                            "create/64?customfield_10114=" + CourierSession.getInstance().courier.id;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else if (view.getId() == R.id.reward_button) {

                    // Requests a rewards token for the partner reward key. In the callback, a null
                    // tag shows a connection alert, an error field is shown as an alert, and a
                    // token is appended after token= to the configured rewards URL, which opens in
                    // the web screen. A response with neither field does nothing.
                    CourierApiClient.getInstance().getJobsByScope(AppConstants.partnerRewardKey,
                            new Task() {
                                @Override
                                public void run() {
                                    DialogHelper.hideIndicator();
                                    if (tag != null) {
                                        JsonObject obj = (JsonObject) tag;

                                        if (obj != null && obj.has("error")) {
                                            try {
                                                DialogHelper.showOkAlert("Everest Rewards", obj.getString("error"));
                                            } catch (JsonException e) {
                                                e.printStackTrace();
                                            }

                                        } else if (obj != null && obj.has("token")) {

                                            try {
                                                String url = ApiConfig.getInstance().rewardsUrl + "token=" + obj.getString("token");

                                                Intent theIntent = new Intent(CourierSession.getInstance().currentActivity, GeneralWebActivity.class);
                                                theIntent.putExtra("url", url);
                                                theIntent.putExtra("title", "Everest Rewards");
                                                CourierSession.getInstance().currentActivity.startActivity(theIntent);
                                                AnalyticsTracker.getInstance().logScreenView("Everest Rewards");
                                            } catch (JsonException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else {
                                        DialogHelper.showOkAlert("Everest Rewards",
                                                "Unable to connect to server, please check your internet connection.");
                                    }
                                }
                            }
                    );
                } else if (view.getId() == R.id.tutorial_button) {
                    Intent theIntent = new Intent(CourierSession.getInstance().currentActivity,
                            SCOnBoardingActivity.class);
                    theIntent.putExtra("NEED_TO_GO_NEW_DELIVERY", false);
                    startActivity(theIntent);
                } else if (view.getId() == R.id.logout_button) {
                    // Logout waits for confirmation. Any dialog button hides the indicator, and
                    // only the yes button runs logout.
                    CharSequence[] buttons = {"No", "Yes"};

                    DialogHelper.showAlert("Are you sure?",
                            "You want to logout?", buttons, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogHelper.hideIndicator();
                                    if (view.getId() == R.id.yes_btn) {
                                        AccountFragment.this.logout();
                                    }
                                }
                            });
                } else if (view.getId() == R.id.notification_preference_button) {
                    Intent theIntent = new Intent(CourierSession.getInstance().currentActivity, NotificationPrefActivity.class);
                    startActivity(theIntent);
                }
            } catch (IllegalStateException ie) {
                Log.e("mac", "menu button " + view.getId(), ie);

            } catch (Exception e) {
                Log.e("mac", "menu button " + view.getId(), e);
            }

            Log.d("mac", "" + view.getId());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, picks the view model, attaches the shared menu listener to every
        // button, shows the app version and binds the profile already held in the session.
        binding = (ProfileActionsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_statis_section, container, false);

        FragmentActivity activity = getActivity();
        // Use activity scope when available
        viewModel =
                new ViewModelProvider(activity != null ? activity : this)
                        .get(SimpleViewModel.class);

        /*
         * Bind the handlers to the view
         */
        binding.actionEightButton.setOnClickListener(menuClickListener);
        binding.backButton.setOnClickListener(menuClickListener);
        binding.confirmButton.setOnClickListener(menuClickListener);
        binding.actionOneButton.setOnClickListener(menuClickListener);
        binding.actionSevenButton.setOnClickListener(menuClickListener);
        binding.actionThreeButton.setOnClickListener(menuClickListener);
        binding.primaryButton.setOnClickListener(menuClickListener);
        binding.actionNineButton.setOnClickListener(menuClickListener);
        binding.actionSixButton.setOnClickListener(menuClickListener);
        binding.actionFourButton.setOnClickListener(menuClickListener);
        binding.secondaryButton.setOnClickListener(menuClickListener);
        binding.cancelButton.setOnClickListener(menuClickListener);
        binding.closeButton.setOnClickListener(menuClickListener);
        binding.actionFiveButton.setOnClickListener(menuClickListener);
        binding.actionTwoButton.setOnClickListener(menuClickListener);

        /*
         * Bind the current app version
         */
        binding.emailText.setText("App Version 2.9.11");

        /*
         * Bind the profile information if available locally, otherwise attempt to load
         */

        String value = this.bindProfile();

        // An empty name means the session has no usable profile yet. refreshProfile reloads it and
        // rebinds when the host's onboarding action runs its task.
        if (DeliveryUtils.isEmptyValue(value)) {
            this.refreshProfile();
        }

        /*
         * Fire off screen view analytics
         */
        AnalyticsTracker.getInstance().logScreenView("Account Details");

        return binding.getRoot();

    }

    @Override
    public void onResume() {
        // On every resume, the card is rebound from the realtime client's active offer, or cleared
        // when there is none.
        super.onResume();

		/*
         * Setup the current running EJO
		 */
        if (RealtimeClient.getInstance().getActiveEjo() != null) {
            this.bindModel(RealtimeClient.getInstance().getActiveEjo());
        } else {
            viewModel.clearOffer();
        }
        /*
         * Bind the cached profile image, else load it
         */

        if (CourierSession.getInstance().avatar == null) {
            // With no cached avatar and a non-empty photo URL, the photo loads as a bitmap, is
            // shown, and is stored on the session so later resumes skip the download. Logout
            // clears this cache.
            if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getPhotoUrl() != null && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getPhotoUrl())) {
                Glide
                        .with(this)
                        .asBitmap()
                        .load(CourierSession.getInstance().courier.getPhotoUrl())
                        .into(new BitmapImageViewTarget(binding.avatarImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                binding.avatarImage.setImageBitmap(resource);
                                CourierSession.getInstance().avatar = resource;
                            }

                            protected void r(Object resource) {
                                setResource((Bitmap) resource);
                            }
                        });
            }
        } else {
            binding.avatarImage.setImageBitmap(CourierSession.getInstance().avatar);
        }
    }


    @Override
    public void onStop() {
        // Resets the view model's dismissed flag each time the fragment stops.
        super.onStop();
        Log.d("mac", "time: ok onStop");
        viewModel.setDismissed(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both observers follow the view lifecycle, so each new view gets fresh ones instead of
        // stacking them on old views.
        RealtimeClient.getInstance().getEjoView()
                .observe(getViewLifecycleOwner(), model -> onModelChanged((EJOModel) model));
        observeRunState();
    }

    /**
     * Static entry point the offer observer uses to refresh the countdown of a given fragment.
     */
    static void showCountdown(AccountFragment fragment, EJOModel model) {
        fragment.updateCountdown(model);
    }

    /*
     * Refresh the profile for the current user
     */


    public void refreshProfile() {
        ((CourierBaseActivity) CourierSession.getInstance().currentActivity).runOnboardingAction(new Task() {
            @Override
            public void run() {
                // refreshProfile casts the session's current activity to CourierBaseActivity, so
                // that kind of activity must be current. Its onboarding action runs this task,
                // which rebinds the header.
                bindProfile();
            }
        });
    }

    /*
     * Handles logging out the current user
     */

    public void logout() {
        // Ends the server session first, then runs the local logout. Only after both does it tear
        // down device state: it clears the push alias, stops the location tracker if one exists,
        // closes the realtime connection and drops the cached avatar.
        CourierApiClient.getInstance().logoutSession(new Task() {
            @Override
            public void run() {
                DeliveryUtils.logout(new Task() {
                    @Override
                    public void run() {
                        try {
                            NotificationHandler.getInstance().clearAlias();
                            if (LocationTracker.instance != null)
                                LocationTracker.instance.stop(getContext());
                            RealtimeClient.getInstance().disconnect();
                            CourierSession.getInstance().avatar = null;

                            Intent intent = new Intent(CourierSession.getInstance().currentActivity, SCLoginActivity.class);
                            // The login screen starts in a new task that replaces the old one and
                            // keeps no history, so back cannot return to the signed-in screens.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        } catch (IllegalStateException ie) {
                            // If any teardown step or the launch throws, the app's own process is
                            // killed.
                            int pid = android.os.Process.myPid();
                            android.os.Process.killProcess(pid);
                        } catch (Exception e) {
                            int pid = android.os.Process.myPid();
                            android.os.Process.killProcess(pid);
                        }
                    }
                });
            }
        });
    }
}

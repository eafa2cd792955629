/*
 * Shows the courier's route as a list of grouped stops, with an optional map card, and turns taps
 * on stops into status changes carried out by DeliveryViewModel2. onCreateView inflates the
 * binding, takes the activity-scoped DeliveryRouteViewModel and HomeViewModel and a
 * fragment-scoped DeliveryViewModel2, wires the views and starts the first loadDeliveries.
 * onViewCreated subscribes to RealtimeClient push streams and to the route view model's
 * arrivedIndex, errorMessage, polylinesLoaded and offer data, turning each update into list,
 * header, banner or offer-card changes. Stop actions pass through a one-time preference dialog
 * and, for stops after the first, a confirmation dialog chosen by RouteDisplayHelper before the
 * stop is marked. routeViewModel.count carries the tapped position from these actions to the undo
 * snackbar, and the inherited delivery field holds a pending delivery until onStop clears it.
 */
package app.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteModel;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.common.ui.EJODetailActivity;

import app.training.SnackbarHelper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.util.ErrorReporter;

import app.calnerix.RouteGroupAdapter;

import app.databinding.DeliveryOverviewBaseBinding;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.FutureWorkManager;
import app.config.RealtimeClient;

import app.delivery.ui.RsaDialog;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.SecurePrefs;

import app.delivery2.JobStatusMapper;
import app.delivery2.OrderStatus;

import app.delivery3.DeliveryViewModel2;

import app.courier.home.HomeViewModel;
import app.notifications2.DeliveryRouteViewModel;
import app.brareria.BrareRiaChoosePrefDialog;
import app.pod.state.DeliveryUiEvent;
import app.route.RouteStopView;
import app.route2.RouteDisplayHelper;
import app.swipe.SwipeDismissTouchListener;
import app.task.Task;
import delivery2.OnboardingStatus;

import dialog.OMWDialogType;
import dialog.BrareRiaConfirmationDialog;
import dialog.RouteDialogCallback;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.delivery.eta.NavigationLauncher;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Passes itself as the callback to both RouteGroupAdapter and RouteStopView, so taps and actions
 * from the list and the map card arrive through the RouteCallbacks methods below; pull-to-refresh
 * arrives through onRefresh.
 */
public class RouteFragment extends RouteDeliveryFragment implements SwipeRefreshLayout.OnRefreshListener, RouteCallbacks {

    /**
     * Value the arrivedIndex observer in onViewCreated treats as an ETA confirmation and answers
     * with a snackbar, instead of as a list position; a real index equal to this value would be
     * handled the same way.
     */
    public static int ETA_SUCCESS = 1000;

    /**
     * Null until onCreateView inflates the layout; refreshUi, updateApprovalBanner, updateDelivery
     * and scrollToPosition check for that, while the other methods expect the view to exist.
     */
    private DeliveryOverviewBaseBinding binding;

    /**
     * Set only in the onMapReady callback registered in setupViews and set back to null in
     * onDestroy; showCurrentLocation adds its marker inside a try, so a call made before the map
     * is ready ends in the logged catch.
     */
    private GoogleMap map;

    /**
     * Built once in setupViews over the view model's route groups; every redraw in this class goes
     * through notifyDataSetChanged on it.
     */
    private RouteGroupAdapter adapter;

    /**
     * Card view placed in mapArea by setupViews; showSuggestedMap, onMarkerSelected and
     * updateRouteGroupState bind it to one route model at a time.
     */
    RouteStopView routeMapView;


    /**
     * Marker for the courier's own position; showCurrentLocation removes the old one before adding
     * a new one, so only one stays on the map.
     */
    Marker routeMarker;

    /**
     * Activity-scoped when an activity is attached, so its groups, count and offer outlive this
     * fragment's view, and any other fragment asking the same activity's provider gets this same
     * instance.
     */
    public DeliveryRouteViewModel routeViewModel;

    /**
     * Fragment-scoped and built by DeliveryViewModel2's factory; it holds the current route or
     * delivery, performs the arrival, on-my-way and collect calls, and its events drive
     * showUndoSnackbar.
     */
    DeliveryViewModel2 deliveryViewModel;


    /**
     * Read only to decide whether an empty route should show the retainer banner.
     */
    HomeViewModel retainerViewModel;


    /**
     * Only onResume writes this flag, and it sets it to false.
     */
    boolean pendingRefresh = false;

    /**
     * The route stop the courier last selected on the map; cleared when the screen stops.
     */
    RouteModel selectedItem;

    /**
     * The list button reveals the suggested list; a click on any other view opens the map, but
     * only when the view model has at least one single route stop to show.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.list_button) {
                binding.suggestedContainer.setVisibility(View.VISIBLE);
            } else {
                if (routeViewModel.getRouteSingles().size() == 0) return;
                showSuggestedMap();
            }
        }
    };

    /**
     * Reads the optimisation flag's current value once, so the header is right when the view is
     * built or resumed, before any push reaches onOptimisingChanged. It only switches the
     * optimising header on; showLastUpdated and showLastUpdatedText switch it off.
     */
    private void showOptimisingIfActive() {
        if (RealtimeClient.getInstance().getRouteUpdatingValue()) {
            binding.headerTitle.setText(R.string.optimising_stops);
            binding.headerProgressIndicator.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Redraws the route list from the view model's current groups, with the optimising header if
     * a re-optimisation is running.
     */
    private void refreshUi() {
        // Called from onResume, which can run before the layout exists, hence the early return.
        if (binding == null) return;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showOptimisingIfActive();
    }

    public DeliveryRouteViewModel getViewModel() {
        return routeViewModel;
    }


    /**
     * View models are fetched before setupViews because the adapter is built over routeViewModel's
     * groups, and a pending delivery is handed to both view models before the first
     * loadDeliveries, so both hold it when that load runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {

            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_route, container, false);
            // Without an attached activity the view model falls back to fragment scope, and its
            // data is then no longer shared through the activity.
            routeViewModel = new ViewModelProvider(getActivity() != null ? getActivity() : this).get(DeliveryRouteViewModel.class);
            deliveryViewModel = new ViewModelProvider(
                    this,
                    DeliveryViewModel2.Companion.newFactory(SherpaApplication.instance, null)
            ).get(DeliveryViewModel2.class);
            retainerViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
            AnalyticsTracker.getInstance().trackScreen("Suggested Routes");

            setupViews();
            observeRouteData();
            // Shown with Toast.LENGTH_LONG as its duration while the first load runs.
            DialogHelper.showLoading("Loading nearby deliveries...", Toast.LENGTH_LONG);
            // delivery is the inherited field, which setPromptPickup may have set before the view
            // existed; both view models receive it so the load and the later status calls start
            // from it.
            if (delivery != null) {
                routeViewModel.setPendingDelivery(delivery);
                deliveryViewModel.setRouteDelivery(delivery);
            }
            routeViewModel.loadDeliveries();
            return binding.getRoot();
        } catch (Exception ex) {
            // Any failure during setup returns the partly built root, or null when inflation
            // itself failed, so no exception reaches the host.
            return binding != null ? binding.getRoot() : null;
        }
    }

    /**
     * Earlier observers are removed first so that a second onCreateView on the same fragment does
     * not register showUndoSnackbar twice; the fragment, not the view lifecycle, owns this
     * observation.
     */
    private void observeRouteData() {
        deliveryViewModel.getEvents().removeObservers(this);
        deliveryViewModel.getEvents().observe(this, this::showUndoSnackbar);
    }

    /**
     * Reacts only to ActionCompleted events. When the host is a NavHostActivity and the event asks
     * for undo, it shows a snackbar whose text is built from routeViewModel.count, the position
     * stored by the last action, and opens navigation a second later. The route reloads on every
     * ActionCompleted, whether the snackbar was shown or not.
     */
    private void showUndoSnackbar(DeliveryUiEvent event) {
        if (event instanceof DeliveryUiEvent.ActionCompleted) {
            // show snackbar with undo action

            if (getActivity() != null && getActivity() instanceof NavHostActivity && ((DeliveryUiEvent.ActionCompleted) event).getShowUndo()) {
                SnackbarHelper.INSTANCE.showMessage(getActivity(),
                        RouteDisplayHelper.INSTANCE.getOmwMessage(getContext(), routeViewModel.count),
                        ((NavHostActivity) getActivity()).getContentRootView(),
                        ((NavHostActivity) getActivity()).getBottomAnchorView(),
                        getString(R.string.undo),
                        view -> onUndoClicked(event, view));
                // Runs one second later on the main thread and reads the view model's delivery at
                // that moment, not at the time of the event.
                new Handler(Looper.getMainLooper()).postDelayed(() -> showNavigationAddress(event), 1000);
            }
            routeViewModel.loadDeliveries();

        }
    }

    /**
     * A pickup event navigates to the pickup address, any other to the delivery address; nothing
     * happens when the view model holds no delivery by then.
     */
    private void showNavigationAddress(DeliveryUiEvent event) {
        boolean showCollect = ((DeliveryUiEvent.ActionCompleted) event).isPickup();
        if (deliveryViewModel.getDelivery() != null) {
            SBAddressModel address = showCollect ? deliveryViewModel.getDelivery().getPickup_address() : deliveryViewModel.getDelivery().getDelivery_address();
            NavigationLauncher.INSTANCE.openMapsForAddress(address);
        }
    }

    /**
     * Run from the RsaDialog callback in checkAlcoholAndDeliver.
     */
    private void deliverNow() {
        deliveryViewModel.markArrivedDelivery();
    }

    /**
     * Undo calls markCollected with the event's pickup flag; the clicked view is not used.
     */
    private void onUndoClicked(DeliveryUiEvent event, View view) {
        deliveryViewModel.markCollected(((DeliveryUiEvent.ActionCompleted) event).isPickup());
    }


    // --- RouteCallbacks ---

    @Override
    public void onDeliveryAction(SBDeliveryModel delivery, boolean collect, int position) {
        // The first time the preference key reads false it is set to true at once and the
        // preference dialog is shown, with the action carried out from the dialog's callback;
        // every later call goes straight to handleDeliveryAction. Because the flag is written
        // before the dialog appears, a dismissed dialog is not offered again.
        if (!SecurePrefs.INSTANCE.getBoolean("on_my_way_pref_setting")) {
            SecurePrefs.INSTANCE.putBoolean(getActivity(), "on_my_way_pref_setting", true);
            new BrareRiaChoosePrefDialog(() -> brareRiaConfirmed(delivery, collect, position)).show(getChildFragmentManager(), "");
        } else {
            handleDeliveryAction(delivery, collect, position);
        }
    }

    private void brareRiaConfirmed(SBDeliveryModel delivery, boolean collect, int position) {
        handleDeliveryAction(delivery, collect, position);
    }

    @Override
    public void onRouteUpdated(RouteModel routeModel) {
        // Same one-time preference gate as onDeliveryAction; the deferred path runs startRoute,
        // which does what the else branch does: reset count to 0, store the route and mark it
        // on-my-way for pickup or drop-off.
        if (!SecurePrefs.INSTANCE.getBoolean("on_my_way_pref_setting")) {
            SecurePrefs.INSTANCE.putBoolean(getActivity(), "on_my_way_pref_setting", true);
            new BrareRiaChoosePrefDialog(() -> startRoute(routeModel)).show(getChildFragmentManager(), "");
        } else {
            if (routeModel != null) {
                this.routeViewModel.count = 0;
                deliveryViewModel.setRoute(routeModel);
                deliveryViewModel.markBrareRia(routeModel.isPickup());
            }
        }
    }

    @Override
    public void onRefresh2() {
        // Shows the preference dialog with no callback, so no route action follows it, and the
        // preference flag is left unchanged.
        BrareRiaChoosePrefDialog brareRiaChoosePrefDialog = new BrareRiaChoosePrefDialog(null);
        brareRiaChoosePrefDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void onRouteClicked(RouteModel routeModel) {
        // A pickup route is selected directly; a drop-off with alcohol first goes through
        // RsaDialog when the alcohol check is enabled; a null route still resets count and scrolls
        // the list to the top.
        if (routeModel != null) {
            if (routeModel.isPickup()) {
                selectRoute(routeModel);
            } else if (routeModel.isAlcohol() && DeliveryUtils.isAlcoholCheckEnabled()) {
                new RsaDialog(routeModel.getAddress(), () -> selectRouteAfterAlcohol(routeModel)).show(getActivity().getSupportFragmentManager(), "");
            } else {
                selectRoute(routeModel);
            }
        } else {
            selectRoute(null);
        }
    }

    private void selectRouteAfterAlcohol(RouteModel routeModel) {
        selectRoute(routeModel);
    }

    /**
     * Resets count, stores a non-null route in deliveryViewModel and scrolls the list to the top
     * in every case.
     */
    private void selectRoute(RouteModel routeModel) {
        routeViewModel.count = 0;
        if (null != routeModel) {
            deliveryViewModel.setRoute(routeModel);
        }
        scrollToPosition(0);

    }

    /**
     * Callback for the preference dialog opened by onRouteUpdated; a null route is ignored.
     */
    private void startRoute(RouteModel routeModel) {
        if (routeModel != null) {
            this.routeViewModel.count = 0;
            deliveryViewModel.setRoute(routeModel);
            deliveryViewModel.markBrareRia(routeModel.isPickup());
        }
    }


    @Override
    public void onResume() {
        // Redraws the list and header, then syncs the offer card with RealtimeClient: an active
        // offer is shown, and with none the view model's offer is cleared, so an offer that ended
        // while the screen was paused disappears. The approval banner is checked last.
        super.onResume();
        pendingRefresh = false;
        refreshUi();

        EJOModel e = RealtimeClient.getInstance().getActiveEjo();
        if (e != null) {
            showEjoCard(e);
        } else {
            routeViewModel.clearOffer();
        }

        updateApprovalBanner();
    }

    /**
     * Disabled, blockView covers the screen and both toggles are dimmed to half alpha and stop
     * responding; enabled reverses each of these steps. The approval checks, the retainer state
     * and onWebsocketApproved are the callers.
     */
    private void setControlsEnabled(boolean enabled) {
        if (enabled) {
            binding.blockView.setVisibility(View.GONE);
            binding.toolBar.listToggle.setEnabled(true);
            binding.toolBar.mapToggle.setEnabled(true);
            binding.toolBar.listToggle.setAlpha(1f);
            binding.toolBar.mapToggle.setAlpha(1f);
        } else {
            binding.blockView.setVisibility(View.VISIBLE);
            binding.toolBar.listToggle.setEnabled(false);
            binding.toolBar.mapToggle.setEnabled(false);
            binding.toolBar.listToggle.setAlpha(0.5f);
            binding.toolBar.mapToggle.setAlpha(0.5f);
        }
    }

    /**
     * Picks an onboarding banner for an unapproved courier; an approved courier matches no branch
     * and the banner and controls are left as they are. The branches are tested in order and the
     * first match wins. Example: unapproved with documents missing and onboarding completed gives
     * INCOMPLTED; unapproved with no missing documents and onboarding not completed reaches the
     * third branch and gives AWAITING.
     */
    private void updateApprovalBanner() {
        if (binding == null) return;
        if (CourierSession.getInstance().courier == null) return;
        if (!CourierSession.getInstance().courier.getApproved() && !CourierSession.getInstance().courier.isMissingDocuments()
                && CourierSession.getInstance().courier.isUnapprovedAndOnboardingCompleted() && !CourierSession.getInstance().courier.hasBlockingTrainings()) {
            DeliveryUtils.showOnboardingWarning(binding.warningView, OnboardingStatus.AWAITING);
            setControlsEnabled(false);
        } else if (!CourierSession.getInstance().courier.getApproved() && CourierSession.getInstance().courier.isMissingDocuments()
                && CourierSession.getInstance().courier.isUnapprovedAndOnboardingCompleted())

        {
            DeliveryUtils.showOnboardingWarning(binding.warningView, OnboardingStatus.INCOMPLTED);
            setControlsEnabled(false);
        } else if (!CourierSession.getInstance().courier.getApproved() && !CourierSession.getInstance().courier.isMissingDocuments()
                && !CourierSession.getInstance().courier.isUnapprovedAndOnboardingCompleted())

        {
            DeliveryUtils.showOnboardingWarning(binding.warningView, OnboardingStatus.AWAITING);
            setControlsEnabled(false);
        } else if (!CourierSession.getInstance().courier.getApproved() && !CourierSession.getInstance().courier.isUnapprovedAndOnboardingCompleted()) {
            // Reached only when documents are missing and onboarding is not completed, because the
            // third branch already took the case with nothing missing.
            DeliveryUtils.showOnboardingWarning(binding.warningView, OnboardingStatus.SIGNUP);
            setControlsEnabled(false);
        } else if (!CourierSession.getInstance().courier.getApproved()) {
            DeliveryUtils.showOnboardingWarning(binding.warningView, OnboardingStatus.SIGNUP);
            setControlsEnabled(false);
        }
    }

    // --- Websocket ---

    public void onWebsocketApproved() {
        // On an approval push, a non-retainer who is still unapproved has the banner re-evaluated;
        // an approved courier or a retainer gets the warning hidden, the controls enabled and the
        // route reloaded.
        Log.d("WebsocketApproved", "WebsocketApproved received event Route Fragment");
        if (CourierSession.getInstance().courier == null) return;
        if (!CourierSession.getInstance().courier.getIsRetainer() && !CourierSession.getInstance().courier.getApproved()) {
            updateApprovalBanner();
        } else {
            binding.warningView.warningLayout.setVisibility(View.GONE);
            setControlsEnabled(true);
            routeViewModel.loadDeliveries();

        }

    }

    /**
     * Flags arrive as strings; only a case-insensitive "true" reloads the route and clears the
     * route page badge, and any other value, null included, is ignored.
     */
    private void onRouteChangedFlag(String flag) {
        if ("true".equalsIgnoreCase(flag)) {
            routeViewModel.loadDeliveries();
            showRouteTab();
        }
    }

    /**
     * Handled the same way as onRouteChangedFlag, but for the refresh stream.
     */
    private void onRouteRefreshFlag(String flag) {
        if ("true".equalsIgnoreCase(flag)) {
            routeViewModel.loadDeliveries();
            showRouteTab();
        }
    }

    /**
     * The delivery's contents are not used; any non-null update triggers a full reload.
     */
    private void onDeliveryUpdated(SBDeliveryModel delivery) {
        if (delivery != null) {
            routeViewModel.loadDeliveries();
        }
    }

    /**
     * true shows the optimising header; false shows the last-updated time currently held by
     * routeViewModel.
     */
    private void onOptimisingChanged(Boolean optimising) {
        Log.d("RouteScreen", "RouteScreen Routefrgament optimising websocket " + optimising);
        if (optimising) {
            showOptimising();

        } else {
            showLastUpdatedText();
        }
    }

    private void showOptimising() {
        binding.headerTitle.setText(R.string.optimising_stops);
        binding.headerProgressIndicator.setVisibility(View.VISIBLE);
    }

    private void onLastUpdatedChanged(String lastUpdated) {
        showLastUpdated(lastUpdated);
    }

    private void showLastUpdatedText() {
        // Fills the last_updated format with the view model's stored value and hides the progress
        // indicator.
        binding.headerTitle.setText(String.format(getString(R.string.last_updated), routeViewModel.lastUpdated.getValue()));
        binding.headerProgressIndicator.setVisibility(View.GONE);
    }


    /**
     * A null push clears the view model's offer, which the offer observer then turns into a hidden
     * card.
     */
    private void onRunUpdated(EJOModel ejoModel) {
        if (ejoModel == null) {
            routeViewModel.clearOffer();
        } else {
            showEjoCard(ejoModel);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("mac", "time: ok onStop");
        // Clearing the pending delivery, the dismissed flag and the map selection means the screen
        // comes back without carrying them over from before it stopped.
        delivery = null;

        routeViewModel.setDismissed(false);

        selectedItem = null;
    }

    // --- Setup ---

    public void setupViews() {
        // Starts in list mode with the location button hidden; INVISIBLE keeps the back button's
        // space in the toolbar.
        binding.toolBar.backButton.setVisibility(View.INVISIBLE);
        binding.toolBar.listToggle.setChecked(true);
        binding.toolBar.mapToggle.setChecked(false);
        binding.toolBar.locationButton.setOnClickListener(view -> onMapRefreshClick(view));
        binding.toolBar.locationButton.setVisibility(View.GONE);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.blue_title, android.R.color.darker_gray, R.color.btn_gray);

        binding.suggestedRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.suggestedRecyclerView.setLayoutManager(llm);
        // Receives the view model's current group list; every later redraw goes through
        // notifyDataSetChanged on this adapter.
        adapter = new RouteGroupAdapter(getActivity(), this, routeViewModel.getRouteGroups(), this);
        binding.suggestedRecyclerView.setAdapter(adapter);
        binding.runScanCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hides the banner and stores a per-shortcode preference, so
                // setPickupBanner does not show that shortcode's banner again.
                setPickupBanner(false, routeViewModel.runShortcode, 0);


            }
        });

        binding.noDeliveriesLabel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-state label switches the host to the FIND_JOBS page, but only when the
                // host is a NavHostActivity.
                if (getActivity() instanceof NavHostActivity) {
                    ((NavHostActivity) getActivity()).selectPage(NavHostActivity.PageName.FIND_JOBS);
                }

            }
        });
        // Map setup runs only while no map has been delivered. When the activity has no map3
        // fragment, setupViews returns here, before the toggle listeners below are attached and
        // before showOptimisingIfActive runs.
        if (map == null) {
            MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager()
                    .findFragmentById(R.id.map3);
            if (mapFragment == null) return;
            if (routeMapView != null) {
                // Removes an earlier RouteStopView so that mapArea holds only one card.
                binding.mapArea.removeAllViews();
            }
            routeMapView = new RouteStopView(getActivity());
            binding.mapArea.addView(routeMapView);
            // The map arrives asynchronously; once ready, this fragment becomes CourierSession's
            // data source, the session's sync cache becomes the map's location source, the pending
            // cache is attached, and the map toolbar is turned off.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    CourierSession.getInstance().dataSource = RouteFragment.this;
                    if (map != null) {
                        map.setLocationSource(CourierSession.getInstance().syncCache);
                        map.getUiSettings().setMapToolbarEnabled(false);
                        CourierSession.getInstance().pendingCache.attachMap(map);

                    }
                }
            });
        }

        // Each toggle's click checks itself and unchecks the other, so the pair acts like radio
        // buttons; the display change happens in the checked-change listeners.
        binding.toolBar.listToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ToggleButton", "ToggleButton - list clicked");
                Log.d("ToggleButton", "ToggleButton - list clicked map check false");
                binding.toolBar.mapToggle.setChecked(false);

                binding.toolBar.listToggle.setChecked(true);
            }
        });
        binding.toolBar.mapToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ToggleButton", "ToggleButton - map clicked");
                Log.d("ToggleButton", "ToggleButton - map clicked list check false");
                binding.toolBar.listToggle.setChecked(false);
                binding.toolBar.mapToggle.setChecked(true);
            }
        });

        // Only the change to checked acts. With no single stops the location button stays hidden
        // and the list stays in place; otherwise the location button appears and the map is shown.
        binding.toolBar.mapToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                Log.d("ToggleButton", "ToggleButton - map check changed");
                if (compoundButton.isChecked()) {
                    Log.d("ToggleButton", "ToggleButton - map check changed-Change display");
                    if (routeViewModel.getRouteSingles().size() == 0) {
                        binding.toolBar.locationButton.setVisibility(View.GONE);
                    } else {
                        binding.toolBar.locationButton.setVisibility(View.VISIBLE);
                        showSuggestedMap();
                    }

                }
            }
        });
        // Going back to the list hides the location button and shows the suggested list container.
        binding.toolBar.listToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                Log.d("ToggleButton", "ToggleButton - list check changed");
                if (compoundButton.isChecked()) {
                    Log.d("ToggleButton", "ToggleButton - list check changed-Change display");
                    binding.toolBar.locationButton.setVisibility(View.GONE);
                    binding.suggestedContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        showOptimisingIfActive();
    }

    /**
     * Does nothing without a sync cache; otherwise refreshes it and redraws the courier marker.
     */
    private void onMapRefreshClick(View view) {
        if (CourierSession.getInstance().syncCache != null) {
            CourierSession.getInstance().syncCache.refresh();
            showCurrentLocation();
        }
    }

    private void showRouteTab() {
        // The badge is cleared only while the host is a NavHostActivity that is not finishing.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof NavHostActivity) {
            ((NavHostActivity) getActivity()).clearPageBadge(NavHostActivity.PageName.ROUTE);
        }

    }

    // --- Map ---

    public void showSuggestedMap() {
        // Needs at least one delivery. It hides the list and asks for polylines, which later reach
        // the pending cache through the polylinesLoaded observer; when route models exist it sizes
        // the card to 200dp and binds the first one, then redraws the courier marker.
        if (routeViewModel.getDeliveries().size() > 0) {
            AnalyticsTracker.getInstance().trackScreen("Suggested Route Map");
            binding.suggestedContainer.setVisibility(View.GONE);
            routeViewModel.loadPolylines();
            if (routeViewModel.getRouteModels().size() > 0) {
                binding.mapArea.getLayoutParams().height = DeliveryUtils.dpToPx(200);
                routeMapView.bind(routeViewModel.getRouteModels(), 0, this);
            }
            showCurrentLocation();
        }
    }

    public void showCurrentLocation() {
        // The position comes from the live session location first, then from the courier's stored
        // coordinates, where a latitude of -1 means none is stored.
        MarkerOptions options = new MarkerOptions();
        LatLng ll;
        if (CourierSession.getInstance().location != null) {
            ll = new LatLng(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude());
        } else if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getLatitude() != -1) {
            ll = new LatLng(CourierSession.getInstance().courier.getLatitude(), CourierSession.getInstance().courier.getLongitude());
        } else {
            ll = null;
        }
        options.position(ll);
        try {
            if (routeMarker != null) {
                routeMarker.remove();
            }
            routeMarker = map.addMarker(options);
            // An anchor of 0.5, 0.5 centres the icon on the position instead of the default
            // bottom-centre.
            routeMarker.setAnchor(0.5f, 0.5f);
            routeMarker.setIcon(BitmapDescriptorFactory.fromResource(2131231611));

        } catch (Exception ix) {
            Log.d("mac", "ix: " + ix.toString());
        }
    }

    public void onMarkerSelected(Marker marker) {
        // The marker's id is parsed as an integer and used as the index of the route model to
        // bind. Index 0 gets a 200dp card and any other index gets 140dp; for example an id of "0"
        // binds the first route model at 200dp.
        if (routeViewModel.getRouteModels() != null) {
            int h = DeliveryUtils.dpToPx(140);
            if (Integer.parseInt(marker.getId()) == 0) {
                h = DeliveryUtils.dpToPx(200);
            }
            binding.mapArea.getLayoutParams().height = h;
            routeMapView.bind(routeViewModel.getRouteModels(), Integer.parseInt(marker.getId()), this);
        }
    }

    // --- Routes List ---

    @Override
    public void onDeliveryStatusChanged(SBDeliveryModel delivery, boolean pickup, int position) {
        // Stores the tapped position in count for the undo message and makes this delivery
        // current, then marks arrival at a pickup or, for a drop-off, runs the alcohol check
        // first.
        this.routeViewModel.count = position;
        deliveryViewModel.setRouteDelivery(delivery);

        if (pickup) {
            deliveryViewModel.markArrivedPickup();
        } else {
            checkAlcoholAndDeliver(delivery);
        }
    }

    private void checkAlcoholAndDeliver(SBDeliveryModel delivery) {
        // The dialog receives the delivery address's state, and deliverNow runs from its callback;
        // with no alcohol or with the check turned off, arrival is marked at once.
        if (delivery != null && delivery.isAlcohol() && DeliveryUtils.isAlcoholCheckEnabled()) {
            new RsaDialog(delivery.getDelivery_address().getState(), () -> deliverNow())
                    .show(getActivity().getSupportFragmentManager(), "");
        } else {
            deliveryViewModel.markArrivedDelivery();
        }
    }

    private void handleBrareRia(SBDeliveryModel delivery, boolean collect, int position) {
        // For any stop but the first, the route-updating flag read by showOptimisingIfActive and
        // showLastUpdated is set before marking. The delivery and count are then stored and
        // markBrareRia is called with the collect flag.
        if (position != 0) {
            Log.d("RouteScreen", "RouteScreen brareRia position " + position + " set optimising");

            RealtimeClient.getInstance().setRouteUpdating(true);
        }

        deliveryViewModel.setRouteDelivery(delivery);
        this.routeViewModel.count = position;

        deliveryViewModel.markBrareRia(collect);
    }

    private void handleDeliveryAction(SBDeliveryModel delivery, boolean collect, int position) {
        // The first stop goes straight to on-my-way. Later stops may first need confirmation
        // through a dialog, depending on the stop and the jobs already on board.
        if (position != 0) {
            // Any exception while resolving the dialog type or showing the dialog is reported
            // through ErrorReporter, and the action is not carried out.
            try {
                // The stop's state and the courier's on-board jobs decide which confirmation, if
                // any, comes first; with none needed the courier goes straight on.
                OMWDialogType omwDialogType = RouteDisplayHelper.INSTANCE.resolveStopAction(delivery, delivery.getState().getCode(), CourierSession.getInstance().getJobs(), CourierSession.getInstance().getRouteGroup());
                if (omwDialogType == null) {
                    handleBrareRia(delivery, collect, position);
                } else {
                    // The dialog is shown only while the activity is attached and not finishing;
                    // otherwise the action is skipped without a message.
                    if (getActivity() != null && !getActivity().isFinishing() && getActivity().getSupportFragmentManager() != null) {
                        BrareRiaConfirmationDialog dialog = new BrareRiaConfirmationDialog(omwDialogType,
                                new RouteDialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        handleBrareRia(delivery, collect, position);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }, true);
                        dialog.show(getActivity().getSupportFragmentManager(), "");

                    }
                }
            } catch (Exception e) {
                ErrorReporter.INSTANCE.report(e, getContext());
            }
        } else {
            handleBrareRia(delivery, collect, position);

        }

    }

    public void updateDelivery(SBDeliveryModel updated) {
        // Replaces the first delivery in the view model's list whose id matches, then always
        // reloads. An empty list shows the empty state, plus the retainer banner for a retainer
        // without assigned jobs. A delivery whose id is absent is not added here; the reload then
        // decides what the list holds.
        if (binding == null) return;
        binding.suggestedContainer.setVisibility(View.VISIBLE);
        if (routeViewModel != null) {
            if (routeViewModel.getDeliveries().size() != 0) {
                for (int i = 0; i < routeViewModel.getDeliveries().size(); i++) {
                    if (routeViewModel.getDeliveries().get(i).getId() == updated.getId()) {
                        routeViewModel.getDeliveries().set(i, updated);
                        Log.d("mac", " replaced ......");
                        break;
                    }
                }
            } else {
                binding.noDeliveriesLayout.setVisibility(View.VISIBLE);
                if (retainerViewModel != null && retainerViewModel.isRetainer() && !retainerViewModel.hasAssignedJobs()) {
                    showRetainerState();
                }
            }
            routeViewModel.loadDeliveries();
        }
    }

    public void onRouteStatusChanged(Integer index) {
        // Redraws the screen after a load: it forces list mode, stops the refresh spinner, then
        // chooses a state. No deliveries shows the empty layout and, for a retainer without jobs,
        // the retainer banner. Deliveries without single stops show the empty and waiting layouts
        // and hide the loading dialog. Otherwise the list scrolls to index unless it is -1, and
        // the pickup banner is checked.
        binding.suggestedContainer.setVisibility(View.VISIBLE);
        if (!binding.toolBar.listToggle.isChecked()) {
            binding.toolBar.listToggle.setChecked(true);
            binding.toolBar.mapToggle.setChecked(false);
        }
        binding.refreshLayout.setRefreshing(false);
        if (routeViewModel.getDeliveries().size() == 0) {
            if (binding.noDeliveriesLayout != null) {
                binding.noDeliveriesLayout.setVisibility(View.VISIBLE);
            }
            if (retainerViewModel != null && retainerViewModel.isRetainer() && !retainerViewModel.hasAssignedJobs()) {
                showRetainerState();
            }
        } else {
            if (binding.noDeliveriesLayout != null) {
                binding.noDeliveriesLayout.setVisibility(View.GONE);
            }
            if (routeViewModel.getRouteSingles().size() == 0) {
                binding.noDeliveriesLayout.setVisibility(View.VISIBLE);
                if (routeViewModel.getDeliveries().size() > 0) {
                    binding.waitDeliveriesLayout.setVisibility(View.VISIBLE);
                    DialogHelper.hideLoading();
                }
            } else {
                binding.noDeliveriesLayout.setVisibility(View.GONE);
                binding.waitDeliveriesLayout.setVisibility(View.GONE);

                if (index != -1) {
                    binding.suggestedRecyclerView.scrollToPosition(index);
                }
                // The shortcode is cleared and recomputed on every call, and only when the first
                // group is a pickup the courier has arrived at. Example: a first group of type
                // "pickup" with isArrived true yields a shortcode, and the banner shows "PU-" plus
                // that code unless it was closed earlier.
                routeViewModel.runShortcode = null;
                if (routeViewModel.getRouteGroups().size() > 0 && routeViewModel.getRouteGroups().get(0).getType().equals("pickup")) {
                    if (routeViewModel.getRouteGroups().get(0).isArrived()) {
                        routeViewModel.computeRunShortcode(routeViewModel.getRouteGroups().get(0));
                    }
                }

                if (routeViewModel.runShortcode != null) {
                    setPickupBanner(true, routeViewModel.runShortcode, routeViewModel.runItemCount);
                }
            }

        }
        adapter.notifyDataSetChanged();


    }

    private void showRetainerState() {
        // Reuses the warning view with fixed retainer text and icon, hides its button and blocks
        // the controls; onWebsocketApproved is where this class enables them again.
        binding.warningView.warningLayout.setVisibility(View.VISIBLE);
        binding.warningView.warningTitle.setText("You’re currently on retainer");
        binding.warningView.warningMessage.setText("Jobs will be routed once assigned.");
        binding.warningView.warningButton.setVisibility(View.GONE);
        binding.warningView.warningIcon.setImageResource(R.drawable.ic_retainer);

        setControlsEnabled(false);


    }

    public void setPromptPickup(SBDeliveryModel delivery, boolean routed) {
        // Can be called before the view exists: the delivery is kept in the inherited field, which
        // onCreateView passes on, and is also given to the view model when one exists. When routed
        // is true the list scrolls to the delivery's group if one is found.
        if (delivery != null) {
            Log.d("PromptPickup", "PromptPickup Update data ");
            this.delivery = delivery;
            if (routeViewModel != null) {
                routeViewModel.setPendingDelivery(delivery);
            }
        }
        if (routed) {
            if (routeViewModel != null && delivery != null) {
                int index = routeViewModel.findRouteGroupIndex(delivery);
                if (index != -1) {
                    scrollToPosition(index);
                }
            }
        }
    }

    public void setPickupBanner(boolean visible, String shortcode, int itemCount) {
        if (visible) {

            // The preference key is scanShortcodeKey plus the shortcode, and closing the banner
            // sets it, so a closed banner stays hidden for that shortcode. Example: an itemCount
            // of 3 shows "3 items to collect".
            if (!CourierPrefs.getBoolean(getContext(), AppConstants.scanShortcodeKey + shortcode)) {
                binding.runScanView.setVisibility(View.VISIBLE);
                if (shortcode != null) {
                    binding.runScanId.setText("PU-" + shortcode);
                    binding.runScanDesc.setText(itemCount + " items to collect");
                }
            }
        } else {
            binding.runScanView.setVisibility(View.GONE);
            CourierPrefs.putBoolean(getContext(), AppConstants.scanShortcodeKey + shortcode, true);
        }


    }

    // --- Lifecycle ---

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every observer below uses the view lifecycle, so it is removed with the view and
        // registered again when a new view is created.
        super.onViewCreated(view, savedInstanceState);
        showRouteTab();

        // Push streams from RealtimeClient: delivery updates, route change and refresh flags, the
        // optimisation flag and offers.
        RealtimeClient.getInstance().getDeliveryUpdateView().observe(getViewLifecycleOwner(), this::onDeliveryUpdated);
        RealtimeClient.getInstance().getRouteChanged().observe(getViewLifecycleOwner(), this::onRouteChangedFlag);
        RealtimeClient.getInstance().getRouteRefresh().observe(getViewLifecycleOwner(), this::onRouteRefreshFlag);
        RealtimeClient.getInstance().getRouteUpdating().observe(getViewLifecycleOwner(), this::onOptimisingChanged);
        routeViewModel.lastUpdated.observe(getViewLifecycleOwner(), this::onLastUpdatedChanged);
        RealtimeClient.getInstance().getEjoUpdates().observe(getViewLifecycleOwner(), this::onRunUpdated);

        routeViewModel.arrivedIndex.observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any value other than ETA_SUCCESS is a list index. In map mode with a selected
                // route, only the first group's state is updated, from its first item's delivery;
                // otherwise the list is redrawn at that index.
                if (integer == ETA_SUCCESS) {
                    SnackbarHelper.INSTANCE.showMessage(getActivity(),
                            "ETA provided successfully",
                            ((NavHostActivity) getActivity()).getContentRootView().getRootView(),
                            ((NavHostActivity) getActivity()).getBottomAnchorView(),
                            null,
                            null);
                } else {
                    if (binding.toolBar.mapToggle.isChecked() && deliveryViewModel.getRoute() != null) {
                        Log.d("RouteMap", "RouteMap Status change Map");
                        updateRouteGroupState(routeViewModel.getRouteGroups().get(0).getItems().get(0).getDelivery().getState());
                    } else {
                        Log.d("RouteMap", "RouteMap Status change List");
                        onRouteStatusChanged(integer);
                        if (CourierSession.getInstance().isOpenPending()) {
                            // The session flag is cleared before the delivery screen opens, so one
                            // request opens it once.
                            CourierSession.getInstance().setOpenPending(false);
                            // delivery is read from the field, which onStop sets to null, so a null
                            // check comes before getId is called.
                            if (delivery != null) {
                                if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CourierBaseActivity) {
                                    ((CourierBaseActivity) getActivity()).openDeliveryScreen("" + delivery.getId(), false);
                                }
                            }
                        }
                    }

                }
            }
        });
        routeViewModel.errorMessage.observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Any error stops the refresh spinner; a non-null message is also shown as a
                // toast.
                binding.refreshLayout.setRefreshing(false);
                if (msg != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        routeViewModel.polylinesLoaded.observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean added) {
                // With polylines loaded, the pending cache receives the route models together with
                // them; otherwise it receives the routes alone.
                if (added) {
                    CourierSession.getInstance().pendingCache.setRoutes(routeViewModel.getRouteModels(), routeViewModel.getPolylines());
                } else {
                    CourierSession.getInstance().pendingCache.setRoutes(routeViewModel.getRouteModels(), null);

                }
            }
        });

        // Registered here because observeEjo needs a view, which exists once onViewCreated runs.
        observeEjo();
    }

    private void showEjoCard(EJOModel ejo) {
        // The offer is handed to the view model first; if the view model holds no offer
        // afterwards, no label or listener is set. A run shows its stop count and price, for
        // example 4 stops at 25 reads "New run - 4 stops for $25"; any other offer uses
        // buildOfferMessage with its ready time and price.
        routeViewModel.showOffer(ejo);
        if (routeViewModel.getOffer() == null) return;
        if (ejo != null && ejo.isRun()) {
            binding.exclusiveContainer.offerLabel.setText("New run - " + ejo.getNumberOfStops() +
                    " stops for $" + ejo.getPrice());
        } else {
            binding.exclusiveContainer.offerLabel.setText(buildOfferMessage(routeViewModel.getOffer().getReadyAt(), routeViewModel.getOffer().getPrice()));
        }


        binding.exclusiveContainer.offerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the offer detail through the current activity when it is a
                // CourierBaseActivity, otherwise starts EJODetailActivity with the offer as an
                // extra; the active offer in RealtimeClient is cleared either way.
                if (CourierSession.getInstance().currentActivity != null &&
                        CourierSession.getInstance().currentActivity instanceof CourierBaseActivity) {

                    ((CourierBaseActivity) CourierSession.getInstance().currentActivity).openEJODetailScreen(ejo, null);
                } else {
                    Intent i1 = new Intent(CourierSession.getInstance().currentActivity, EJODetailActivity.class);
                    i1.putExtra("NotificationModel", ejo);
                    startActivity(i1);
                    RealtimeClient.getInstance().clearEjo();
                }
                RealtimeClient.getInstance().clearEjo();
            }
        });

        // Swiping is always allowed. A dismissed card declines the offer through CourierApiClient
        // with an empty completion task, dismisses and clears it in the view model and in
        // RealtimeClient, and cancels pending work in FutureWorkManager.
        binding.exclusiveContainer.offerCard.setOnTouchListener(new SwipeDismissTouchListener(binding.exclusiveContainer.offerCard, null, new SwipeDismissTouchListener.SwipeCallback() {
            @Override
            public boolean canStartSwipe(Object o) {
                return true;
            }

            @Override
            public void onSwipeDismissed(View view, Object o) {
                if (routeViewModel.getOffer() != null) {
                    CourierApiClient.getInstance().declineEjo("" + routeViewModel.getOffer().getId(), new Task() {
                        @Override
                        public void run() {
                        }
                    });
                }

                routeViewModel.dismissOffer();

                routeViewModel.clearOffer();
                RealtimeClient.getInstance().clearEjo();
                FutureWorkManager.getInstance().cancelPendingWork();
            }
        }));

    }

    private void observeEjo() {
        // getViewLifecycleOwner needs a view, so without one nothing is observed. A null offer
        // hides the card; any other updates the countdown and shows the card.
        if (getView() == null) return;
        routeViewModel.getOfferLiveData().observe(getViewLifecycleOwner(), new Observer<EJOModel>() {
            @Override
            public void onChanged(EJOModel ejoModel) {
                if (ejoModel == null) {
                    binding.exclusiveContainer.offerCard.setVisibility(View.GONE);
                } else {
                    updateCountdownTimer(ejoModel);
                    binding.exclusiveContainer.offerCard.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void updateCountdownTimer(EJOModel exclusiveJobOffer) {
        // Clears the offer when it is null or when the view model's offer is past its expiry;
        // otherwise the notification whose id is lastCode is cancelled before the card is filled.
        if (exclusiveJobOffer == null ||
                (routeViewModel.getOffer() != null && routeViewModel.getOffer().getExpiresAt() != null && new Date().after(routeViewModel.getOffer().getExpiresAt()))) {
            routeViewModel.clearOffer();
            return;
        }

        NotificationManager notificationManager =
                (NotificationManager) SherpaApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(CourierSession.getInstance().lastCode);

        long difference = Math.abs(new Date().getTime() - exclusiveJobOffer.getExpiresAt().getTime());
        long diffSeconds = TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS);
        Log.d("mac", "time: ok " + diffSeconds);

        // The progress maximum is the offer's whole window in milliseconds and the progress is
        // that window minus the time left. Example: a 60 s window with 20 s left gives a maximum
        // of 60000, progress 40000 and the text "21s", since one second is added to the seconds
        // left.
        long offerTime = exclusiveJobOffer.getExpiresAt().getTime() - exclusiveJobOffer.getOpenAt().getTime();

        binding.exclusiveContainer.offerProgress.setMax((int) offerTime);
        binding.exclusiveContainer.offerProgress.setProgress((int) (offerTime - difference));
        binding.exclusiveContainer.offerCountdown.setText("" + (diffSeconds + 1) + "s");
    }

    private void showLastUpdated(String lastUpdated) {
        // While optimisation runs, the optimising header stays and the given time is not shown, so
        // a lastUpdated value arriving during a re-optimisation does not replace it.
        if (!RealtimeClient.getInstance().getRouteUpdatingValue()) {

            binding.headerTitle.setText(String.format(getString(R.string.last_updated), lastUpdated));
            binding.headerProgressIndicator.setVisibility(View.GONE);
        }
        else {
            binding.headerTitle.setText(R.string.optimising_stops);
            binding.headerProgressIndicator.setVisibility(View.VISIBLE);

        }

    }

    /**
     * An updated delivery from another screen replaces its copy in the route.
     */
    public void replaceDelivery(SBDeliveryModel delivery) {
        updateDelivery(delivery);
    }

    public void scrollToPosition(int position) {
        // Does nothing before the layout is inflated.
        if (binding != null) {
            binding.suggestedRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Reloads the route when the main screen's events are refreshed.
     */
    public void refreshEvents() {
        if (routeViewModel != null) {
            routeViewModel.loadDeliveries();
        }
    }

    /**
     * Reloads the route without the pull-to-refresh indicator (periodic refresh).
     */
    public void silentRefresh() {
        if (routeViewModel != null) {
            routeViewModel.loadDeliveries();
        }
    }

    // --- RefreshLayout ---

    @Override
    public void onRefresh() {
        // Clears the session's cached list items and location-shared flag and shows the spinner
        // before reloading; onRouteStatusChanged or the error observer stops the spinner.
        CourierSession.getInstance().listItems = null;
        CourierSession.getInstance().locationShared = false;
        binding.refreshLayout.setRefreshing(true);
        routeViewModel.loadDeliveries();
    }

    // --- Actions ---

    private void updateRouteGroupState(OrderStatus status) {
        // Applies one status to every item of the first group, storing its code and the job state
        // JobStatusMapper derives from that code. In map mode it redraws the list and updates the
        // selected route's delivery and its card buttons; in list mode it reloads the route
        // instead.
        if (routeViewModel.getRouteGroups() != null && !routeViewModel.getRouteGroups().isEmpty()) {
            Log.d("RouteMap", "RouteMap group models not null");
            RouteGroupModel group = routeViewModel.getRouteGroups().get(0);
            if (!group.getItems().isEmpty()) {
                Log.d("RouteMap", "RouteMap group models batch scan at top");
                for (int i = 0; i < group.getItems().size(); i++) {
                    group.getItems().get(i).getDelivery().setState(status.getCode());
                    group.getItems().get(i).getDelivery().setDeliveryState(JobStatusMapper.INSTANCE.toJobState(group.getItems().get(i).getDelivery().getState().getCode(), false));
                }
            }

            if (binding.toolBar.mapToggle.isChecked()) {
                Log.d("RouteMap", "RouteMap group models not null in Map screen");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (deliveryViewModel.getRoute() != null) {


                    deliveryViewModel.getRoute().getDelivery().setState(status.getCode());
                    routeMapView.updateButtons(0, this, deliveryViewModel.getRoute());


                }
            } else {
                routeViewModel.loadDeliveries();
            }
        }
    }

    @Override
    public void onScanResult(int eta, String time, String reason, String notes) {
        // Logs the ETA response fields and passes all four to respondToDelivery unchanged.
        Log.d("mac", "etaUpdate: " + eta);
        Log.d("mac", "time: " + time);
        Log.d("mac", "reason: " + reason);
        Log.d("mac", "notes: " + notes);
        routeViewModel.respondToDelivery(eta, time, reason, notes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("mac", "onDestroy  routefragment");
        // Removes the activity's map fragment, stops the session's sync cache and drops the map
        // reference; any failure here, such as having no attached activity, is ignored.
        try {
            MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager()
                    .findFragmentById(R.id.map3);
            if (mapFragment != null) {
                getActivity().getFragmentManager()
                        .beginTransaction()
                        .remove(mapFragment)
                        .commit();
            }
            CourierSession.getInstance().syncCache.stop();
            map = null;
        } catch (Exception ignored) {

        }
    }
}

/*
 * Shows one offered run from the "delivery" intent extra on a map, with its first and last stops,
 * intermediate cities, price, distance, duration, item count and attribute icons, and lets the
 * courier keep or unassign it. onCreate stores the model in KeepDeliveryViewModel and calls
 * setupMap, whose map callback attaches the map to the shared CourierSession pendingCache, draws
 * the route and calls loadRunDetails. A null value from the view model's error message LiveData
 * then triggers bindRunDetails, which builds the stop rows and hands the routes to pendingCache.
 * An optional "timestamp" extra starts a one-second countdown on the main-thread handler, which
 * onDestroy cancels. The shouldFinish LiveData closes the screen and resets the FutureWorkManager
 * timer.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;
import com.syrivel.courier.prod.Models.FutureWorkModel;
import com.syrivel.courier.prod.Models.RouteModel;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.Models.SBRunModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.databinding.FutureNotificationRunDetailBinding;
import databinding.ListRunRouteDotBinding;
import databinding.ListRunSingleRouteTopDotBinding;

import config.DialogHelper;
import app.config.CourierSession;
import app.config.FutureWorkManager;

import dialogs.NavigationHelper;
import dialogs.UnassignDialogConfig;
import dialogs.ReturnReason;
import dialogs.HourlyRateDialog;

import app.delivery.util.DeliveryUtils;

import app.notifications2.KeepDeliveryViewModel;

import app.calnerix.RouteAdapter;

public class FutureNotificationRunDetailActivity extends UnassignJobActivity {

    FutureNotificationRunDetailBinding binding8;
    KeepDeliveryViewModel viewModel2;
    /**
     * Set from the "timestamp" extra in onCreate; while null, startExpiryCountdown does nothing.
     */
    Date expiryTime;
    /**
     * Bound to the main looper so the countdown runnable can update views directly.
     */
    private final Handler expiryHandler = new Handler(Looper.getMainLooper());

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Filled from the pickup stop in bindRunDetails and read by keepClicked for its distance
     * check; stays null until details are bound.
     */
    SBAddressModel destinationAddress;

    /**
     * Uses the details panel's own visibility as the open or closed state.
     */
    View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (binding8.detailsPanel.getVisibility() == View.VISIBLE) {
                hidePanel();
            } else {
                showPanel();
            }
        }
    };

    /**
     * Flips isExpanded on the shared delivery map model, then setupRecyclerView reruns
     * updateAttributeIcons so the icons and buttons follow the new state.
     */
    View.OnClickListener expandListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            viewModel2.getDeliveryMap().isExpanded = !viewModel2.getDeliveryMap().isExpanded;
            setupRecyclerView();
        }
    };

    private GoogleMap googleMap;

    private void bindRunDetails()
    {
        // Removes old rows first, because each null error message binds again and would otherwise
        // duplicate the stop rows.
        binding8.routeStopsLayout.removeAllViews();
        binding8.routeStopsLayout.setVisibility(View.VISIBLE);

        // A stop count of -1 means there is no stop count, so the delivery count string is shown
        // under a "No. Jobs" label instead.
        if(viewModel2.getDeliveryMap().getNumberOfStops() == -1) {
            binding8.stopCountText.setText(viewModel2.getDeliveryMap().getDelivery_count());
            binding8.stopCountLabel.setText("No. Jobs");
        }
        else
        {
            binding8.stopCountLabel.setText("No. Stops");
            binding8.stopCountText.setText(""+viewModel2.getDeliveryMap().getNumberOfStops());
        }

        // If the price string does not parse as a float, the distance and duration lines in this
        // block are skipped as well.
        try {


            // For example, a price of "12.5" is shown as "$12.50".
            NumberFormat formatter = new DecimalFormat("#0.00");
            binding8.priceText.setText("$" + formatter.format(Float.parseFloat(viewModel2.getDeliveryMap().getDelivery_price())));

            NumberFormat formatter2 = new DecimalFormat("#0.0");

            // Short routes are shown in whole metres, such as 850 giving "850m"; longer ones in
            // kilometres with one decimal, such as 2400 giving "2.4km".
            if(viewModel2.getDeliveryMap().getDistance_in_meters()<1000)
            {
                binding8.distanceText.setText(viewModel2.getDeliveryMap().getDistance_in_meters()+"m");
            }
            else
            {

                float distanceKM = Float.parseFloat(""+viewModel2.getDeliveryMap().getDistance_in_meters())/1000;
                binding8.distanceText.setText(formatter2.format(distanceKM)+"km");
            }

            binding8.durationText.setText(DeliveryUtils.formatDuration(viewModel2.getDeliveryMap()));

        }
        catch(Exception ex) {

        }
        // Cities between the first and the last stop
        HashSet<String> uniqueCities = new HashSet<String>();
        List<String> listOfCities = new ArrayList<String>();
        // Only cities of the intermediate stops are kept: duplicates collapse, and the cities of
        // the first and last stops are removed. For example, stops in A, B, B, C, A leave {B, C}.
        // Any stop sharing a city with an end stop is dropped, and the HashSet gives no fixed
        // order.
        if (viewModel2.getRoutes().size() > 0) {
            for (int i = 0; i < viewModel2.getRoutes().size(); i++) {
                uniqueCities.add(viewModel2.getRoutes().get(i).getCity());
            }
            uniqueCities.remove(viewModel2.getRoutes().get(0).getCity());
            if (viewModel2.getRoutes().size() > 0) {
               uniqueCities.remove(viewModel2.getRoutes().get(viewModel2.getRoutes().size() - 1).getCity());
            }
            for (String str : uniqueCities) {
                listOfCities.add(str);
            }
        }

        // Only the first and last stops get their own row; stops in between appear only through
        // their city names.
        for(int i=0;i<viewModel2.getRoutes().size();i++) {
            RouteModel markerDetails = viewModel2.getRoutes().get(i);
            if (i == 0 || i == viewModel2.getRoutes().size() - 1) {

                ListRunSingleRouteTopDotBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(SherpaApplication.getAppContext()), R.layout.list_run_single_route_top_dot, null, false);
                viewBinding.locationText.setText(markerDetails.getCity() + " " + markerDetails.getPostcode());
                Date deliveryOrReadyAtTime;
                if (markerDetails.isPickup()) {
                    // The pickup is where the courier must get to in time (keepClicked).
                    destinationAddress = new SBAddressModel();
                    destinationAddress.setLatitude(markerDetails.getLat());
                    destinationAddress.setLongitude(markerDetails.getLng());
                    // The pickup uses its ready-at Date directly, while delivery stops parse an
                    // ISO date string.
                    deliveryOrReadyAtTime = markerDetails.getReadyAt();
                    if (viewModel2.getDeliveryMap().isPriceGuaranteed()) {
                        viewBinding.stopDot.setBackgroundResource(R.drawable.departure_circle_run_adhoc);
                    } else {
                        viewBinding.stopDot.setBackgroundResource(R.drawable.departure_circle_run);
                    }
                    viewBinding.leadingConnector.setVisibility(View.INVISIBLE);
                    viewBinding.timeText.setText("Pickup Ready " + DeliveryUtils.formatTime12h(deliveryOrReadyAtTime).toUpperCase());
                } else {
                    deliveryOrReadyAtTime = DeliveryUtils.parseIsoDateTimeMillis(markerDetails.getDeliveryTime());
                    viewBinding.trailingDotOne.setVisibility(View.GONE);
                    viewBinding.trailingDotTwo.setVisibility(View.GONE);
                    viewBinding.trailingDotThree.setVisibility(View.GONE);
                    if (viewModel2.getDeliveryMap().isPriceGuaranteed()) {
                        viewBinding.stopDot.setBackgroundResource(R.drawable.destination_circle_run_adhoc);
                    } else {
                        viewBinding.stopDot.setBackgroundResource(R.drawable.destination_circle_run);
                    }

                    Date current = new Date();

                    // diff stays 0 when the delivery time does not parse, so the time-window
                    // branches below show "ASAP".
                    long diff = 0;
                    if (deliveryOrReadyAtTime != null) {
                        diff = deliveryOrReadyAtTime.getTime() - current.getTime();
                    }

                    double seconds = diff / 1000.0;
                    double minutes = seconds / 60.0;
                    // The absolute value gives the distance in time either way; the separate diff
                    // < 0 test catches times already past.
                    minutes = Math.abs(minutes);
                    // One- and two-hour deliveries show "ASAP" when due within 30 minutes or
                    // overdue. For example, 20 minutes away shows ASAP and 45 minutes away shows
                    // the clock time.
                    if (markerDetails.getDelivery_option() == DELIVERY_OPTION.ONE_HOUR.getValue() || markerDetails.getDelivery_option() == DELIVERY_OPTION.TWO_HOUR.getValue()) {
                        if (minutes < 30 || diff < 0) {
                            viewBinding.timeText.setText("Delivery By " + "ASAP");
                        } else {
                            viewBinding.timeText.setText("Delivery By " + DeliveryUtils.formatTime12h(deliveryOrReadyAtTime).toUpperCase());
                        }

                    } else if (markerDetails.getDelivery_option() != DELIVERY_OPTION.FOUR_HOUR.getValue() && markerDetails.getDelivery_option() != DELIVERY_OPTION.SAME_DAY.getValue() && markerDetails.getDelivery_option() != DELIVERY_OPTION.SAME_DAY_VOLUME.getValue()) {
                        viewBinding.timeText.setText("Delivery By " + DeliveryUtils.formatTime12h(deliveryOrReadyAtTime).toUpperCase());
                    } else {
                        // Four-hour and same-day options use a 60-minute threshold instead of 30.
                        if (minutes < 60 || diff < 0) {
                            viewBinding.timeText.setText("Delivery By " + "ASAP");
                        } else {
                            viewBinding.timeText.setText("Delivery By " + DeliveryUtils.formatTime12h(deliveryOrReadyAtTime).toUpperCase());
                        }
                    }
                }

                // City rows are added before the final stop row at the end of this iteration, so
                // the order is pickup, city rows, then the last stop.
                if(i==viewModel2.getRoutes().size()-1) {
                    // Intermediate cities are shown three to a row
                    for (int k = 0; k < listOfCities.size(); k++) {
                        // Each row starts at an index divisible by three and holds up to three
                        // cities. For example, five cities give rows starting at 0 and 3, and the
                        // second row leaves its third text unset.
                        if(k%3 == 0) {
                            ListRunRouteDotBinding viewBinding2 = DataBindingUtil.inflate(LayoutInflater.from(SherpaApplication.getAppContext()), R.layout.list_run_route_dot, null, false);
                            viewBinding2.firstCityText.setText(listOfCities.get(k));
                            if (listOfCities.size() > k + 1) {
                                viewBinding2.secondCityText.setText(listOfCities.get(k + 1));
                                viewBinding2.secondCityText.setVisibility(View.VISIBLE);
                            }

                            if (listOfCities.size() > k + 2) {
                                viewBinding2.thirdCityText.setText(listOfCities.get(k + 2));
                                viewBinding2.thirdCityText.setVisibility(View.VISIBLE);
                            }
                            binding8.routeStopsLayout.addView(viewBinding2.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        }
                    }
                }

                binding8.routeStopsLayout.addView(viewBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }
        }


        // The shared pendingCache is given the routes, the path and the guaranteed-price flag, and
        // the map draws from that cache.
        CourierSession.getInstance().pendingCache.setRoute(viewModel2.getRoutes(), viewModel2.getRoutePath(), viewModel2.getDeliveryMap().isPriceGuaranteed());

        updateAttributeIcons();

        bindItemCount();
    }

    private void showPanel()
    {
        binding8.detailsPanelBackground.setVisibility(View.VISIBLE);
        binding8.detailsPanel.setVisibility(View.VISIBLE);

    }

    /**
     * Also called on any map tap, so tapping the map closes the panel.
     */
    private void hidePanel()
    {
        binding8.detailsPanel.setVisibility(View.GONE);
        binding8.detailsPanelBackground.setVisibility(View.GONE);
    }

    private void bindItemCount()
    {
        // The same count goes to both the collapsed and the expanded labels so they stay in step.
        binding8.itemCountText.setText("  " + viewModel2.getDeliveryMap().getItem_number() + " Items");
        binding8.expandedItemCountText.setText("  " + viewModel2.getDeliveryMap().getItem_number() + " Items");
    }

    /**
     * Runs from setupMap and from every expand or collapse tap. It makes a fresh layout manager
     * each time but sets no adapter; expandItemList does that.
     */
    public void setupRecyclerView() {

        binding8.itemsRecyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        binding8.itemsRecyclerView.setLayoutManager(layoutManager);
        binding8.titleBar.setOnClickListener(titleClickListener);

        updateAttributeIcons();

    }

    public void startExpiryCountdown()
    {
        // Without a timestamp extra there is nothing to count down to.
        if(expiryTime==null){return;}
        // This runs on the UI thread and reschedules itself every second until the screen closes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Date current = new Date();

                // The screen stays open until 30 minutes after the given expiry time.
                Date thirtyMinsFromExpiryTime = DeliveryUtils.addMinutes(expiryTime,30);

                long diff = thirtyMinsFromExpiryTime.getTime()-current.getTime();
                double seconds = diff / 1000.0;
                double minutes = seconds / 60.0;
                // Because of the absolute value, minutes grow again once the deadline passes; the
                // compareTo check below handles that case.
                minutes = Math.abs(minutes);
                // Under a day away, the total minutes left are shown. For example, 75 minutes
                // left shows "75 mins", and 0 closes the screen.
                if (minutes < 60*24) {
                    int minutesLeft = (int) minutes;
                    binding8.expiryText.setText("Expires:" + minutesLeft + " mins");
                    // The cast drops the fraction, so the last minute before the deadline shows 0
                    // and closes whatever activity CourierSession records as current.
                    if(minutesLeft==0)
                    {
                        CourierSession.getInstance().currentActivity.finish();
                        return;
                    }
                }

                // Once the deadline has passed, the current activity is finished and no new tick
                // is posted.
                if (current.compareTo(thirtyMinsFromExpiryTime) > 0) {

                    CourierSession.getInstance().currentActivity.finish();
                    return;

                }

                // Reposts itself one second later; when more than a day is left, no text is
                // written but the ticks continue.
                expiryHandler.postDelayed(this, 1000);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending countdown tick so it cannot run after this activity is gone.
        expiryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The expanded label's visibility acts as the toggle state, switching between the item list
     * and the stop rows. A new RouteAdapter is built on each open so it shows the view model's
     * current items.
     */
    public void expandItemList(View v)
    {
        if(binding8.expandedItemCountText.getVisibility() == View.VISIBLE)
        {
            binding8.expandedItemCountText.setVisibility(View.GONE);
            binding8.itemsRecyclerView.setVisibility(View.GONE);
            binding8.routeStopsLayout.setVisibility(View.VISIBLE);

        }
        else
        {

            binding8.expandedItemCountText.setVisibility(View.VISIBLE);
            binding8.itemsRecyclerView.setVisibility(View.VISIBLE);
            binding8.routeStopsLayout.setVisibility(View.GONE);

            RouteAdapter adapter = new RouteAdapter(SherpaApplication.getAppContext(), viewModel2.getItems());
            binding8.itemsRecyclerView.setAdapter(adapter);

        }
    }

    protected void setupMap() {
        setupRecyclerView();
        // Runs only while no map is held. If the map3 fragment is missing it returns before wiring
        // the recenter button or calling loadRunDetails, so bindRunDetails is then never
        // triggered.
        if(googleMap==null)
        {
            MapFragment mapFragment = (MapFragment) getFragmentManager()
                    .findFragmentById(R.id.map3);
            if (mapFragment == null) {
                return;
            }
            binding8.recenterMapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Re-zooms through the shared cache, which holds the route drawn on this map.
                    if(CourierSession.getInstance().pendingCache != null) {
                        CourierSession.getInstance().pendingCache.zoomToRoute();
                    }
                }
            });
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {

                    // The map is attached and the route drawn before loadRunDetails; the details
                    // bind later, when the error message LiveData posts null.
                    googleMap = map;

                    if(googleMap != null) {
                        googleMap.H(CourierSession.getInstance().pendingCache);
                        googleMap.f().d(true);
                        googleMap.f().i(false);
                        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(LatLng latLng) {
                                Log.d("mac","google map is clicked");
                                hidePanel();
                            }
                        });

                        CourierSession.getInstance().pendingCache.attachMap(googleMap);
                        CourierSession.getInstance().pendingCache.drawRoute();

                        viewModel2.loadRunDetails();
                    }
                }
            });
        }
    }

    /**
     * Counts the flagged attributes in a fixed order. Because visIcons is tested before it is
     * incremented, a collapsed view hides every flagged icon after the first two. For example,
     * with alcohol, trolley and heavy flagged, alcohol and trolley stay visible, heavy is hidden
     * and visIcons ends at 3. The bulk check comes first and never hides its icon.
     */
    public void updateAttributeIcons()
    {
        int visIcons = 0;
        if (viewModel2.getDeliveryMap().isBulk())
        {
            binding8.bulkLabel.setVisibility(View.VISIBLE);
            binding8.bulkIcon.setVisibility(View.VISIBLE);
            if(!viewModel2.getDeliveryMap().isExpanded && visIcons>1)
            {

            }
            visIcons++;
        }
        if (viewModel2.getDeliveryMap().isAlcohol())
        {
            binding8.alcoholIcon.setVisibility(View.VISIBLE);
            if(!viewModel2.getDeliveryMap().isExpanded && visIcons>1)
            {
                binding8.alcoholIcon.setVisibility(View.GONE);
            }
            visIcons++;
        }
        if (viewModel2.getDeliveryMap().isTrolley())
        {
            binding8.trolleyIcon.setVisibility(View.VISIBLE);
            if(!viewModel2.getDeliveryMap().isExpanded && visIcons>1)
            {
                binding8.trolleyIcon.setVisibility(View.GONE);
            }
            visIcons++;
        }
        if (viewModel2.getDeliveryMap().isHeavy())
        {
            binding8.heavyIcon.setVisibility(View.VISIBLE);
            if(!viewModel2.getDeliveryMap().isExpanded && visIcons>1)
            {
                binding8.heavyIcon.setVisibility(View.GONE);
            }
            visIcons++;
        }
        if (viewModel2.getDeliveryMap().isAgeRestricted())
        {
            binding8.ageRestrictedIcon.setVisibility(View.VISIBLE);
            if(!viewModel2.getDeliveryMap().isExpanded && visIcons>1)
            {
                binding8.ageRestrictedIcon.setVisibility(View.GONE);
            }
            visIcons++;
        }
        if (viewModel2.getDeliveryMap().isHighVis())
        {
            binding8.highVisIcon.setVisibility(View.VISIBLE);
            if(!viewModel2.getDeliveryMap().isExpanded && visIcons>1)
            {
                binding8.highVisIcon.setVisibility(View.GONE);
            }
            visIcons++;
        }

        // Expand and collapse share one listener, since it only flips isExpanded.
        binding8.expandIconsButton.setOnClickListener(expandListener);

        binding8.collapseIconsButton.setOnClickListener(expandListener);


        binding8.trolleyIcon.setOnClickListener(getIconClickListener());
        binding8.bulkIcon.setOnClickListener(getIconClickListener());
        binding8.alcoholIcon.setOnClickListener(getIconClickListener());
        binding8.heavyIcon.setOnClickListener(getIconClickListener());
        binding8.ageRestrictedIcon.setOnClickListener(getIconClickListener());
        binding8.highVisIcon.setOnClickListener(getIconClickListener());


        // The expanded view shows collapse; a collapsed view shows expand only when three or more
        // attributes are flagged, because fewer never hide anything.
        if(viewModel2.getDeliveryMap().isExpanded)
        {
            binding8.expandIconsButton.setVisibility(View.GONE);
            binding8.collapseIconsButton.setVisibility(View.VISIBLE);
        }
        else if(visIcons < 3)
        {
            binding8.expandIconsButton.setVisibility(View.GONE);
            binding8.collapseIconsButton.setVisibility(View.GONE);
        }
        else
        {
            binding8.expandIconsButton.setVisibility(View.VISIBLE);
            binding8.collapseIconsButton.setVisibility(View.GONE);
        }

    }


    /**
     * When the courier's location and the pickup coordinates are both known, a pickup more than
     * 80000 metres away asks for confirmation, and only the yes button keeps the run. Otherwise
     * the run is kept at once. setUnassigning(false) comes before keepRun in every path so back
     * presses work again.
     */
    public void keepClicked(View view) {


        if(CourierSession.getInstance().location != null && destinationAddress != null && !DeliveryUtils.isEmptyValue(destinationAddress.getLongitude()) && !DeliveryUtils.isEmptyValue(destinationAddress.getLatitude())) {


            double distance = DeliveryUtils.distanceMetres(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude(),
                    Double.parseDouble(destinationAddress.getLatitude()), Double.parseDouble(destinationAddress.getLongitude()));

            if (distance > 80000) {
                DialogHelper.showAlert("Are you Sure?", "Based on your current location it appears you won't be able to complete this delivery in time. Please only accept if you can.", new CharSequence[]{"No", "Yes"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (v.getId() == R.id.yes_btn) {
                            setUnassigning(false);
                            viewModel2.keepRun();
                        }

                    }
                });
            } else {
                setUnassigning(false);
                viewModel2.keepRun();
            }
        }
        else
        {
            setUnassigning(false);
            viewModel2.keepRun();
        }

    }

    @Override
    public void onBackPressed() {
        // While unassigning is set, back is refused and a toast asks the courier to confirm first.
        if(isUnassigning())
        {
            Toast.makeText(this,getString(R.string.please_confirm_availability_first),Toast.LENGTH_LONG).show();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel2 = new ViewModelProvider(this).get(KeepDeliveryViewModel.class);
        binding8 = FutureNotificationRunDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding8.getRoot());
        Intent i = getIntent();
        // The "delivery" extra is cast to SBDeliveryMapModel and must be stored before setupMap,
        // because icon and map setup read it from the view model.
        SBDeliveryMapModel mapModel = (SBDeliveryMapModel) i.getSerializableExtra("delivery");
        viewModel2.setDeliveryMap(mapModel);
        setupMap();

        // A timestamp of -1 is the default and means no expiry was sent.
        if(i.getLongExtra("timestamp",-1)!=-1)
        {
            expiryTime = new Date();
            expiryTime.setTime(i.getLongExtra("timestamp",-1));
            startExpiryCountdown();
        }
        else
        {
            binding8.expiryText.setText("N/A");
        }

        // The "isBlocking" extra decides whether back presses are blocked from the start.
        setUnassigning(i.getBooleanExtra("isBlocking",false));

        // Counts future work items whose reminder time has already passed; the badge appears only
        // for two or more. For example, one due shows nothing and three due shows "3".
        int count = 0;
        Date now = new Date();
        for(FutureWorkModel futureWorkModel : FutureWorkManager.getInstance().futureWorkItems)
        {
            if(now.compareTo(futureWorkModel.getShowReminderAt()) > 0)
            {
                count++;
            }
        }

        if(count < 2)
        {
            binding8.reminderCountBadge.setVisibility(View.GONE);
        }else {
            binding8.reminderCountBadge.setText("" + count);
            binding8.reminderCountBadge.setVisibility(View.VISIBLE);
        }

        viewModel2.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A non-null message is an error to show; null means the details loaded and can be
                // bound.
                if(s != null) {
                    DialogHelper.showOkAlert("Open Delivery",s);
                }
                else
                {
                    bindRunDetails();
                }
            }
        });

        viewModel2.getShouldFinish().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shouldFinish) {
                if(shouldFinish) {
                    finish();
                    FutureWorkManager.getInstance().resetTimer();
                }
            }
        });
    }

    public void openHourlyRatePopup(View view) {

        Log.d("mac","hourlyRateButton pressed");

        // The popup's text depends on whether the price is guaranteed.
        HourlyRateDialog dialog = new HourlyRateDialog(CourierSession.getInstance().currentActivity,viewModel2.getDeliveryMap().isPriceGuaranteed()?"This is an Ad-hoc Run" : "This is a Bulk Run");
        dialog.show();

    }

    public void questionMarkPressed(View view) {

        ReturnReason popup = new ReturnReason(CourierSession.getInstance().currentActivity, false);
        popup.show();

    }

    /**
     * Returns silently if there is no delivery model. Otherwise it builds a run with the
     * delivery's id and attaches it to that model, and confirming in the dialog calls
     * confirmUnassign.
     */
    public void unassignClicked(View view) {

        if (viewModel2 == null || viewModel2.getDeliveryMap() == null) {
            return;
        }

        SBDeliveryModel deliveryModel = viewModel2.getDeliveryMap().getDeliveryModel();
        if (deliveryModel == null) {
            return;
        }

        SBRunModel runModel = new SBRunModel();
        runModel.setId(deliveryModel.getId());
        try {
        	// The delivery count is a string; for example, "3" gives 3, while any value that does
        	// not parse falls back to 2.
        	runModel.setDeliveryCount(Integer.parseInt(viewModel2.getDeliveryMap().getDelivery_count()));
        } catch (Exception e) {
            runModel.setDeliveryCount(2);
        }
        deliveryModel.setRun(runModel);

        UnassignDialogConfig config = new UnassignDialogConfig(
                getString(R.string.unassign_run),
                getString(R.string.unassign_run_title_text),
                getString(R.string.unassign_cannot_be_undone_note_text),
                getString(R.string.yes_unassign_button_text),
                v -> confirmUnassign(deliveryModel, v)
        );
        new NavigationHelper(CourierSession.getInstance().currentActivity, config).show();
    }

    /**
     * The tapped view is ignored; only the prepared delivery model is passed to the inherited
     * showUnassignDialog.
     */
    private void confirmUnassign(SBDeliveryModel deliveryModel, View v) {
        showUnassignDialog(deliveryModel);
    }
}

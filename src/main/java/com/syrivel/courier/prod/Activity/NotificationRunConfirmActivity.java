/*
 * Shows an offered delivery run so the courier can keep or decline it. onCreate builds a delivery
 * map model holding only the notification's delivery id, hands it to the view model, calls
 * loadNearbyRun and sets up the map. When the view model's error stream emits null,
 * populateRouteList draws the stops and caches the route in the session's pendingCache, where the
 * map reads it. It then refreshes the summary and the restriction icons, which both read the
 * shared isExpanded flag on the delivery map. A realtime job-terminated stream closes the screen
 * with a decline result when it names this run.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;
import com.syrivel.courier.prod.Models.NotificationModel;
import com.syrivel.courier.prod.Models.RouteModel;
import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import app.calnerix.RouteAdapter;
import app.config.AppConstants;
import app.config.AppFonts;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.RealtimeClient;
import app.databinding.ActivityNotificationRunBinding;
import app.databinding.DetailsBaseBinding;
import app.databinding.DividedLayoutBindingBase;
import dialogs.RateInfoDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import app.delivery.util.DeliveryUtils;
import app.notifications2.DeliveryMapViewModel;

public class NotificationRunConfirmActivity extends com.syrivel.courier.prod.common.CourierBaseActivity {
    ActivityNotificationRunBinding viewBinding;
    DeliveryMapViewModel viewModel3;
    NotificationModel notification;
    private GoogleMap googleMap;
    boolean dismissed;

    /**
     * Shows or hides the details panel and its dimmed background together; a tap on the map also
     * hides both.
     */
    View.OnClickListener detailsToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (viewBinding.detailsPanel.getVisibility() == View.VISIBLE)
                hideDetails();
            else
                showDetails();
        }
    };

    /**
     * The run's stops, as the view model loaded them.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<RouteModel> runRoutes() {
        // The unchecked cast needs getRouteModels to return an ArrayList. Each call reads the view
        // model again, so the loops below see its current list.
        return (ArrayList<RouteModel>) viewModel3.getRouteModels();
    }

    private void showDetails() {
        viewBinding.detailsBackground.setVisibility(View.VISIBLE);
        viewBinding.detailsPanel.setVisibility(View.VISIBLE);
    }

    private void hideDetails() {
        viewBinding.detailsPanel.setVisibility(View.GONE);
        viewBinding.detailsBackground.setVisibility(View.GONE);
    }

    View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flips the expand flag stored on the delivery map, then redraws. updateRunDetails
            // ends by calling updateActionButtons, which reads this flag to decide which icons and
            // which expand or collapse button to show.
            viewModel3.getDeliveryMap().isExpanded = !viewModel3.getDeliveryMap().isExpanded;
            updateRunDetails();
        }
    };

    /**
     * Clears the route container and rebuilds it. Only the first and last stops get full rows. The
     * cities of the other stops are shown three to a row, placed between those two rows. Their
     * order comes from HashSet iteration, not from stop order.
     */
    private void populateRouteList() {
        viewBinding.routeContainer.removeAllViews();
        viewBinding.routeContainer.setVisibility(View.VISIBLE);

        HashSet<String> cityList = new HashSet<>();
        ArrayList<String> arr = new ArrayList<>();

        // Guards the get(0) below, so an empty run adds no rows and no city groups.
        if (runRoutes().size() > 0) {
            for (int i = 0; i < runRoutes().size(); i++) {
                RouteModel route = runRoutes().get(i);
                cityList.add(route.getCity());
            }

            // Drops the first and last stops' cities from the set. A middle stop in either of
            // those cities is therefore not listed. Example: stops in A, B, C, B, D give {A, B, C,
            // D}; removing A and D leaves B and C.
            cityList.remove(runRoutes().get(0).getCity());
            if (runRoutes().size() > 0)
                cityList.remove(runRoutes().get(runRoutes().size() - 1).getCity());

            for (String s : cityList) {
                arr.add(s);
            }
        }

        for (int i = 0; i < runRoutes().size(); i++) {
            RouteModel route = runRoutes().get(i);
            // only the first and the last stop get their own row
            if (i == 0 || i == runRoutes().size() - 1) {
                // adding to list
                DividedLayoutBindingBase dividedBinding = DataBindingUtil.inflate(LayoutInflater.from(SherpaApplication.getAppContext()), R.layout.list_run_single_route_top_dot, null, false);
                dividedBinding.cityText.setText(route.getCity() + " " + route.getPostcode());

                // A pickup is treated as the top of the route, so the line above its dot is
                // hidden.
                if (route.isPickup()) {
                    Date readyDate = route.getReadyAt();

                    if (viewModel3.getDeliveryMap().isPriceGuaranteed()) {
                        // draw circle and line
                        dividedBinding.dotView.setBackgroundResource(R.drawable.departure_circle_run_adhoc);
                    } else {
                        // draw circle and line
                        dividedBinding.dotView.setBackgroundResource(R.drawable.departure_circle_run);
                    }
                    dividedBinding.upperLine.setVisibility(View.INVISIBLE);
                    dividedBinding.timeText.setText("Pickup Ready " + DeliveryUtils.formatTime12h(readyDate).toUpperCase());
                } else {
                    // A drop-off is treated as the bottom of the route, so the line, dot and
                    // spacer below it are removed.
                    Date delivery_time = DeliveryUtils.parseIsoDateTimeMillis(route.getDeliveryTime());
                    dividedBinding.lowerLine.setVisibility(View.GONE);
                    dividedBinding.lowerDot.setVisibility(View.GONE);
                    dividedBinding.lowerSpacer.setVisibility(View.GONE);

                    if (viewModel3.getDeliveryMap().isPriceGuaranteed()) {
                        // draw circle and line
                        dividedBinding.dotView.setBackgroundResource(R.drawable.destination_circle_run_adhoc);
                    } else {
                        // draw circle and line
                        dividedBinding.dotView.setBackgroundResource(R.drawable.destination_circle_run);
                    }

                    // work out if deliver is late
                    Date currentTime = new Date();
                    // diff is in milliseconds and is positive while the delivery time is still
                    // ahead. Math.abs then drops the sign, which is why the tests below also check
                    // diff < 0 to catch overdue drops.
                    double diff = delivery_time.getTime() - currentTime.getTime();
                    double diffMinutes = diff / (60 * 1000);
                    diffMinutes = Math.abs(diffMinutes);

                    // one- and two-hour jobs show ASAP within 30 minutes
                    if (route.getDelivery_option() == DELIVERY_OPTION.ONE_HOUR.getValue() || route.getDelivery_option() == DELIVERY_OPTION.TWO_HOUR.getValue()) {
                        // One- and two-hour jobs show ASAP when due within 30 minutes or already
                        // overdue. Example: due in 45 minutes shows the clock time; 10 minutes
                        // overdue makes diff negative and shows ASAP.
                        if (diffMinutes < 30 || diff < 0) {
                            dividedBinding.timeText.setText("Delivery By " + "ASAP");
                        } else {
                            dividedBinding.timeText.setText("Delivery By " + DeliveryUtils.formatTime12h(delivery_time).toUpperCase());
                        }
                    } else if (route.getDelivery_option() == DELIVERY_OPTION.FOUR_HOUR.getValue() || route.getDelivery_option() == DELIVERY_OPTION.SAME_DAY.getValue() || route.getDelivery_option() == DELIVERY_OPTION.SAME_DAY_VOLUME.getValue()) {
                        // Four-hour and same-day jobs use a 60-minute window. A drop due in 45
                        // minutes shows ASAP here, but would show its time for a two-hour job.
                        if (diffMinutes < 60 || diff < 0) {
                            dividedBinding.timeText.setText("Delivery By " + "ASAP");
                        } else {
                            dividedBinding.timeText.setText("Delivery By " + DeliveryUtils.formatTime12h(delivery_time).toUpperCase());
                        }
                    } else {
                        // Any other delivery option always shows the formatted clock time.
                        dividedBinding.timeText.setText("Delivery By " + DeliveryUtils.formatTime12h(delivery_time).toUpperCase());
                    }

                }

                // When the last stop is reached, the city groups are added before its row. This
                // places them between the first and last rows in the container.
                if (i == runRoutes().size() - 1) {

                    // create panels to show secondary destinations ================
                    for (int j = 0; j < arr.size(); j = j + 1) {
                        // Each row starts at every third index and shows arr[j], plus arr[j+1] and
                        // arr[j+2] when they exist. Example: five cities give one row of three at
                        // j = 0 and one row of two at j = 3.
                        if (j % 3 == 0) {
                            DetailsBaseBinding routeDot = DataBindingUtil.inflate(LayoutInflater.from(SherpaApplication.getAppContext()), R.layout.list_run_route_dot, null, false);
                            routeDot.firstCityText.setText(arr.get(j));
                            if (arr.size() > j + 1) {
                                routeDot.secondCityText.setText(arr.get(j + 1));
                                routeDot.secondCityText.setVisibility(View.VISIBLE);
                            }
                            if (arr.size() > j + 2) {
                                routeDot.thirdCityText.setText(arr.get(j + 2));
                                routeDot.thirdCityText.setVisibility(View.VISIBLE);
                            }


                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewBinding.routeContainer.addView(routeDot.getRoot(), lp);
                        }
                    }
                }


                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewBinding.routeContainer.addView(dividedBinding.getRoot(), lp);
            }
        }
        // Hands the stops, the polyline points (null when there are no polylines) and the
        // price-guaranteed flag to the session cache that the map draws from. The summary and
        // icons are refreshed only after this.
        CourierSession.getInstance().pendingCache.setRouteData(runRoutes(), (viewModel3.getPolylines() != null ? viewModel3.getPolylines().getPoints() : null), viewModel3.getDeliveryMap().isPriceGuaranteed());
        updateActionButtons();
        updateRunDetails();
    }

    /**
     * Fills the summary from the delivery map. It runs after each route list build and on each
     * expand toggle, so the layout manager and listeners are set again on every call.
     */
    public void updateRunDetails() {

        viewBinding.itemCountText.setText("  " + viewModel3.getDeliveryMap().getItem_number() + " Items");
        viewBinding.expandedItemCountText.setText("  " + viewModel3.getDeliveryMap().getItem_number() + " Items");


        viewBinding.itemRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        viewBinding.itemRecyclerView.setLayoutManager(layoutManager);

        viewBinding.detailsToggle.setOnClickListener(detailsToggleListener);

        viewBinding.countValueText.setTypeface(AppFonts.boldFont());
        viewBinding.countLabelText.setTypeface(AppFonts.boldFont());

        viewBinding.distanceText.setTypeface(AppFonts.boldFont());
        viewBinding.distanceLabelText.setTypeface(AppFonts.boldFont());

        viewBinding.durationText.setTypeface(AppFonts.boldFont());
        viewBinding.durationLabelText.setTypeface(AppFonts.boldFont());

        viewBinding.priceText.setTypeface(AppFonts.boldFont());
        viewBinding.priceLabelText.setTypeface(AppFonts.boldFont());

        // A stop count of -1 switches the label to jobs and shows the delivery count instead of
        // the stop count.
        if (viewModel3.getDeliveryMap().getNumberOfStops() == -1) {
            viewBinding.countValueText.setText(viewModel3.getDeliveryMap().getDelivery_count());
            viewBinding.countLabelText.setText("No. Jobs");
        } else {
            viewBinding.countLabelText.setText("No. Stops");
            viewBinding.countValueText.setText("" + viewModel3.getDeliveryMap().getNumberOfStops());
        }

        DecimalFormat format = new DecimalFormat("#0.00");

        // A numeric price string is shown with two decimals, so "12.5" becomes "$12.50". If
        // parsing throws, the raw string is shown as it is.
        try {
            viewBinding.priceText.setText("$" + format.format(Float.parseFloat(viewModel3.getDeliveryMap().getDelivery_price())));
        } catch (Exception e) {
            viewBinding.priceText.setText(viewModel3.getDeliveryMap().getDelivery_price());
        }


        NumberFormat format2 = new DecimalFormat("#0.0");

        // Distances under 1000 m are shown in metres. Longer ones are shown in kilometres with one
        // decimal, so 2345 becomes "2.3km".
        if(viewModel3.getDeliveryMap().getDistance_in_meters() < 1000){
            viewBinding.distanceText.setText(viewModel3.getDeliveryMap().getDistance_in_meters() + "m");
        } else {
            float km = Float.parseFloat(viewModel3.getDeliveryMap().getDistance_in_meters() +"") / 1000;
            viewBinding.distanceText.setText(format2.format(km) + "km");
        }

        viewBinding.durationText.setText(DeliveryUtils.formatDuration(viewModel3.getDeliveryMap()));

        // Shows the surcharge banner only when the price increase parses above zero. Nothing here
        // hides it again, so it stays visible on later refreshes.
        if (viewModel3.getDeliveryMap().getSurcharges() != null && viewModel3.getDeliveryMap().getSurcharges().getDeliveryPriceIncrease() != null && Double.parseDouble(viewModel3.getDeliveryMap().getSurcharges().getDeliveryPriceIncrease()) * 1.0 > 0) {
            viewBinding.surchargeBanner.setVisibility(View.VISIBLE);
        }


        // Price-guaranteed runs recolour the banner, matching the adhoc dot drawables used in the
        // route list.
        if (viewModel3.getDeliveryMap().isPriceGuaranteed()) {
            viewBinding.surchargeBanner.setBackgroundColor(getResources().getColor(R.color.adhoc_run_color));
        }

        updateActionButtons();
    }

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Does nothing if a map is already attached, and returns quietly if the fragment is absent.
     * Once the async map arrives, it is wired to the session cache as both the location source and
     * the map to draw on, then the route is drawn and refreshed.
     */
    protected void setUpMap() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (googleMap == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map3);
            if (mapFragment == null) return;

            viewBinding.recenterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The recenter button ignores taps while there is no cache.
                    if (CourierSession.getInstance().pendingCache != null)
                        CourierSession.getInstance().pendingCache.recenter();
                }
            });

            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap mapReady) {
                    googleMap = mapReady;
                    if (googleMap != null) {
                        googleMap.setLocationSource(CourierSession.getInstance().pendingCache);
                        googleMap.getUiSettings().setZoomControlsEnabled(true);
                        googleMap.getUiSettings().setMapToolbarEnabled(false);
                        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(LatLng point) {
                                Log.d("mac", "google map is clicked");
                                hideDetails();
                            }
                        });
                        CourierSession.getInstance().pendingCache.attachMap(googleMap);
                        CourierSession.getInstance().pendingCache.drawRoute();
                        CourierSession.getInstance().pendingCache.refresh();
                    }
                }
            });
        }
    }

    /**
     * Shows an icon for each flag on the delivery map and counts them. When collapsed, an icon is
     * hidden once two are already counted, so only the first two flagged icons stay visible.
     * Example: bulk, alcohol and heavy show bulk and alcohol and hide heavy. Icons are only ever
     * made visible or hidden here and are never reset when a flag is false.
     */
    public void updateActionButtons() {
        int controlledCount = 0;

        if (viewModel3.getDeliveryMap().isBulk()) {
            viewBinding.bulkBadge.setVisibility(View.VISIBLE);
            viewBinding.bulkIcon.setVisibility(View.VISIBLE);
            ++controlledCount;
        }
        if (viewModel3.getDeliveryMap().isAlcohol()) {
            viewBinding.alcoholIcon.setVisibility(View.VISIBLE);
            if (!viewModel3.getDeliveryMap().isExpanded)
                if (controlledCount > 1)
                    viewBinding.alcoholIcon.setVisibility(View.GONE);

            ++controlledCount;

            // The alcohol limit icon appears only above two items and counts as a separate icon
            // toward the limit of two.
            if (viewModel3.getDeliveryMap().getItem_number() > 2) {
                viewBinding.alcoholLimitIcon.setVisibility(View.VISIBLE);
                if (!viewModel3.getDeliveryMap().isExpanded)
                    if (controlledCount > 1)
                        viewBinding.alcoholLimitIcon.setVisibility(View.GONE);
                ++controlledCount;
            }
        }
        if (viewModel3.getDeliveryMap().isHeavy()) {
            viewBinding.heavyIcon.setVisibility(View.VISIBLE);

            if (!viewModel3.getDeliveryMap().isExpanded)
                if (controlledCount > 1)
                    viewBinding.heavyIcon.setVisibility(View.GONE);

            ++controlledCount;
        }
        if (viewModel3.getDeliveryMap().isAgeRestricted()){
            viewBinding.ageRestrictedIcon.setVisibility(View.VISIBLE);

            if (!viewModel3.getDeliveryMap().isExpanded)
                if (controlledCount > 1)
                    viewBinding.ageRestrictedIcon.setVisibility(View.GONE);

            ++controlledCount;
        }
        if (viewModel3.getDeliveryMap().isHighVis()){
            viewBinding.highVisIcon.setVisibility(View.VISIBLE);

            if (!viewModel3.getDeliveryMap().isExpanded)
                if (controlledCount > 1)
                    viewBinding.highVisIcon.setVisibility(View.GONE);

            ++controlledCount;
        }

        viewBinding.expandIconsButton.setOnClickListener(expandClickListener);
        viewBinding.collapseIconsButton.setOnClickListener(expandClickListener);

        viewBinding.alcoholLimitIcon.setOnClickListener(getIconClickListener());
        viewBinding.bulkIcon.setOnClickListener(getIconClickListener());
        viewBinding.alcoholIcon.setOnClickListener(getIconClickListener());
        viewBinding.heavyIcon.setOnClickListener(getIconClickListener());
        viewBinding.ageRestrictedIcon.setOnClickListener(getIconClickListener());
        viewBinding.highVisIcon.setOnClickListener(getIconClickListener());

        // Expanded shows the collapse button. Collapsed shows the expand button only when three or
        // more icons were counted, meaning some are hidden.
        if (viewModel3.getDeliveryMap().isExpanded) {
            viewBinding.expandIconsButton.setVisibility(View.GONE);
            viewBinding.collapseIconsButton.setVisibility(View.VISIBLE);
        } else if (controlledCount < 3) {
            viewBinding.expandIconsButton.setVisibility(View.GONE);
            viewBinding.collapseIconsButton.setVisibility(View.GONE);
        } else {
            viewBinding.expandIconsButton.setVisibility(View.VISIBLE);
            viewBinding.collapseIconsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the item list and the route container. A new adapter over the view model's
     * delivery routes is built each time the list opens.
     */
    public void expandItemList(View view) {
        if (viewBinding.expandedItemCountText.getVisibility() == View.VISIBLE) {
            viewBinding.expandedItemCountText.setVisibility(View.GONE);
            viewBinding.itemRecyclerView.setVisibility(View.GONE);
            viewBinding.routeContainer.setVisibility(View.VISIBLE);
        } else {
            viewBinding.expandedItemCountText.setVisibility(View.VISIBLE);
            viewBinding.itemRecyclerView.setVisibility(View.VISIBLE);
            viewBinding.routeContainer.setVisibility(View.GONE);
            RouteAdapter adapter = new RouteAdapter(SherpaApplication.getAppContext(), viewModel3.getDeliveryRoutes());
            viewBinding.itemRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Returns the notification with type "keep" to the caller and closes the screen.
     */
    public void keepClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("type", "keep");
        intent.putExtra("model", notification);
        setResult(AppConstants.keepResultCode, intent);
        finish();
    }

    public void closeDetailView(View view) {
        finish();
    }

    @Override
    public void dummyClicked(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel3 = new ViewModelProvider(this).get(DeliveryMapViewModel.class);
        viewBinding = ActivityNotificationRunBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());

        // The intent must carry a NotificationModel under "notification" whose delivery id parses
        // as an int, or the lines below throw.
        notification = (NotificationModel) getIntent().getSerializableExtra("notification");

        // The view model is given a model holding only the id before loadNearbyRun is called.
        SBDeliveryMapModel deliveryModel = new SBDeliveryMapModel();
        deliveryModel.setId(Integer.parseInt(notification.getDeliveryId()));
        viewModel3.setDeliveryMap(deliveryModel);
        viewModel3.loadNearbyRun();

        setUpMap();

        Observer<String> jobTerminatedObserver = new Observer<String>() {
            @Override
            public void onChanged(String response) {
                handleResponse(response);
            }

            private void handleResponse(String response) {
                if (response != null) {
                    Log.d("mac", "delivery ID: " + response);
                    // Once dismissed is set, termination events are ignored.
                    if (dismissed) {
                        return;
                    }
                    // The event value is a delivery id string. Only an id equal to this run's id
                    // shows the dialog; other ids are ignored.
                    if (viewModel3.getDeliveryMap() != null && viewModel3.getDeliveryMap().getId() == Integer.parseInt(response)) {

                        DialogHelper.showDialog("Open Delivery", "Run is no longer available", new CharSequence[]{"OK"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                // The decline result carries the run's id so the caller knows
                                // which delivery ended.
                                intent.putExtra("deliveryId", viewModel3.getDeliveryMap().getId());
                                setResult(AppConstants.declineResultCode, intent);
                                finish();
                            }
                        });
                    }
                }
            }
        };
        RealtimeClient.getInstance().getJobTerminated().observe(this, jobTerminatedObserver);

        // A null error is treated as a successful load and builds the route list; a non-null error
        // is only shown as a message.
        viewModel3.getError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mError) {
                handleResponse(mError);
            }

            private void handleResponse(String mError) {
                if (mError != null) {
                    DialogHelper.showMessage("Open Delivery", mError);
                } else {
                    populateRouteList();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as the session's current activity, which openHourlyRatePopup uses
        // as the dialog's context.
        CourierSession.getInstance().currentActivity = this;
    }

    public void openHourlyRatePopup(View view) {
        Log.d("mac", "hourlyRateButton pressed");

        // The rate dialog's text depends only on the price-guaranteed flag.
        String m = viewModel3.getDeliveryMap().isPriceGuaranteed() ? "This is an Ad-hoc Run" : "This is a Bulk Run";
        RateInfoDialog d = new RateInfoDialog(CourierSession.getInstance().currentActivity, m);
        d.show();
    }

    /**
     * Uses the same result code as keepClicked. The caller tells the two apart by the "type"
     * extra, "decline" here.
     */
    public void unassignClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("type", "decline");
        intent.putExtra("model", notification);
        setResult(AppConstants.keepResultCode, intent);
        finish();
    }
}

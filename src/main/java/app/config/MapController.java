/*
 * Draws and restyles markers and route lines on two map objects held by the controller (map and
 * secondaryMap), and reacts when one of their markers is passed to b. The drawing methods build
 * marker options from route or delivery coordinates. Most marker icons are either fixed drawables
 * or a layout inflated from the current activity and rendered to a bitmap by viewToBitmap. Every
 * drawing method reads the device location and activity from CourierSession, and setupMap or
 * setupSecondaryMap must run first so that the map fields and the routeMarkers list exist. Clicks
 * on route markers depend on routeMarkers being filled in route order by drawRouteMarkers.
 */
package app.config;

import ab.p_2;
import ab.q_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.delivery.util.DeliveryUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;
import com.syrivel.courier.prod.Models.MarkerHistory;
import com.syrivel.courier.prod.Models.RouteModel;
import com.syrivel.courier.prod.Models.SBDeliveryMarkerModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ya.b_2;

/**
 * One instance serves both map and secondaryMap. The same object is passed to F on each, and
 * routeMarkers is shared, so whichever setup method ran last decides which list the click handler
 * walks.
 */
public class MapController implements ya.c_2.o_2, ya.c_2.q_2{

    Date lastUpdate;
    /**
     * Holds SBDeliveryMarkerModel entries. b scans this list for the delivery whose id matches the
     * clicked marker; it is replaced by an empty list on every setupMap call.
     */
    List deliveryMarkers;
    /**
     * Set by b to the marker and model it just restyled. It is cleared only by the cluster branch
     * of setMarkerIcon.
     */
    public MarkerHistory selectedHistory;
    /**
     * Primary map; null until setupMap and again after clearMapState. drawPickupDeliveryRoute and
     * the two location methods check it for null, while navigateToDelivery and zoomToMarkers use
     * it directly.
     */
    ya.c_2 map;
    /**
     * Map used by drawRouteMarkers; set by setupSecondaryMap and nulled by clearSecondaryMap.
     */
    ya.c_2 secondaryMap;

    private p_2 routeLine;
    /**
     * Markers from drawRouteMarkers in route order, so list index i is the stop index that was
     * passed to K1 as ""+i. b relies on this order when it restyles the stops.
     */
    private List routeMarkers;
    /**
     * Set only by navigateToDelivery, together with deliveryMarker. The drawing methods drop both
     * references before drawing.
     */
    private ab.k_2 pickupMarker;
    private ab.k_2 deliveryMarker;

    /**
     * Maps a marker's a() value to a delivery id; b looks up clicked markers here. setupMap
     * recreates it empty.
     */
    private Map markerDeliveryIds;

    List pendingMarkers = new ArrayList();

    /**
     * b resets this to false once it has matched a delivery marker.
     */
    public boolean markerSelected = false;

    @Override
    public boolean a() {
        return false;
    }

    /**
     * Handles a marker given to this controller. A marker with no c() value is resolved through
     * markerDeliveryIds and deliveryMarkers; any other marker is treated as a route stop, and all
     * route markers are redrawn to highlight it. It returns true only when a delivery marker was
     * matched and restyled. Every other path, including exceptions and route clicks, returns
     * false.
     */
    @Override
    public boolean b(ab.k_2 marker) {
        Log.d("mac", "onMarkerClick "+marker.c());
        // delivery markers carry no index; route markers carry their position in the route
        if(marker.c() == null) {
            try{
                // No id map yet, or a marker that was never registered, ends here with false
                // before any list is touched.
                if(markerDeliveryIds == null || !markerDeliveryIds.containsKey(marker.a())){
                    return false;
                }
                // The stored value is unboxed through an int cast, so a value that is not an
                // Integer throws here. The catch below logs it, and the method then returns false.
                int id = (int)markerDeliveryIds.get(marker.a());
                Log.d("mac", "id : " + id);
                // Linear scan comparing delivery ids. If nothing matches, control leaves the loop
                // and reaches the final return false without touching selectedHistory.
                for(SBDeliveryMarkerModel m : (List<SBDeliveryMarkerModel>)deliveryMarkers){

                    if(m.delivery.getId() == id) {

                        // Passing cluster=false selects the larger icon variants in setMarkerIcon,
                        // which is how the matched delivery is shown as selected.
                        setMarkerIcon(m, marker, false);

                        selectedHistory = new MarkerHistory(marker, m);

                        // Note that the flag ends false even on a successful match; the true
                        // return value is what signals the match.
                        markerSelected = false;
                        return true;
                    }
                }
            }catch(Exception ex) {
                // Swallows any failure in the lookup, casts or icon rendering; the method then
                // falls through to return false.
                Log.d("mac", "Exception "+ex.getMessage());
            }

        }else{
            // Every route marker is repainted, not just the clicked one, so the previously
            // highlighted stop goes back to normal. Example with four stops and c() = "2": indices
            // 0 and 1 get the normal pin labelled "1" and "2", index 2 gets the bigger pin
            // labelled "3", and index 3 gets the destination drawable. Integer.parseInt throws
            // NumberFormatException for a non-numeric c(), and nothing here catches it.
            for(int i = 0; i<routeMarkers.size(); i++){
                ab.k_2 marker1 = (ab.k_2)routeMarkers.get(i);
                // The last list entry is the destination and never gets a numbered label.
                if(i == routeMarkers.size()-1){
                    //it is destination marker
                    if(i == Integer.parseInt(marker.c())){
                        // The selected destination gets map_marker_2 instead of the destination
                        // drawable; continue skips the normal destination icon below.
                        marker1.j(ab.c_2.b(R.drawable.map_marker_2));
                        continue;
                    }
                    marker1.j(ab.c_2.b(R.drawable.map_marker_destination));
                }else{
                    // The selected intermediate stop is rendered from the bigger layout with
                    // map_pin_bigger. Its label is i+1, so stops are numbered from 1 for display
                    // while c() holds the 0-based index.
                    if(i == Integer.parseInt(marker.c())){
                        LayoutInflater inflater = (LayoutInflater) CourierSession.getInstance().currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View markerEl = inflater.inflate(R.layout.layout_marker_route_bigger, null);

                        ImageView markerImageView = (ImageView) markerEl.findViewById(R.id.markerImage);
                        TextView markerTitle = (TextView) markerEl.findViewById(R.id.markerTitle);

                        markerImageView.setImageResource(R.drawable.map_pin_bigger);
                        markerTitle.setText("" + (i+1));
                        markerTitle.setTextColor(SherpaApplication.getAppContext().getResources().getColor(R.color.white));
                        markerTitle.setTypeface(AppFonts.mediumFont());

                        marker1.j(ab.c_2.a(viewToBitmap(CourierSession.getInstance().currentActivity, markerEl)));

                        continue;
                    }
                    // Every unselected intermediate stop is re-rendered from the normal layout.
                    // This resets a stop that was previously shown bigger.
                    LayoutInflater inflater = (LayoutInflater) CourierSession.getInstance().currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View markerEl = inflater.inflate(R.layout.layout_marker_route, null);

                    ImageView markerImageView = (ImageView) markerEl.findViewById(R.id.markerImage);
                    TextView markerTitle = (TextView) markerEl.findViewById(R.id.markerTitle);

                    markerImageView.setImageResource(R.drawable.map_pin);
                    markerTitle.setText("" + (i+1));
                    markerTitle.setTextColor(SherpaApplication.getAppContext().getResources().getColor(R.color.white));
                    markerTitle.setTypeface(AppFonts.mediumFont());

                    marker1.j(ab.c_2.a(viewToBitmap(CourierSession.getInstance().currentActivity, markerEl)));
                }
            }
            // The session's dataSource is told about the click only after the icons are redrawn,
            // and only if one is set.
            if(CourierSession.getInstance().dataSource != null)
                CourierSession.getInstance().dataSource.onRouteMarkerClick(marker);
        }
        // Route-stop clicks and unmatched delivery markers both return false.
        return false;
    }

    /**
     * Renders a detached view into a bitmap sized to the view's own measured size. context is cast
     * to Activity to read the display metrics, so passing any other Context throws
     * ClassCastException. The view is measured and laid out against the full display width and
     * height, then drawn onto a new ARGB_8888 canvas. Android's Bitmap.createBitmap rejects a zero
     * width or height with IllegalArgumentException, which setMarkerIcon catches and the route
     * methods do not.
     */
    public Bitmap viewToBitmap(Context context, View view) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Wrap-content params are attached because the inflated view has no parent to supply
        // layout params.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(dm.widthPixels, dm.heightPixels);
        view.layout(0, 0, dm.widthPixels, dm.heightPixels);
        view.buildDrawingCache();
        // The bitmap uses the measured size, not the display size passed to layout, so a small pin
        // layout yields a small bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Draws a numbered route on map: a current-location marker, one marker per stop that has
     * coordinates, a polyline, and a camera update framing the stops. byCar chooses the line
     * colour and the destination and intermediate pin drawables. Without a known location or with
     * a null or empty list, nothing is drawn beyond map.d(), and the location reporter is asked
     * for a fix instead.
     */
    public void drawPickupDeliveryRoute(ArrayList<RouteModel> arrayList, q_2 routePolyLine, boolean byCar){
        if(map == null)
            return;
        map.d();
        // Both delivery-navigation marker references are dropped here, so a later
        // navigateToDelivery starts from null fields.
        routeLine = null;
        if(pickupMarker != null){
            pickupMarker = null;
            deliveryMarker = null;
        }

        Log.d("mac", "drawRouteForPickupDelivery");

        // All three conditions are needed: the location supplies the first marker, and an empty
        // list would leave the bounds with no points.
        if(CourierSession.getInstance().location != null && arrayList != null && arrayList.size() > 0) {

            // The current-location marker is added to the map but not to builder, so the camera
            // frames only the route stops.
            LatLng myPos = new LatLng(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude());
            map.a(new ab.l_2()
                    .I1(myPos)
                    .D1(ab.c_2.b(R.drawable.current_loc_marker))
                    .L1("Your current location")
            );

            LatLngBounds.a_2 builder = new LatLngBounds.a_2();
            q_2 plo = new q_2();
            // i counts only stops that were actually drawn, yet it is compared against the full
            // arrayList.size()-1 below. For example, with three stops that all have coordinates, i
            // = 0 and 1 get pins "1" and "2", and i = 2 gets the destination pin.
            int i = 0;
            for(RouteModel route : arrayList) {
                // Stops with a null lat or lng are left off the line, the markers and the bounds.
                // Non-null strings are still parsed with Double.parseDouble, which throws
                // NumberFormatException for text that is not a number, and this method does not
                // catch it.
                if(route.getLat() != null && route.getLng() != null) {
                    LatLng pos = new LatLng(Double.parseDouble(route.getLat()), Double.parseDouble(route.getLng()));
                    plo.c(pos);
                    plo.n0(byCar ? Color.parseColor("#38AA91") : Color.parseColor("#593476") );
                    // Destination stop: a fixed drawable whose choice depends on byCar, and no
                    // numbered label.
                    if(i == arrayList.size()-1){
                        map.a(new ab.l_2()
                                .I1(pos)
                                .D1(ab.c_2.b(byCar ? R.drawable.map_pin_two_hour_bigger : R.drawable.map_pin_destination))
                                .L1(route.getAddress())
                        );
                    }else{
                        // Intermediate stops are added first with only a position and address;
                        // their icon is replaced just below with a rendered bitmap showing the
                        // 1-based stop number.
                        ab.k_2 marker = map.a(new ab.l_2()
                                .I1(pos)
                                .L1(route.getAddress())
                        );
                        LayoutInflater inflater = (LayoutInflater) CourierSession.getInstance().currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View markerEl = inflater.inflate(R.layout.layout_marker_route, null);

                        ImageView markerImageView = (ImageView) markerEl.findViewById(R.id.markerImage);
                        TextView markerTitle = (TextView) markerEl.findViewById(R.id.markerTitle);

                        markerImageView.setImageResource(byCar ? R.drawable.run_adhoc_multi_bigger : R.drawable.run_multi);
                        markerTitle.setText(""+(i+1));
                        markerTitle.setTextColor(SherpaApplication.getAppContext().getResources().getColor(R.color.white));
                        markerTitle.setTypeface(AppFonts.mediumFont());

                        marker.j(ab.c_2.a(viewToBitmap(CourierSession.getInstance().currentActivity, markerEl)));
                    }

                    // Every drawn stop, destination included, extends the bounds used for the
                    // final camera update.
                    builder.b(pos);
                    i+=1;
                }
            }
            // A caller-supplied polyline takes precedence and is recoloured to match byCar;
            // otherwise plo is used, the straight line through the drawn stops in list order.
            if(routePolyLine != null) {
                routePolyLine.n0(byCar ? Color.parseColor("#38AA91") : Color.parseColor("#593476") );
                map.b(routePolyLine);
            } else {
                map.b(plo);
            }

            Log.d("mac", "drawRouteForPickupDelivery : "+arrayList.size());

            LatLngBounds bounds = builder.a();
            // The padding is 10% of the screen width, truncated to an int. For example, a width of
            // 1080 px gives padding 108, passed with width 1080 and the screen height to b_2.c.
            int padding = (int)(CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().widthPixels * 0.10);
            int width = CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().widthPixels;
            int height = CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().heightPixels;

            ya.a_2 cu = b_2.c(bounds, width, height, padding);
            map.c(cu);
        }
        else {
            // Reached when there is no location or no stops. Only a location report is requested,
            // and the map stays as map.d() left it.
            LocationReporter.getInstance().reportLocation();
        }
    }

    /**
     * Shows the current location plus pickup and drop-off markers for one delivery, then frames
     * all three. map is used without a null check, so it must have been set by setupMap. Icons
     * come from the delivery option, with ONE_HOUR, TWO_HOUR and FOUR_HOUR each having their own
     * pair and every other option using the sd pair.
     */
    public void navigateToDelivery(SBDeliveryModel delivery, boolean byCar){

        map.d();
        routeLine = null;
        if(pickupMarker != null){
            pickupMarker = null;
            deliveryMarker = null;
        }

        // Only the delivery address coordinates are checked for emptiness here. The pickup address
        // and its coordinates are used below without a null or emptiness check.
        if(CourierSession.getInstance().location != null && delivery != null && delivery.getDelivery_address() != null && !DeliveryUtils.isEmptyValue(delivery.getDelivery_address().getLatitude()) && !DeliveryUtils.isEmptyValue(delivery.getDelivery_address().getLongitude())) {
            LatLng myPos = new LatLng(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude());
            ab.k_2 m = map.a(new ab.l_2()
                    .I1(myPos)
                    .D1(ab.c_2.b(R.drawable.current_loc_marker))
                    .L1("Your current location")
            );

            // android.location.Location objects are used only as holders. The provider string,
            // which is the city, or the formatted address when byCar is false, later becomes the
            // L1 value of each marker's options.
            Location pickupLoc = new Location(delivery.getPickup_address().getCity());
            Location deliveryLoc = new Location(delivery.getDelivery_address().getCity());

            if(!byCar) {
                pickupLoc.setProvider(delivery.getPickup_address().getFormatted_address());
                deliveryLoc.setProvider(delivery.getDelivery_address().getFormatted_address());
            }
            // Pickup coordinates are parsed without the isNumeric check applied to the delivery
            // coordinates, so a malformed pickup value throws NumberFormatException here.
            pickupLoc.setLatitude(Double.parseDouble(delivery.getPickup_address().getLatitude()));
            pickupLoc.setLongitude(Double.parseDouble(delivery.getPickup_address().getLongitude()));

            // A non-numeric delivery coordinate shows an alert and stops the method. By this point
            // the current-location marker has already been added, so the map is left showing only
            // that marker.
            if(!DeliveryUtils.isNumeric(delivery.getDelivery_address().getLatitude()) || !DeliveryUtils.isNumeric(delivery.getDelivery_address().getLongitude())){
                DialogHelper.showAlert("Delivery Navigation", "Error navigating to Delivery address!", new CharSequence[]{"OK"}, null);
                return;
            }

            deliveryLoc.setLatitude(Double.parseDouble(delivery.getDelivery_address().getLatitude()));
            deliveryLoc.setLongitude(Double.parseDouble(delivery.getDelivery_address().getLongitude()));

            // Options for the two endpoints; they are added to the map only inside the switch,
            // which also decides their icons.
            ab.l_2 pop = new ab.l_2();
            pop.I1(new LatLng(pickupLoc.getLatitude(), pickupLoc.getLongitude()));
            pop.L1(pickupLoc.getProvider());

            ab.l_2 dop = new ab.l_2();
            dop.I1(new LatLng(deliveryLoc.getLatitude(), deliveryLoc.getLongitude()));
            dop.L1(deliveryLoc.getProvider());

            // Switching on an enum value throws NullPointerException when getDelivery_option()
            // returns null, so the option must be set. Options not listed, such as SAME_DAY or
            // RUN, take the default branch.
            switch (delivery.getDelivery_option()) {
                case ONE_HOUR: {
                    pickupMarker = map.a(pop);
                    pickupMarker.j(ab.c_2.b(R.drawable.pick_one_hour_marker));
                    deliveryMarker = map.a(dop);
                    deliveryMarker.j(ab.c_2.b(R.drawable.drop_one_hour_marker));
                }break;
                case TWO_HOUR:  {
                    pickupMarker = map.a(pop);
                    pickupMarker.j(ab.c_2.b(R.drawable.pick_two_hour_marker));
                    deliveryMarker = map.a(dop);
                    deliveryMarker.j(ab.c_2.b(R.drawable.drop_two_hour_marker));
                }break;
                case FOUR_HOUR: {
                    pickupMarker = map.a(pop);
                    pickupMarker.j(ab.c_2.b(R.drawable.pick_four_hour_marker));
                    deliveryMarker = map.a(dop);
                    deliveryMarker.j(ab.c_2.b(R.drawable.drop_four_hour_marker));
                }break;
                default: {
                    pickupMarker = map.a(pop);
                    pickupMarker.j(ab.c_2.b(R.drawable.pick_sd_hour_marker));
                    deliveryMarker = map.a(dop);
                    deliveryMarker.j(ab.c_2.b(R.drawable.drop_sd_hour_marker));
                }
            }

            // After the switch, pickupMarker and deliveryMarker are always assigned, so this check
            // mainly guards against a null return from map.a.
            if(pickupMarker != null && deliveryMarker != null && m != null){
                zoomToMarkers(new ab.k_2[]{pickupMarker, deliveryMarker, m});
            }
        }
    }

    /**
     * Same route drawing as drawPickupDeliveryRoute, but on secondaryMap, with no current-location
     * marker, a fixed line colour, and no byCar choice. Each marker is also recorded in
     * routeMarkers so that b can restyle the stops later. routeMarkers must already exist, so
     * setupMap or setupSecondaryMap must run first.
     */
    public void drawRouteMarkers(ArrayList<RouteModel> arrayList, q_2 routePolyLine){
        if(secondaryMap == null)
            return;
        // The previous route's markers are forgotten before secondaryMap.d() and before new ones
        // are added, keeping list indices aligned with the current route.
        routeMarkers.clear();
        secondaryMap.d();
        routeLine = null;
        if(pickupMarker != null){
            pickupMarker = null;
            deliveryMarker = null;
        }

        Log.d("mac", "drawRouteForPickupDelivery");

        // The device location is required even though no location marker is drawn here.
        if(CourierSession.getInstance().location != null && arrayList != null && arrayList.size() > 0) {
            LatLngBounds.a_2 builder = new LatLngBounds.a_2();
            q_2 plo = new q_2();
            int i = 0;
            for(RouteModel route : arrayList) {

                // Unlike drawPickupDeliveryRoute, no stop is skipped, so a null lat or lng throws
                // here. In exchange, i always equals the stop's list position, so the last stop is
                // reliably treated as the destination.
                LatLng pos = new LatLng(Double.parseDouble(route.getLat()), Double.parseDouble(route.getLng()));
                plo.c(pos);
                plo.n0(Color.parseColor("#593476"));
                if(i == arrayList.size()-1){
                    // Each marker gets ""+i through K1, the 0-based index that b parses back with
                    // Integer.parseInt and compares to routeMarkers positions.
                    routeMarkers.add(secondaryMap.a(new ab.l_2()
                            .K1(""+i)
                            .I1(pos)
                            .D1(ab.c_2.b(R.drawable.map_marker_destination))
                    ));
                }else{
                    ab.k_2 marker = secondaryMap.a(new ab.l_2()
                            .K1(""+i)
                            .I1(pos)
                    );
                    LayoutInflater inflater = (LayoutInflater) CourierSession.getInstance().currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View markerEl = inflater.inflate(R.layout.layout_marker_route, null);

                    ImageView markerImageView = (ImageView) markerEl.findViewById(R.id.markerImage);
                    TextView markerTitle = (TextView) markerEl.findViewById(R.id.markerTitle);

                    markerImageView.setImageResource(R.drawable.map_pin);
                    markerTitle.setText(""+(i+1));
                    markerTitle.setTextColor(SherpaApplication.getAppContext().getResources().getColor(R.color.white));
                    markerTitle.setTypeface(AppFonts.mediumFont());

                    marker.j(ab.c_2.a(viewToBitmap(CourierSession.getInstance().currentActivity, markerEl)));
                    // Markers are appended in loop order, so routeMarkers.get(i) is the marker
                    // created with K1(""+i).
                    routeMarkers.add(marker);
                }

                builder.b(pos);
                i+=1;
            }
            // A supplied polyline is drawn as given, without recolouring; otherwise plo, the
            // purple line through all stops, is used.
            if(routePolyLine != null) {
                secondaryMap.b(routePolyLine);
            } else {
                secondaryMap.b(plo);
            }

            Log.d("mac", "drawRouteForPickupDelivery : "+arrayList.size());

            LatLngBounds bounds = builder.a();
            // As in drawPickupDeliveryRoute, the padding is 10% of the screen width, for example
            // 108 px on a 1080 px wide screen.
            int padding = (int)(CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().widthPixels * 0.10);
            int width = CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().widthPixels;
            int height = CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().heightPixels;

            ya.a_2 cu = b_2.c(bounds, width, height, padding);
            secondaryMap.c(cu);
        }
        else {
            LocationReporter.getInstance().reportLocation();
        }
    }

    /**
     * Only the primary map reference and lastUpdate are reset. Marker lists, the id map and
     * secondaryMap stay as they are until setupMap replaces them.
     */
    public void clearMapState() {
        map = null;
        lastUpdate = null;
    }

    /**
     * Must be called before the other primary-map methods. It clears the old state, stores the new
     * map, hands this controller to map.F, moves the camera to a fixed starting view, and creates
     * fresh empty marker collections.
     */
    public void setupMap(ya.c_2 googleMap) {
        clearMapState();

        map = googleMap;

        // Configured through f().i(false) before anything is drawn.
        map.f().i(false);
        // The same controller object is also passed to secondaryMap.F in setupSecondaryMap.
        map.F(this);

        // A fixed coordinate, used with zoom 3.5 as the starting camera position for both maps.
        LatLng center = new LatLng(-25.274398803710938, 133.77513122558594);

        map.g(b_2.d(center, 3.5f));

        // Fresh collections discard any ids, delivery models and route markers from a previous
        // map. This includes route markers registered by drawRouteMarkers on secondaryMap.
        markerDeliveryIds = new HashMap();
        deliveryMarkers = new ArrayList<SBDeliveryMarkerModel>();
        routeMarkers = new ArrayList();

        lastUpdate = null;

    }

    /**
     * Chooses and applies the icon for a delivery marker. cluster=true uses the normal-size
     * drawables; cluster=false, as used by b, uses the "_bigger" drawables. A markerCount above 1
     * renders the count over a pin image; a single delivery gets a fixed drawable. For single
     * deliveries the checks run in a fixed priority: points multiplier, then price increase, then
     * alcohol or age restriction, then plain. A delivery option that matches no branch leaves the
     * icon unchanged.
     */
    public void setMarkerIcon(SBDeliveryMarkerModel markerData, ab.k_2 marker, boolean cluster) {
        try{
        // cluster=true path: normal-size icons. After an icon is chosen, selectedHistory is
        // cleared at the end of this branch.
        if(cluster) {
            // Grouped marker: the count is drawn as text over a pin chosen by
            // markerData.mainOption, or over a run image when the delivery has no type. For
            // example, markerCount 3 shows "3".
            if(markerData.markerCount>1) {
                LayoutInflater inflater = (LayoutInflater) CourierSession.getInstance().currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View markerEl = inflater.inflate(R.layout.layout_marker, null);

                ImageView markerImageView = (ImageView) markerEl.findViewById(R.id.markerImage);
                // A null type selects the run family, where isPriceGuaranteed switches to the
                // "adhoc" variant of each drawable.
                if(markerData.delivery.getType() == null){
                    if(markerData.delivery.isPriceGuaranteed()) {
                        markerImageView.setImageResource(R.drawable.run_adhoc_multi);
                    }else
                        markerImageView.setImageResource(R.drawable.run_multi);
                }else{
                    // SAME_DAY, SAME_DAY_VOLUME and every other option all end on
                    // map_pin_same_day.
                    if(markerData.mainOption == DELIVERY_OPTION.ONE_HOUR){
                        markerImageView.setImageResource(R.drawable.map_pin_one_hour);
                    }else if(markerData.mainOption == DELIVERY_OPTION.TWO_HOUR){
                        markerImageView.setImageResource(R.drawable.map_pin_two_hour);
                    }else if(markerData.mainOption == DELIVERY_OPTION.FOUR_HOUR){
                        markerImageView.setImageResource(R.drawable.map_pin_four_hour);
                    }else if(markerData.mainOption == DELIVERY_OPTION.SAME_DAY || markerData.mainOption == DELIVERY_OPTION.SAME_DAY_VOLUME){
                        markerImageView.setImageResource(R.drawable.map_pin_same_day);
                    }else {
                        markerImageView.setImageResource(R.drawable.map_pin_same_day);
                    }
                }
                TextView markerTitle = (TextView) markerEl.findViewById(R.id.markerTitle);
                markerTitle.setText("" + markerData.markerCount);
                markerTitle.setTextColor(SherpaApplication.getAppContext().getResources().getColor(R.color.white));
                markerTitle.setTypeface(AppFonts.mediumFont());

                marker.j(ab.c_2.a(viewToBitmap(CourierSession.getInstance().currentActivity, markerEl)));
            }else {
            // Single delivery with no type: run family icons, each checked in the priority order
            // described above.
            if(markerData.delivery.getType() == null) {
                // The multiplier is compared as text, so any string other than exactly "1.0"
                // counts as surged. For example, "1.5" does, and so do "1" and "1.00". After this,
                // the price-increase test on getSurcharges() parses the value and needs it to be
                // above 0.
                if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                    if(markerData.delivery.isPriceGuaranteed()) {
                        marker.j(ab.c_2.b(R.drawable.run_adhoc_surged));
                    }else
                        marker.j(ab.c_2.b(R.drawable.run_surged));
                } else if (markerData.delivery.getSurcharges() != null && markerData.delivery.getSurcharges().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getSurcharges().getDeliveryPriceIncrease())) > 0) {
                    if(markerData.delivery.isPriceGuaranteed()) {
                        marker.j(ab.c_2.b(R.drawable.run_adhoc_surged));
                    }else
                        marker.j(ab.c_2.b(R.drawable.run_surged));
                } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                    if(markerData.delivery.isPriceGuaranteed()) {
                        marker.j(ab.c_2.b(R.drawable.run_adhoc_alcohol));
                    }else
                        marker.j(ab.c_2.b(R.drawable.run_alcohol));
                } else {
                    if(markerData.delivery.isPriceGuaranteed()) {
                        marker.j(ab.c_2.b(R.drawable.run_adhoc));
                    }else
                        marker.j(ab.c_2.b(R.drawable.run));
                }
            }else{
                // Typed deliveries are matched on getDelivery_option(). In this ONE_HOUR branch,
                // the surcharge from getDeliverySurchage() counts only when it parses to a value
                // above 0.
                if (markerData.delivery.getDelivery_option() == DELIVERY_OPTION.ONE_HOUR) {
                    if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                        marker.j(ab.c_2.b(R.drawable.one_hour_surged));
                    } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                        marker.j(ab.c_2.b(R.drawable.one_hour_surged));
                    } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                        marker.j(ab.c_2.b(R.drawable.one_hour_alcohol));
                    } else {
                        marker.j(ab.c_2.b(R.drawable.one_hour));
                    }
                } else if (markerData.delivery.getDelivery_option() == DELIVERY_OPTION.TWO_HOUR) {
                    // In the TWO_HOUR, FOUR_HOUR, SAME_DAY and DEFAULT branches of the cluster
                    // path, a non-null price increase is enough to pick the surged icon. An
                    // increase of "0" is therefore shown as surged here, while in the ONE_HOUR
                    // branch it is not.
                    if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                        marker.j(ab.c_2.b(R.drawable.two_hour_surged));
                    } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null ) {
                        marker.j(ab.c_2.b(R.drawable.two_hour_surged));
                    } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                        marker.j(ab.c_2.b(R.drawable.two_hour_alcohol));
                    } else {
                        marker.j(ab.c_2.b(R.drawable.two_hour));
                    }
                } else if (markerData.delivery.getDelivery_option() == DELIVERY_OPTION.FOUR_HOUR) {
                    if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                        marker.j(ab.c_2.b(R.drawable.four_hour_surged));
                    } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null ) {
                        marker.j(ab.c_2.b(R.drawable.four_hour_surged));
                    } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                        marker.j(ab.c_2.b(R.drawable.four_hour_alcohol));
                    } else {
                        marker.j(ab.c_2.b(R.drawable.four_hour));
                    }
                } else if (markerData.delivery.getDelivery_option() == DELIVERY_OPTION.SAME_DAY || markerData.delivery.getDelivery_option() == DELIVERY_OPTION.SAME_DAY_VOLUME) {
                    if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                        marker.j(ab.c_2.b(R.drawable.sd_hour_surged));
                    } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null ) {
                        marker.j(ab.c_2.b(R.drawable.sd_hour_surged));
                    } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                        marker.j(ab.c_2.b(R.drawable.sd_hour_alcohol));
                    } else {
                        marker.j(ab.c_2.b(R.drawable.sd_hour));
                    }
                }
                else if (markerData.mainOption == DELIVERY_OPTION.RUN) {
                    // This branch tests markerData.mainOption rather than the delivery's own
                    // option, and it reads getSurcharges() like the untyped case. Its plain
                    // fallback is run_default, while the untyped case uses run.
                    if (markerData.delivery.getPoints_multiplier()!= null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {

                        if(markerData.delivery.isPriceGuaranteed()) {
                            marker.j(ab.c_2.b(R.drawable.run_adhoc_surged));
                        }else
                            marker.j(ab.c_2.b(R.drawable.run_surged));

                    } else if (markerData.delivery.getSurcharges() != null && markerData.delivery.getSurcharges().getDeliveryPriceIncrease() !=  null && (1.0*Double.parseDouble(markerData.delivery.getSurcharges().getDeliveryPriceIncrease())) > 0) {
                        if(markerData.delivery.isPriceGuaranteed()) {
                            marker.j(ab.c_2.b(R.drawable.run_adhoc_surged));
                        }else
                            marker.j(ab.c_2.b(R.drawable.run_surged));
                    } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                        if(markerData.delivery.isPriceGuaranteed()) {
                            marker.j(ab.c_2.b(R.drawable.run_adhoc_alcohol));
                        }else
                            marker.j(ab.c_2.b(R.drawable.run_alcohol));
                    } else {
                        if(markerData.delivery.isPriceGuaranteed()) {
                            marker.j(ab.c_2.b(R.drawable.run_adhoc));
                        }else
                            marker.j(ab.c_2.b(R.drawable.run_default));
                    }
                } else if(markerData.delivery.getDelivery_option() == DELIVERY_OPTION.DEFAULT){
                    // DEFAULT reuses the sd drawables.
                    if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                        marker.j(ab.c_2.b(R.drawable.sd_hour_surged));
                    } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null ) {
                        marker.j(ab.c_2.b(R.drawable.sd_hour_surged));
                    } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                        marker.j(ab.c_2.b(R.drawable.sd_hour_alcohol));
                    } else {
                        marker.j(ab.c_2.b(R.drawable.sd_hour));
                    }
                }
            }
            }
            // Only the cluster path resets the selection; the cluster=false path leaves
            // selectedHistory for b to set.
            selectedHistory = null;
        }else{
            // cluster=false path: the same decisions as above using the bigger layout and
            // "_bigger" drawables. For typed multi-markers, "_multi" pins are chosen by
            // mainOption, and anything other than ONE_HOUR, TWO_HOUR or FOUR_HOUR falls back to
            // sd_hour_multi.
            if(markerData.markerCount>1) {
                LayoutInflater inflater = (LayoutInflater) CourierSession.getInstance().currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View markerEl = inflater.inflate(R.layout.layout_marker_bigger, null);

                ImageView markerImageView = (ImageView) markerEl.findViewById(R.id.markerImage);
                if(markerData.delivery.getType() == null){
                    if(markerData.delivery.isPriceGuaranteed()) {
                        markerImageView.setImageResource(R.drawable.run_adhoc_multi);
                    }else
                        markerImageView.setImageResource(R.drawable.run_multi);
                }else{
                    if(markerData.mainOption == DELIVERY_OPTION.ONE_HOUR){
                        markerImageView.setImageResource(R.drawable.one_hour_multi);
                    }else if(markerData.mainOption == DELIVERY_OPTION.TWO_HOUR){
                        markerImageView.setImageResource(R.drawable.two_hour_multi);
                    }else if(markerData.mainOption == DELIVERY_OPTION.FOUR_HOUR){
                        markerImageView.setImageResource(R.drawable.four_hour_multi);
                    }else if(markerData.mainOption == DELIVERY_OPTION.SAME_DAY || markerData.mainOption == DELIVERY_OPTION.SAME_DAY_VOLUME){
                        markerImageView.setImageResource(R.drawable.sd_hour_multi);
                    }else {
                        markerImageView.setImageResource(R.drawable.sd_hour_multi);
                    }
                }
                TextView markerTitle = (TextView) markerEl.findViewById(R.id.markerTitle);
                markerTitle.setText("" + markerData.markerCount);
                markerTitle.setTextColor(SherpaApplication.getAppContext().getResources().getColor(R.color.white));
                markerTitle.setTypeface(AppFonts.mediumFont());

                marker.j(ab.c_2.a(viewToBitmap(CourierSession.getInstance().currentActivity, markerEl)));
            }else {
                if(markerData.delivery.getType() == null) {
                    if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                        if(markerData.delivery.isPriceGuaranteed()) {
                            marker.j(ab.c_2.b(R.drawable.run_adhoc_surged_bigger));
                        }else
                            marker.j(ab.c_2.b(R.drawable.run_surged_bigger));
                    } else if (markerData.delivery.getSurcharges() != null && markerData.delivery.getSurcharges().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getSurcharges().getDeliveryPriceIncrease())) > 0) {
                        if(markerData.delivery.isPriceGuaranteed()) {
                            marker.j(ab.c_2.b(R.drawable.run_adhoc_surged_bigger));
                        }else
                            marker.j(ab.c_2.b(R.drawable.run_surged_bigger));
                    } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                        if(markerData.delivery.isPriceGuaranteed()) {
                            marker.j(ab.c_2.b(R.drawable.run_adhoc_alcohol_bigger));
                        }else
                            marker.j(ab.c_2.b(R.drawable.run_alcohol_bigger));
                    } else {
                        if(markerData.delivery.isPriceGuaranteed()) {
                            marker.j(ab.c_2.b(R.drawable.run_adhoc_bigger));
                        }else
                            marker.j(ab.c_2.b(R.drawable.run_bigger));
                    }
                }else{
                    // On the bigger path, every typed branch parses the price increase and
                    // requires it to be above 0, unlike the cluster path.
                    if (markerData.delivery.getDelivery_option() == DELIVERY_OPTION.ONE_HOUR) {
                        if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                            marker.j(ab.c_2.b(R.drawable.one_hour_surged_bigger));
                        } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                            marker.j(ab.c_2.b(R.drawable.one_hour_surged_bigger));
                        } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                            // Alcohol or age-restricted deliveries get an alcohol drawable, with
                            // combined surged-alcohol drawables when the multiplier or surcharge
                            // test passes.
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.one_hour_surged_alcohol_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.one_hour_surged_alcohol_bigger));
                            } else {

                                marker.j(ab.c_2.b(R.drawable.one_hour_alcohol_bigger));
                            }
                        } else {
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.one_hour_surged_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.one_hour_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.one_hour_bigger));
                            }
                        }
                    } else if (markerData.delivery.getDelivery_option() == DELIVERY_OPTION.TWO_HOUR) {
                        if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                            marker.j(ab.c_2.b(R.drawable.two_hour_surged_bigger));
                        } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                            marker.j(ab.c_2.b(R.drawable.two_hour_surged_bigger));
                        } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.two_hour_alcohol_surged_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.two_hour_alcohol_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.two_hour_alcohol_bigger));
                            }
                        } else {
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.two_hour_surged_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.two_hour_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.two_hour_bigger));
                            }
                        }
                    } else if (markerData.delivery.getDelivery_option() == DELIVERY_OPTION.FOUR_HOUR) {
                        if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                            marker.j(ab.c_2.b(R.drawable.four_hour_surged_bigger));
                        } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                            marker.j(ab.c_2.b(R.drawable.four_hour_surged_bigger));
                        } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.four_hour_alcohol_surged_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.four_hour_alcohol_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.four_hour_alcohol_bigger));
                            }
                        } else {
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.four_hour_surged_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.four_hour_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.four_hour_bigger));
                            }
                        }
                    } else if (markerData.delivery.getDelivery_option() == DELIVERY_OPTION.SAME_DAY || markerData.delivery.getDelivery_option() == DELIVERY_OPTION.SAME_DAY_VOLUME) {
                        if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                            marker.j(ab.c_2.b(R.drawable.sd_hour_surged_bigger));
                        } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                            marker.j(ab.c_2.b(R.drawable.sd_hour_surged_bigger));
                        } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.sd_alcohol_surged_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.sd_alcohol_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.sd_alcohol_bigger));
                            }
                        } else {
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.sd_hour_surged_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.sd_hour_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.sd_hour_bigger));
                            }
                        }
                    }
                    else if (markerData.mainOption == DELIVERY_OPTION.RUN) {
                        // As on the cluster path, the RUN branch keys on mainOption and reads
                        // getSurcharges().
                        if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                            if(markerData.delivery.isPriceGuaranteed()) {
                                marker.j(ab.c_2.b(R.drawable.run_adhoc_surged_bigger));
                            }else
                                marker.j(ab.c_2.b(R.drawable.run_surged_bigger));
                        } else if (markerData.delivery.getSurcharges() != null && markerData.delivery.getSurcharges().getDeliveryPriceIncrease() != null  && (1.0*Double.parseDouble(markerData.delivery.getSurcharges().getDeliveryPriceIncrease())) > 0) {
                            if(markerData.delivery.isPriceGuaranteed()) {
                                marker.j(ab.c_2.b(R.drawable.run_adhoc_surged_bigger));
                            }else
                                marker.j(ab.c_2.b(R.drawable.run_surged_bigger));
                        } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                            if(markerData.delivery.isPriceGuaranteed()) {
                                marker.j(ab.c_2.b(R.drawable.run_adhoc_alcohol_bigger));
                            }else
                                marker.j(ab.c_2.b(R.drawable.run_alcohol_bigger));
                        } else {
                            if(markerData.delivery.isPriceGuaranteed()) {
                                marker.j(ab.c_2.b(R.drawable.run_adhoc_bigger));
                            }else
                                marker.j(ab.c_2.b(R.drawable.run_bigger));
                        }
                    } else if(markerData.delivery.getDelivery_option() == DELIVERY_OPTION.DEFAULT) {
                        if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                            marker.j(ab.c_2.b(R.drawable.sd_hour_surged_bigger));
                        } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                            marker.j(ab.c_2.b(R.drawable.sd_hour_surged_bigger));
                        } else if (markerData.delivery.isAlcohol() || markerData.delivery.isAgeRestricted()) {
                            // In the DEFAULT alcohol case only the surcharge is checked for the
                            // surged-alcohol icon, not the multiplier.
                            if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.sd_alcohol_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.sd_alcohol_bigger));
                            }
                        } else {
                            if (markerData.delivery.getPoints_multiplier() != null && !markerData.delivery.getPoints_multiplier().equals("1.0")) {
                                marker.j(ab.c_2.b(R.drawable.sd_hour_surged_bigger));
                            } else if (markerData.delivery.getDeliverySurchage() != null && markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null && (1.0*Double.parseDouble(markerData.delivery.getDeliverySurchage().getDeliveryPriceIncrease())) > 0) {
                                marker.j(ab.c_2.b(R.drawable.sd_hour_surged_bigger));
                            } else {
                                marker.j(ab.c_2.b(R.drawable.sd_hour_bigger));
                            }
                        }
                    }
                }
            }
        }
        }catch (IllegalArgumentException ix){
            // Only IllegalArgumentException is caught. This includes NumberFormatException from
            // the Double.parseDouble calls and size errors from bitmap creation; the marker then
            // keeps whatever icon it had before. Other exceptions, such as a null
            // markerData.delivery, propagate to the caller.
            Log.d("mac", "ix: "+ix.toString());
        }
    }

    /**
     * Counterpart of setupMap for secondaryMap: the same F registration and starting camera. It
     * replaces routeMarkers but leaves markerDeliveryIds and deliveryMarkers untouched.
     */
    public void setupSecondaryMap(ya.c_2 googleMap) {
        clearSecondaryMap();
        routeMarkers = new ArrayList();
        secondaryMap = googleMap;

        secondaryMap.f().i(false);
        secondaryMap.F(this);

        LatLng center = new LatLng(-25.274398803710938, 133.77513122558594);

        secondaryMap.g(b_2.d(center, 3.5f));
    }

    /**
     * Frames the given markers on the primary map only. A null or empty array returns early;
     * otherwise map must be non-null.
     */
    public void zoomToMarkers(ab.k_2[] markers){
        if(markers == null || markers.length == 0)
            return;

        LatLngBounds.a_2 builder = new LatLngBounds.a_2();
        for (ab.k_2 marker : markers) {
            // Each marker's b() value is the position fed to the bounds.
            builder.b(marker.b());
        }

        LatLngBounds bounds = builder.a();

        // The padding is 20% of the screen width, double the route methods' 10%. For example, a
        // 1080 px wide screen gives 216 px.
        int padding = (int)(CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().widthPixels * 0.20);
        int width = CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().widthPixels;
        int height = CourierSession.getInstance().currentActivity.getResources().getDisplayMetrics().heightPixels;

        ya.a_2 cu = b_2.c(bounds, width, height, padding);
        // Applied through map.g, whereas the route drawing methods apply their bounds update
        // through map.c.
        map.g(cu);
    }

    /**
     * Centres the primary map on the session location at zoom 11 through map.c. Nothing happens
     * when map is null.
     */
    public void moveToCurrentLocation(){
        if(map != null) {
            if(CourierSession.getInstance().location != null) {

                LatLng curP = new LatLng(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude());
                map.c(b_2.d(curP, 11));
            }
            else if(CourierSession.getInstance().courier!= null){
                CourierSession.getInstance().courier.getLatitude();
            }
        }
    }

    /**
     * Same target and zoom 11 as moveToCurrentLocation, but applied through map.g instead of
     * map.c.
     */
    public void animateToCurrentLocation(){
        if(map != null) {
            if(CourierSession.getInstance().location != null) {

                LatLng curP = new LatLng(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude());
                map.g(b_2.d(curP, 11));
            }
            else if(CourierSession.getInstance().courier!= null){
                CourierSession.getInstance().courier.getLatitude();
            }
        }
    }

    /**
     * Only the reference is dropped; routeMarkers still holds the old markers until
     * setupSecondaryMap or drawRouteMarkers replaces or clears them.
     */
    public void clearSecondaryMap() {
        secondaryMap = null;
    }
}

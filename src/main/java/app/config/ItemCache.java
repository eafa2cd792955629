/*
 * Acts as the map's location source and holds the current route so that any attached map can
 * redraw it. A map registers through activate, after which refresh pushes the session location to
 * it; deactivate or stop detach it. Both route setters replace the shared stop and point lists and
 * then call drawRoute, which clears the map, adds markers and one polyline, and ends with
 * recenter. With no map attached every drawing call returns early, so attachMap followed by
 * drawRoute is needed to show a route stored beforehand.
 */
package app.config;

import android.location.Location;

import app.polyline.PolylineBuilder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syrivel.courier.prod.Models.RouteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Session-held map state shared by the route screens: it is the maps' location source (feeding
 * them the session's last location) and it keeps the current route (stops and polyline) so that
 * whichever map attaches can draw it and re-centre on it.
 */
public class ItemCache implements LocationSource {

    /**
     * Set by activate and cleared by deactivate; refresh does nothing while it is null.
     */
    private OnLocationChangedListener locationListener;
    /**
     * Null until attachMap and again after stop; drawRoute and recenter return early while it is
     * null.
     */
    private GoogleMap map;
    private final List<RouteModel> routes = new ArrayList<>();
    private final List<LatLng> routePoints = new ArrayList<>();
    private PolylineBuilder polyline;
    /**
     * Set only by setRouteData and read only when drawRoute builds a line from routePoints.
     */
    private boolean highlighted;

    // ---- location source --------------------------------------------------------------------

    @Override
    public void activate(OnLocationChangedListener listener) {
        this.locationListener = listener;
        // Pushes the last known location at once instead of waiting for the next update.
        refresh();
    }

    @Override
    public void deactivate() {
        this.locationListener = null;
    }

    /** Pushes the session's current location to the map showing it. */
    public void refresh() {
        Location location = CourierSession.getInstance().location;
        if (locationListener != null && location != null) {
            locationListener.onLocationChanged(location);
        }
    }

    public void stop() {
        deactivate();
        map = null;
    }

    // ---- route --------------------------------------------------------------------------------

    public void attachMap(GoogleMap map) {
        // Does not draw; call drawRoute afterwards to show a route that is already stored.
        this.map = map;
    }

    /** Route stops and their polyline (null clears the line); drawn at once on an attached map. */
    public void setRoutes(List routeModels, PolylineBuilder polylines) {
        routes.clear();
        if (routeModels != null) {
            for (Object route : routeModels) {
                routes.add((RouteModel) route);
            }
        }
        // Clearing the points keeps a null or empty line from falling back to the previous run's
        // points.
        routePoints.clear();
        polyline = polylines;
        drawRoute();
    }

    /** Route stops and the decoded route points of a run; a guaranteed price highlights it. */
    public void setRouteData(List routeModels, List points, boolean priceGuaranteed) {
        routes.clear();
        if (routeModels != null) {
            for (Object route : routeModels) {
                routes.add((RouteModel) route);
            }
        }
        routePoints.clear();
        if (points != null) {
            for (Object point : points) {
                // Point elements must be LatLng and route elements RouteModel, or the cast throws
                // ClassCastException.
                routePoints.add((LatLng) point);
            }
        }
        // Example: 3 stops, 40 points and priceGuaranteed true leave 3 routes, 40 points and no
        // polyline, so drawRoute builds a width-15 line from the 40 points in the fixed highlight
        // colour.
        polyline = null;
        highlighted = priceGuaranteed;
        drawRoute();
    }

    public void drawRoute() {
        if (map == null) {
            return;
        }
        // Clears everything on the map, including what other code added, so the route is never
        // drawn twice.
        map.clear();
        for (RouteModel route : routes) {
            LatLng position = positionOf(route);
            if (position == null) {
                continue;
            }
            // Pickup stops get green markers and all other stops violet; stops whose coordinates
            // do not parse are skipped above.
            map.addMarker(new MarkerOptions()
                    .position(position)
                    .title(route.getAddress())
                    .icon(BitmapDescriptorFactory.defaultMarker(route.isPickup() ? BitmapDescriptorFactory.HUE_GREEN : BitmapDescriptorFactory.HUE_VIOLET)));
        }
        if (polyline != null && !polyline.isEmpty()) {
            map.addPolyline(polyline.toOptions());
        } else if (!routePoints.isEmpty()) {
            PolylineBuilder line = new PolylineBuilder().addPoints(routePoints).setWidth(15f);
            if (highlighted) {
                line.color(0xFF38AA91);
            }
            map.addPolyline(line.toOptions());
        }
        recenter();
    }

    /** Moves the camera to show the whole route, or the courier's location without one. */
    public void recenter() {
        if (map == null) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // Included positions are counted because LatLngBounds.Builder.build throws when nothing
        // was included.
        int count = 0;
        for (RouteModel route : routes) {
            LatLng position = positionOf(route);
            if (position != null) {
                bounds.include(position);
                count++;
            }
        }
        for (LatLng point : routePoints) {
            bounds.include(point);
            count++;
        }
        // Example: 2 parseable stops and 5 points give count 7, so the camera fits all 7 with 80
        // pixels of padding; with none it falls back to the session location at zoom 14, and with
        // no location the camera stays put.
        if (count > 0) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80));
            return;
        }
        Location location = CourierSession.getInstance().location;
        if (location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14f));
        }
    }

    private static LatLng positionOf(RouteModel route) {
        try {
            // Returns null when getLat or getLng is null or not a number, for example "abc",
            // because both failures are RuntimeExceptions.
            return new LatLng(Double.parseDouble(route.getLat()), Double.parseDouble(route.getLng()));
        } catch (RuntimeException e) {
            return null;
        }
    }
}

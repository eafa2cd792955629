/*
 * Accumulates route points across repeated addPoints calls, in the order given, and turns them
 * together with a width and an optional colour into one PolylineOptions. Each toOptions call
 * builds new options from all the points added so far.
 */
package app.polyline;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the decoded points of a route (one or more encoded parts) and its line style, and
 * builds the Google Maps PolylineOptions that draw it.
 */
public class PolylineBuilder {

    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    /**
     * Stays null until color() is called, so PolylineOptions keeps its own default colour.
     */
    private Integer color;

    public PolylineBuilder addPoints(List<LatLng> newPoints) {
        // A null list is ignored instead of failing.
        if (newPoints != null) {
            points.addAll(newPoints);
        }
        return this;
    }

    public PolylineBuilder setWidth(float width) {
        this.width = width;
        return this;
    }

    /**
     * An alias of setWidth that returns the same builder.
     */
    public PolylineBuilder width(float width) {
        return setWidth(width);
    }

    public PolylineBuilder color(int color) {
        this.color = color;
        return this;
    }

    /**
     * Returns the builder's own list, so a caller who changes it also changes what toOptions
     * draws.
     */
    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }

    public PolylineOptions toOptions() {
        PolylineOptions options = new PolylineOptions().addAll(points).width(width);
        if (color != null) {
            options.color(color);
        }
        return options;
    }
}

/*
 * Pairs a Google Maps Marker with an SBDeliveryMarkerModel. Both are stored as given, can be
 * replaced through setters and are not checked for null.
 */
package com.syrivel.courier.prod.Models;

import com.google.android.gms.maps.model.Marker;

public class MarkerHistory {
    Marker marker;
    SBDeliveryMarkerModel model;

    public MarkerHistory(Marker marker, SBDeliveryMarkerModel model) {
        this.marker = marker;
        this.model = model;
    }

    public Marker getMarker() {
        return marker;
    }

    public SBDeliveryMarkerModel getModel() {
        return model;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setModel(SBDeliveryMarkerModel model) {
        this.model = model;
    }
}

/*
 * Callbacks a route screen uses to report route updates, route clicks, delivery selection and
 * status changes, scan results and refresh requests.
 */
package app.fragments;

import com.syrivel.courier.prod.Models.RouteModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;

public interface RouteCallbacks {
    void onRouteUpdated(RouteModel routeModel);

    void onDeliveryAction(SBDeliveryModel delivery, boolean isSelected, int object);

    void onRouteClicked(RouteModel routeModel);

    void onDeliveryStatusChanged(SBDeliveryModel delivery, boolean selectedRow, int position);

    void onScanResult(int requestCode, String aValidateString, String aDllUrl, String aKey);

    void onRefresh2();
}

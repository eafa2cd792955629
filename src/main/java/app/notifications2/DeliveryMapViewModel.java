/*
 * Holds the state of one nearby-run map screen: the run model given to setDeliveryMap, the decoded
 * route polylines and the ordered list of RouteModel stops. loadNearbyRun reads the run's id, so
 * setDeliveryMap must be called with a non-null model first. Its asynchronous callback refreshes
 * the run's flags and totals from the "run" object, replaces the polylines, and rebuilds
 * routeModels from "deliveries". Observers learn the outcome through errorLiveData: null after the
 * stops were rebuilt, or the server's "error" text otherwise. getDeliveryRoutes then derives the
 * drop-off stops from the same list the callback filled.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.maps.PolylineDecoder;
import app.config.CourierApiClient;
import app.delivery.util.DeliveryUtils;
import app.task.Task;

import app.polyline.PolylineBuilder;

import com.syrivel.courier.prod.Models.RouteModel;
import com.syrivel.courier.prod.Models.SBDeliveryMapModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class DeliveryMapViewModel extends ViewModel {

    /**
     * Builds a new list on each call that keeps only the stops of routeModels whose isPickup() is
     * false, in their current order. For stops pickup A, drop B, pickup C, drop D it returns B, D.
     * It is empty until a loadNearbyRun response has filled routeModels.
     */
    public ArrayList getDeliveryRoutes() {

       ArrayList deliveryRoutes=new ArrayList();

        for (Object routeModel_ : getRouteModels()) {

            RouteModel routeModel = (RouteModel)routeModel_;
            if(!routeModel.isPickup()){
                deliveryRoutes.add(routeModel);
            }

        }
        return deliveryRoutes;
    }

    /**
     * Stays null until a loadNearbyRun response carries run.polylines. Each such response swaps in
     * a freshly built instance instead of adding points to the old one.
     */
    PolylineBuilder polylines;

  /**
   * Ordered stops for the map. Each loadNearbyRun response that contains "deliveries" clears and
   * refills this list, so callers holding the list see its contents change in place.
   */
  ArrayList routeModels = new ArrayList();
  /**
   * Null is posted once a deliveries response has been processed; a non-null string is the
   * server's "error" value.
   */
  MutableLiveData errorLiveData = new MutableLiveData();

    SBDeliveryMapModel deliveryMap;

int count=0;

 /**
  * Collapses the incoming model by setting isExpanded to false. A null model is stored as is, and
  * loadNearbyRun then dereferences that null when it reads the id.
  */
 public void setDeliveryMap(SBDeliveryMapModel sbDeliveryMapModel){

     this.deliveryMap = sbDeliveryMapModel;
     if(this.deliveryMap!=null) {
         this.deliveryMap.isExpanded = false;
     }
 }
    public SBDeliveryMapModel getDeliveryMap(){

        return this.deliveryMap;
    }

    public MutableLiveData getError(){

        return errorLiveData;
    }

    public PolylineBuilder getPolylines() {
        return polylines;
    }

    public ArrayList getRouteModels() {
        return routeModels;
    }

    /**
     * Requests the run's deliveries by the current map model's id. The Task callback handles the
     * reply later and writes into deliveryMap, polylines and routeModels. When the callback's tag
     * is null, nothing is changed and nothing is posted.
     */
    public void loadNearbyRun() {

        CourierApiClient.getInstance().fetchNearbyRunDeliveries(deliveryMap.getId(),new Task() {
            @Override
            public void run() {

                if(tag!=null) {

                    try {
                        JsonObject jsonObject = (JsonObject) tag;
                        Log.d("mac", "getNearByRunDeliveries : " + jsonObject.toString());

                        //------------------------------- get polylines

                        if (jsonObject.has("run")) {

                            JsonObject run = jsonObject.getJsonObject("run");

                            // Every encoded string is decoded into one builder, so several
                            // polylines form one set of points drawn at width 15. The field is
                            // replaced only when this key is present; otherwise the earlier
                            // polylines stay.
                            if(run.has("polylines")) {
                                //reset polylines
                                PolylineBuilder pb = new PolylineBuilder();

                                JsonArray polylines = run.getJsonArray("polylines");

                                for (int i = 0; i < polylines.length(); i++) {
                                    Log.d("mac", "i: " + PolylineDecoder.decodePolyline(polylines.getString(i)));

                                    List routes = PolylineDecoder.decodePolyline(polylines.getString(i));
                                    Log.d("mac", "routes: " + routes.toString());

                                    pb.addPoints(routes);
                                    pb.setWidth(15f);

                                }
                                DeliveryMapViewModel.this.polylines = pb;
                            }


                            // These keys are read without a has() check, while the optional flags
                            // below fall back to false when absent. "bulk" is the exception: it
                            // keeps its previous value when the key is missing.
                            deliveryMap.setPriceGuaranteed(run.getBoolean("price_guaranteed"));
                            deliveryMap.setNumberOfStops(run.getInt("number_of_stops"));
                            deliveryMap.setItem_number(run.getInt("item_number"));
                            deliveryMap.setDelivery_count(run.getInt("delivery_count")+"");
                            deliveryMap.setAlcohol(run.getBoolean("alcohol"));
                            deliveryMap.setHeavy(run.getBoolean("heavy"));
                            deliveryMap.setDeliverNow(run.has("deliver_immediately") &&run.getBoolean("deliver_immediately"));
                            deliveryMap.setHighVis(run.has("high_vis") && run.getBoolean("high_vis"));
                            if(run.has("temperature_sensitive")) {
                                deliveryMap.setTempSensitive(run.getBoolean("temperature_sensitive"));
                            } else {
                                deliveryMap.setTempSensitive(false);
                            }

                           if(run.has("age_restricted")) {
                              deliveryMap.setAgeRestricted(run.getBoolean("age_restricted"));
                           } else {
                              deliveryMap.setAgeRestricted(false);
                          }


                            if(run.has("bulk")) {
                                deliveryMap.setBulk(run.getBoolean("bulk"));
                            }

                            // delivery_count is written a second time here, with the same value as
                            // above.
                            deliveryMap.setDelivery_count(run.getInt("delivery_count") + "");
                            deliveryMap.setDelivery_price(run.getString("price"));
                            int distance_in_meters = run.getInt("distance_in_meters");
                            deliveryMap.setDistance_in_meters(distance_in_meters);
                            deliveryMap.setDuration_in_seconds(run.getInt("duration_in_seconds"));

                        }

                        if (jsonObject.has("deliveries")) {

                            ArrayList<RouteModel> deliveryModels = new ArrayList<>();
                            // Stops from deliveries that carry "delivery_etas" go straight into
                            // routeModels. Stops from deliveries without ETAs are collected in
                            // deliveryModels and appended only after the sort, so they always
                            // follow the sorted ones.
                            routeModels.clear();

                            JsonArray deliveries = jsonObject.getJsonArray("deliveries");
                            for (int i = 0; i < deliveries.length(); i++) {
                                JsonObject jsonObjectDelivery = deliveries.getJsonObject(i);

                                //if not highlight_as_late
                                if(!deliveryMap.getHighlightAsLate()) {

                                    // The late check runs only while the map is not yet flagged
                                    // late. Once one delivery sets the flag, later deliveries in
                                    // this response skip the check, and a flag set by an earlier
                                    // response also stays.
                                    Date highlightAsLateBy = null;
                                    if (jsonObjectDelivery.has("highlight_as_late_by")) {

                                        highlightAsLateBy = DeliveryUtils.parseIsoDateTimeMillis(jsonObjectDelivery.getString("highlight_as_late_by"));

                                    }
                                    deliveryMap.setHighlightAsLateFrom(highlightAsLateBy);
                                    // highlightAsLateBy stays null when the key is absent. That
                                    // null is both stored and passed to DeliveryUtils.isAfterNow,
                                    // and the negation of that call's result becomes the flag.
                                    deliveryMap.setHighlightAsLate(!DeliveryUtils.isAfterNow(highlightAsLateBy));
                                }

                                // A delivery with ETAs yields up to two stops, its pickup and then
                                // its drop-off. Each stop carries its ETA string, or null when the
                                // matching key is missing, and the boolean argument marks the
                                // pickup stop.
                                if (jsonObjectDelivery.has("delivery_etas")) {
                                    JsonObject etas = jsonObjectDelivery.getJsonObject("delivery_etas");
                                    String pickupEta = null;
                                    String deliveryEta = null;

                                    // Create pickup RM

                                    if(jsonObjectDelivery.has("pickup_address")) {

                                        JsonObject pickupAddress = jsonObjectDelivery.getJsonObject("pickup_address");

                                        if (etas.has("pickup_eta")) {
                                            pickupEta = etas.getString("pickup_eta");
                                        }
                                                RouteModel rm = new RouteModel(jsonObjectDelivery, pickupAddress, pickupEta, true);
                                                routeModels.add(rm);
                                    }

                                    //Create delivery RM
                                    if(jsonObjectDelivery.has("delivery_address")) {
                                        JsonObject deliveryAddress = jsonObjectDelivery.getJsonObject("delivery_address");
                                        if (etas.has("delivery_eta")) {
                                            deliveryEta = etas.getString("delivery_eta");
                                        }
                                                RouteModel rm = new RouteModel(jsonObjectDelivery, deliveryAddress, deliveryEta, false);
                                                 routeModels.add(rm);
                                    }



                                } else {

                                    //no etas

                                    if(jsonObjectDelivery.has("pickup_address")) {
                                        JsonObject pickupAddress = jsonObjectDelivery.getJsonObject("pickup_address");
                                        //Get pickup
                                        try {
                                            // A null courier_deliver_by skips the rest of this
                                            // delivery through continue, so neither its pickup nor
                                            // its drop-off stop is added. If reading the key
                                            // throws, the trace is printed and the stop is still
                                            // added.
                                            if (jsonObjectDelivery.getString("courier_deliver_by") == null) {
                                                continue;
                                            }
                                        } catch (JsonException e) {
                                            e.printStackTrace();
                                        }

                                        RouteModel rm = new RouteModel(jsonObjectDelivery, pickupAddress, null, true);
                                        deliveryModels.add(rm);
                                    }

                                    if(jsonObjectDelivery.has("delivery_address")) {
                                        //Get delivery
                                        JsonObject deliveryAddress = jsonObjectDelivery.getJsonObject("delivery_address");

                                        try {
                                            // Checked again because a delivery with only a
                                            // drop-off address never passed the pickup branch
                                            // above.
                                            if (jsonObjectDelivery.getString("courier_deliver_by") == null) {
                                                continue;
                                            }
                                        } catch (JsonException e) {
                                            e.printStackTrace();
                                        }

                                        RouteModel rm = new RouteModel(jsonObjectDelivery, deliveryAddress, null, false);
                                        deliveryModels.add(rm);
                                    }


                                }
                            }


                            //Sort by key
                            Collections.sort(routeModels,new Comparator<RouteModel>() {
                                @Override
                                public int compare(RouteModel sharedPhoto, RouteModel sharedPhoto2) {

                                    // Keys are compared as strings without regard to case, and
                                    // concatenating "" turns a null key into the text "null". Keys
                                    // 10, 2 and null therefore sort as "10", "2", "null", which is
                                    // string order, not numeric order.
                                    return (sharedPhoto.getKey() + "").compareToIgnoreCase(sharedPhoto2.getKey() + "");
                                }
                            });

                            // routeModels is cleared at the start, so calling this again replaces
                            // the models from the earlier call.
                            for(RouteModel d : deliveryModels) {
                                routeModels.add(d);
                            }


                            // Posting null tells observers the stops were rebuilt. The return then
                            // skips the "error" check, so an "error" sent alongside "deliveries"
                            // is never posted.
                            errorLiveData.postValue(null);

                            return;

                        }

                        // Reached only when the response lacks "deliveries"; a response with
                        // neither key posts nothing.
                        if( jsonObject.has("error")) {
                           String error = jsonObject.getString("error");
                            errorLiveData.postValue(error);

                        }

                    } catch (JsonException exception) {
                        // A parse failure is only logged, and any fields already written before it
                        // keep the values they were given.
                        Log.d("mac", "json " + exception.toString());
                    }
                }

            }
        });

    }

}

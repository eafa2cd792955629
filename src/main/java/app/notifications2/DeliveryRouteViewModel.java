/*
 * Drives the courier's pending-route screen on top of ExclusiveOfferViewModel. loadDeliveries
 * fetches today's non-future deliveries. selectPendingRoute groups them into routeSingles and
 * routeGroups through DeliveryUtils.buildRouteGroups and picks the group to show. loadPolylines
 * turns routeSingles into map RouteModels plus a polyline set. Results reach the UI through
 * LiveData fields: arrivedIndex carries a group index, -1 or RouteFragment.ETA_SUCCESS;
 * errorMessage carries user-facing text; polylinesLoaded says whether any polyline arrived;
 * lastUpdated holds the newest ETA time. A delivery given to setPendingDelivery is applied once by
 * the next selectPendingRoute and may trigger markArrived, which patches the server and updates
 * that group's states.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.config.ApiConfig;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.util.DeliveryUtils;
import app.delivery2.JobStatusMapper;
import app.delivery2.OrderStatus;
import app.fragments.RouteFragment;
import app.maps.PolylineDecoder;
import app.route2.RouteDisplayHelper;
import app.task.Task;
import app.util.ErrorReporter;

import app.polyline.PolylineBuilder;

import com.syrivel.courier.prod.Models.DeliveryItemModel;
import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class DeliveryRouteViewModel extends ExclusiveOfferViewModel {

    /**
     * The delivery to open on the next selectPendingRoute; that method consumes it and sets it
     * back to null.
     */
    SBDeliveryModel pendingDelivery;
    /**
     * Static, so every instance shares one value. selectPendingRoute resets it to -1 and then sets
     * it to the id of the first delivery whose ETA request has no response yet.
     */
    public static int selectedDeliveryId=-1;

    /**
     * Filled by DeliveryUtils.buildRouteGroups from deliveries. Positions in this list are the
     * indexes passed to markArrived and posted on arrivedIndex.
     */
    ArrayList<RouteGroupModel> routeGroups=new ArrayList<>();

    ArrayList routeSingles=new ArrayList();
    List<SBDeliveryModel> deliveries=new ArrayList<>();
    ArrayList routeModels = new ArrayList();

    /**
     * Scans groups in order and returns the position of the first group holding an item whose
     * delivery id equals selected's id, skipping null item lists, items and deliveries. For groups
     * [{4,7},{9}] and id 9 it returns 1. It returns -1 for a null selection, an empty list or no
     * match.
     */
    public int findRouteGroupIndex(SBDeliveryModel selected){

        if(selected==null || routeGroups==null || routeGroups.isEmpty()){

            return -1;
        }

        for(int nRouteGroup=0; nRouteGroup<routeGroups.size(); nRouteGroup++){

            RouteGroupModel group = (RouteGroupModel) routeGroups.get(nRouteGroup);

            ArrayList<RouteSingleModel> items=group.getItems();

            if(items==null){

                continue;
            }

            for(int nGroupItem=0; nGroupItem<items.size(); nGroupItem++){

                if(items.get(nGroupItem)==null || items.get(nGroupItem).getDelivery()==null){

                    continue;
                }

                if(items.get(nGroupItem).getDelivery().getId() == selected.getId()){

                    return nRouteGroup;
                }
            }
        }

        return -1;
    }

    public PolylineBuilder polylines = new PolylineBuilder();

   public int count = 0;

    public MutableLiveData polylinesLoaded =new MutableLiveData();

   public MutableLiveData arrivedIndex =new MutableLiveData();


   public MutableLiveData errorMessage=new MutableLiveData();

    /**
     * The shortcode of the run whose items computeRunShortcode counts. It is set only while null,
     * so it keeps the first shortcode found across calls.
     */
    public String runShortcode=null;
   public int runItemCount=0;

public MutableLiveData<String> lastUpdated=new MutableLiveData<>();


    /**
     * Rebuilds the groups before reading them, so deliveries must already hold the current list.
     * Returns the index of the group holding pendingDelivery, or -1 when none was pending or it
     * was not found.
     */
    public int selectPendingRoute() {

      int index = -1;
      selectedDeliveryId = -1;
      // calculate index as positioned in route groups array
      DeliveryUtils.buildRouteGroups(deliveries, routeSingles, routeGroups);

          // Both loops break at the first item, in group order and then item order, whose ETA
          // request exists and has no respondedAt. selectedDeliveryId stays -1 when no item
          // qualifies.
          for (int i = 0; i < routeGroups.size(); i++) {

            for (int j = 0; j < ((RouteGroupModel) routeGroups.get(i)).getItems().size(); j++) {

                  if (selectedDeliveryId == -1 && ((RouteGroupModel) routeGroups.get(i)).getItems().get(j).getDelivery().getEtaRequest() != null && ((RouteGroupModel) routeGroups.get(i)).getItems().get(j).getDelivery().getEtaRequest().getRespondedAt() == null) {
                      selectedDeliveryId = ((RouteGroupModel) routeGroups.get(i)).getItems().get(j).getDelivery().getId();
                      break;
                  }

              }
              if (selectedDeliveryId != -1) {
                  break;
              }
          }


       if(pendingDelivery!=null){
           Log.d("DeliveryModel","DeliveryModel Route ViewModel not null");
          boolean selected=false;

           // The break leaves only the inner loop, so the selected flag stops any later match.
           // Only the first group containing the delivery is opened, marked as a shared pickup,
           // and given a state model mapped from the delivery's state code.
           for (int i = 0; i < routeGroups.size(); i++) {

               for (int j = 0; j < ((RouteGroupModel) routeGroups.get(i)).getItems().size(); j++) {
                   Log.d("mac", "zzz: "+((RouteGroupModel) routeGroups.get(i)).getItems().get(j).getDelivery().getId());
                  if(!selected && ((RouteGroupModel) routeGroups.get(i)).getItems().get(j).getDelivery().getId() == pendingDelivery.getId()){
                     ((RouteGroupModel) routeGroups.get(i)).setOpen(true);
                      ((RouteGroupModel) routeGroups.get(i)).setSharedPickup(true);
                      if (pendingDelivery.isDeliverNow()) {
                          ((RouteGroupModel) routeGroups.get(i)).setDeliverNow(true);
                      }

                      if(pendingDelivery.getState() != null) {
                          Log.d("RouteState", "RouteState Setting state view model" + pendingDelivery.getState().getCode());
                          Log.d("RouteMap", "RouteMap delivery not null in viewModel state " + pendingDelivery.getState().getCode());
                          ((RouteGroupModel) routeGroups.get(i)).setStateModel(JobStatusMapper.INSTANCE.toJobState(pendingDelivery.getState().getCode(), false));

                          // A delivery already at ARRIVED_PICKUP marks the group arrived locally
                          // and also sends the bulk-arrive request for it through markArrived.
                          if (pendingDelivery.getState() == OrderStatus.ARRIVED_PICKUP) {
                              ((RouteGroupModel) routeGroups.get(i)).setArrived(true);
                              markArrived(i);
                          }
                      }

                   index = i;
                   selected=true;

                   break;
                  }
               }
           }

           // Group 0 is checked only when at least one group exists.
           if (!routeGroups.isEmpty() && containsDelivery(pendingDelivery.getId(), (RouteGroupModel) routeGroups.get(0))) {
               ((RouteGroupModel) routeGroups.get(0)).setOpen(true);
           }

           // Cleared so the same pending delivery is not applied again on the next reload.
           pendingDelivery=null;
       }else{
           Log.d("DeliveryModel","DeliveryModel Route ViewModel null");
       }

       return index;
    }

    /**
     * True when any non-null item of the group has a non-null delivery with this id. A null group
     * or an empty item list gives false.
     */
    private boolean containsDelivery(int id, RouteGroupModel routeGroupModel) {
        if(routeGroupModel != null && routeGroupModel.getItems() != null && routeGroupModel.getItems().size() > 0) {
            ArrayList<RouteSingleModel> items = routeGroupModel.getItems();

            for (int i = 0; i < items.size(); i++) {
                RouteSingleModel singleModel = items.get(i);
                if (singleModel != null && singleModel.getDelivery() != null && id == items.get(i).getDelivery().getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * -1 means no group was chosen, so nothing is sent and no indicator is shown.
     */
    public void markArrived(int index) {
        if(index==-1){

            return;
        }

        HashMap parameters=new HashMap();
        DialogHelper.showIndicatorForSeconds("Updating Terms...", 5);

        // The pickup URL is the default. It switches to the delivery URL only when the index is in
        // range and the group's type is "delivery". An out-of-range index sends the request
        // without ids.
        String bulkArriveUrl = ApiConfig.getInstance().bulkArriveForPickupUrl;
        if(routeGroups.size()>index){
            int count=0;
            String ids="";
            // Builds a comma-separated id list: deliveries 12, 15 and 20 give "12,15,20". The
            // first id is written without a comma, so the list has no leading comma.
            for(RouteSingleModel o : ((RouteGroupModel)routeGroups.get(index)).getItems()) {
                if(count==0){
                    ids=""+o.getDelivery().getId();
                } else {
                    ids+=","+o.getDelivery().getId();
                }
                count++;
            }
            parameters.put("ids", ids);
            if(((RouteGroupModel)routeGroups.get(index)).getType().equals("delivery")){
                bulkArriveUrl = ApiConfig.getInstance().bulkArriveForDeliveryUrl;
            }
        }
        // Coordinates are sent as strings and are left out when the session has no location.
        if(CourierSession.getInstance().location!=null) {
            parameters.put("latitude", "" + CourierSession.getInstance().location.getLatitude());
            parameters.put("longitude", "" + CourierSession.getInstance().location.getLongitude());
        }

        CourierApiClient.getInstance().patchUrl(bulkArriveUrl, parameters,new Task(){

            @Override
            public void run() {

                if(tag!=null) {
                    DialogHelper.hideIndicator();

                    try {

                        JsonObject res = (JsonObject) tag;
                        boolean successful=res.has("successful") && res.getBoolean("successful");

                        // The callback looks up routeGroups by the same index when the reply
                        // arrives, so it acts on whatever group sits at that position then. Every
                        // item's delivery state becomes ARRIVED_DELIVER for a "delivery" group and
                        // ARRIVED_PICKUP otherwise.
                        if(successful){
                            ((RouteGroupModel)routeGroups.get(index)).setArrived(true);
                            for(RouteSingleModel o : ((RouteGroupModel)routeGroups.get(index)).getItems()) {
                                if(((RouteGroupModel)routeGroups.get(index)).getType().equals("delivery")){
                                    o.getDelivery().setState(OrderStatus.ARRIVED_DELIVER.getCode());
                                } else {
                                    o.getDelivery().setState(OrderStatus.ARRIVED_PICKUP.getCode());
                                }
                            }
                            // After a successful arrival, -1 is posted instead of the group's
                            // index.
                            arrivedIndex.postValue(-1);
                        }else{

                            // The error text is parsed from the "errors" object when present,
                            // otherwise from the whole reply.
                            if(res.has("errors")){
                                String error=DeliveryUtils.parseErrorMessage(res.getJsonObject("errors"));
                                errorMessage.postValue(error);
                            }else{
                                String error=DeliveryUtils.parseErrorMessage(res);
                                errorMessage.postValue(error);
                            } }

                    } catch (JsonException e) {
                               }

                }else {

                    DialogHelper.hideIndicator();
                    // A null tag is treated as a connection failure, and the indicator is hidden
                    // on this path too.
                    errorMessage.postValue("Unable to connect to server, please check your internet connection.");
                }
            }

        });
    }

    /**
     * Rebuilds routeModels from routeSingles, so selectPendingRoute must have built the singles
     * first. Each single becomes one stop, and its pickup flag is true for any type other than
     * "delivery". The polyline builder is replaced before the request, so the map has an empty set
     * until the reply arrives.
     */
    public void loadPolylines(){

polylines=new PolylineBuilder();

routeModels.clear();

for(int i=0;i<routeSingles.size();i++){

 RouteSingleModel model= (RouteSingleModel) routeSingles.get(i);

    RouteModel routeModel=new RouteModel();
    routeModel.setAddress(model.getAddress().getFormatted_address());
    routeModel.setLat(model.getLat()+"");
    routeModel.setLng(model.getLng()+"");
    routeModel.setId(model.getDelivery().getId());
    routeModel.setDelivery(model.getDelivery());
    routeModel.setTotal_weight(model.getDelivery().getTotal_weight());
    routeModel.setPickup(!model.getType().equals("delivery"));
    if(model.getDelivery()!=null){

        routeModel.setAlcohol(model.getDelivery().isAlcohol());
        if(model.getDelivery().getDelivery_address()!=null){
           routeModel.setDeliveryLocState(model.getDelivery().getDelivery_address().getState());
        }
    }
    getRouteModels().add(routeModel);

}

    CourierApiClient.getInstance().fetchRoutePolylines(new Task(){
        @Override
        public void run() {

            if (tag!=null){

                try {

                    JsonObject jsonObject = (JsonObject) tag;
                    if (jsonObject != null) {
                        Log.d("mac", jsonObject.toString());

                        if(jsonObject.has("polylines")){

                            JsonArray polylines = jsonObject.getJsonArray("polylines");

                            for (int i = 0; i < polylines.length(); i++) {
                                Log.d("mac", "i: " + PolylineDecoder.decodePolyline(polylines.getString(i)));

                                List routes = PolylineDecoder.decodePolyline(polylines.getString(i));
                                Log.d("mac", "routes: " + routes.toString());

                                if (routes.size()>0) {
                                    // Each decoded polyline loses its last point before being
                                    // appended; an empty decode is appended as is.
                                    routes.remove(routes.size() - 1);
                                }

                                DeliveryRouteViewModel.this.polylines.addPoints(routes);
                                DeliveryRouteViewModel.this.polylines.setWidth(10.0f);

                            }

                            // polylinesLoaded is true only for a non-empty array. An empty array
                            // and a missing key both post false, and a reply whose handling throws
                            // posts nothing.
                            if(polylines.length()>0){
                                DeliveryRouteViewModel.this.polylinesLoaded.postValue(true);
                            }else{
                                DeliveryRouteViewModel.this.polylinesLoaded.postValue(false);
                            }

                        }else{
                            DeliveryRouteViewModel.this.polylinesLoaded.postValue(false);
                        }


                    }
                } catch (Exception e) {
                }

            }
        }
    });
    }

    /**
     * Walks every list in the run-item map and counts the delivery items of the run named by
     * runShortcode. When runShortcode is null, the first delivery with a run shortcode supplies
     * it, and that delivery's item count starts the total; later deliveries with the same
     * shortcode add theirs. For two deliveries of one run with 3 and 2 items, runItemCount becomes
     * 3 and then 5. runItemCount is reset only when the map is non-null, and runShortcode is never
     * reset here.
     */
    public void computeRunShortcode(RouteGroupModel rg){

        if(rg.getRunItems()!=null){

            runItemCount=0;

            for (String shortcode : rg.getRunItems().keySet()) {

                ArrayList<RouteSingleModel> singles = (ArrayList<RouteSingleModel>)rg.getRunItems().get(shortcode);

                for (int i = 0; i < singles.size(); i++) {

                    RouteSingleModel model=  singles.get(i);

                 if(runShortcode!=null && runShortcode.equals(model.getDelivery().getRun().getShortcode())){

                     runItemCount+=model.getDelivery().getDeliveryItems().size();
                 }

                 if(runShortcode==null && model.getDelivery().getRun()!=null && model.getDelivery().getRun().getShortcode()!=null){

                     runShortcode = model.getDelivery().getRun().getShortcode();
                        runItemCount=model.getDelivery().getDeliveryItems().size();
                 }
                }
            }
        }
    }

    public  List<SBDeliveryModel> getDeliveries(){
        return deliveries;
    }

    public ArrayList<RouteGroupModel> getRouteGroups() {
        return routeGroups;
    }

    public PolylineBuilder getPolylines() {
        return polylines;
    }

    public ArrayList getRouteModels() {
        return routeModels;
    }
    public ArrayList getRouteSingles() {
        return routeSingles;
    }

    /**
     * Fetches pending deliveries. The callback refills deliveries, regroups them, posts the chosen
     * group index on arrivedIndex and posts the latest ETA time on lastUpdated. A null tag only
     * posts a generic error.
     */
    public void loadDeliveries() {

        CourierApiClient.getInstance().fetchPendingDeliveries(new Task() {
            @Override
            public void run() {
            if(tag!=null) {
                JsonObject jsonObject;
                boolean hasDeliveries;
                Date lastEtaUpdate = null;
                try {
                    DialogHelper.hideIndicator();

                    jsonObject = (JsonObject)tag;

                    if (jsonObject == null) {

                        errorMessage.postValue("Something went wrong, Please try again!");

                        return;
                    }

                    Log.d("mac", jsonObject.toString());

                    // A reply without "deliveries" posts the server's "error" text or a generic
                    // message. It still reaches the lastUpdated post below, which then posts a
                    // single space.
                    hasDeliveries = jsonObject.has("deliveries");
                    if(!hasDeliveries){

                        if(jsonObject.has("error")){
                            String msg= jsonObject.getString("error");

                            errorMessage.postValue(msg);

                        }else {
                            errorMessage.postValue("Something went wrong, Please try again!");
                        }
                    }
                } catch (JsonException e) {
                    // A parse failure here returns without posting anything.
                    return;
                }

                if (hasDeliveries) {
                    try {
                        // Both the local list and the session's pendingIds are emptied before
                        // refilling, so each reply replaces the earlier set instead of adding to
                        // it.
                        deliveries.clear();
                        CourierSession.getInstance().pendingIds.clear();

                        JsonArray jDeliveries = jsonObject.getJsonArray("deliveries");
                        final List<Date> etaUpdates = new ArrayList<>();
                        int index;
                        if (jDeliveries != null && jDeliveries.length() > 0) {
                            for (int i = 0; i < jDeliveries.length(); i++) {
                                JsonObject jDel = jDeliveries.getJsonObject(i);
                                // A delivery is kept only when it has ready_at,
                                // DeliveryUtils.isToday accepts that time, and the model is not a
                                // future job. Entries without ready_at are dropped.
                                if (jDel.has("ready_at")) {
                                    Date readyAt = DeliveryUtils.parseIsoDateTimeMillis(jDel.getString("ready_at"));
                                    if (DeliveryUtils.isToday(readyAt)) {
                                        SBDeliveryModel delivery = new SBDeliveryModel(jDel);
                                        if (!delivery.isFuture_job()) {
                                            deliveries.add(delivery);
                                            if (jDel.has("delivery_etas")) {
                                                // A failure reading one delivery's ETA time is
                                                // reported and skipped, and that delivery stays in
                                                // the list.
                                                try {
                                                    JsonObject etas = jDel.getJsonObject("delivery_etas");
                                                    if (etas.has("updated_at")) {
                                                        Date updated = DeliveryUtils.parseIsoDateTimeMillis(etas.getString("updated_at"));
                                                        if (updated != null) {
                                                            etaUpdates.add(updated);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    ErrorReporter.INSTANCE.report(e, null);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (!etaUpdates.isEmpty()) {
                                // The newest ETA update time among the kept deliveries becomes
                                // lastEtaUpdate.
                                lastEtaUpdate = Collections.max(etaUpdates);
                            }

                            CourierSession.getInstance().pendingIds.addAll(deliveries);

                            // Grouping happens only here. For an empty deliveries array,
                            // routeGroups keeps the groups built from an earlier reply, and index
                            // is -1.
                            index = selectPendingRoute();
                        } else {
                            index = -1;
                        }

                        // open the first group when its first item is scanned by barcode
                        if (CourierSession.getInstance().listItems != null && routeGroups.size() > 0
                                && ((RouteGroupModel) routeGroups.get(0)).getItems().get(0).getDelivery().getDeliveryItems() != null
                                && ((RouteGroupModel) routeGroups.get(0)).getItems().get(0).getDelivery().getDeliveryItems().size() > 0
                                && ((DeliveryItemModel) ((RouteGroupModel) routeGroups.get(0)).getItems().get(0).getDelivery().getDeliveryItems().get(0)).getAdditionalInformation().equals("barcode")) {
                            ((RouteGroupModel) routeGroups.get(0)).setOpen(true);
                        }

                        if(routeGroups!=null && routeGroups.size()>0) {
                            // The first group is stored in the session. The pending count becomes
                            // the first delivery's state code when that delivery is at
                            // ARRIVED_PICKUP or ARRIVED_DELIVER, and -1 otherwise.
                            CourierSession.getInstance().setRouteGroup((RouteGroupModel) routeGroups.get(0));
                            if(routeGroups.get(0)!=null && ((RouteGroupModel) routeGroups.get(0)).getItems()!=null && !((RouteGroupModel) routeGroups.get(0)).getItems().isEmpty()) {
                                if (((RouteGroupModel) routeGroups.get(0)).getItems().get(0).getDelivery() != null) {
                                    OrderStatus status = ((RouteGroupModel) routeGroups.get(0)).getItems().get(0).getDelivery().getState();
                                    if (status == OrderStatus.ARRIVED_PICKUP || status == OrderStatus.ARRIVED_DELIVER) {
                                        CourierSession.getInstance().setPendingCount(status.getCode());
                                    } else {
                                        CourierSession.getInstance().setPendingCount(-1);
                                    }
                                }
                            }
                        }

                        // The index from selectPendingRoute, or -1, is posted after the group
                        // flags above have been set.
                        arrivedIndex.postValue(index);
                    } catch (Exception exception) {
                    }
                }

                try {
                    if (lastEtaUpdate != null) {
                        // When no ETA time was found, a single space is posted instead.
                        lastUpdated.postValue(RouteDisplayHelper.INSTANCE.formatEta(lastEtaUpdate));
                    } else {
                        lastUpdated.postValue(" ");
                    }
                } catch (Exception e) {
                }
                } else {
                    errorMessage.postValue("Something went wrong, Please try again!");
                }

            }
        });

    }
    /**
     * Sends the courier's reply for one delivery. The server's answer counts as success when it
     * has responded_at or successful is true; success posts RouteFragment.ETA_SUCCESS and then
     * reloads and regroups deliveries through loadDeliveries.
     */
    public void respondToDelivery(int id, String status, String reason, String notes) {
        CourierApiClient.getInstance().respondToDelivery(id, status, reason, notes, new Task() {
            @Override
            public void run() {
               if(tag!=null){

                   try {
                       DialogHelper.hideIndicator();
                       JsonObject jsonObject = (JsonObject)tag;
                       if (jsonObject != null) {
                           boolean value = jsonObject.has("responded_at") || (jsonObject.has("successful") && jsonObject.getBoolean("successful"));
                           if (value) {
                                  arrivedIndex.postValue(RouteFragment.ETA_SUCCESS);
                               loadDeliveries();
                           } else if(jsonObject.has("error")){
                               String msg= jsonObject.getString("error");

                           errorMessage.postValue(msg);

                       }else {
                               errorMessage.postValue("Something went wrong, Please try again!");
                           }
                       } else {
                           errorMessage.postValue("Something went wrong, Please try again!");

                       }
                   } catch (Exception exception) {
                       // Any exception, whether from parsing or elsewhere, ends in the generic
                       // message, while a null tag posts nothing.
                       errorMessage.postValue("Something went wrong, Please try again!");

                   }
               }

            }
        });

    }

    /**
     * Stored until the next selectPendingRoute, which opens the group containing this delivery and
     * clears the field.
     */
    public void setPendingDelivery(SBDeliveryModel pendingDelivery){
        this.pendingDelivery=pendingDelivery;
    }
}

/*
 * Shows a review screen for a group of route jobs whose barcodes have been scanned, sorting the
 * jobs into fully scanned and partially scanned lists. From it the courier can submit a bulk pick
 * up, start a bulk delivery, or attach extra scanned barcodes to one chosen job. refreshDeliveries
 * rebuilds both lists from the deliveries and barcodeModels arguments, creates a new
 * ReviewScanAdapter over them and picks which button group is visible. The adapter's selectedIndex
 * and showPartial then steer the submit paths, which build JSON from barcodeModels, call
 * CourierApiClient and report back through DialogHelper progress dialogs and toasts. The fragment
 * reads its lists from the arguments written by newInstance, and the adapter exists only after
 * refreshDeliveries has run.
 */
package app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.courier.prod.Activity.BarcodeReviewActivity;
import com.syrivel.courier.prod.Models.BarcodeModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.Date;

import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.util.DeliveryUtils;
import app.delivery2.OrderStatus;
import app.calnerix.ReviewScanAdapter;
import app.swipe.IndexListener;
import app.task.Task;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class BulkReviewFragment extends RouteDeliveryFragment {

    /**
     * Does nothing until the adapter has a selected job row; a selectedIndex of -1 means no row is
     * picked, so the click is ignored without any message.
     */
    View.OnClickListener addBarcodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("mac", "selectedAddingIndex: "+adapter.selectedIndex);
            if(adapter.selectedIndex != -1){
                // Only the button whose id is yes_btn leads to submitBarcodes; the Cancel choice
                // just closes the dialog.
                DialogHelper.showChoiceDialog("Assign Item(s) to this Job", "Are you sure this is the correct job to add the additional item(s) to?", new CharSequence[]{"Cancel", "Yes"},
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(v.getId() == R.id.yes_btn){
                                    submitBarcodes();
                                }
                            }
                        }
                );
            }
        }
    };

    /**
     * Sends the loose barcode strings in addedBarcodes2 to the server as new items of the selected
     * job. Each item the server returns becomes a scanned BarcodeModel, which is appended both to
     * barcodeModels and to the job's own item list so that the next refreshDeliveries counts it. A
     * null or empty addedBarcodes2 makes the whole method a no-op.
     */
    private void submitBarcodes() {

        if(addedBarcodes2 != null && addedBarcodes2.size() > 0){
            // Builds a payload of the form [{"barcode": code}, ...]; a JsonException on put is
            // only printed, and the object is still added to the array.
            JsonArray addingBarcodeArray = new JsonArray();
            for (String code: (ArrayList<String>) addedBarcodes2) {
                JsonObject object = new JsonObject();
                try {
                    object.put("barcode", code);
                } catch (JsonException e) {
                    e.printStackTrace();
                }
                addingBarcodeArray.add(object);
            }
            // For example, selectedIndex 3 reads completedDeliveries.get(3). selectedIndex 102
            // leaves delivery null here, and the next line then reads partialDeliveries.get(2)
            // through 102 % 100.
            final SBDeliveryModel delivery = adapter.selectedIndex <100?((RouteSingleModel) completedDeliveries.get(adapter.selectedIndex)).getDelivery():null;
            // indices from 100 up point into the partially scanned list
            final SBDeliveryModel selectedDelivery = adapter.selectedIndex >=100? ((RouteSingleModel) partialDeliveries.get(adapter.selectedIndex % 100)).getDelivery(): delivery;

            // selectedDelivery is null only when the chosen route model returns no delivery; the
            // user is told to pick a job and nothing is sent.
            if (selectedDelivery == null) {
                Toast.makeText(CourierSession.getInstance().context, "Please assign item(s) to the job", Toast.LENGTH_LONG).show();
                return;
            }
            // The progress dialog is opened before the request, and every branch of the callback
            // below dismisses it.
            DialogHelper.showProgress("Bulk Submitting...", 15);
            Log.d("mac", "addingBarcodeArray: " + addingBarcodeArray.toString());
            // Task.tag carries the parsed response into run(), and every UI update in this
            // callback is posted through handler3 instead of being done inline.
            CourierApiClient.getInstance().addDeliveryItems(selectedDelivery.getId(), addingBarcodeArray, new Task() {
                @Override
                public void run() {
                    final JsonObject response = (JsonObject) tag;
                    // A null response dismisses the progress dialog shown above and shows a
                    // generic error.
                    if (response != null) {
                        handler3.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogHelper.dismissProgress();
                                try {
                                    if (response != null) {
                                        // A server "error" value is shown to the user word for
                                        // word, and addedBarcodes2 is left untouched so the same
                                        // barcodes can be sent again.
                                        if (response.has("error")) {
                                            Toast.makeText(CourierSession.getInstance().context, response.getString("error"), Toast.LENGTH_LONG).show();
                                        } else {
                                            // A response counts as a success only if it carries
                                            // "delivery_items"; otherwise a generic toast appears
                                            // and the pending barcodes are kept.
                                            if (response.has("delivery_items")) {
                                                if (response.has("delivery_items") && response.getJsonArray("delivery_items") != null) {
                                                    for (int i = 0; i < response.getJsonArray("delivery_items").length(); i++) {
                                                        JsonObject dItems = response.getJsonArray("delivery_items").getJsonObject(i);
                                                        BarcodeModel barcodeModel = new BarcodeModel();
                                                        barcodeModel.setScanned(true);
                                                        barcodeModel.setCode(dItems.getString("barcode"));
                                                        // scannedAt is stamped with the device time at which
                                                        // the response is handled, not the time the barcode
                                                        // was scanned.
                                                        barcodeModel.setScannedAt(DeliveryUtils.formatIsoDateTime(new Date()));
                                                        barcodeModel.setDeliveryId(selectedDelivery.getId());
                                                        barcodeModel.setId(dItems.getInt("id"));
                                                        // Adding to both lists keeps the job's state stable.
                                                        // A complete job with 3 of 3 items scanned that gets
                                                        // 2 new items becomes 5 of 5 and stays complete. A
                                                        // partial job at 1 of 3 becomes 3 of 5 and stays
                                                        // partial.
                                                        barcodeModels.add(barcodeModel);
                                                        selectedDelivery.getDeliveryItems().add(barcodeModel);
                                                    }
                                                }

                                                // Clearing before refreshDeliveries makes the
                                                // refresh hide the add button, because it only shows
                                                // the button while addedBarcodes2 is non-empty.
                                                addedBarcodes2.clear();
                                                refreshDeliveries();
                                            } else {
                                                Toast.makeText(CourierSession.getInstance().context, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }else{
                                        Toast.makeText(CourierSession.getInstance().context, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                    }
                                } catch (JsonException e) {
                                    Toast.makeText(CourierSession.getInstance().context, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    } else {
                        handler3.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogHelper.dismissProgress();
                                Toast.makeText(CourierSession.getInstance().context, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }, null);
        }

    }

    /**
     * Packs the three lists as Serializable arguments under the keys that onCreateView reads back.
     * addedBarcodes holds the raw barcode strings that submitBarcodes later sends to one chosen
     * job.
     */
    public static BulkReviewFragment newInstance(ArrayList<RouteSingleModel> deliveries, ArrayList<BarcodeModel> barcodeModels, ArrayList<String > addedBarcodes ) {
        BulkReviewFragment fragment = new BulkReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("deliveries", deliveries);
        args.putSerializable("addedBarcodes", addedBarcodes);
        args.putSerializable("barcodeModels", barcodeModels);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Routes whose scanned barcode count equals their item count; cleared and refilled by every
     * refreshDeliveries call.
     */
    ArrayList completedDeliveries =  new ArrayList();
    /**
     * Routes with fewer scanned barcodes than items. Adapter indices of 100 and up address this
     * list.
     */
    ArrayList partialDeliveries =  new ArrayList();
    /**
     * Every route passed in through the arguments, complete or not.
     */
    ArrayList deliveries;
    /**
     * Barcode strings scanned but not yet assigned to a job; emptied after a successful
     * submitBarcodes.
     */
    ArrayList addedBarcodes2;
    /**
     * Barcode records for all routes, each tied to a job through getDeliveryId and flagged scanned
     * or not.
     */
    ArrayList barcodeModels;
    IndexListener route;
    /**
     * Holds the delivery buttons; refreshDeliveries shows either this group or pickupButton, never
     * both.
     */
    View bulkDeliveryGroup;
    TextView signatureButton;
    TextView cfmPickupButton;
    TextView noOneButton;
    /**
     * Shared by the signature and "no one" buttons, so the clicked view's id decides the path.
     * Both paths first refuse to go on when a partially scanned job does not allow partial scans.
     */
    View.OnClickListener deliveryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (partialDeliveries.size() > 0) {
                boolean allowAll = true;
                for (int i = 0; i < partialDeliveries.size(); i++) {
                    // A partial job blocks the batch only when it has a user whose isPartialScans
                    // is false; a job with no user never blocks.
                    if (((RouteSingleModel) partialDeliveries.get(i)).getDelivery().getUser() != null && !((RouteSingleModel) partialDeliveries.get(i)).getDelivery().getUser().isPartialScans()) {
                        allowAll = false;
                        break;
                    }
                }
                if (!allowAll) {
                    DialogHelper.showChoiceDialog("Bulk Delivery", "You cannot do a partial pick up for at least one of these jobs. If all items cannot be scanned, please contact Parcelio Support for next steps.", new CharSequence[]{"Cancel", "Call Parcelio"},
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The second choice opens the phone dialer with a support
                                    // number chosen by the courier's country code ("NZ" or any
                                    // other). ACTION_DIAL only fills in the number; it does not
                                    // place the call.
                                    if (v.getId() == R.id.yes_btn) {
                                        Intent intent;
                                        if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getCountryCode().equals("NZ")) {
                                            intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+6495550100", null));
                                            CourierSession.getInstance().context.startActivity(intent);
                                        } else {
                                            intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0255550100", null));
                                            CourierSession.getInstance().context.startActivity(intent);
                                        }
                                    }
                                }
                            }
                    );
                    return;
                }
            }

            // Gets one id per qualifying barcode, so a job with several barcodes appears several
            // times; the joining loops below drop the repeats.
            ArrayList deliveryIds = new ArrayList();
            String ids = "";
            // With null or empty barcodeModels the click does nothing at all.
            if (barcodeModels != null && barcodeModels.size() > 0) {
                ArrayList completedRoutes = new ArrayList();
                for (BarcodeModel model: ((ArrayList<BarcodeModel>) barcodeModels)) {
                    for (RouteSingleModel routeSingleModel: (ArrayList<RouteSingleModel>) completedDeliveries) {
                        if (routeSingleModel.getDelivery().getId() == model.getDeliveryId()) {
                            // The conditional reassignments below all store the same delivery, so
                            // delivery ends up as the completed job matched by the last qualifying
                            // barcode.
                            delivery = routeSingleModel.getDelivery();
                            if(routeSingleModel.getDelivery().isAlcohol() || routeSingleModel.getDelivery().isAgeRestricted() ){
                                delivery = routeSingleModel.getDelivery();
                            }
                            if(routeSingleModel.getDelivery().isCheck_id() ){
                                delivery = routeSingleModel.getDelivery();
                            }
                            if(routeSingleModel.getDelivery().isAlcohol() && routeSingleModel.getDelivery().isCheck_id() ){
                                delivery = routeSingleModel.getDelivery();
                            }
                            deliveryIds.add(model.getDeliveryId() + "");
                            completedRoutes.add(routeSingleModel);
                            break;
                        }
                    }
                    // CHECK_ID APPLIES ONLY FOR COMPLETED JOBS
                    if (!adapter.showPartial) {
                        // A barcode of a partial job qualifies only if it was scanned or its route
                        // has a skip reason chosen (reasonIndex other than -1); unscanned barcodes
                        // with no reason are left out.
                        for (RouteSingleModel pRouteSingleModel: (ArrayList<RouteSingleModel>) partialDeliveries) {
                            if (pRouteSingleModel.getDelivery().getId() == model.getDeliveryId() ) {
                                if ( model.isScanned()) {
                                    deliveryIds.add(model.getDeliveryId() + "");
                                    completedRoutes.add(pRouteSingleModel);
                                } else if (pRouteSingleModel.getReasonIndex() != -1) {
                                    deliveryIds.add(model.getDeliveryId() + "");
                                    completedRoutes.add(pRouteSingleModel);
                                }
                                break;
                            }
                        }
                    }
                }
                // Joins the unique ids with commas in first-seen order; for example, deliveryIds
                // ["12","12","15"] gives ids "12,15".
                if (v.getId() == R.id.signatureButton) {
                    int i = 0;
                    for (String id: (ArrayList<String>) deliveryIds) {
                        // The first id seeds the string; each later id is appended only if
                        // splitting the string on commas does not already find it.
                        if (i == 0) {
                            ids = id;
                        } else {
                            boolean exists = false;
                            for (String e : ids.split(",")) {
                                if (e.equals(id)) {
                                    exists = true;
                                    break;
                                }
                            }
                            if (!exists) {
                                ids += "," + id;
                            }
                        }
                        i++;
                    }
                    // An empty completedRoutes means no barcode matched a job that could be sent,
                    // which the alert reports as every job being partially scanned.
                    if(completedRoutes.size() > 0) {
                        handleBulkRecipientDelivery(null, ids);
                    }else{
                        DialogHelper.showAlert("Bulk Delivery", "All deliveries are partially scanned.");
                    }
                } else {
                    if(completedRoutes.size() > 0) {
                        // The "no one" path stores the leave-unattended subset in the session,
                        // then builds ids only from jobs that also appear in noOneDeliveries.
                        CourierSession.getInstance().leaveUnattendedDeliveries = DeliveryUtils.getLeaveUnattendedDeliveries(completedRoutes);
                        ArrayList noOneDeliveries = DeliveryUtils.getUnattendedDeliveries(completedRoutes, false);
                        int j = 0;
                        for (String id : (ArrayList<String>) deliveryIds) {
                            for (SBDeliveryModel nDeliveryModel : (ArrayList<SBDeliveryModel>) noOneDeliveries) {
                                // The ids were built by joining int ids with "", so parseInt turns
                                // them back into the same numbers for comparison.
                                if (nDeliveryModel.getId() == Integer.parseInt(id)) {
                                    if (j == 0) {
                                        ids = id;
                                    } else {
                                        boolean exists = false;
                                        for (String e : ids.split(",")) {
                                            if (e.equals(id)) {
                                                exists = true;
                                                break;
                                            }
                                        }
                                        if (!exists) {
                                            ids += "," + id;
                                        }
                                    }
                                    // j counts only ids that matched, so the first matching id
                                    // seeds the string even when earlier ids in deliveryIds had no
                                    // match.
                                    j++;
                                    break;
                                }
                            }
                        }
                        // Picks delivery as the first unattended job, then lets any later job
                        // flagged check_id, alcohol or age restricted replace it. For example, [A
                        // plain, B check_id, C plain] leaves B.
                        if (noOneDeliveries.size() > 0) {
                            delivery = null;
                            for (SBDeliveryModel nDeliveryModel : (ArrayList<SBDeliveryModel>) noOneDeliveries) {
                                if (delivery == null) {
                                    delivery = nDeliveryModel;
                                }
                                if(nDeliveryModel.isCheck_id() ){
                                    delivery = nDeliveryModel;
                                }
                                if(nDeliveryModel.isAlcohol() || nDeliveryModel.isAgeRestricted() ){
                                    delivery = nDeliveryModel;
                                }
                                if(nDeliveryModel.isAlcohol() && nDeliveryModel.isCheck_id() ){
                                    delivery = nDeliveryModel;
                                }
                            }
                            // When every completed route can be left unattended the batch proceeds
                            // at once; otherwise the user is warned first.
                            if (noOneDeliveries.size() == completedRoutes.size()) {
                                handleNoOneBulk(null, ids, null);
                            } else {
                                // ids is reassigned above, so the inner listener needs this final
                                // copy to capture it.
                                final String idsCopy = ids;
                                DialogHelper.showChoiceDialog("Not all jobs have ATL", "Some jobs in this group cannot be left unattended. Once you've batch delivered other jobs in this group, please log a return for remaining jobs by going into each individual delivery's details.", new CharSequence[]{"Cancel", "Ok"},
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (v.getId() == R.id.yes_btn) {
                                                    handleNoOneBulk(null, idsCopy, null);
                                                }
                                            }
                                        }
                                );
                            }
                        } else {
                            // When no job can be left unattended, choosing Ok resets the scans
                            // through the host BarcodeReviewActivity, which getActivity is cast
                            // to.
                            DialogHelper.showChoiceDialog("No jobs have ATL", "None of the items in this group can be left unattended. Please log a return for all the jobs by going into each individual delivery's details.", new CharSequence[]{"Cancel", "Ok"},
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.yes_btn) {
                                                ((BarcodeReviewActivity) getActivity()).resetScans(true);
                                            }
                                        }
                                    }
                            );
                        }
                    }else{
                        DialogHelper.showAlert("Bulk Delivery", "All deliveries are partially scanned.");
                    }

                }
            }
        }
    };
    public RecyclerView recycleView;
    /**
     * Replaced by a new instance on every refreshDeliveries, so code holding the old one sees
     * stale lists.
     */
    private ReviewScanAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    TextView pickupButtonText;
    ImageView pickupButtonMark;
    View pickupButton;
    /**
     * Set by submitPickUp when any completed job in the submission is temperature sensitive, then
     * passed to checkTemperaturePopup on success.
     */
    boolean hasTempSensitive = false;
    boolean allScanned;

    /**
     * Applies the same partial-scan guard as deliveryListener, then fills barcodeArray. Completed
     * jobs add {"id","scanned_at"} per barcode. Partial jobs, only while adapter.showPartial is
     * false, add either the scan data or a skip reason.
     */
    private void submitPickUp() {
        if (partialDeliveries.size() > 0) {
            boolean allowAll = true;
            for (int i = 0; i < partialDeliveries.size(); i++) {
                if (((RouteSingleModel) partialDeliveries.get(i)).getDelivery().getUser() != null && !((RouteSingleModel) partialDeliveries.get(i)).getDelivery().getUser().isPartialScans()) {
                    allowAll = false;
                    break;
                }
            }
            if (!allowAll) {
                DialogHelper.showChoiceDialog("Bulk Pick Up", "You cannot do a partial pick up for at least one of these jobs. If all items cannot be scanned, please contact Parcelio Support for next steps.", new CharSequence[]{"Cancel", "Call Parcelio"},
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.yes_btn) {
                                    Intent intent;
                                    if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getCountryCode().equals("NZ")) {
                                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+6495550100", null));
                                        CourierSession.getInstance().context.startActivity(intent);
                                    } else {
                                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0255550100", null));
                                        CourierSession.getInstance().context.startActivity(intent);
                                    }
                                }
                            }
                        }
                );
                return;
            }
        }
        if (barcodeModels != null && barcodeModels.size() > 0) {
            // barcodeArray is recreated on each call, so entries from an earlier attempt never
            // carry over.
            barcodeArray = new JsonArray();
            for (BarcodeModel model: ((ArrayList<BarcodeModel>) barcodeModels)) {
                for (RouteSingleModel routeSingleModel: (ArrayList<RouteSingleModel>) completedDeliveries) {
                    if (routeSingleModel.getDelivery().getId() == model.getDeliveryId()) {
                        JsonObject object = new JsonObject();
                        try {
                            object.putInt("id", model.getId());
                            object.put("scanned_at", model.getScannedAt());
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }
                        barcodeArray.add(object);

                        if (routeSingleModel.getDelivery().isTempSensitive()) {
                            hasTempSensitive = true;
                        }

                        break;
                    }
                }

                // CHECK_ID APPLIES ONLY FOR COMPLETED JOBS
                if (!adapter.showPartial) {
                    for (RouteSingleModel routeSingleModel: (ArrayList<RouteSingleModel>) partialDeliveries) {
                        if (routeSingleModel.getDelivery().getId() == model.getDeliveryId()) {

                            JsonObject object = new JsonObject();
                            try {
                                if ( model.isScanned()) {
                                    object.putInt("id", model.getId());
                                    object.put("scanned_at", model.getScannedAt());
                                    barcodeArray.add(object);
                                } else if (routeSingleModel.getReasonIndex() != -1) {
                                    object.putInt("id", model.getId());
                                    object.putInt("skip_reason_id", routeSingleModel.getReasonIndex());
                                    // The last entry in adapter.reasons is the free-text choice;
                                    // with 4 reasons, index 3 also sends the typed text as
                                    // other_reason.
                                    if (routeSingleModel.getReasonIndex() == adapter.reasons.size() - 1) {
                                        object.put("other_reason", routeSingleModel.getReason());
                                    }
                                    barcodeArray.add(object);
                                }
                            } catch (JsonException e) {
                                e.printStackTrace();
                            }

                            break;
                        }
                    }
                }
            }


            DialogHelper.showProgress("Bulk Submitting...", 15);
            Log.d("mac", "barcodes: " + barcodeArray.toString());
            // Unlike submitBarcodes, this callback shows dialogs and toasts directly; only the
            // success branch goes through runOnUiThread.
            CourierApiClient.getInstance().submitBulkPickUp(barcodeArray, new Task() {
                @Override
                public void run() {
                    // A null tag is treated as a connection failure. The progress dialog is
                    // dismissed on the success path and on each failure path.
                    if (tag != null) {
                        try {
                            final JsonObject response = (JsonObject) tag;
                            if (response != null) {
                                if (response.has("error")) {
                                    DialogHelper.dismissProgress();
                                    Toast.makeText(CourierSession.getInstance().context, response.getString("error"), Toast.LENGTH_LONG).show();
                                } else if (response.has("successful")) {

                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DialogHelper.dismissProgress();
                                                // The deliver-now flag comes from delivery, which
                                                // refreshDeliveries last set to the final complete
                                                // route.
                                                checkTemperaturePopup(hasTempSensitive, delivery != null && delivery.isDeliverNow());
                                            }
                                        });
                                    }
                                    else {
                                        finishWithResult();
                                    }

                                } else {
                                    DialogHelper.dismissProgress();
                                    Toast.makeText(CourierSession.getInstance().context, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                }
                            }else{
                                DialogHelper.dismissProgress();
                                Toast.makeText(CourierSession.getInstance().context, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                            }
                        } catch (JsonException e) {
                            DialogHelper.dismissProgress();
                            Toast.makeText(CourierSession.getInstance().context, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A null tag is reported as a connection problem with a short toast rather
                        // than the generic error.
                        DialogHelper.dismissProgress();
                        Toast.makeText(CourierSession.getInstance().context, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * The button starts disabled on every call and is enabled only when it is both shown and
     * isScanned is true. refreshDeliveries always passes isScanned false, so after a refresh the
     * button is at best visible and greyed out.
     */
    public void setAddButtonState(boolean show, boolean isScanned) {
        Log.d("mac", "enableAddButton");
        addBarcodeButton.setEnabled(false);
        if(show) {
            addBarcodeButton.setVisibility(View.VISIBLE);
            if (isScanned) {
                addBarcodeButton.setTextColor(Color.WHITE);
                addBarcodeButton.setBackgroundColor(getContext().getResources().getColor(R.color.delivery_green));
                addBarcodeButton.setEnabled(true);
            } else {
                addBarcodeButton.setTextColor(getContext().getResources().getColor(R.color.disabled_text));
                addBarcodeButton.setBackgroundColor(getContext().getResources().getColor(R.color.disabled_color));
            }
        }else{
            addBarcodeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the icon, background, text colour and clickability together, so the button never
     * looks enabled while it ignores taps.
     */
    public void setPickupButtonState(boolean enabled) {
        if (enabled) {
            pickupButtonMark.setBackgroundResource(R.drawable.white_upload);
            pickupButton.setBackgroundResource(R.drawable.rounded_dark_green);
            pickupButtonText.setTextColor(getResources().getColor(R.color.white));
            pickupButton.setEnabled(true);
        } else {
            pickupButtonMark.setBackgroundResource(R.drawable.gray_upload);
            pickupButton.setBackgroundResource(R.drawable.rounded_disabled);
            pickupButtonText.setTextColor(getResources().getColor(R.color.disabled_text));
            pickupButton.setEnabled(false);
        }
    }

    /**
     * Counts the scanned barcodes of each route across all of barcodeModels (routes times barcodes
     * comparisons). For example, 2 scanned of 3 items puts the route in partialDeliveries with
     * success 2. A route with no items and no scans counts as complete.
     */
    public void refreshDeliveries() {
        completedDeliveries.clear();
        partialDeliveries.clear();
        int allCompletedDeliveries = 0;
        for (RouteSingleModel route: (ArrayList<RouteSingleModel>) deliveries) {
            int scanned = 0;
            for (BarcodeModel barcodeModel: (ArrayList<BarcodeModel>) barcodeModels) {
                if ( barcodeModel.isScanned() ) {
                    if (route.getDelivery().getId() == barcodeModel.getDeliveryId()) {
                        scanned++;
                    }
                }
            }
            if (scanned == route.getDelivery().getDeliveryItems().size()) {
                allCompletedDeliveries++;
                completedDeliveries.add(route);
                // delivery ends up as the last complete route in list order, and submitPickUp
                // reads it later.
                delivery = route.getDelivery();
            } else {
                partialDeliveries.add(route);
            }
            route.setSuccess(scanned);
            // Visibility is set once per route, so the last route's state decides it; for example,
            // only the final route being at ARRIVED_PICKUP shows the pickup button.
            if (route.getDelivery().getState() == OrderStatus.ARRIVED_PICKUP) {
                bulkDeliveryGroup.setVisibility(View.GONE);
                pickupButton.setVisibility(View.VISIBLE);
            } else {
                bulkDeliveryGroup.setVisibility(View.VISIBLE);
                pickupButton.setVisibility(View.GONE);
            }
        }
        // A new adapter over the rebuilt lists replaces the old one, so any selection the previous
        // adapter held is discarded.
        adapter = new ReviewScanAdapter(getActivity(), BulkReviewFragment.this, completedDeliveries, partialDeliveries, deliveries, addedBarcodes2);
        recycleView.setAdapter(adapter);

        // allScanned is true only when every route landed in completedDeliveries.
        allScanned = allCompletedDeliveries == deliveries.size();

        // hide add button if no barcodes added either
        if (addedBarcodes2 != null && addedBarcodes2.size() > 0) {
            setAddButtonState(true,false);
        } else {
            setAddButtonState(false, false);
        }
    }

    /**
     * Enabling attaches deliveryListener to both buttons and disabling detaches it, so a
     * greyed-out button cannot start a bulk delivery.
     */
    public void setSignatureButtonsEnabled(boolean enabled) {
        if (enabled) {
            signatureButton.setEnabled(true);
            signatureButton.setBackgroundResource(R.color.delivery_green);
            signatureButton.setTextColor(getContext().getResources().getColor(R.color.white));
            noOneButton.setEnabled(true);
            noOneButton.setBackgroundResource(R.color.delivery_color);
            noOneButton.setTextColor(getContext().getResources().getColor(R.color.white));
            noOneButton.setOnClickListener(deliveryListener);
            signatureButton.setOnClickListener(deliveryListener);
        } else {
            signatureButton.setEnabled(false);
            signatureButton.setBackgroundResource(R.color.disabled_color);
            signatureButton.setTextColor(getContext().getResources().getColor(R.color.disabled_text));
            noOneButton.setEnabled(false);
            noOneButton.setBackgroundResource(R.color.disabled_color);
            noOneButton.setTextColor(getContext().getResources().getColor(R.color.disabled_text));
            noOneButton.setOnClickListener(null);
            signatureButton.setOnClickListener(null);
        }
    }

    Button addBarcodeButton;

    /**
     * Every view that refreshDeliveries touches (recycleView, bulkDeliveryGroup, pickupButton,
     * addBarcodeButton) is looked up before it runs, because the refresh writes to them directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.barcode_bulk_review_fragment, container, false);

        recycleView = (RecyclerView) v.findViewById(R.id.recycle_view);
        // The list's own size is marked as unaffected by adapter content changes, so item updates
        // skip a full relayout.
        recycleView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);

        noOneButton = (TextView) v.findViewById(R.id.noOneButton);
        signatureButton = (TextView) v.findViewById(R.id.signatureButton);
        bulkDeliveryGroup = v.findViewById(R.id.bulkDeliveryGroup);

        Bundle args = getArguments();
        deliveries = (ArrayList) args.getSerializable("deliveries");
        barcodeModels = (ArrayList) args.getSerializable("barcodeModels");
        // The arguments are read back under the same keys newInstance wrote.
        addedBarcodes2 = (ArrayList) args.getSerializable("addedBarcodes");

        addBarcodeButton = v.findViewById(R.id.addBarcode);
        addBarcodeButton.setOnClickListener(addBarcodeListener);

        pickupButtonText = v.findViewById(R.id.pickupButtonText);
        pickupButtonMark = v.findViewById(R.id.pickupButtonMark);
        pickupButton = v.findViewById(R.id.pickupButton);

        if (deliveries != null) {
            refreshDeliveries();
        }

        // A pick up always asks for confirmation; only the yes_btn choice calls submitPickUp.
        pickupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showChoiceDialog("Confirm Batch Pick Up?", "Are you sure you want to set these jobs as picked up?", new CharSequence[]{"Cancel", "Yes"},
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.yes_btn) {
                                    submitPickUp();
                                }
                            }
                        }
                );
            }
        });

        // adapter is assigned inside refreshDeliveries, which runs only when deliveries is
        // non-null.
        adapter.updateButtons();
        Log.d("mac", "onCreateView");
        return v;
    }

    /**
     * Stores the listener given by the caller in the route field.
     */
    public void setRoute(IndexListener route) {
        this.route = route;
    }
}

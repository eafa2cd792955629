/*
 * Holds the data behind a delivery's detail screen: a DeliveryState, due time, ItemDetail,
 * consNumber and referenceNumber from the constructor, plus extras set later. It turns the current
 * order status into the action button shown on the overview, pickup or delivery tab. buildCard is
 * the entry point: it resolves the status, lets a not-ready card take precedence, then routes to
 * buildPickupCard or buildDeliveryCard. Those builders read the courier's location from
 * CourierSession and compare it with the stop's address coordinates to offer arrival when close.
 * Equality, hashing and toString cover only the five constructor fields.
 */
package app.delivery2;

import android.location.Location;

import app.config.CourierSession;
import app.delivery.cards.HighlightDetailsModel;
import app.delivery.recipient.ButtonAction;
import app.delivery.recipient.ButtonStyle;
import app.delivery.recipient.DeliveryDetailButtonModel;
import app.delivery.util.DeliveryUtils;
import app.delivery3.DeliveryViewModel2;

import kotlin.jvm.internal.Intrinsics;
import com.syrivel.courier.prod.Models.CurfewModel;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import theme.AppColors;

import java.util.List;

public final class DeliveryDetailModel {
    /**
     * Used by buildCard as the fallback status when the caller passes none.
     */
    private DeliveryState state;
    private String dueInTime;
    private ItemDetail description;
    private String consNumber;
    private String referenceNumber;
    private MapData job;
    private DeliveryContacts actions;
    private AddressAndInstructions addressAndInstructions;
    private List<KeyValue> items;
    private String accessCode;
    private HighlightDetailsModel curfew;
    private String instructions;
    /**
     * Compose state holding a list of DataChange entries, created anew for each model.
     */
    private MutableState stateFlow;

    /**
     * Only these five fields are set here; job, actions, addressAndInstructions, items,
     * accessCode, curfew and instructions stay null until their setters run.
     */
    public DeliveryDetailModel(DeliveryState state, String dueInTime, ItemDetail description, String consNumber, String referenceNumber) {
        this.state = state;
        this.dueInTime = dueInTime;
        this.description = description;
        this.consNumber = consNumber;
        this.referenceNumber = referenceNumber;
        // The list starts with the single DataChange.Empty entry. Under the structural equality
        // policy, assigning a list equal to the current one is not treated as a change.
        stateFlow = SnapshotStateKt.mutableStateOf(CollectionsKt.mutableListOf(new DataChange[]{DataChange.Empty.INSTANCE}), SnapshotStateKt.structuralEqualityPolicy());
    }

    public final DeliveryState getState() {
        return this.state;
    }

    public final ItemDetail getDescription() {
        return this.description;
    }

    public final String getConsNumber() {
        return this.consNumber;
    }

    public final String getReferenceNumber() {
        return this.referenceNumber;
    }

    public final MapData getJob() {
        return this.job;
    }

    public final MutableState getStateFlow() {
        return this.stateFlow;
    }

    public final String getInstructions() {
        return this.instructions;
    }

    public final void setInstructions(String str) {
        this.instructions = str;
    }

    public final void setConsNumber(String str) {
        this.consNumber = str;
    }

    public final void setReferenceNumber(String str) {
        this.referenceNumber = str;
    }

    public final DeliveryContacts getActions() {
        return this.actions;
    }

    public final AddressAndInstructions getAddressAndInstructions() {
        return this.addressAndInstructions;
    }

    public final List<KeyValue> getItems() {
        return this.items;
    }

    public final String getAccessCode() {
        return this.accessCode;
    }

    public final String getDueInTime() {
        return this.dueInTime;
    }

    public final HighlightDetailsModel getCurfew() {
        return this.curfew;
    }

    public final void setActions(DeliveryContacts str) {
        this.actions = str;
    }

    public final void setAddressAndInstructions(AddressAndInstructions str) {
        this.addressAndInstructions = str;
    }

    public final void setItems(List<KeyValue> str) {
        this.items = str;
    }

    public final void setAccessCode(String str) {
        this.accessCode = str;
    }

    public final void setDescription(ItemDetail str) {
        this.description = str;
    }

    public final void setDueInTime(String str) {
        this.dueInTime = str;
    }

    public final void setCurfew(HighlightDetailsModel str) {
        this.curfew = str;
    }

    public final void setJob(MapData str) {
        this.job = str;
    }

    /**
     * Returns a blocking card before any tab-specific logic, or null so buildCard carries on.
     * ridStatus may be null and rid may be null.
     */
    private final DeliveryDetailButtonModel buildNotReadyCard(OrderStatus ridStatus, DeliveryViewModel2 rid) {
        // A future job gets the "for later" card whatever the status, even a null one. A null rid
        // counts as not a future job.
        if (rid != null ? rid.isFutureJob() : false) {
            return new DeliveryDetailButtonModel("Not Ready - This Job is for later", AppColors.notReadyBackground(), AppColors.notReadyBackground(), AppColors.notReadyText(), true, ButtonStyle.BUTTON_SIMPLE, null, ButtonAction.NoAction.INSTANCE, null, null, 768, null);
        } else {
            if (ridStatus == null) {
                return null;
            }
            // Only these four statuses get the "Awaiting payment" card; every other status,
            // including PAID and later, returns null.
            switch (ridStatus) {
                case NEW:
                case OPENED:
                case ASSIGNED:
                case NOT_READY:
                    return new DeliveryDetailButtonModel("Awaiting payment – do not proceed", AppColors.notReadyBackground(), AppColors.notReadyBackground(), AppColors.notReadyText(), false, null, null, ButtonAction.NoAction.INSTANCE, null, null, 880, null);

                default:
                    return null;
            }
        }
    }

    /**
     * Here rid is the curfew data, curfewModel is the drop-off address and rid3 is the view
     * model's updating flag. str must be non-null, because the switch below dereferences it;
     * buildCard only calls this for the three delivery-leg statuses.
     */
    private final DeliveryDetailButtonModel buildDeliveryCard(OrderStatus str, CurfewModel rid, SBAddressModel curfewModel, Boolean rid3) {
        double latitude;
        double longitude = 0.0;
        // 8888 marks a missing location fix
        Location location = CourierSession.getInstance().location;
        Double d = location != null ? location.getLatitude() : 8888.0;
        Location location2 = CourierSession.getInstance().location;
        Double d2 = location2 != null ? location2.getLongitude() : 8888.0;
        String latitudeText;
        // A missing address or coordinate falls back to 0.0, and so does text that is not
        // numeric.
        if (curfewModel != null && (latitudeText = curfewModel.getLatitude()) != null) {
            latitude = parseCoordinate(latitudeText);
        } else {
            latitude = 0.0;
        }
        // Longitude follows the same rule as latitude. It starts at 0.0 and is replaced only when
        // both the address and its longitude text are present.
        if (curfewModel != null) {
            String longitudeText = curfewModel.getLongitude();
            if (longitudeText != null) {
                longitude = parseCoordinate(longitudeText);
            }
        }
        // Within 300 m of the drop-off the courier can mark arrival directly
        if (DeliveryUtils.distanceMetres(d, d2, latitude, longitude) < 300.0f && str == OrderStatus.PICKED_UP) {
            DeliveryDetailButtonModel buttonModel = new DeliveryDetailButtonModel("Arrived for Delivery", AppColors.arrivedBackground(), AppColors.neutralColor(), AppColors.neutralColor(), false, ButtonStyle.BUTTON_ROW, Integer.valueOf(R.drawable.ic_directions), new ButtonAction.SetStatus(OrderStatus.ARRIVED_DELIVER.getCode()), new ButtonAction.SelectStop(Stop.DELIVERY), null, 528, null);
            buttonModel.setDrawableId(R.drawable.ic_arrived);
            return buttonModel;
        }
        // Steps the courier through the delivery leg: PICKED_UP leads to ON_MY_WAY_DELIVERY, which
        // leads to ARRIVED_DELIVER, and then to proof of delivery. Each button's SetStatus carries
        // the code of the next status.
        switch (str) {
            case PICKED_UP:
                return new DeliveryDetailButtonModel("On My Way to Delivery", AppColors.neutralColor(), AppColors.neutralColor(), AppColors.getWhite(), false, ButtonStyle.BUTTON_WITH_DRAWABLE, Integer.valueOf(R.drawable.ic_on_my_way_without_bg), new ButtonAction.SetStatus(OrderStatus.ON_MY_WAY_DELIVERY.getCode()), null, Long.valueOf(AppColors.getWhite()), 272, null);
            case ON_MY_WAY_DELIVERY:
                DeliveryDetailButtonModel buttonModel2 = new DeliveryDetailButtonModel("Arrived for Delivery", AppColors.arrivedBackground(), AppColors.neutralColor(), AppColors.neutralColor(), false, ButtonStyle.BUTTON_ROW, Integer.valueOf(R.drawable.ic_directions), new ButtonAction.SetStatus(OrderStatus.ARRIVED_DELIVER.getCode()), new ButtonAction.SelectStop(Stop.DELIVERY), null, 528, null);
                buttonModel2.setDrawableId(R.drawable.ic_arrived);
                return buttonModel2;
            case ARRIVED_DELIVER:
                // Curfew is checked only at ARRIVED_DELIVER. When isCurfewActive reports true, a
                // Blocked card replaces the proof-of-delivery button.
                if (DeliveryUtils.isCurfewActive(rid, false)) {
                    return new DeliveryDetailButtonModel("Cannot Deliver During Curfew", AppColors.notReadyBackground(), AppColors.notReadyBackground(), AppColors.notReadyText(), false, null, null, ButtonAction.Blocked.INSTANCE, null, null, 880, null);
                }
                String string = "Begin Proof of Delivery";
                // The label switches to "Continue" only when rid3 is exactly true; a false or null
                // updating flag keeps "Begin".
                if (Intrinsics.areEqual((Object) rid3, (Object) true)) {
                    string = "Continue Proof of Delivery";
                }
                DeliveryDetailButtonModel buttonModel3 = new DeliveryDetailButtonModel(string, AppColors.neutralColor(), AppColors.neutralColor(), AppColors.getWhite(), false, null, null, ButtonAction.ProofOfDelivery.INSTANCE, null, null, 880, null);
                return buttonModel3;
            default:
                return null;
        }
    }

    /**
     * Package-private helper for both card builders. For example, "-33.86" parses to -33.86 and
     * "abc" to 0.0. Callers check for null first, since a null argument is not caught here.
     */
    static double parseCoordinate(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Mirrors buildDeliveryCard for the pickup leg: course is the status, curfewModel is the
     * pickup address and rid tells whether the job has delivery items. No curfew check applies on
     * this leg.
     */
    private final DeliveryDetailButtonModel buildPickupCard(OrderStatus course, SBAddressModel curfewModel, Boolean rid) {
        double latitude;
        double longitude = 0.0;
        // 8888 marks a missing location fix
        Location location = CourierSession.getInstance().location;
        Double d = location != null ? location.getLatitude() : 8888.0;
        Location location2 = CourierSession.getInstance().location;
        Double d2 = location2 != null ? location2.getLongitude() : 8888.0;
        String latitudeText;
        if (curfewModel != null && (latitudeText = curfewModel.getLatitude()) != null) {
            latitude = parseCoordinate(latitudeText);
        } else {
            latitude = 0.0;
        }
        if (curfewModel != null) {
            String longitudeText = curfewModel.getLongitude();
            if (longitudeText != null) {
                longitude = parseCoordinate(longitudeText);
            }
        }
        // Within 300 m of the pick-up the courier can mark arrival directly
        if (DeliveryUtils.distanceMetres(d, d2, latitude, longitude) < 300.0f && course == OrderStatus.PAID) {
            DeliveryDetailButtonModel buttonModel = new DeliveryDetailButtonModel("Arrived for Pick Up", AppColors.arrivedBackground(), AppColors.neutralColor(), AppColors.neutralColor(), false, ButtonStyle.BUTTON_ROW, Integer.valueOf(R.drawable.ic_directions), new ButtonAction.SetStatus(OrderStatus.ARRIVED_PICKUP.getCode()), new ButtonAction.SelectStop(Stop.PICKUP), null, 528, null);
            buttonModel.setDrawableId(R.drawable.ic_arrived);
            return buttonModel;
        }
        switch (course) {
            case PAID:
                return new DeliveryDetailButtonModel("On My Way to Pick Up", AppColors.neutralColor(), AppColors.neutralColor(), AppColors.getWhite(), false, ButtonStyle.BUTTON_WITH_DRAWABLE, Integer.valueOf(R.drawable.ic_on_my_way_without_bg), new ButtonAction.SetStatus(OrderStatus.ON_MY_WAY_PICKUP.getCode()), null, Long.valueOf(AppColors.getWhite()), 272, null);
            case ON_MY_WAY_PICKUP:
                DeliveryDetailButtonModel buttonModel2 = new DeliveryDetailButtonModel("Arrived for Pick Up", AppColors.arrivedBackground(), AppColors.neutralColor(), AppColors.neutralColor(), false, ButtonStyle.BUTTON_ROW, Integer.valueOf(R.drawable.ic_directions), new ButtonAction.SetStatus(OrderStatus.ARRIVED_PICKUP.getCode()), new ButtonAction.SelectStop(Stop.PICKUP), null, 528, null);
                buttonModel2.setDrawableId(R.drawable.ic_arrived);
                return buttonModel2;
            case ARRIVED_PICKUP:
                // A job with delivery items must be scanned before pickup; a false or null flag
                // lets the courier set PICKED_UP directly.
                if (Intrinsics.areEqual((Object) rid, (Object) true)) {
                    DeliveryDetailButtonModel buttonModel3 = new DeliveryDetailButtonModel("Scan item(s) for pick up", AppColors.neutralColor(), AppColors.neutralColor(), AppColors.getWhite(), false, ButtonStyle.BUTTON_SIMPLE, null, ButtonAction.ScanItems.INSTANCE, null, null, 848, null);
                    return buttonModel3;
                }
                DeliveryDetailButtonModel buttonModel4 = new DeliveryDetailButtonModel("Set as Picked Up", AppColors.neutralColor(), AppColors.neutralColor(), AppColors.getWhite(), false, ButtonStyle.BUTTON_SIMPLE, null, new ButtonAction.SetStatus(OrderStatus.PICKED_UP.getCode()), null, null, 848, null);
                return buttonModel4;
            default:
                return null;
        }
    }

    /**
     * Chooses the single action button for the given tab. A null result means no button is shown.
     */
    public final DeliveryDetailButtonModel buildCard(OrderTab button, OrderStatus status, DeliveryViewModel2 rid, CurfewModel curfewModel) {
        Boolean bool;
        SBDeliveryModel deliveryModel;
        SBAddressModel pickupAddress;
        SBDeliveryModel deliveryModel2;
        SBAddressModel deliveryAddress;
        OrderStatus stat = status;
        // An explicit status wins; a null one falls back to the model's state. When both are null,
        // stat stays null and only a future-job card can still be returned.
        if (stat == null) {
            if (this.state != null) {
                stat = this.state.getState();
            } else {
                stat = null;
            }
        }
        // The not-ready card takes precedence over every tab, so a future job or an unpaid status
        // never reaches the pickup or delivery builders.
        DeliveryDetailButtonModel deliveryDetailButtonModel = buildNotReadyCard(stat, rid);
        if (deliveryDetailButtonModel != null) {
            return deliveryDetailButtonModel;
        }
        // button must be non-null; a switch on a null enum throws NullPointerException.
        switch (button) {
            case OVERVIEW:
                if (stat == null) {
                    return null;
                }
                // The overview tab shows whichever leg the status belongs to: the delivery leg for
                // PICKED_UP through ARRIVED_DELIVER, and the pickup leg for PAID through
                // ARRIVED_PICKUP.
                switch (stat) {
                    case PICKED_UP:
                    case ON_MY_WAY_DELIVERY:
                    case ARRIVED_DELIVER:
                        // The updating flag becomes rid3, which picks between the Begin and
                        // Continue labels. The delivery address may be null, which leaves both
                        // coordinates at 0.0.
                        if (rid != null) {
                            bool = Boolean.valueOf(rid.getUpdating());
                        } else {
                            bool = null;
                        }
                        if (rid != null && (deliveryModel2 = rid.getDeliveryModel()) != null) {
                            deliveryAddress = deliveryModel2.getDelivery_address();
                        } else {
                            deliveryAddress = null;
                        }
                        return buildDeliveryCard(stat, curfewModel, deliveryAddress, bool);
                    case PAID:
                    case ON_MY_WAY_PICKUP:
                    case ARRIVED_PICKUP:
                        if (rid != null) {
                            bool = Boolean.valueOf(rid.hasDeliveryItems());
                        } else {
                            bool = null;
                        }
                        if (rid != null && (deliveryModel = rid.getDeliveryModel()) != null) {
                            pickupAddress = deliveryModel.getPickup_address();
                        } else {
                            pickupAddress = null;
                        }
                        return buildPickupCard(stat, pickupAddress, bool);
                    default:
                        return null;
                }
            case PICKUP:
                if (stat == null) {
                    return null;
                }
                switch (stat) {
                    case PAID:
                    case ON_MY_WAY_PICKUP:
                    case ARRIVED_PICKUP:
                        if (rid != null) {
                            bool = Boolean.valueOf(rid.hasDeliveryItems());
                        } else {
                            bool = null;
                        }
                        if (rid != null && (deliveryModel = rid.getDeliveryModel()) != null) {
                            pickupAddress = deliveryModel.getPickup_address();
                        } else {
                            pickupAddress = null;
                        }
                        return buildPickupCard(stat, pickupAddress, bool);
                    case PICKED_UP:
                    case ON_MY_WAY_DELIVERY:
                    case ARRIVED_DELIVER:
                        // Once the job is past pickup, the pickup tab shows only a non-acting
                        // "Picked Up" card with a green check.
                        return new DeliveryDetailButtonModel("Picked Up", AppColors.completedBackground(), AppColors.completedBackground(), AppColors.neutralColor(), false, null, Integer.valueOf(R.drawable.ic_green_check), ButtonAction.NoAction.INSTANCE, null, null, 816, null);
                    default:
                        return null;
                }
                case DELIVERY:
                if (stat == null) {
                    return null;
                }
                switch (stat) {
                    case PICKED_UP:
                    case ON_MY_WAY_DELIVERY:
                    case ARRIVED_DELIVER:
                        if (rid != null) {
                            bool = Boolean.valueOf(rid.getUpdating());
                        } else {
                            bool = null;
                        }
                        if (rid != null && (deliveryModel2 = rid.getDeliveryModel()) != null) {
                            deliveryAddress = deliveryModel2.getDelivery_address();
                        } else {
                            deliveryAddress = null;
                        }
                        return buildDeliveryCard(stat, curfewModel, deliveryAddress, bool);
                    case PAID:
                    case ON_MY_WAY_PICKUP:
                    case ARRIVED_PICKUP:
                        // On the delivery tab before pickup, the button sends the courier back to
                        // the PICKUP tab instead of changing status.
                        return new DeliveryDetailButtonModel("Not yet Set as Picked Up", AppColors.completedBackground(), AppColors.completedBackground(), AppColors.neutralColor(), false, ButtonStyle.BUTTON_SIMPLE, null, new ButtonAction.SwitchTab(OrderTab.PICKUP), null, null, 848, null);
                    default:
                        return null;
                }
            default:
                return null;
        }
    }

    /**
     * Compares only state, dueInTime, description, consNumber and referenceNumber. Two models that
     * differ only in the setter-filled extras or in stateFlow are equal.
     */
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DeliveryDetailModel)) return false;
        DeliveryDetailModel jobDetailModel = (DeliveryDetailModel) object;
        if (!Intrinsics.areEqual(this.state, jobDetailModel.state)) return false;
        if (!Intrinsics.areEqual(this.dueInTime, jobDetailModel.dueInTime)) return false;
        if (!Intrinsics.areEqual(this.description, jobDetailModel.description)) return false;
        if (!Intrinsics.areEqual(this.consNumber, jobDetailModel.consNumber)) return false;
        return Intrinsics.areEqual(this.referenceNumber, jobDetailModel.referenceNumber);
    }
    
    /**
     * Uses the same five fields as equals, with each null counting as 0, so equal models hash
     * alike. For example, a model whose five fields are all null hashes to 0.
     */
    public int hashCode() {
        int result = ((this.state == null ? 0 : this.state.hashCode()) * 31);
        String str = this.dueInTime;
        int afterDescription = ((((result + (str == null ? 0 : str.hashCode())) * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31);
        String str2 = this.consNumber;
        int afterConsNumber = ((afterDescription + (str2 == null ? 0 : str2.hashCode())) * 31);
        String str3 = this.referenceNumber;
        return afterConsNumber + (str3 != null ? str3.hashCode() : 0);
    }
    
    /**
     * Prints only the five constructor fields.
     */
    public String toString() {
        DeliveryState jobState = this.state;
        String str = this.dueInTime;
        ItemDetail description2 = this.description;
        String str2 = this.consNumber;
        String str3 = this.referenceNumber;
        return "DeliveryDetailModel(state=" + jobState + ", dueInTime=" + str + ", description=" + description2 + ", consNumber=" + str2 + ", referenceNumber=" + str3 + ")";
    }
}

/*
 * A row view for one stop on a route. bind fills address, id, reference, consignment, type and
 * countdown text from the RouteModel at a position, then numbers the row. updateButtons puts
 * action controls only on the first row, chosen by delivery state. Navigation goes through
 * startStopAction, which reads routes.get(0). When the address has an instruction, it first shows
 * InstructionDialog and stores pendingAddress so that onInstructionSaved can navigate afterwards.
 * bind must run before any navigation, because only bind sets routes.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.Models.RouteModel;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

import app.config.AppConstants;
import app.config.CourierSession;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.MapNavigator;
import app.dialogs.InstructionDialog;
import app.fragments.RouteCallbacks;

/**
 * Acts as the InstructionDialog listener so that dialogs opened in startStopAction report back to
 * onInstructionSaved on this same view.
 */
public class RouteStopView extends RelativeLayout implements InstructionDialog.InstructionListener {
    Context context;
    LayoutInflater inflater;
    TextView addressText;
    TextView idText;
    TextView orderText;
    TextView typeText;
    TextView timeTitle;
    TextView timeContents;
    TextView consignmentText;
    TextView referenceText;
    View infoBox;

    View brareRiaView;
    TextView actionButtonText;
    ImageView actionButtonDrawable;

    View arrivedView;
    View arrivedNavigationButton;
    View arrivedButton;

    /**
     * The whole list passed to bind, not just this row; startStopAction reads its index 0, so it
     * is null until bind has run.
     */
    ArrayList<RouteModel> routes;
    /**
     * Set each time an instruction dialog is shown, and read by onInstructionSaved; null until a
     * dialog has been shown.
     */
    SBAddressModel pendingAddress;

    /**
     * initViews runs here, so every view field is set before bind or updateButtons can be called.
     */
    public RouteStopView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }


    /**
     * model decides only between pickup and delivery; the address, instructions and delivery
     * passed to the dialog all come from routes.get(0).
     */
    private void startStopAction(RouteModel model) {
        if (model == null)
            return;

        if (model.isPickup()) {
            // Pickup shows the dialog only when the pickup address has a non-empty instruction;
            // otherwise it navigates at once.
            if (!DeliveryUtils.isEmptyValue(routes.get(0).getDelivery().getPickup_address().getInstruction())) {
                new InstructionDialog(CourierSession.getInstance().currentActivity, routes.get(0).getDelivery(), true, this).show();
                pendingAddress = routes.get(0).getDelivery().getPickup_address();
            } else MapNavigator.navigateTo(routes.get(0).getDelivery().getPickup_address());
        } else {
            // Delivery navigates directly only when the address instruction is empty and the
            // recipient instruction is absent or has an empty message. The || tests the recipient
            // instruction itself first, so getMessage is reached only when that instruction is
            // non-empty. Any present instruction routes to the dialog instead.
            if (DeliveryUtils.isEmptyValue(routes.get(0).getDelivery().getDelivery_address().getInstruction()) &&
                    (DeliveryUtils.isEmptyValue(routes.get(0).getDelivery().getRecipient_instruction()) ||
                            DeliveryUtils.isEmptyValue(routes.get(0).getDelivery().getRecipient_instruction().getMessage()))) {
                MapNavigator.navigateTo(routes.get(0).getDelivery().getDelivery_address());
            } else {
                new InstructionDialog(CourierSession.getInstance().currentActivity, routes.get(0).getDelivery(), false, this).show();
                pendingAddress = routes.get(0).getDelivery().getDelivery_address();
            }
        }
    }

    /**
     * With attachToRoot true the layout's children are added to this view, so the returned root is
     * this view and every lookup below searches its inflated children.
     */
    public void initViews() {
        View rootView = inflater.inflate(R.layout.view_route_stop, this, true);

        addressText = rootView.findViewById(R.id.addressText);
        idText = rootView.findViewById(R.id.idText);
        orderText = rootView.findViewById(R.id.orderText);
        typeText = rootView.findViewById(R.id.typeText);
        timeTitle = rootView.findViewById(R.id.timeTitle);
        timeContents = rootView.findViewById(R.id.timeContents);
        consignmentText = rootView.findViewById(R.id.consText);
        referenceText = rootView.findViewById(R.id.refText);
        infoBox = rootView.findViewById(R.id.infoBox);

        //brareRiaView
        brareRiaView = rootView.findViewById(R.id.on_my_way);
        actionButtonText = rootView.findViewById(R.id.actionButtonText);
        actionButtonDrawable = rootView.findViewById(R.id.actionButtonDrawable);

        //arrivedButton
        arrivedView = rootView.findViewById(R.id.arrivedView);
        arrivedNavigationButton = rootView.findViewById(R.id.arrivedNavigationButton);
        arrivedButton = rootView.findViewById(R.id.arrivedButton);


    }

    /**
     * Each state branch sets the visibility of both brareRiaView and arrivedView, so a reused row
     * never keeps the previous stop's panel. Rows other than position 0 hide both panels.
     */
    public void updateButtons(int position, RouteCallbacks callbacks, RouteModel model) {
        if (position == 0) {
            brareRiaView.setVisibility(View.VISIBLE);
            switch (model.getDelivery().getState()) {
                case ARRIVED_DELIVER:
                case ARRIVED_PICKUP:
                    arrivedView.setVisibility(View.GONE);
                    brareRiaView.setVisibility(View.VISIBLE);
                    brareRiaView.setBackgroundResource(R.drawable.rounded_white_cell_blue_border);
                    brareRiaView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.light_blue)));
                    // All three click listeners are cleared, so tapping the Arrived marker does
                    // nothing, even if an earlier bind attached a handler.
                    brareRiaView.setOnClickListener(null);
                    actionButtonText.setText("Arrived");
                    actionButtonText.setTextColor(context.getResources().getColor(R.color.delivery_green));
                    actionButtonText.setOnClickListener(null);
                    actionButtonDrawable.setOnClickListener(null);
                    actionButtonDrawable.setImageResource(R.drawable.ic_green_check);
                    actionButtonDrawable.setImageTintList(null);
                    break;
                case ON_MY_WAY_PICKUP:
                case ON_MY_WAY_DELIVERY:
                    brareRiaView.setVisibility(View.GONE);
                    arrivedView.setVisibility(View.VISIBLE);
                    // The arrived button reports onRouteClicked to the callbacks, and the
                    // navigation button goes through performStopAction into startStopAction. Both
                    // skip the callback when callbacks is null.
                    arrivedButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (callbacks != null) {
                                callbacks.onRouteClicked(model);
                            }
                        }
                    });
                    arrivedNavigationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            performStopAction(RouteStopView.this, model);
                        }
                    });
                    break;
                default:
                    brareRiaView.setVisibility(View.VISIBLE);
                    arrivedView.setVisibility(View.GONE);
                    brareRiaView.setBackgroundResource(R.drawable.rounded_white_cell_blue_border);
                    brareRiaView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.delivery_green)));
                    actionButtonText.setText("On My Way");
                    // Tapping On My Way reports onRouteUpdated. The text and icon listeners are
                    // not reset in this branch.
                    brareRiaView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (callbacks != null) {
                                callbacks.onRouteUpdated(model);
                            }
                        }
                    });
                    actionButtonText.setTextColor(context.getResources().getColor(R.color.white));
                    actionButtonDrawable.setImageResource(R.drawable.ic_on_my_way_without_bg);
                    actionButtonDrawable.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                    break;
            }
        } else {
            brareRiaView.setVisibility(View.GONE);
            arrivedView.setVisibility(View.GONE);
        }
    }

    /**
     * routes is replaced before anything else, because startStopAction, reached later from a
     * button, reads index 0 of this list.
     */
    public void bind(ArrayList<RouteModel> model, int position, RouteCallbacks callbacks) {
        routes = model;
        RouteModel route = routes.get(position);
        idText.setText(route.getId() + "");
        updateButtons(position, callbacks, model.get(position));
        // The reference shows "-" when empty; otherwise only its last 11 characters. For example,
        // a 14-character id "ABCDEFGHIJKLMN" gives substring(3, 14) = "DEFGHIJKLMN".
        if (route.getDelivery().getInternalId().equals("")) {
            referenceText.setText("-");
        } else {
            if (route.getDelivery().getInternalId().length() > 11) {
                referenceText.setText(route.getDelivery().getInternalId().substring(route.getDelivery().getInternalId().length() - 11, route.getDelivery().getInternalId().length()));
            } else {
                referenceText.setText(route.getDelivery().getInternalId());
            }
        }

        // Same rule as the reference: "-" when empty, otherwise the last 11 characters of the
        // consignment number.
        if (route.getDelivery().getConsignmentNumber().equals("")) {
            consignmentText.setText("-");
        } else {
            if (route.getDelivery().getConsignmentNumber().length() > 11) {
                consignmentText.setText(route.getDelivery().getConsignmentNumber().substring(route.getDelivery().getConsignmentNumber().length() - 11, route.getDelivery().getConsignmentNumber().length()));
            } else {
                consignmentText.setText(route.getDelivery().getConsignmentNumber());
            }
        }

        if (route.isPickup()) {
            typeText.setText("Pickup");
            timeTitle.setText("Ready ");
            //Pickup Address
            String result = "";
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getPickup_address().getStreet_number())) {
                result = route.getDelivery().getPickup_address().getStreet_number();
            }
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getPickup_address().getStreet_address())) {
                result += " " + route.getDelivery().getPickup_address().getStreet_address();
            }
            // Removes the leading space that appears when only the street address is present and
            // the number is empty.
            result = result.trim();

            if (!result.equals("")) {
                result += "\n";
            }
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getPickup_address().getCity())) {
                result += route.getDelivery().getPickup_address().getCity();
            }
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getPickup_address().getState())) {
                result += " " + route.getDelivery().getPickup_address().getState();
            }
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getPickup_address().getPostal_code())) {
                result += " " + route.getDelivery().getPickup_address().getPostal_code();
            }
            addressText.setText(result);

            //Timestamp
            timeTitle.setText("Ready ");

            Date currentTime = new Date();
            if (route.getDelivery().getReady_at() != null) {
                // Milliseconds from now until ready_at; negative once that time has passed.
                long diff = route.getDelivery().getReady_at().getTime() - currentTime.getTime();

                // abs drops the sign, so the hour and day text below is the same whether the time
                // is ahead or behind; only the diff < 0 check uses the sign.
                double diffMinutes = Math.abs(diff / (double) 1000 / 60);

                // Under a day, hours and minutes are joined with no separator. For example, 135
                // minutes gives hours 2 and minutes 15, so the text is "215".
                if (diffMinutes < (60 * 24)) {
                    int diffInMinutes = (int) (diffMinutes % 60);
                    int diffInHours = (int) (diffMinutes / 60);

                    if (diffInMinutes < 10) {
                        timeContents.setText(diffInHours + "" + diffInMinutes + "");
                    } else {
                        timeContents.setText(diffInHours + "" + diffInMinutes + "");
                    }
                } else {
                    // A day or more shows whole days, then the remaining hours. For example, 2160
                    // minutes gives 1 day, and (2160 % 1440) / 60 = 12, so the text is "112".
                    double diffInDays = diffMinutes / (60 * 24);
                    int diffInRemainderHours = (int) ((diffMinutes % (60 * 24)) / 60);

                    timeContents.setText((int) diffInDays + "" + (int) diffInRemainderHours + "");
                }
                // A ready time already passed overwrites the computed text with "ASAP". When
                // ready_at is null, timeContents keeps whatever text it had before.
                if (diff < 0) {
                    timeContents.setText("ASAP");
                }
            }
        } else {
            typeText.setText("Delivery");
            // Delivery rows leave the time title blank; the countdown below uses deliver_for with
            // the same arithmetic as pickup.
            timeTitle.setText("");
            //Delivery Address
            String result = "";
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getDelivery_address().getStreet_number())) {
                result = route.getDelivery().getDelivery_address().getStreet_number();
            }
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getDelivery_address().getStreet_address())) {
                result += " " + route.getDelivery().getDelivery_address().getStreet_address();
            }

            result = result.trim();
            if (!result.equals("")) {
                result += "\n";
            }

            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getDelivery_address().getCity())) {
                result += route.getDelivery().getDelivery_address().getCity();
            }
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getDelivery_address().getState())) {
                result += " " + route.getDelivery().getDelivery_address().getState();
            }
            if (!DeliveryUtils.isEmptyValue(route.getDelivery().getDelivery_address().getPostal_code())) {
                result += " " + route.getDelivery().getDelivery_address().getPostal_code();
            }

            addressText.setText(result);

            //Timestamp
            timeTitle.setText("");

            Date currentTime = new Date();
            // Same countdown as the pickup branch, measured to deliver_for; text is "ASAP" once
            // that time has passed, and unchanged when it is null.
            if (route.getDelivery().getDeliver_for() != null) {
                long diff = route.getDelivery().getDeliver_for().getTime() - currentTime.getTime();

                double diffMinutes = Math.abs(diff / (double) 1000 / 60);

                if (diffMinutes < (60 * 24)) {
                    int diffInMinutes = (int) (diffMinutes % 60);
                    int diffInHours = (int) (diffMinutes / 60);

                    if (diffInMinutes < 10) {
                        timeContents.setText(diffInHours + "" + diffInMinutes + "");
                    } else {
                        timeContents.setText(diffInHours + "" + diffInMinutes + "");
                    }
                } else {
                    double diffInDays = diffMinutes / (60 * 24);
                    int diffInRemainderHours = (int) ((diffMinutes % (60 * 24)) / 60);

                    timeContents.setText((int) diffInDays + "" + (int) diffInRemainderHours + "");
                }
                if (diff < 0) {
                    timeContents.setText("ASAP");
                }
            }
        }
        // The "00" pattern pads the row number to at least two digits: position 0 shows "01",
        // position 11 shows "12", and position 99 shows "100".
        NumberFormat formatter = new DecimalFormat("00");
        orderText.setText(formatter.format(position + 1));
        // Opens PODActivity for a result with this row's delivery as the "delivery" extra. The
        // cast requires the view to have been built with an Activity context; any other context
        // throws ClassCastException on tap.
        infoBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent podIntent = new Intent(context, PODActivity.class);
                podIntent.putExtra("delivery", route.getDelivery());
                ((Activity) context).startActivityForResult(podIntent, AppConstants.notificationIdTwo);
            }
        });

    }

    /**
     * Static entry used by the navigation button's listener to reach the private startStopAction
     * on a given row.
     */
    static void performStopAction(RouteStopView routeStopView, RouteModel model) {
        routeStopView.startStopAction(model);
    }

    /**
     * isPickup is ignored. Navigation goes to the address stored when the dialog was shown, so it
     * follows the most recent dialog opened from this view.
     */
    @Override
    public void onInstructionSaved(boolean isPickup) {
        MapNavigator.navigateTo(pendingAddress);
    }
}

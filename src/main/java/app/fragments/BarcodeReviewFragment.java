/*
 * Shows a review screen after barcode scanning. It compares how many of the delivery's items were
 * scanned and lets the courier pick a skip reason, go on to pickup or proof of delivery, or go
 * back and scan again. onCreateView reads the delivery and any added barcodes from the arguments,
 * builds the reason list, counts scans and sets up the views. The shared fields reasonIndex,
 * scannedCount and addedBarcodes then drive updateNoteText, updateReasonField and
 * setUploadEnabled. Enabling upload calls saveBarcodes, which writes per-item scan or skip JSON
 * back onto the delivery. Choices that leave the screen go through resultListener or finish the
 * current activity with a result.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.syrivel.courier.prod.Models.BarcodeModel;
import com.syrivel.courier.prod.Models.DeliveryItemModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;

import app.config.AppConstants;
import app.config.AppFonts;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.databinding.ConsignmentBaseBinding;
import app.delivery2.OrderStatus;
import app.dialogs.OptionStackDialog;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import app.swipe.IndexListener;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.FontSpan;

/**
 * Acts as the reason dialog's listener and as the TextWatcher for the free-text reason box, so
 * both routes update the same reasonIndex and barcodeReason state.
 */
public class BarcodeReviewFragment extends RouteDeliveryFragment implements OptionStackDialog.OptionListener, TextWatcher {

    /**
     * Set in onCreateView; the helper methods that touch views must not run before that.
     */
    ConsignmentBaseBinding binding;
    /**
     * Holds OptionStackDialog.OptionItem entries from buildReasons; the last entry is always the
     * free-text 'Other' choice, which is what every reasons.size() - 1 check relies on.
     */
    ArrayList reasons;

    /**
     * Mirrors the reason text box; it is restored from the delivery in onCreateView and updated on
     * each edit.
     */
    String barcodeReason;
    /**
     * Index into reasons of the chosen skip reason; -1 means no reason has been chosen yet.
     */
    int reasonIndex = -1;
    /**
     * Number of the delivery's items marked scanned, recounted in onCreateView.
     */
    int scannedCount = 0;

    /**
     * Receives onIndexChanged(2) from the partial-delivery link, the no-one button and the return
     * dialog. It is never checked for null, so setResultListener must be called before any of
     * those can fire.
     */
    IndexListener resultListener;

    public BarcodeReviewFragment() {
    }

    /**
     * Packs the delivery and the added-barcode list under the keys that onCreateView reads back;
     * both travel as Serializable.
     */
    public static BarcodeReviewFragment newInstance(SBDeliveryModel model, ArrayList addedBarcoes) {
        BarcodeReviewFragment fragment = new BarcodeReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("delivery", model);
        args.putSerializable("addedBarcodes", addedBarcoes);


        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks pickup or delivery wording by state: PAID and ARRIVED_PICKUP count as pickup, and
     * every other state counts as delivery. Instruction text is written only when non-empty, so an
     * empty instruction leaves whatever the layout already shows.
     */
    private void showInstructions() {

        if (delivery.getState() == OrderStatus.PAID || delivery.getState() == OrderStatus.ARRIVED_PICKUP) {
            binding.instructionText.setText("Pickup Instructions");

            if (!DeliveryUtils.isEmptyValue(delivery.getPickup_address().getInstruction())) {
                binding.discardText.setText(delivery.getPickup_address().getInstruction());
            }
        } else {
            binding.instructionText.setText("Delivery Instructions");

            if (!DeliveryUtils.isEmptyValue(delivery.getDelivery_address().getInstruction())) {
                binding.discardText.setText(delivery.getDelivery_address().getInstruction());
            }

            if (!DeliveryUtils.isEmptyValue(delivery.getRecipient_instruction()) &&
                    !DeliveryUtils.isEmptyValue(delivery.getRecipient_instruction().getMessage())) {
                binding.noteText.setText(delivery.getRecipient_instruction().getMessage());
            }
            binding.instructionText.setTextColor(getResources().getColor(R.color.delivery_green));
        }
    }

    /**
     * Every call in this class passes isVisible true. The instruction group appears only when the
     * matching address has an instruction, and the recipient note appears only for delivery, with
     * a non-empty message.
     */
    private void setInstructionVisibility(boolean isVisible, boolean isPickup) {

        if (isVisible) {
            if (isPickup) {
                if (!DeliveryUtils.isEmptyValue(delivery.getPickup_address().getInstruction())) {
                    binding.bottomGroup.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomGroup.setVisibility(View.GONE);
                }
                binding.noteLayout.setVisibility(View.GONE);

            } else {
                if (!DeliveryUtils.isEmptyValue(delivery.getDelivery_address().getInstruction())) {
                    binding.bottomGroup.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomGroup.setVisibility(View.GONE);
                }

                if (!DeliveryUtils.isEmptyValue(delivery.getRecipient_instruction()) &&
                        !DeliveryUtils.isEmptyValue(delivery.getRecipient_instruction().getMessage())) {
                    binding.noteLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.noteLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.bottomGroup.setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds warningText from three inputs: pickup versus delivery state, whether every item was
     * scanned, and whether extra barcodes were added. It must run after reasons, scannedCount and
     * addedBarcodes are set, and again whenever the reason changes.
     */
    private void updateNoteText() {
        if (delivery.getState() == OrderStatus.PAID || delivery.getState() == OrderStatus.ARRIVED_PICKUP) {

            // Incomplete pickup: the wording depends on whether the last ('Other') reason is
            // chosen and whether items were added.
            if (!(scannedCount == delivery.getDeliveryItems().size())) {

                if (reasonIndex != -1 && reasonIndex == reasons.size() - 1) {
                    if (addedBarcodes != null && addedBarcodes.size() > 0) {
                        // The text is set as SPANNABLE so getText() can be cast to Spannable; the
                        // span over 0..5 makes the leading 'Attn:' bold.
                        binding.warningText.setText("Attn: Adding items to jobs or partially picking up without gaining confirmation from someone at the pickup may result in a warning and/or unpaid re-deliveries.", TextView.BufferType.SPANNABLE);
                        ((Spannable) binding.warningText.getText()).setSpan(
                                new FontSpan("", AppFonts.boldFont()),
                                0,
                                5,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        binding.warningText.setText("You have skipped picking up one or more items for this job. Please ensure you confirm this with someone at the pickup location before proceeding with a 'Partial Pickup'", TextView.BufferType.SPANNABLE);
                    }

                } else {
                    if (addedBarcodes != null && addedBarcodes.size() > 0) {
                        binding.warningText.setText("Attn: Adding items to jobs or partially picking up without gaining confirmation from someone at the pickup may result in a warning and/or unpaid re-deliveries.", TextView.BufferType.SPANNABLE);
                        ((Spannable) binding.warningText.getText()).setSpan(
                                new FontSpan("", AppFonts.boldFont()),
                                0,
                                5,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        binding.warningText.setText("Attn: Partially picking up without gaining confirmation from someone at the pickup may result in a warning and/or unpaid re-deliveries.", TextView.BufferType.SPANNABLE);
                        ((Spannable) binding.warningText.getText()).setSpan(
                                new FontSpan("", AppFonts.boldFont()),
                                0,
                                5,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            } else {
                // All items scanned: warn only when extra barcodes were added, otherwise clear the
                // text.
                if (addedBarcodes != null && addedBarcodes.size() > 0) {
                    binding.warningText.setText("Attn: Adding items to jobs without gaining confirmation from someone at the pickup may result in a warning and/or unpaid re-deliveries.", TextView.BufferType.SPANNABLE);
                    ((Spannable) binding.warningText.getText()).setSpan(
                            new FontSpan("", AppFonts.boldFont()),
                            0,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    binding.warningText.setText("");
                }
            }
        } else {

            // Incomplete delivery: the text ends with a tappable line that records the chosen
            // reason on the delivery and asks resultListener to move to index 2.
            if (!(scannedCount == delivery.getDeliveryItems().size())) {

                ClickableSpan partialDeliverySpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        // Copies the reason and typed text onto the delivery before switching, the
                        // same way the return dialog and the scan-again path do.
                        if (reasonIndex != -1) {
                            delivery.setReasonIndex(reasonIndex);
                        }


                        if (!DeliveryUtils.isEmptyValue(binding.reasonEdit.getText().toString())) {
                            delivery.setBarcodeReason(binding.reasonEdit.getText().toString());
                        }

                        resultListener.onIndexChanged(2);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.linkColor = R.color.delivery_1;
                    }
                };
                // Both texts carry the exact phrases 'confirmation from the sender' (28
                // characters) and 'Sender does not want me to partially deliver' (44 characters).
                // The spans below find them with indexOf and add those lengths, so rewording
                // either phrase means changing those numbers too.
                if (addedBarcodes != null && addedBarcodes.size() > 0) {
                    binding.warningText.setText("Attn: Adding items, or Partially delivering without gaining confirmation from the sender may result in a warning and/or unpaid re-deliveries.\nSender does not want me to partially deliver", TextView.BufferType.SPANNABLE);

                    ((Spannable) binding.warningText.getText()).setSpan(
                            new FontSpan("", AppFonts.boldFont()),
                            0,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    binding.warningText.setText("Attn: Partially delivering without gaining confirmation from the sender may result in a warning and/or unpaid re-deliveries.\nSender does not want me to partially deliver", TextView.BufferType.SPANNABLE);
                    ((Spannable) binding.warningText.getText()).setSpan(
                            new FontSpan("", AppFonts.boldFont()),
                            0,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ((Spannable) binding.warningText.getText()).setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.delivery_green)),
                        binding.warningText.getText().toString().indexOf("confirmation from the sender"),
                        binding.warningText.getText().toString().indexOf("confirmation from the sender") + 28,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((Spannable) binding.warningText.getText()).setSpan(
                        partialDeliverySpan,
                        binding.warningText.getText().toString().indexOf("Sender does not want me to partially deliver"),
                        binding.warningText.getText().toString().indexOf("Sender does not want me to partially deliver") + 44,
                        0);

                ((Spannable) binding.warningText.getText()).setSpan(
                        new UnderlineSpan(),
                        binding.warningText.getText().toString().indexOf("Sender does not want me to partially deliver"),
                        binding.warningText.getText().toString().indexOf("Sender does not want me to partially deliver") + 44,
                        0);

                ((Spannable) binding.warningText.getText()).setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.delivery_1)),
                        binding.warningText.getText().toString().indexOf("Sender does not want me to partially deliver"),
                        binding.warningText.getText().toString().indexOf("Sender does not want me to partially deliver") + 44,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Without LinkMovementMethod the ClickableSpan is drawn but never receives taps.
                binding.warningText.setMovementMethod(LinkMovementMethod.getInstance());

            } else {
                // All items delivered: show the same added-items warning as for pickup, or clear
                // the text.
                if (addedBarcodes != null && addedBarcodes.size() > 0) {
                    binding.warningText.setText("Attn: Adding items to jobs without gaining confirmation from someone at the pickup may result in a warning and/or unpaid re-deliveries.", TextView.BufferType.SPANNABLE);
                    ((Spannable) binding.warningText.getText()).setSpan(
                            new FontSpan("", AppFonts.boldFont()),
                            0,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    binding.warningText.setText("");
                }
            }
        }
    }

    /**
     * The text box appears only for the last ('Other') reason, and upload then stays disabled
     * until the box holds text. Any other reason enables upload. Because reasons has at least
     * three entries, a reasonIndex of -1 never matches the last index, so calling this before a
     * choice also enables upload.
     */
    private void updateReasonField() {
        if (reasonIndex == reasons.size() - 1) {
            binding.reasonEdit.setVisibility(View.VISIBLE);

            if (!binding.reasonEdit.getText().toString().equals("")) {
                setUploadEnabled(true);
            } else {
                setUploadEnabled(false);
            }
        } else {
            binding.reasonEdit.setVisibility(View.GONE);
            setUploadEnabled(true);
        }
    }

    /**
     * Delivery states (PICKED_UP, ARRIVED_DELIVER) get three reasons and all other states get
     * five, each list ending with 'Other (Please Explain)'. A saved reasonIndex is looked up
     * against whichever list the current state produces, so this must run before any such lookup.
     */
    protected void buildReasons() {

        reasons = new ArrayList();

        if (delivery.getState() == OrderStatus.PICKED_UP || delivery.getState() == OrderStatus.ARRIVED_DELIVER) {
            reasons.add(new OptionStackDialog.OptionItem("Item(s) missing", true, 0, 0));
            reasons.add(new OptionStackDialog.OptionItem("Item(s) damaged", true, 1, 1));
            reasons.add(new OptionStackDialog.OptionItem("Other (Please Explain)", true, 2, 4));
        } else {
            reasons.add(new OptionStackDialog.OptionItem("Item(s) missing", true, 0, 0));
            reasons.add(new OptionStackDialog.OptionItem("Item(s) damaged", true, 1, 1));
            reasons.add(new OptionStackDialog.OptionItem("Sender requested to exclude this item(s)", true, 2, 2));
            reasons.add(new OptionStackDialog.OptionItem("No one available at pickup location", true, 3, 3));
            reasons.add(new OptionStackDialog.OptionItem("Other (Please Explain)", true, 4, 4));
        }
    }

    /**
     * Rebuilds barcodeArray from every delivery item, and each item must be a BarcodeModel.
     * Scanned items record id and scanned_at. Unscanned items record id plus, once a reason is
     * chosen, skip_reason_id from that reason's getPosition() and, for 'Other', the typed
     * other_reason. The array is stored on the delivery as a JSON string.
     */
    protected void saveBarcodes() {
        barcodeArray = new JsonArray();

        for (DeliveryItemModel item : delivery.getDeliveryItems()) {
            if (((BarcodeModel) item).isScanned()) {
                JsonObject each = new JsonObject();
                try {
                    each.put("id", item.getId());
                    each.putValue("scanned_at", ((BarcodeModel) item).getScannedAt());
                } catch (JsonException e) {
                    e.printStackTrace();
                }

                barcodeArray.add(each);
            } else {
                JsonObject each = new JsonObject();
                try {
                    each.put("id", item.getId());

                    if (reasonIndex != -1) {

                        // One chosen reason is shared by every unscanned item.
                        each.putValue("skip_reason_id", "" + ((OptionStackDialog.OptionItem) reasons.get(reasonIndex)).getPosition());

                        if (reasonIndex == reasons.size() - 1) {
                            each.putValue("other_reason", binding.reasonEdit.getText().toString());
                        }
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
                barcodeArray.add(each);
            }
        }

        delivery.setBarcodes(barcodeArray.toString());
    }

    /**
     * OptionStackDialog calls this with the tapped index, and onCreateView calls it to replay a
     * saved choice. It updates the label, then the text box and upload state, then the warning.
     */
    @Override
    public void onOptionSelected(int position) {
        binding.reasonText.setText(((OptionStackDialog.OptionItem) reasons.get(position)).getLabel());
        binding.reasonText.setTextColor(Color.BLACK);
        reasonIndex = position;
        updateReasonField();
        updateNoteText();
    }

    /**
     * Shared click handler for the buttons wired up in onCreateView, dispatched by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removing added items clears the shared addedBarcodes list itself and recounts scans
            // from the items, so the label drops the added count. For example, 3 of 5 scanned with
            // 2 added changes from '5/7 Scanned' to '3/5 Scanned'.
            if (v.getId() == R.id.addedNumberText) {
                CharSequence buttons[] = new CharSequence[]{"Cancel", "Yes"};

                DialogHelper.showAlert("Remove Item(s)", "Are you sure you don't want to include this item(s) as part of this job?", buttons, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (v.getId() == R.id.yes_btn) {
                            addedBarcodes.clear();
                            binding.toolbar.setVisibility(View.GONE);
                            binding.warningText.setText("");
                            int numOfScans = 0;
                            for (DeliveryItemModel model : delivery.getDeliveryItems()) {
                                if (((BarcodeModel) model).isScanned()) {
                                    numOfScans = numOfScans + 1;
                                }
                            }
                            binding.scanAgainButton.setText(numOfScans + "/" + delivery.getDeliveryItems().size() + " Scanned");
                        }
                    }
                });
            } else if (v.getId() == R.id.signatureButton) {
                // Proof of delivery goes ahead when the delivery has no user, the user allows
                // partial scans, or everything was scanned. Barcodes are saved first so
                // validateAndStartPod sees the current JSON.
                if (delivery.getUser() == null || delivery.getUser().isPartialScans() || scannedCount == delivery.getDeliveryItems().size()) {
                    saveBarcodes();

                    validateAndStartPod();
                } else {
                    CharSequence buttons[] = new CharSequence[]{"Cancel", "Log a Return"};

                    DialogHelper.showAlert("Deliver All Items", "You cannot do a partial delivery for this job. If all items cannot be scanned, please return the items to the store.", buttons, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The confirming button (R.id.yes_btn) stores the reason on the
                            // delivery and hands off to index 2 through resultListener.
                            if (v.getId() == R.id.yes_btn) {

                                if (reasonIndex != -1) {
                                    delivery.setReasonIndex(reasonIndex);
                                }


                                if (!DeliveryUtils.isEmptyValue(binding.reasonEdit.getText().toString())) {
                                    delivery.setBarcodeReason(binding.reasonEdit.getText().toString());
                                }

                                resultListener.onIndexChanged(2);
                            }
                        }
                    });
                }
            } else if (v.getId() == R.id.noOneButton) {
                resultListener.onIndexChanged(2);
            } else if (v.getId() == R.id.yesButton) {
                // the yes button has no action here

            } else if (v.getId() == R.id.partialReasonButton) {
                // The dialog reports back through onOptionSelected, because this fragment is
                // passed to it as the listener.
                new OptionStackDialog(CourierSession.getInstance().currentActivity, "Reason for Partial Pickup", reasons, BarcodeReviewFragment.this).show();
            } else if (v.getId() == R.id.pickupButton) {
                // Same partial-scan rule as the signature button, but it leads to confirmPickup.
                if (delivery.getUser() == null || delivery.getUser().isPartialScans() || scannedCount == delivery.getDeliveryItems().size()) {
                    confirmPickup();
                } else {
                    CharSequence buttons[] = new CharSequence[]{"Cancel", "Call Parcelwise"};

                    DialogHelper.showAlert("Pickup All Items", "You cannot do a partial pick up for this job. If all items cannot be scanned, please contact Parcelwise Support for next steps.", buttons, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (v.getId() == R.id.yes_btn) {
                                // Opens the dialer with a number chosen by the courier's country
                                // code; a null courier gets the non-NZ number.
                                if (CourierSession.getInstance().courier != null &&
                                        CourierSession.getInstance().courier.getCountryCode().equals("NZ")) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+6400000000", null));
                                    CourierSession.getInstance().currentActivity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0200000000", null));
                                    CourierSession.getInstance().currentActivity.startActivity(intent);
                                }
                            }
                        }
                    });
                }
            } else if (v.getId() == R.id.scanAgainButton) {

                // Saves the current reason and text onto the delivery before returning it, so
                // onCreateView can restore them through getReasonIndex and getBarcodeReason when
                // this screen is shown again.
                if (reasonIndex != -1) {
                    delivery.setReasonIndex(reasonIndex);
                }


                if (!DeliveryUtils.isEmptyValue(binding.reasonEdit.getText().toString())) {
                    delivery.setBarcodeReason(binding.reasonEdit.getText().toString());
                }

                Intent intent = new Intent();
                intent.putExtra("delivery", delivery);

                // Returns the updated delivery to the calling activity with result code
                // AppConstants.notificationIdSeven, then closes that activity.
                CourierSession.getInstance().currentActivity.setResult(AppConstants.notificationIdSeven, intent);
                CourierSession.getInstance().currentActivity.finish();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_review, container, false);
        View responseView = binding.getRoot();

        // getArguments() must be non-null, which newInstance ensures; a missing 'delivery' entry
        // leaves the inherited delivery unchanged.
        Bundle args = getArguments();
        if (args.getSerializable("delivery") != null) {
            delivery = (SBDeliveryModel) args.getSerializable("delivery");

        }

        if (args.getSerializable("addedBarcodes") != null) {
            addedBarcodes = (ArrayList) args.getSerializable("addedBarcodes");
        }

        binding.addedNumberText.setOnClickListener(clickListener);

        // Built before the saved reasonIndex is looked up below.
        buildReasons();

        // Attached before the saved reason is written back into reasonEdit, so that setText also
        // runs afterTextChanged.
        binding.reasonEdit.addTextChangedListener(this);
        binding.reasonEdit.setImeActionLabel("Done", KeyEvent.KEYCODE_ENTER);
        binding.reasonEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                // Hides the keyboard through the activity's focused view, then re-checks the
                // reason; returning true consumes the editor action.
                if (CourierSession.getInstance().currentActivity.getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) CourierSession.getInstance().currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CourierSession.getInstance().currentActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                updateReasonField();

                return true;
            }
        });

        // Reset before counting so a re-created view does not add to an old total.
        scannedCount = 0;

        for (DeliveryItemModel item : delivery.getDeliveryItems()) {
            if (((BarcodeModel) item).isScanned()) {
                scannedCount = scannedCount + 1;
            }
        }

        // Delivery states replace the pickup button area with the delivery button.
        if (delivery.getState() == OrderStatus.PICKED_UP || delivery.getState() == OrderStatus.ARRIVED_DELIVER) {
            ((TextView) responseView.findViewById(R.id.subTitle)).setText("Review Scans for Delivery");

            responseView.findViewById(R.id.deliveryButton).setVisibility(View.VISIBLE);
            binding.deliveryButtonLayout.setVisibility(View.GONE);
        }

        // All scanned: no reason is needed, so the pickup controls and scan-again are hidden and
        // upload is enabled, which also saves the barcodes.
        if (scannedCount == delivery.getDeliveryItems().size()) {
            binding.scanAgainButton.setBackgroundResource(R.drawable.rounded_green_box);
            if (delivery.getState() == OrderStatus.PICKED_UP || delivery.getState() == OrderStatus.ARRIVED_DELIVER) {
                setInstructionVisibility(true, false);
            } else {
                setInstructionVisibility(true, true);
            }

            binding.pickupButtonLayout.setVisibility(View.GONE);
            responseView.findViewById(R.id.scanAgainButton).setVisibility(View.GONE);
            setUploadEnabled(true);

        } else {
            // Partial scan: restore a reason saved by the scan-again path. If 'Other' is chosen
            // with no saved text, upload starts disabled.
            reasonIndex = delivery.getReasonIndex();
            barcodeReason = delivery.getBarcodeReason();

            if (reasonIndex != -1) {
                setUploadEnabled(true);

                if (barcodeReason != null) {
                    binding.reasonEdit.setText(barcodeReason);
                } else {
                    if (reasonIndex == reasons.size() - 1) {
                        setUploadEnabled(false);
                    }
                }

                binding.reasonText.setText(((OptionStackDialog.OptionItem) reasons.get(reasonIndex)).getLabel());

                // Replays the choice so the text box, upload state and warning all match it.
                onOptionSelected(reasonIndex);
            } else {
                setUploadEnabled(false);
            }
            binding.pickupButtonLayout.setVisibility(View.VISIBLE);
            binding.scanAgainButton.setBackgroundResource(R.drawable.rounded_gray_cell);
            binding.scanAgainButton.setCompoundDrawablesWithIntrinsicBounds(2131231777, 0, 0, 0);

            if (delivery.getState() == OrderStatus.PAID || delivery.getState() == OrderStatus.ARRIVED_PICKUP) {
                binding.pickupButtonText.setText("Proceed with Partial Pickup");
                setInstructionVisibility(true, true);
            } else {
                setInstructionVisibility(true, false);
            }
        }

        // Added barcodes count as both scanned and expected; for example, 3 of 5 scanned plus 2
        // added shows '5/7 Scanned'.
        if (addedBarcodes != null && addedBarcodes.size() > 0) {
            binding.toolbar.setVisibility(View.VISIBLE);
            ((TextView) responseView.findViewById(R.id.addedNumberText)).setText(addedBarcodes.size() + " items(s)");

            // The first + adds ints (3 + 2 = 5) before string joining starts, because both left
            // operands are int.
            binding.scanAgainButton.setText(scannedCount + addedBarcodes.size() + "/" + (delivery.getDeliveryItems().size() + addedBarcodes.size()) + " Scanned");
        } else {
            binding.scanAgainButton.setText(scannedCount + "/" + delivery.getDeliveryItems().size() + " Scanned");
        }

        // Long identifiers show only their last 11 characters; for example, a 14-character number
        // shows from index 3 to the end. An empty one shows '-', and a null one leaves the field
        // untouched.
        if (delivery.getConsignmentNumber() != null) {
            if (delivery.getConsignmentNumber().equals("")) {
                binding.consignmentText.setText("-");
            } else if (delivery.getConsignmentNumber().length() > 11) {
                binding.consignmentText.setText(delivery.getConsignmentNumber().substring(delivery.getConsignmentNumber().length() - 11, delivery.getConsignmentNumber().length()));
            } else {
                binding.consignmentText.setText(delivery.getConsignmentNumber());
            }
        }
        // The internal id in numOfScannedText is trimmed the same way.
        if (delivery.getInternalId() != null) {
            if (delivery.getInternalId().equals("")) {
                binding.numOfScannedText.setText("-");
            } else if (delivery.getInternalId().length() > 11) {
                binding.numOfScannedText.setText(delivery.getInternalId().substring(delivery.getInternalId().length() - 11, delivery.getInternalId().length()));
            } else {
                binding.numOfScannedText.setText(delivery.getInternalId());
            }
        }

        showInstructions();

        binding.pickupButtonLayout.setOnClickListener(clickListener);
        binding.partialReasonButton.setOnClickListener(clickListener);
        responseView.findViewById(R.id.scanAgainButton).setOnClickListener(clickListener);
        responseView.findViewById(R.id.pickupButton).setOnClickListener(clickListener);
        responseView.findViewById(R.id.signatureButton).setOnClickListener(clickListener);
        responseView.findViewById(R.id.noOneButton).setOnClickListener(clickListener);

        // Runs last because it depends on scannedCount, reasonIndex and addedBarcodes, which are
        // set above.
        updateNoteText();

        return responseView;
    }

    public void setResultListener(IndexListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit of the reason text re-checks upload state; with 'Other' chosen, emptying the box
     * disables upload.
     */
    @Override
    public void afterTextChanged(Editable s) {

        barcodeReason = s.toString();

        updateReasonField();
    }

    /**
     * Toggles the pickup, delivery and signature controls together. Enabling also runs
     * saveBarcodes, so each enable refreshes the delivery's barcode JSON with the current reason.
     * Disabling leaves the last saved JSON in place.
     */
    public void setUploadEnabled(boolean enabled) {
        if (enabled) {
            binding.pickupButtonMark.setBackgroundResource(R.drawable.white_upload);
            binding.deliveryButtonLayout.setBackgroundResource(R.drawable.rounded_dark_green);
            binding.pickupButtonText.setTextColor(getResources().getColor(R.color.white));

            binding.deliveryButtonLayout.setEnabled(true);
            binding.signatureButton.setEnabled(true);
            binding.signatureButton.setBackgroundResource(R.color.delivery_green);
            binding.signatureButton.setTextColor(getResources().getColor(R.color.white));
            binding.labelText.setEnabled(true);
            binding.labelText.setBackgroundResource(R.color.delivery_color);
            binding.labelText.setTextColor(getResources().getColor(R.color.white));


            saveBarcodes();
        } else {
            binding.pickupButtonMark.setBackgroundResource(R.drawable.gray_upload);
            binding.deliveryButtonLayout.setBackgroundResource(R.drawable.rounded_disabled);
            binding.pickupButtonText.setTextColor(getResources().getColor(R.color.gray));

            binding.deliveryButtonLayout.setEnabled(false);
            binding.signatureButton.setEnabled(false);
            binding.signatureButton.setBackgroundResource(R.color.disabled_color);
            binding.signatureButton.setTextColor(getResources().getColor(R.color.disabled_text));
            binding.labelText.setEnabled(false);
            binding.labelText.setBackgroundResource(R.color.disabled_color);
            binding.labelText.setTextColor(getResources().getColor(R.color.disabled_text));
        }
    }

}

/*
 * Renders the bulk-scan review list as a RecyclerView of group rows: an optional banner for extra
 * scanned barcodes, a "Successful" section of completed jobs, a "Partially Scanned" section of
 * incomplete jobs, and an exclusion and warning row. getItemCount and bindScanState share one
 * position scheme, worked out from which lists are empty and whether extra barcodes exist. An
 * expanded section header inflates one child cell per job and fills it through bindRow. Taps go
 * through two shared listeners that change selectedIndex, expandedSections or showPartial and then
 * rebind the whole list. Reasons chosen for partial jobs come back through onOptionSelected, and
 * updateButtons tells the owning BulkReviewFragment whether every partial job has a usable reason.
 */
package app.calnerix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;

import app.databinding.ViewBulkScanGroupCellBinding;

import app.config.AppConstants;
import app.config.AppFonts;
import app.config.AppSession;
import app.config.DialogHelper;

import app.dialogs.BatchPickupHelpDialog;
import app.dialogs.OptionStackDialog;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.FontSpan;

import app.delivery2.OrderStatus;

import app.fragments.BulkReviewFragment;

/**
 * Implements OptionListener so that OptionStackDialog can hand the chosen partial-pickup reason
 * back through onOptionSelected; bindRow passes this adapter to the dialog as that listener.
 */
public class ReviewScanAdapter extends RecyclerView.Adapter implements OptionStackDialog.OptionListener {

    /**
     * Holds one expanded flag per section header, indexed by the header's adapter position (the
     * arrow's tag), not by section kind; all three start expanded. Headers only ever sit at
     * positions 0 to 2, so three entries cover every layout that getItemCount allows.
     */
    public boolean[] expandedSections = {true, true, true};


    /**
     * Must be an Activity: the scan-again handler casts it to set a result and finish, and child
     * cells are inflated from it.
     */
    Context context;
    /**
     * Partial-pickup reason options shown in OptionStackDialog; the last entry ("Other") is the
     * one that bindRow and updateButtons treat as needing typed text.
     */
    public ArrayList reasons;
    /**
     * Owning fragment; it receives the add, pickup and signature button states and supplies the
     * recycleView that is scrolled after a section toggle.
     */
    BulkReviewFragment listener;
    /**
     * The job whose reason button was tapped last; onOptionSelected writes the chosen index into
     * it, so it must be set before the dialog opens.
     */
    RouteSingleModel selectedModel;
    /**
     * Toggled by the exclusion check button; while true, updateButtons skips the per-job reason
     * check and reports ready.
     */
    public boolean showPartial;
    // Selected row index; rows of the incomplete list are offset by 100
    public int selectedIndex = -1;

    /**
     * The job lists and the extra-barcode list are stored as the caller's references, and their
     * sizes drive the row layout on every call; addedBarcodes may be null, which every check
     * treats the same as empty.
     */
    ArrayList completedModels;
    ArrayList incompleteModels;
    ArrayList deliveredModels;
    ArrayList addedBarcodes;

    /**
     * Stores the fragment and list references as given, so changes the caller makes to those lists
     * show up at the next notify; it also builds the fixed reason options.
     */
    public ReviewScanAdapter(Context context, BulkReviewFragment listener, ArrayList completedModels, ArrayList incompleteModels, ArrayList deliveredModels, ArrayList addedBarcodes) {

        this.context = context;
        this.listener = listener;
        this.completedModels = completedModels;
        this.incompleteModels = incompleteModels;
        this.deliveredModels = deliveredModels;
        this.addedBarcodes = addedBarcodes;
        // Five options in a fixed order; a model stores the chosen option's position, and the last
        // one, "Other", is the only option that also needs typed text.
        reasons = new ArrayList();
        reasons.add(new OptionStackDialog.OptionItem("Item(s) missing", true, 0, 0));
        reasons.add(new OptionStackDialog.OptionItem("Item(s) damaged", true, 1, 0));
        reasons.add(new OptionStackDialog.OptionItem("Sender requested to exclude this item(s)", true, 2, 0));
        reasons.add(new OptionStackDialog.OptionItem("No one available at pickup location", true, 3, 0));
        reasons.add(new OptionStackDialog.OptionItem("Other", true, 4, 0));

    }

    /**
     * The row count follows the list sizes: one row per shown section plus the exclusion row, and
     * one more banner row when extra barcodes exist. Example: 4 completed, 2 incomplete and 3
     * added barcodes gives 4 rows (banner, Successful, Partially Scanned, exclusion). With no
     * incomplete jobs the exclusion row is dropped and Partially Scanned shows 0.
     */
    @Override
    public int getItemCount() {

        // Checked before the completed list, so when both lists are empty this branch decides the
        // count: Successful and Partially Scanned, both at 0, plus the banner if there is one.
        if (incompleteModels.size() == 0) {
            if (addedBarcodes == null || addedBarcodes.size() == 0)
                return 2;
            else return 3;
        }

        // No completed jobs: the Successful row is dropped, which leaves Partially Scanned and the
        // exclusion row, plus the banner if there is one.
        if (completedModels.size() == 0) {
            if (addedBarcodes == null || addedBarcodes.size() == 0)
                return 2;
            else return 3;
        }

        if (addedBarcodes == null || addedBarcodes.size() == 0)
            return 3;
        else return 4;

    }

    /**
     * Every row uses the same group-cell layout and viewType is not read; bindScanState shows or
     * hides the banner, title and exclusion sub-views for each position.
     */
    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView attaches the row root
        // itself.
        ViewBulkScanGroupCellBinding binding =
                ViewBulkScanGroupCellBinding.inflate(inflater, parent, false);

        return new ReviewHolder(binding);
    }

    /**
     * Hands off to bindScanState, which rebuilds the whole row from the adapter's current fields
     * on each bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        ReviewHolder holder = (ReviewHolder) holder2;
        bindScanState(holder, position);
    }


    /**
     * Keeps the generated binding, so bindScanState can reach every sub-view of a group cell
     * directly.
     */
    public static class ReviewHolder extends RecyclerView.ViewHolder {

        ViewBulkScanGroupCellBinding binding;

        public ReviewHolder(ViewBulkScanGroupCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Picks the row type from the list sizes and the adapter position, then fills it. When extra
     * barcodes exist, position 0 is the banner and pos (position minus one) picks the section;
     * otherwise pos equals position. Expanded headers inflate one child cell per job. The final
     * block re-texts every row when the first incomplete job is at ARRIVED_DELIVER.
     */
    public void bindScanState(ReviewHolder holder, int position) {

        // Holders are recycled, so the banner is hidden first and only the banner branches show it
        // again.
        holder.binding.addingView.setVisibility(View.GONE);

        // Reached only with no incomplete jobs and no extra barcodes (count 2): position 0 is
        // Successful and position 1 is a Partially Scanned header fixed at zero.
        if (incompleteModels.size() == 0 && getItemCount() == 2) {
            //No partial
            if (position == 0) {

                holder.binding.titleView.setVisibility(View.VISIBLE);
                holder.binding.excludeView.setVisibility(View.GONE);
                holder.binding.titleText.setText("Successful");
                holder.binding.numberText.setText(completedModels.size() + "");
                holder.binding.numberText.setBackgroundResource(R.drawable.circled_green_box);

                // The arrow's tag is the adapter position; itemClickListener uses it to flip the
                // matching expandedSections entry.
                holder.binding.arrowImage.setTag(position);
                holder.binding.arrowImage.setOnClickListener(itemClickListener);

                // Child cells are cleared before rebuilding, because a recycled holder may still
                // carry rows from an earlier bind.
                holder.binding.linearLayout.removeAllViews();
                holder.binding.linearLayout.setVisibility(View.GONE);

                if (expandedSections[(int) position]) {

                    holder.binding.arrowImage.setImageResource(R.drawable.upchevron);

                    // idx is the job's index in completedModels; it becomes the checkbox tag and,
                    // once tapped, the stored selectedIndex.
                    int idx = 0;
                    for (RouteSingleModel model : (ArrayList<RouteSingleModel>) completedModels) {
                        // Each bind inflates new parentless child cells and adds them to the
                        // header's container, so expanding a list inflates one cell per job on
                        // every rebind.
                        View cell = LayoutInflater.from(context).inflate(R.layout.review_scan_completed, null, false);

                        holder.binding.linearLayout.addView(cell);

                        cell.findViewById(R.id.checkBoxCompleted).setTag(idx);
                        cell.findViewById(R.id.checkBoxCompleted).setOnClickListener(itemClickListener);

                        // A completed row is selected only when selectedIndex is in 0 to 99 and
                        // equals idx; a value of 100 or more belongs to an incomplete row and
                        // leaves every completed row unselected.
                        if (selectedIndex != -1 && selectedIndex < 100) {
                            if (selectedIndex == idx) {
                                cell.findViewById(R.id.checkBoxCompleted).setSelected(true);
                            } else {
                                cell.findViewById(R.id.checkBoxCompleted).setSelected(false);
                            }
                        } else {
                            cell.findViewById(R.id.checkBoxCompleted).setSelected(false);
                        }

                        // bindRow fills the job fields; its reason setup runs only if this cell's
                        // layout contains a partialReasonButton.
                        bindRow(cell, model, position, idx, completedModels);

                        // Rows alternate by list index: even rows use the barcode colour and odd
                        // rows white, so the first row (idx 0) is tinted.
                        if (idx % 2 == 0) {
                            cell.setBackgroundResource(R.color.barcode);
                        } else {
                            cell.setBackgroundResource(R.color.white);
                        }

                        // Row checkboxes appear only while extra barcodes are pending; tapping one
                        // selects the job and enables the fragment's add button.
                        if (addedBarcodes != null && addedBarcodes.size() > 0) {
                            cell.findViewById(R.id.checkBoxCompleted).setVisibility(View.VISIBLE);
                        } else {
                            cell.findViewById(R.id.checkBoxCompleted).setVisibility(View.GONE);
                        }

                        idx++;
                    }

                    // The container is shown only after all child cells are added; a collapsed
                    // header keeps it hidden from the earlier reset.
                    holder.binding.linearLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.arrowImage.setImageResource(R.drawable.downchevron);
                }

                // An empty list hides the arrow and the container even when the section is flagged
                // expanded, so the header shows only its zero count.
                if (completedModels.size() > 0) {
                    holder.binding.arrowImage.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.arrowImage.setVisibility(View.GONE);
                    holder.binding.linearLayout.setVisibility(View.GONE);
                }
            } else {
                // Position 1 in this layout: a Partially Scanned header with a fixed 0 count, no
                // arrow and no children, because the incomplete list is empty.
                holder.binding.titleView.setVisibility(View.VISIBLE);
                holder.binding.excludeView.setVisibility(View.GONE);
                holder.binding.titleText.setText("Partially Scanned");
                holder.binding.numberText.setText("0");
                holder.binding.numberText.setBackgroundResource(R.drawable.circled_gray_box);
                holder.binding.arrowImage.setVisibility(View.GONE);
                holder.binding.linearLayout.removeAllViews();
                holder.binding.linearLayout.setVisibility(View.GONE);
            }
        } else {

            // pos is the section index once the banner row is taken out; for example, with extra
            // barcodes, adapter position 2 gives pos 1.
            int pos = position;
            if (addedBarcodes != null && addedBarcodes.size() > 0) {
                pos--;
            }

            // No completed jobs: the sections are Partially Scanned (pos 0) and then the exclusion
            // row (pos 1).
            if (completedModels.size() == 0) {

                if (addedBarcodes != null && addedBarcodes.size() > 0) {
                    // Banner row: shows the number of extra barcodes, for example 3 gives "3 new
                    // item(s).", and wires the discard link to actionClickListener.
                    if (position == 0) {
                        holder.binding.addingView.setVisibility(View.VISIBLE);
                        holder.binding.excludeView.setVisibility(View.GONE);
                        holder.binding.titleView.setVisibility(View.GONE);
                        holder.binding.linearLayout.removeAllViews();
                        holder.binding.linearLayout.setVisibility(View.GONE);
                        holder.binding.addedNumberText.setText(addedBarcodes.size() + " new item(s).");
                        holder.binding.discardText.setOnClickListener(actionClickListener);
                    } else {
                        // pos 0 with a banner is adapter position 1, the Partially Scanned header
                        // for the incomplete jobs.
                        if (pos == 0) {
                            holder.binding.titleText.setText("Partially Scanned");
                            holder.binding.numberText.setText(incompleteModels.size() + "");
                            holder.binding.numberText.setBackgroundResource(R.drawable.circled_gray_box);
                            holder.binding.titleView.setVisibility(View.VISIBLE);
                            holder.binding.excludeView.setVisibility(View.GONE);

                            holder.binding.arrowImage.setTag(position);
                            holder.binding.arrowImage.setOnClickListener(itemClickListener);

                            holder.binding.linearLayout.removeAllViews();
                            holder.binding.linearLayout.setVisibility(View.GONE);
                            // The expanded flag is looked up by adapter position, so with the
                            // banner this header uses expandedSections[1]; the arrow tag carries
                            // the same position, so a toggle flips the flag this header reads.
                            if (expandedSections[(int) position]) {

                                holder.binding.arrowImage.setImageResource(R.drawable.upchevron);

                                int idx = 0;
                                for (RouteSingleModel model : (ArrayList<RouteSingleModel>) incompleteModels) {

                                    // Incomplete jobs use their own cell layout, which has the
                                    // scan-again button and a checkbox with a different id from
                                    // the completed one.
                                    View cell = LayoutInflater.from(context).inflate(R.layout.review_scan_incomplete, null, false);
                                    holder.binding.linearLayout.addView(cell);
                                    bindRow(cell, model, position, idx, incompleteModels);

                                    // Scan again is handled by itemClickListener, which returns
                                    // the delivered jobs and extra barcodes to the calling screen
                                    // and closes it.
                                    cell.findViewById(R.id.scanAgainButton).setOnClickListener(itemClickListener);
                                    cell.findViewById(R.id.checkBoxInCompleted).setTag(idx);

                                    // Incomplete rows decode the selection with the 100 offset:
                                    // selectedIndex 102 selects the row with idx 2, and any value
                                    // under 100 leaves every incomplete row unselected.
                                    if (selectedIndex == -1 || selectedIndex < 100) {
                                        cell.findViewById(R.id.checkBoxInCompleted).setSelected(false);
                                    } else {
                                        if (selectedIndex % 100 == idx) {
                                            cell.findViewById(R.id.checkBoxInCompleted).setSelected(true);
                                        } else {
                                            cell.findViewById(R.id.checkBoxInCompleted).setSelected(false);
                                        }
                                    }


                                    cell.findViewById(R.id.checkBoxInCompleted).setOnClickListener(itemClickListener);

                                    if (idx % 2 == 0) {
                                        cell.setBackgroundResource(R.color.barcode);
                                    } else {
                                        cell.setBackgroundResource(R.color.white);
                                    }

                                    if (addedBarcodes != null && addedBarcodes.size() > 0) {
                                        cell.findViewById(R.id.checkBoxInCompleted).setVisibility(View.VISIBLE);
                                    } else {
                                        cell.findViewById(R.id.checkBoxInCompleted).setVisibility(View.GONE);
                                    }

                                    idx++;
                                }
                                holder.binding.linearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.binding.arrowImage.setImageResource(R.drawable.downchevron);
                            }

                            // With both lists empty and a banner present, this header shows 0 and
                            // hides its arrow and children.
                            if (incompleteModels.size() > 0) {
                                holder.binding.arrowImage.setVisibility(View.VISIBLE);
                            } else {
                                holder.binding.arrowImage.setVisibility(View.GONE);
                                holder.binding.linearLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // Any later row here is the exclusion row: it hides the title, shows
                            // the check box and warning, and highlightAttention wires its buttons
                            // and bolds the "Attn:" prefix.
                            holder.binding.titleView.setVisibility(View.GONE);
                            holder.binding.excludeView.setVisibility(View.VISIBLE);
                            holder.binding.linearLayout.removeAllViews();
                            holder.binding.linearLayout.setVisibility(View.GONE);
                            highlightAttention(holder);
                        }
                    }
                } else {
                    // No banner and no completed jobs: adapter position equals pos, so the
                    // Partially Scanned header sits at 0 and uses expandedSections[0].
                    if (pos == 0) {
                        holder.binding.titleText.setText("Partially Scanned");
                        holder.binding.numberText.setText(incompleteModels.size() + "");
                        holder.binding.numberText.setBackgroundResource(R.drawable.circled_gray_box);
                        holder.binding.titleView.setVisibility(View.VISIBLE);
                        holder.binding.excludeView.setVisibility(View.GONE);

                        holder.binding.arrowImage.setTag(position);
                        holder.binding.arrowImage.setOnClickListener(itemClickListener);

                        holder.binding.linearLayout.removeAllViews();
                        holder.binding.linearLayout.setVisibility(View.GONE);
                        if (expandedSections[(int) position]) {

                            holder.binding.arrowImage.setImageResource(R.drawable.upchevron);

                            int idx = 0;
                            for (RouteSingleModel model : (ArrayList<RouteSingleModel>) incompleteModels) {

                                View cell = LayoutInflater.from(context).inflate(R.layout.review_scan_incomplete, null, false);
                                holder.binding.linearLayout.addView(cell);
                                bindRow(cell, model, position, idx, incompleteModels);

                                cell.findViewById(R.id.scanAgainButton).setOnClickListener(itemClickListener);
                                cell.findViewById(R.id.checkBoxInCompleted).setTag(idx);

                                if (selectedIndex == -1 || selectedIndex < 100) {
                                    cell.findViewById(R.id.checkBoxInCompleted).setSelected(false);
                                } else {
                                    if (selectedIndex % 100 == idx) {
                                        cell.findViewById(R.id.checkBoxInCompleted).setSelected(true);
                                    } else {
                                        cell.findViewById(R.id.checkBoxInCompleted).setSelected(false);
                                    }
                                }


                                cell.findViewById(R.id.checkBoxInCompleted).setOnClickListener(itemClickListener);

                                if (idx % 2 == 0) {
                                    cell.setBackgroundResource(R.color.barcode);
                                } else {
                                    cell.setBackgroundResource(R.color.white);
                                }

                                if (addedBarcodes != null && addedBarcodes.size() > 0) {
                                    cell.findViewById(R.id.checkBoxInCompleted).setVisibility(View.VISIBLE);
                                } else {
                                    cell.findViewById(R.id.checkBoxInCompleted).setVisibility(View.GONE);
                                }

                                idx++;
                            }
                            holder.binding.linearLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.arrowImage.setImageResource(R.drawable.downchevron);
                        }

                        if (incompleteModels.size() > 0) {
                            holder.binding.arrowImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.arrowImage.setVisibility(View.GONE);
                            holder.binding.linearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Position 1 without a banner: the exclusion row below the partial
                        // section.
                        holder.binding.titleView.setVisibility(View.GONE);
                        holder.binding.excludeView.setVisibility(View.VISIBLE);
                        holder.binding.linearLayout.removeAllViews();
                        holder.binding.linearLayout.setVisibility(View.GONE);
                        highlightAttention(holder);
                    }
                }

            } else {
                // Completed jobs with extra barcodes: position 0 is the banner, 1 Successful, 2
                // Partially Scanned and 3 the exclusion row. Position 3 exists only when there are
                // incomplete jobs, because otherwise the count is 3.
                if (addedBarcodes != null && addedBarcodes.size() > 0) {
                    if (position == 0) {
                        holder.binding.addingView.setVisibility(View.VISIBLE);
                        holder.binding.excludeView.setVisibility(View.GONE);
                        holder.binding.linearLayout.removeAllViews();
                        holder.binding.titleView.setVisibility(View.GONE);
                        holder.binding.linearLayout.setVisibility(View.GONE);
                        holder.binding.addedNumberText.setText(addedBarcodes.size() + " new item(s).");
                        holder.binding.discardText.setOnClickListener(actionClickListener);
                    } else {
                        if (pos == 0) {
                            holder.binding.titleView.setVisibility(View.VISIBLE);
                            holder.binding.excludeView.setVisibility(View.GONE);
                            holder.binding.titleText.setText("Successful");
                            holder.binding.numberText.setText(completedModels.size() + "");
                            holder.binding.numberText.setBackgroundResource(R.drawable.circled_green_box);

                            holder.binding.arrowImage.setTag(position);
                            holder.binding.arrowImage.setOnClickListener(itemClickListener);

                            holder.binding.linearLayout.removeAllViews();
                            holder.binding.linearLayout.setVisibility(View.GONE);

                            // The Successful header here sits at adapter position 1 and so reads
                            // expandedSections[1], the same entry the partial header reads in the
                            // layout without completed jobs.
                            if (expandedSections[(int) position]) {

                                holder.binding.arrowImage.setImageResource(R.drawable.upchevron);

                                int idx = 0;
                                for (RouteSingleModel model : (ArrayList<RouteSingleModel>) completedModels) {
                                    View cell = LayoutInflater.from(context).inflate(R.layout.review_scan_completed, null, false);

                                    holder.binding.linearLayout.addView(cell);

                                    cell.findViewById(R.id.checkBoxCompleted).setTag(idx);
                                    cell.findViewById(R.id.checkBoxCompleted).setOnClickListener(itemClickListener);

                                    if (selectedIndex != -1 && selectedIndex < 100) {
                                        if (selectedIndex == idx) {
                                            cell.findViewById(R.id.checkBoxCompleted).setSelected(true);
                                        } else {
                                            cell.findViewById(R.id.checkBoxCompleted).setSelected(false);
                                        }
                                    } else {
                                        cell.findViewById(R.id.checkBoxCompleted).setSelected(false);
                                    }

                                    bindRow(cell, model, position, idx, completedModels);

                                    if (idx % 2 == 0) {
                                        cell.setBackgroundResource(R.color.barcode);
                                    } else {
                                        cell.setBackgroundResource(R.color.white);
                                    }

                                    if (addedBarcodes != null && addedBarcodes.size() > 0) {
                                        cell.findViewById(R.id.checkBoxCompleted).setVisibility(View.VISIBLE);
                                    } else {
                                        cell.findViewById(R.id.checkBoxCompleted).setVisibility(View.GONE);
                                    }

                                    idx++;
                                }

                                holder.binding.linearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.binding.arrowImage.setImageResource(R.drawable.downchevron);
                            }

                            if (completedModels.size() > 0) {
                                holder.binding.arrowImage.setVisibility(View.VISIBLE);
                            } else {
                                holder.binding.arrowImage.setVisibility(View.GONE);
                                holder.binding.linearLayout.setVisibility(View.GONE);
                            }
                        } else if (pos == 1) {
                            // pos 1 is the Partially Scanned header, at adapter position 2 here,
                            // so its flag is expandedSections[2]; with an empty incomplete list it
                            // shows a 0 count with no arrow or children.
                            holder.binding.titleView.setVisibility(View.VISIBLE);
                            holder.binding.excludeView.setVisibility(View.GONE);
                            holder.binding.titleText.setText("Partially Scanned");
                            holder.binding.numberText.setText(incompleteModels.size() + "");
                            holder.binding.numberText.setBackgroundResource(R.drawable.circled_gray_box);

                            holder.binding.arrowImage.setTag(position);
                            holder.binding.arrowImage.setOnClickListener(itemClickListener);

                            holder.binding.linearLayout.removeAllViews();
                            holder.binding.linearLayout.setVisibility(View.GONE);

                            if (expandedSections[(int) position]) {

                                holder.binding.arrowImage.setImageResource(R.drawable.upchevron);

                                int idx = 0;
                                for (RouteSingleModel model : (ArrayList<RouteSingleModel>) incompleteModels) {

                                    View cell = LayoutInflater.from(context).inflate(R.layout.review_scan_incomplete, null, false);

                                    // Here the listeners and the selection are set before the cell
                                    // is added; the order does not change the result, because tags
                                    // are read only when tapped.
                                    cell.findViewById(R.id.scanAgainButton).setOnClickListener(itemClickListener);
                                    cell.findViewById(R.id.checkBoxInCompleted).setTag(idx);
                                    cell.findViewById(R.id.checkBoxInCompleted).setOnClickListener(itemClickListener);
                                    if (selectedIndex == -1 || selectedIndex < 100) {
                                        cell.findViewById(R.id.checkBoxInCompleted).setSelected(false);
                                    } else {
                                        if (selectedIndex >= 100 && selectedIndex % 100 == idx) {
                                            cell.findViewById(R.id.checkBoxInCompleted).setSelected(true);
                                        } else {
                                            cell.findViewById(R.id.checkBoxInCompleted).setSelected(false);
                                        }
                                    }
                                    holder.binding.linearLayout.addView(cell);
                                    bindRow(cell, model, position, idx, incompleteModels);


                                    if (idx % 2 == 0) {
                                        cell.setBackgroundResource(R.color.barcode);
                                    } else {
                                        cell.setBackgroundResource(R.color.white);
                                    }

                                    if (addedBarcodes != null && addedBarcodes.size() > 0) {
                                        cell.findViewById(R.id.checkBoxInCompleted).setVisibility(View.VISIBLE);
                                    } else {
                                        cell.findViewById(R.id.checkBoxInCompleted).setVisibility(View.GONE);
                                    }

                                    idx++;
                                }
                                holder.binding.linearLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.binding.arrowImage.setImageResource(R.drawable.downchevron);
                            }

                            if (incompleteModels.size() > 0) {
                                holder.binding.arrowImage.setVisibility(View.VISIBLE);
                            } else {
                                holder.binding.arrowImage.setVisibility(View.GONE);
                                holder.binding.linearLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // pos 2, adapter position 3: the exclusion row with its highlighted
                            // warning.
                            holder.binding.titleView.setVisibility(View.GONE);
                            holder.binding.excludeView.setVisibility(View.VISIBLE);
                            holder.binding.linearLayout.removeAllViews();
                            holder.binding.linearLayout.setVisibility(View.GONE);
                            highlightAttention(holder);

                        }
                    }

                } else {
                    // Both lists non-empty and no banner: positions 0, 1 and 2 are Successful,
                    // Partially Scanned and the exclusion row, and each header reads the flag at
                    // its own position.
                    if (pos == 0) {
                        holder.binding.titleView.setVisibility(View.VISIBLE);
                        holder.binding.excludeView.setVisibility(View.GONE);
                        holder.binding.titleText.setText("Successful");
                        holder.binding.numberText.setText(completedModels.size() + "");
                        holder.binding.numberText.setBackgroundResource(R.drawable.circled_green_box);

                        holder.binding.arrowImage.setTag(position);
                        holder.binding.arrowImage.setOnClickListener(itemClickListener);

                        holder.binding.linearLayout.removeAllViews();
                        holder.binding.linearLayout.setVisibility(View.GONE);

                        if (expandedSections[(int) position]) {

                            holder.binding.arrowImage.setImageResource(R.drawable.upchevron);

                            int idx = 0;
                            for (RouteSingleModel model : (ArrayList<RouteSingleModel>) completedModels) {
                                View cell = LayoutInflater.from(context).inflate(R.layout.review_scan_completed, null, false);

                                holder.binding.linearLayout.addView(cell);

                                cell.findViewById(R.id.checkBoxCompleted).setTag(idx);
                                cell.findViewById(R.id.checkBoxCompleted).setOnClickListener(itemClickListener);
                                if (selectedIndex != -1 && selectedIndex < 100) {
                                    if (selectedIndex == idx) {
                                        cell.findViewById(R.id.checkBoxCompleted).setSelected(true);
                                    } else {
                                        cell.findViewById(R.id.checkBoxCompleted).setSelected(false);
                                    }
                                } else {
                                    cell.findViewById(R.id.checkBoxCompleted).setSelected(false);
                                }

                                bindRow(cell, model, position, idx, completedModels);

                                if (idx % 2 == 0) {
                                    cell.setBackgroundResource(R.color.barcode);
                                } else {
                                    cell.setBackgroundResource(R.color.white);
                                }

                                if (addedBarcodes != null && addedBarcodes.size() > 0) {
                                    cell.findViewById(R.id.checkBoxCompleted).setVisibility(View.VISIBLE);
                                } else {
                                    cell.findViewById(R.id.checkBoxCompleted).setVisibility(View.GONE);
                                }

                                idx++;
                            }

                            holder.binding.linearLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.arrowImage.setImageResource(R.drawable.downchevron);
                        }

                        if (completedModels.size() > 0) {
                            holder.binding.arrowImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.arrowImage.setVisibility(View.GONE);
                            holder.binding.linearLayout.setVisibility(View.GONE);
                        }
                    } else if (pos == 1) {
                        // Partially Scanned at adapter position 1, so it reads and toggles
                        // expandedSections[1].
                        holder.binding.titleView.setVisibility(View.VISIBLE);
                        holder.binding.excludeView.setVisibility(View.GONE);
                        holder.binding.titleText.setText("Partially Scanned");
                        holder.binding.numberText.setText(incompleteModels.size() + "");
                        holder.binding.numberText.setBackgroundResource(R.drawable.circled_gray_box);

                        holder.binding.arrowImage.setTag(position);
                        holder.binding.arrowImage.setOnClickListener(itemClickListener);

                        holder.binding.linearLayout.removeAllViews();
                        holder.binding.linearLayout.setVisibility(View.GONE);

                        if (expandedSections[(int) position]) {

                            holder.binding.arrowImage.setImageResource(R.drawable.upchevron);

                            int idx = 0;
                            for (RouteSingleModel model : (ArrayList<RouteSingleModel>) incompleteModels) {

                                View cell = LayoutInflater.from(context).inflate(R.layout.review_scan_incomplete, null, false);

                                cell.findViewById(R.id.scanAgainButton).setOnClickListener(itemClickListener);
                                cell.findViewById(R.id.checkBoxInCompleted).setTag(idx);
                                cell.findViewById(R.id.checkBoxInCompleted).setOnClickListener(itemClickListener);
                                if (selectedIndex == -1 || selectedIndex < 100) {
                                    cell.findViewById(R.id.checkBoxInCompleted).setSelected(false);
                                } else {
                                    if (selectedIndex >= 100 && selectedIndex % 100 == idx) {
                                        cell.findViewById(R.id.checkBoxInCompleted).setSelected(true);
                                    } else {
                                        cell.findViewById(R.id.checkBoxInCompleted).setSelected(false);
                                    }
                                }
                                holder.binding.linearLayout.addView(cell);
                                bindRow(cell, model, position, idx, incompleteModels);


                                if (idx % 2 == 0) {
                                    cell.setBackgroundResource(R.color.barcode);
                                } else {
                                    cell.setBackgroundResource(R.color.white);
                                }

                                if (addedBarcodes != null && addedBarcodes.size() > 0) {
                                    cell.findViewById(R.id.checkBoxInCompleted).setVisibility(View.VISIBLE);
                                } else {
                                    cell.findViewById(R.id.checkBoxInCompleted).setVisibility(View.GONE);
                                }

                                idx++;
                            }
                            holder.binding.linearLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.arrowImage.setImageResource(R.drawable.downchevron);
                        }

                        if (incompleteModels.size() > 0) {
                            holder.binding.arrowImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.arrowImage.setVisibility(View.GONE);
                            holder.binding.linearLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // Position 2: the exclusion row, with the check and help buttons wired and
                        // the warning highlighted.
                        holder.binding.titleView.setVisibility(View.GONE);
                        holder.binding.excludeView.setVisibility(View.VISIBLE);
                        holder.binding.linearLayout.removeAllViews();
                        holder.binding.linearLayout.setVisibility(View.GONE);

                        highlightAttention(holder);

                    }
                }
            }
        }


        // Runs for every row after the branches above. When the first incomplete job's delivery is
        // at ARRIVED_DELIVER, the exclusion texts switch to delivery wording and the help button
        // is hidden. highlightAttention then bolds the new text again, because replacing the
        // warning text drops the earlier span.
        if (incompleteModels.size() > 0 && ((RouteSingleModel) incompleteModels.get(0)).getDelivery().getState() == OrderStatus.ARRIVED_DELIVER) {
            holder.binding.questionButton.setVisibility(View.GONE);
            // These texts live in the exclusion views, so rows that hide those views show no
            // change.
            holder.binding.checkText.setText("Exclude Partially Scanned Jobs from Bulk Delivery");
            holder.binding.warningText.setText("Attn: Partially delivering without gaining confirmation from someone may result in a warning and/or unpaid re-deliveries.");
            highlightAttention(holder);
        }
    }

    /**
     * Handles the banner's discard link and the exclusion row's help button; any other view it is
     * attached to, which here is the exclusion check button, toggles showPartial.
     */
    View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.discardText) {
                // Discarding happens only on the dialog's yes button: it clears the selection and
                // the shared barcode list, which removes the banner row on the rebind, and it
                // disables the fragment's add button.
                DialogHelper.showAlert("Discard Additional Item(s)", "Are you sure you want to discard the additionally scanned item(s)?", new CharSequence[]{"Cancel", "Yes"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any other dialog button leaves the barcodes and the selection as they
                        // are.
                        if (view.getId() == R.id.yes_btn) {
                            selectedIndex = -1;
                            addedBarcodes.clear();
                            notifyDataSetChanged();
                            listener.setAddButtonState(false, false);
                        }
                    }
                });
            } else if (view.getId() == R.id.question_button) {
                // Opens the batch pickup help dialog with the adapter's context.
                new BatchPickupHelpDialog(context, true, false).show();
            } else {
                // The button's selected state is set to the new value before the flag flips, so
                // both end up equal; updateButtons then works out readiness again.
                view.setSelected(!showPartial);
                showPartial = !showPartial;
                updateButtons();
            }

        }
    };

    /**
     * Handles taps inside group rows. Selection and section toggles rebind the whole list rather
     * than single items, because one tap can change checkboxes in two sections.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.checkBoxCompleted) {
                Log.d("mac", "checkBoxCompleted tag: " + view.getTag());
                // Completed rows store their plain index; for example, tapping the third completed
                // row stores 2.
                selectedIndex = (Integer) view.getTag();
                notifyDataSetChanged();
                listener.setAddButtonState(true, true);
            } else if (view.getId() == R.id.checkBoxInCompleted) {
                Log.d("mac", "checkBoxInCompleted tag: " + view.getTag());
                // Incomplete rows add 100; for example, the third incomplete row stores 102, so
                // bindScanState can tell the two lists apart.
                selectedIndex = (int) view.getTag() + 100;
                notifyDataSetChanged();
                listener.setAddButtonState(true, true);
            } else if (view.getId() == R.id.scanAgainButton) {

                // Returns the delivered jobs and the extra barcodes to the calling Activity in the
                // result intent, then finishes it; this relies on context being that Activity.
                Intent intent = new Intent();
                intent.putExtra("deliveries", deliveredModels);
                intent.putExtra("addedBarcodes", addedBarcodes);

                ((Activity) context).setResult(AppConstants.notificationIdEight, intent);
                ((Activity) context).finish();
            } else if (view.getId() == R.id.arrowImage) {
                // The tag is the header's adapter position set in bindScanState, so this flips
                // exactly the flag that the row reads.
                int sectionNumber = (int) view.getTag();
                expandedSections[sectionNumber] = !expandedSections[sectionNumber];
                // The rebind redraws the header with the other chevron and either inflates or
                // removes its child cells.
                notifyDataSetChanged();

                // Scrolls the fragment's recycleView back to the top after the rebind.
                listener.recycleView.scrollToPosition(0);
            }
        }
    };

    /**
     * Wires the exclusion row's check and help buttons to actionClickListener and bolds "Attn:" in
     * the warning text. The text is set again as SPANNABLE so that the cast to Spannable on the
     * next line holds.
     */
    private void highlightAttention(ReviewHolder holder) {
        holder.binding.checkButton.setOnClickListener(actionClickListener);
        holder.binding.questionButton.setOnClickListener(actionClickListener);

        holder.binding.warningText.setText(holder.binding.warningText.getText().toString(), TextView.BufferType.SPANNABLE);
        Spannable s = (Spannable) holder.binding.warningText.getText();
        // Position of the first "Attn:" in the warning; the bold span covers exactly those five
        // characters.
        int start = holder.binding.warningText.getText().toString().indexOf("Attn:");
        s.setSpan(new FontSpan("", AppFonts.boldFont()), start, start + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }


    @Override
    public void onOptionSelected(int index) {
        // selectedModel was set by the reason button just before the dialog opened. The rebind
        // redraws its reason label and shows the text field when the last option is chosen.
        selectedModel.setReasonIndex(index);
        notifyDataSetChanged();
        updateButtons();
    }

    /**
     * Fills one job cell: scanned count, job id, shortened reference and consignment numbers, and
     * address. For cells that have a reason button it also sets up the partial-pickup reason
     * label, free-text field and dialog.
     */
    public void bindRow(View cell, RouteSingleModel model, int position, int idx, ArrayList models) {

        TextView numOfScanned = cell.findViewById(R.id.numOfScanned);
        // Shows scanned items against total items; for example, 3 successes out of 5 delivery
        // items gives "3/5 Scanned".
        numOfScanned.setText(model.getSuccess() + "/" + model.getDelivery().getDeliveryItems().size() + " Scanned");

        TextView jobId = cell.findViewById(R.id.jobId);
        jobId.setText(model.getDelivery().getId() + "");


        // Long identifiers are cut to their last 11 characters: a 15-character consignment number
        // keeps characters 5 to 15 (counting from 1). Empty values show a dash instead.
        String cons = "", refId = "";
        if (!DeliveryUtils.isEmptyValue(model.getDelivery().getConsignmentNumber())) {
            if (model.getDelivery().getConsignmentNumber().length() > 11)
                cons = "Cons. #" + model.getDelivery().getConsignmentNumber().substring(model.getDelivery().getConsignmentNumber().length() - 11, model.getDelivery().getConsignmentNumber().length());
            else {
                cons = "Cons. #" + model.getDelivery().getConsignmentNumber();
            }
        } else {
            cons = "Cons. -";
        }

        if (!DeliveryUtils.isEmptyValue(model.getDelivery().getInternalId())) {
            if (model.getDelivery().getInternalId().length() > 11)
                refId = "Ref. #" + model.getDelivery().getInternalId().substring(model.getDelivery().getInternalId().length() - 11, model.getDelivery().getInternalId().length());
            else {
                refId = "Ref. #" + model.getDelivery().getInternalId();
            }
        } else {
            refId = "Ref. -";
        }

        TextView address = cell.findViewById(R.id.addressText);
        // The address is shown as the delivery's formatted address, without shortening.
        address.setText(model.getDelivery().getDelivery_address().getFormatted_address());

        TextView pickupCode = cell.findViewById(R.id.refText);

        // The reference text gets a regular font over its whole length and a bold font from index
        // 5, which is the "#" or "-" after "Ref. ", so the value stands out.
        pickupCode.setText(refId, TextView.BufferType.SPANNABLE);
        Spannable revenueSpannable = (Spannable) pickupCode.getText();
        revenueSpannable.setSpan(new FontSpan("", AppFonts.regularFont()), 0, refId.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        revenueSpannable.setSpan(new FontSpan("", AppFonts.boldFont()), 5, refId.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        TextView pickupCode2 = cell.findViewById(R.id.consText);

        pickupCode2.setText(cons, TextView.BufferType.SPANNABLE);
        revenueSpannable = (Spannable) pickupCode2.getText();
        revenueSpannable.setSpan(new FontSpan("", AppFonts.regularFont()), 0, cons.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Same for the consignment text, whose "Cons. " prefix is one character longer, so the
        // bold starts at index 6.
        revenueSpannable.setSpan(new FontSpan("", AppFonts.boldFont()), 6, cons.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        TextView reasonText;
        EditText reasonEdit;

        // Looked up in this cell; it is null when the inflated layout has no such view, and then
        // the reason setup is skipped.
        View reasonButton = cell.findViewById(R.id.partialReasonButton);

        reasonText = cell.findViewById(R.id.reasonText);
        reasonEdit = cell.findViewById(R.id.reasonEdit);

        // Reason controls are set up only when this cell has a partialReasonButton; reasonText and
        // reasonEdit are used only inside this block.
        if (reasonButton != null) {

            if (reasonEdit != null) {

                // Done on the keyboard hides the soft keyboard and checks readiness again;
                // returning true consumes the action.
                reasonEdit.setImeActionLabel("Done", KeyEvent.KEYCODE_ENTER);

                reasonEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        // The keyboard is hidden only when a view in the current activity has
                        // focus, because the window token comes from that focused view.
                        if (AppSession.getInstance().currentActivity.getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) AppSession.getInstance().currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(AppSession.getInstance().currentActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        updateButtons();
                        return true;
                    }
                });
            }

            // Defaults for a cell with no reason chosen: a grey placeholder label and a hidden
            // text field.
            reasonText.setTextColor(context.getResources().getColor(R.color.silver));
            reasonEdit.setVisibility(View.GONE);

            // Every edit is stored on the model and readiness is checked again. The watcher is
            // attached before the saved reason is restored below, so restoring it also fires this
            // watcher with the same text.
            reasonEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    model.setReason(s.toString());
                    updateButtons();
                }
            });

            // -1 means no reason has been chosen. Any other index shows that option's label in
            // black, and only the last option also shows the text field, refilled from the model's
            // saved reason.
            if (model.getReasonIndex() != -1) {
                reasonText.setText(((OptionStackDialog.OptionItem) reasons.get(model.getReasonIndex())).getLabel());
                reasonText.setTextColor(Color.BLACK);

                // reasons.size() - 1 is the index of "Other", the option that needs typed text.
                if (model.getReasonIndex() == reasons.size() - 1) {
                    reasonEdit.setVisibility(View.VISIBLE);

                    if (model.getReason() != null)
                        reasonEdit.setText(model.getReason());
                } else {
                    reasonEdit.setVisibility(View.GONE);
                }
            }

            // Opens the reason dialog in the current activity with this adapter as its listener;
            // the choice comes back to onOptionSelected.
            reasonButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records which job the dialog is for, because onOptionSelected receives only
                    // the index.
                    selectedModel = model;
                    OptionStackDialog dialog = new OptionStackDialog(AppSession.getInstance().currentActivity, "Reason for Partial Pickup", reasons, ReviewScanAdapter.this);
                    dialog.show();
                }
            });
        }
    }

    /**
     * Decides whether pickup can go ahead and sends the result to the fragment's pickup and
     * signature buttons. It is ready when showPartial is true or there are no incomplete jobs.
     * Otherwise each incomplete job needs a reason: index 2 passes, -1 fails, and the last index
     * (Other) passes only with non-empty text.
     */
    public void updateButtons() {

        boolean isReady = true;
        // When showPartial is true, readiness stays true without checking any job.
        if (!showPartial) {

            // Every partially scanned job needs a usable reason unless partial jobs are excluded
            for (RouteSingleModel model : (ArrayList<RouteSingleModel>) incompleteModels) {
                // The empty branch is the passing case; the first job that fails stops the loop.
                if (model.getReasonIndex() != -1 && (model.getReasonIndex() != reasons.size() - 1 || (model.getReasonIndex() == reasons.size() - 1 && !DeliveryUtils.isEmptyValue(model.getReason())))) {

                } else {
                    isReady = false;
                    break;
                }
            }
        }

        // Both fragment buttons follow the same readiness flag.
        listener.setPickupButtonState(isReady);
        listener.setSignatureButtonsEnabled(isReady);
    }
}

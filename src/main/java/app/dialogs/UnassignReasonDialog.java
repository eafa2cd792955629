/*
 * Shows a full-screen popup that asks the courier to pick one reason from a fixed list of five
 * before unassigning a job. The constructors fill the reason list. onCreate binds the done and
 * close controls and the optional note, then inflates one tappable row per reason. Tapping a row
 * records its index, turns the done button green and restyles every row so only the chosen one is
 * bold and checked. Done passes the chosen reason's code string to the listener and closes the
 * popup, while close only dismisses it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import app.config.AppFonts;

import java.util.ArrayList;
import java.util.HashMap;

public class UnassignReasonDialog extends Dialog {

    private Context context;
    Button doneButton;
    int jobId;
    OnReasonSelectedListener listener;
    /**
     * Index into reasons of the tapped row, where -1 means nothing has been picked yet.
     */
    int selectedIndex = -1;
    /**
     * Each map holds a "title" shown in the row and a "code" passed to the listener.
     */
    ArrayList<HashMap<String, String>> reasons = new ArrayList<>();
    /**
     * Row views in the same order as reasons, so a position in this list is also a reason index.
     */
    ArrayList<View> reasonViews = new ArrayList<>();
    boolean allowCancel;
    String note;

    /**
     * Reads the code at selectedIndex, so it needs a row to have been tapped first. When listener
     * is null, the tap does nothing and the popup stays open.
     */
    protected View.OnClickListener doneClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onReasonSelected(reasons.get(selectedIndex).get("code"));

                dismiss();
            }
        }
    };

    View.OnClickListener closeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Stores a note that bindViews shows in the note view when it is non-empty.
     */
    public UnassignReasonDialog(Context context, int jobId, String note, OnReasonSelectedListener listener) {
        super(context, R.style.AppBatteryTheme);
        this.context = context;
        this.jobId = jobId;
        this.note = note;
        this.listener = listener;
        populateReasons();
    }

    /**
     * Leaves note null, so bindViews hides the note view.
     */
    public UnassignReasonDialog(Context context, int jobId, boolean allowCancel, OnReasonSelectedListener listener) {
        super(context, R.style.AppBatteryTheme);
        this.context = context;
        this.jobId = jobId;
        this.allowCancel = allowCancel;
        this.listener = listener;
        populateReasons();
    }

    /**
     * Static bridge that the row listeners call to restyle every row after a tap.
     */
    static void notifySelectionChanged(UnassignReasonDialog dialog) {
        dialog.updateCellStyles();
    }

    /**
     * Must run after setContentView, because it looks up the container in the inflated layout.
     */
    private void addReasonCells() {
        LinearLayout container = findViewById(R.id.container);

        for (int i = 0; i < reasons.size(); i++) {
            final String title = reasons.get(i).get("title");

            final View cell = LayoutInflater.from(context).inflate(R.layout.cell_unassign_reason, null, false);

            final TextView textView = cell.findViewById(R.id.item_title);
            textView.setText(title);
            // The row's position is kept as the view tag and read back on tap, so each listener
            // learns its index from the tapped view.
            textView.setTag(i);

            // Only the last row hides its divider line.
            if (i == reasons.size() - 1) {
                cell.findViewById(R.id.line).setVisibility(View.GONE);
            }

            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // bindViews sets doneButton before onCreate calls addReasonCells, so it is
                    // already non-null when a row is tapped.
                    if (doneButton != null) {
                        doneButton.setEnabled(true);
                        doneButton.setBackgroundResource(R.drawable.rounded_dark_green);
                        doneButton.setTextColor(Color.WHITE);
                    }

                    selectedIndex = (int) v.getTag();

                    notifySelectionChanged(UnassignReasonDialog.this);
                }
            });

            container.addView(cell);
            reasonViews.add(cell);
        }
    }

    /**
     * The order of the adds below fixes both the row order and the indices. The codes do not
     * follow the row order: for example, the second row sends "12".
     */
    private void populateReasons() {
        HashMap<String, String> reason = new HashMap<>();
        reason.put("title", "I accepted it by mistake");
        reason.put("code", "0");
        HashMap<String, String> reason2_far = new HashMap<>();
        reason2_far.put("title", "I'm too far away");
        reason2_far.put("code", "12");

        HashMap<String, String> reason3_availalble = new HashMap<>();
        reason3_availalble.put("title", "I'm no longer available");
        reason3_availalble.put("code", "3");

        HashMap<String, String> reason4_trouble = new HashMap<>();
        reason4_trouble.put("title", "Accident/Vehicle trouble");
        reason4_trouble.put("code", "1");


        HashMap<String, String> reason5_interested = new HashMap<>();
        reason5_interested.put("title", "I'm no longer interested");
        reason5_interested.put("code", "15");

        reasons.add(reason);
        reasons.add(reason2_far);
        reasons.add(reason3_availalble);
        reasons.add(reason4_trouble);
        reasons.add(reason5_interested);
    }

    /**
     * Resets every row to the regular font with no check mark, then bolds and checks the row whose
     * position equals selectedIndex. With -1, no row matches.
     */
    private void updateCellStyles() {
        int i = 0;
        for (View cell : reasonViews) {
            TextView textView = cell.findViewById(R.id.item_title);
            textView.setTypeface(AppFonts.regularFont());

            cell.findViewById(R.id.checkedView).setVisibility(View.GONE);

            if (i == selectedIndex) {
                textView.setTypeface(AppFonts.boldFont());

                cell.findViewById(R.id.checkedView).setVisibility(View.VISIBLE);
            }
            i++;
        }
    }

    protected void bindViews() {
        doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(doneClickListener);

        findViewById(R.id.close).setOnClickListener(closeClickListener);

        TextView _noteView = findViewById(R.id.note_text);
        // A null or empty note hides the view entirely.
        if (note == null || note.isEmpty()) {
            _noteView.setVisibility(View.GONE);
        } else {
            _noteView.setVisibility(View.VISIBLE);
            _noteView.setText(note);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_unassign_reason);
        setCancelable(false);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // bindViews runs before addReasonCells, so doneButton exists by the time any row can be
        // tapped.
        bindViews();
        addReasonCells();
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason);
    }
}

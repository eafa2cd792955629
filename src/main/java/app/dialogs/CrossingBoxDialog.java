/*
 * Full-screen information box built from a title, a description and an optional subtitle given to
 * the constructor; tapping the overlay closes it. The title text also picks extra styling: some
 * titles get the emphasis colour, and three of them redraw the description with a regular font and
 * a bold stretch.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.config.AppFonts;
import app.delivery.util.FontSpan;
import com.syrivel.courier.prod.R;

public class CrossingBoxDialog extends Dialog {
    private Context context;
    View dummyView;
    TextView subTitleView;

    /**
     * Read in onCreate; title must not be null, since it is compared with equals.
     */
    String title;
    String description;
    String subTitle;

    View.OnClickListener overlayListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            dismiss();
        }
    };

    public CrossingBoxDialog(Context context, String pTitle, String pDescription, String pSubTitle) {
        super(context, R.style.AppBatteryTheme);
        this.context = context;
        title = pTitle;
        description = pDescription;
        subTitle = pSubTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_crossing_box);
        this.setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.findViewById(R.id.overlay_view).setOnClickListener(overlayListener);

        TextView titleView = findViewById(R.id.item_title);
        TextView descriptionView = findViewById(R.id.item_description);

        subTitleView = findViewById(R.id.item_sub_title);
        dummyView = findViewById(R.id.dummyBlock);

        // With no subtitle the dummy block takes its place, so exactly one of the two is visible.
        if (subTitle == null) {
            subTitleView.setVisibility(View.GONE);
            dummyView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
            dummyView.setVisibility(View.GONE);
            subTitleView.setText(subTitle);
        }

        titleView.setText(title);
        descriptionView.setText(description);

      // This title only changes colour; its description keeps default text styling.
      if (title.equals("Delivery Not Ready Until Later")) {
             titleView.setTextColor(context.getResources().getColor(R.color.emphasis));
         }


        if (title.equals("Can't Deliver During Curfew")) {
            titleView.setTextColor(context.getResources().getColor(R.color.emphasis));
            // Setting the text as SPANNABLE lets getText be cast to Spannable and styled in place.
            descriptionView.setText(description, TextView.BufferType.SPANNABLE);
            Spannable s = (Spannable) descriptionView.getText();
            // The regular font covers the whole description; the bold span below is laid over part
            // of it.
            s.setSpan(new FontSpan("", AppFonts.regularFont()), 0, descriptionView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Bold from the promise sentence to the end of the description
            int start1 = description.indexOf("The 'Deliver By' promise to the recipient must still be met.");
            // The description must contain the promise sentence, since indexOf otherwise gives -1,
            // which is not a valid span start.
            s.setSpan(new FontSpan("", AppFonts.boldFont()), start1, descriptionView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The learn-more link is hidden only for the curfew message.
            findViewById(R.id.learnMore).setVisibility(View.GONE);
        } else if (title.equals("Delivery Awaiting Payment")) {
            titleView.setTextColor(context.getResources().getColor(R.color.emphasis));
            descriptionView.setText(description, TextView.BufferType.SPANNABLE);
            Spannable s = (Spannable) descriptionView.getText();
            s.setSpan(new FontSpan("", AppFonts.regularFont()), 0, descriptionView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Fixed offsets bold the six characters from index 68 up to 74, so the description
            // must be at least 74 characters long with its wording aligned to them.
            s.setSpan(new FontSpan("", AppFonts.boldFont()), 68, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (title.equals("Don't Unnecessarily Handle ID")) {
            descriptionView.setText(description, TextView.BufferType.SPANNABLE);
            Spannable s = (Spannable) descriptionView.getText();
            s.setSpan(new FontSpan("", AppFonts.regularFont()), 0, descriptionView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bolds the 36 characters from index 76 up to 112, so the description needs at least
            // 112 characters; this title keeps its default colour.
            s.setSpan(new FontSpan("", AppFonts.boldFont()), 76, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

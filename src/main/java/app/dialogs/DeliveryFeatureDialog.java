/*
 * Shows a full-screen popup describing one delivery feature, picked by index from a fixed table of
 * ten entries that the constructor builds. Each entry holds a title, a description, a help link
 * and an icon. The constructor fills the table and stores the index, and onCreate later copies the
 * entry at that index into the layout's title, text and icon views. The help link opens through
 * the session's current activity, and the link view is hidden when the entry has no URL. Tapping
 * the overlay closes the popup, because back-button cancel is turned off.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import app.config.AppConstants;
import app.config.CourierSession;

public class DeliveryFeatureDialog extends Dialog {

    /**
     * Fixed table of ten entries, where array position is the index callers pass in, so reordering
     * the assignments changes what each index shows.
     */
    DeliveryFeature[] features;
    /**
     * Entry shown by this popup. The constructor sets it, and onCreate and the link listener use
     * it as an array index without a range check, so it must be between 0 and 9 before the popup
     * is shown.
     */
    public int selectedIndex = -1;

    public DeliveryFeatureDialog(Context context, int index) {
        super(context, R.style.AppBatteryTheme);

        features = new DeliveryFeature[10];
        
        // Most entries pick their link by checking for a logged-in courier whose country code is
        // exactly "NZ". When no courier is logged in, or the code is anything else, the AU link is
        // used.
        features[0] = new DeliveryFeature("Heavy Item(s) Delivery", "One or more items in this delivery weighs 15kg+.", (CourierSession.getInstance().courier!=null && CourierSession.getInstance().courier.getCountryCode().equals("NZ"))?AppConstants.nzHeavyItemHelpUrl:AppConstants.audriverHeavyItemHelpUrl, R.drawable.ic_heavy);
        features[1] = new DeliveryFeature("Trolley Required", "This delivery has multiple/heavy items and will require a trolley.", (CourierSession.getInstance().courier!=null && CourierSession.getInstance().courier.getCountryCode().equals("NZ"))?AppConstants.nzTrolleyHelpUrl:AppConstants.audriverTrolleyHelpUrl, R.drawable.ic_trolley);
        features[2] = new DeliveryFeature("Alcohol Delivery", "This delivery contains alcohol - you'll need to check for ID & intoxication.", (CourierSession.getInstance().courier!=null && CourierSession.getInstance().courier.getCountryCode().equals("NZ"))?"https://help-nz.example/hc/en-us/sections/4408771085325-Alcohol-Deliveries":"https://help-au.example/hc/en-us/sections/4408775684749", R.drawable.ic_alcohol);
        features[3] = new DeliveryFeature("Bulk Run", "The price displayed is the total amount you will earn for completing all deliveries in this run.", (CourierSession.getInstance().courier!=null && CourierSession.getInstance().courier.getCountryCode().equals("NZ"))?AppConstants.nzBulkRunsUrl:AppConstants.audriverBulkRunsUrl, 2131231355);
        // Entry 4 has a null link, so onCreate hides the link view when this entry is shown.
        features[4] = new DeliveryFeature("Temperature-sensitive Item(s)", "This job contains short-life items that must be delivered within 30 mins.\n \nPlease be sure to deliver directly after picking up. Failure to deliver within the 30 mins will affect your late rate.", null, R.drawable.ic_di);
        features[5] = new DeliveryFeature("Age-restricted Products", "Someone over the age of 18 must be available to sign for this delivery - it cannot be left unattended.", (CourierSession.getInstance().courier!=null && CourierSession.getInstance().courier.getCountryCode().equals("NZ"))?AppConstants.nzHelpArticleUrl:AppConstants.audriverHelpArticleUrl, R.drawable.ic_alcohol);
        features[6] = new DeliveryFeature("Hi-vis Vest Required", "A hi-vis vest is required when picking up and/or delivering this job.", (CourierSession.getInstance().courier!=null && CourierSession.getInstance().courier.getCountryCode().equals("NZ"))?"https://help-nz.example/hc/en-us/articles/4408815322509":"https://help-au.example/hc/en-us/articles/4408815317133", R.drawable.ic_hivis);
        features[7] = new DeliveryFeature("Wait Time", "As you were required to wait at pick up and/or drop off, wait time fees were applied to this job.", (CourierSession.getInstance().courier!=null && CourierSession.getInstance().courier.getCountryCode().equals("NZ"))?AppConstants.nzWaitTimeFeesUrl:AppConstants.audriverWaitTimeFeesUrl, 2131232150);
        // Entries 8 and 9 each use one fixed link, whatever the courier's country.
        features[8] = new DeliveryFeature("Dangerous Goods", "This delivery contains dangerous goods. Packwell highly recommends that you complete our Dangerous Goods training before accepting this job.", "https://www.easy-lms.com/packwell-dangerous-goods-awareness-training/course-82025", R.drawable.ic_dg);
        features[9] = new DeliveryFeature("Deliver Immediately (ASAP)", "Deliver this job directly after pick up,\nand before the Deliver By time.", AppConstants.audriverDeliverImmediatelyUrl, R.drawable.ic_di);
        
        this.selectedIndex = index;
    }

    /**
     * Holds one table row. The constructor sets its fields once, and afterwards they are only read
     * through the getters.
     */
    class DeliveryFeature {
        String title;
        String description;
        String url;
        int iconRes;

        public DeliveryFeature(String title, String desc, String url, int iconRes) {
            this.title = title;
            this.description = desc;
            this.url = url;
            this.iconRes = iconRes;
        }

        public String getDescription() {
            return description;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * onCreate turns off cancel, so tapping this full-screen overlay is how the user closes the
     * popup.
     */
    View.OnClickListener overlayClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Opens the selected entry's link with a VIEW intent. The intent is started from the session's
     * current activity, not from this dialog's context. Taps only reach this listener while the
     * link view is visible, and onCreate leaves it visible only for entries with a non-null URL.
     */
    View.OnClickListener urlClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(features[selectedIndex].getUrl()));
            CourierSession.getInstance().currentActivity.startActivity(browserIntent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delivery_feature_box);
        setCancelable(false);

        // The window fills the screen and gets a transparent background, so only the layout's own
        // views draw, including the overlay that catches taps outside the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        findViewById(R.id.overlay_view).setOnClickListener(overlayClickListener);

        TextView itemTitle = findViewById(R.id.item_title);
        TextView instructionText = findViewById(R.id.instruction_text);
        ImageView headerImage = findViewById(R.id.icon);

        // The SPANNABLE buffer type lets the text be restyled after it is set.
        itemTitle.setText(features[selectedIndex].getTitle(), TextView.BufferType.SPANNABLE);
        instructionText.setText(features[selectedIndex].getDescription(), TextView.BufferType.SPANNABLE);

        headerImage.setImageResource(features[selectedIndex].getIconRes());

        // The listener is attached first, and the view is then hidden when the entry has no URL. A
        // GONE view receives no taps, so the listener never runs with a null link.
        findViewById(R.id.urlLink).setOnClickListener(urlClickListener);

        if (features[selectedIndex].getUrl() == null) {
            findViewById(R.id.urlLink).setVisibility(View.GONE);
        }
    }
}

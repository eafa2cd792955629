/*
 * Full-screen card describing one courier reward tier, closed by its button. onCreate builds two
 * fixed tier descriptions as string maps, picks one by tierName and copies its five texts into the
 * views.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RewardDialog extends Dialog
{
    /**
     * Index 0 holds Summit and index 1 Altitude once onCreate has filled it.
     */
    ArrayList tiers = new ArrayList();
    /**
     * Must be set before the dialog is first shown, because onCreate reads it; only the exact
     * value "Summit" selects tier 0, and anything else, including null, shows Altitude.
     */
    public String tierName;

    ImageView iconView;
    TextView titleView;
    TextView subTitleView;
    TextView descView;
    TextView greenTitleView;
    TextView greenDescView;

    View.OnClickListener closeListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            dismiss();
        }
    };

    public RewardDialog(Context context)
    {
        super(context, R.style.AppBatteryTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reward);
        // Not cancelable; the button is the way out.
        this.setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        this.findViewById(R.id.button).setOnClickListener(closeListener);

        // Index into tiers: the Altitude tier unless the Summit tier is requested
        int showTier = 1;

        // Each tier map uses the same five keys with String values, which the casts below rely on.
        HashMap summit = new HashMap();
        summit.put("title", "Summit");
        summit.put("subTitle", "Tier 1 Mountaineer");
        summit.put("desc", "The maestros. These guys are out delivering exceptional experiences very regularly.");
        summit.put("greenTitle", "Summit qualifiers:");
        summit.put("greenDesc", "750+ points, 1% unassignment, 4.7 star rating, 1 warning, 0% - 3% late rate");

        HashMap altitude = new HashMap();
        altitude.put("title", "Altitude");
        altitude.put("subTitle", "Tier 2 Mountaineer");
        altitude.put("desc", "The regulars. These guys have been out on the road keeping our customers happy for a while now.");
        altitude.put("greenTitle", "Altitude qualifiers:");
        altitude.put("greenDesc", "250 - 749 points, 3% unassignment, 4.5 star rating, 2 warnings, 3.1% - 5% late rate");

        tiers.add(summit);
        tiers.add(altitude);

        iconView = findViewById(zendesk.chat.R.id.icon);
        titleView = findViewById(zendesk.chat.R.id.title);
        subTitleView = findViewById(R.id.sub);
        descView = findViewById(R.id.desc);
        greenTitleView = findViewById(R.id.greenTitle);
        greenDescView = findViewById(R.id.greenDesc);

        // Summit also turns the green box delivery green and swaps the icon image; Altitude keeps
        // the layout's defaults.
        if (tierName != null && tierName.equals("Summit"))
        {
            this.findViewById(R.id.greenBox).setBackgroundResource(R.color.delivery_green);
            ((ImageView)findViewById(zendesk.chat.R.id.icon)).setImageResource(2131231996);
            showTier = 0;
        }

        HashMap info = (HashMap) tiers.get(showTier);
        titleView.setText((String) info.get("title"));
        subTitleView.setText((String) info.get("subTitle"));
        descView.setText((String) info.get("desc"));
        greenTitleView.setText((String) info.get("greenTitle"));
        greenDescView.setText((String) info.get("greenDesc"));
    }
}

/*
 * Feeds Places autocomplete predictions into a ListView, one row per prediction showing its full
 * text. The adapter keeps a reference to the ListView it serves and sets that view's visibility
 * inside getCount, so the list shows only while the shared predictions list is non-empty. Because
 * of this, visibility follows whatever `predictions` holds each time the ListView asks for the
 * count.
 */
package app.calnerix;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.syrivel.courier.prod.R;

import java.util.List;

import app.config.AppFonts;

public class AddressSuggestionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public boolean expanded = false;
    /**
     * Public and replaceable by callers; getItem and getCount treat null as an empty list.
     */
    public List<AutocompletePrediction> predictions;
    private final LayoutInflater inflater;

    private Context context;
    ListView listView;

    public AddressSuggestionAdapter(Context context, List<AutocompletePrediction> predictions, ListView listView) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.predictions = predictions;
        this.listView = listView;
    }


    @Override
    public AutocompletePrediction getItem(int position) {
        // Returns null only when no list is set; a position outside the list still throws from
        // List.get.
        return predictions != null ? (AutocompletePrediction) predictions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list contents shift.
        return position;
    }

    // Also hides the list view while there are no predictions
    @Override
    public int getCount() {
        if(predictions != null){
            Log.i("mac", "predictions.size()"+predictions.size());
            if(predictions.size() == 0){
                listView.setVisibility(View.GONE);
            }else {
                listView.setVisibility(View.VISIBLE);
            }
            return predictions.size();
        }else {
            listView.setVisibility(View.GONE);
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final AutocompletePrediction prediction = predictions.get(position);

        if (convertView == null) {
            // Inflated with a null root, so the parent does not apply the row's XML layout params;
            // a recycled convertView is reused and only its text and font are reset below.
            convertView = inflater.inflate(R.layout.item_select_address, null);
        }

        final TextView tvAddressName = (TextView) convertView.findViewById(R.id.select_address_item_tvAddressName);
        tvAddressName.setTypeface(AppFonts.regularFont());
        // Passing null as the style gives the full text without spans highlighting the matched
        // part.
        tvAddressName.setText(prediction.getFullText(null));

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}

/*
 * Shows a full-screen list of options built from OptionItem entries and reports the id of a tapped
 * enabled option to an OptionListener. Each option becomes an inflated cell whose text view
 * carries the option id as its tag. Tapping an enabled option calls the listener and then
 * dismisses. Tapping the overlay dismisses without calling it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.R;

import java.util.ArrayList;

public class OptionStackDialog extends Dialog {
	private Context context;
	String title;
	/**
	 * Must hold OptionItem instances; any other element fails the cast in onCreate.
	 */
	ArrayList options;
	OptionListener listener;

	public OptionStackDialog(Context context, String title, ArrayList options, OptionListener listener) {
		super(context, R.style.AppBatteryTheme);
		this.context = context;
		this.title = title;
		this.listener = listener;
		this.options = options;
	}

	View.OnClickListener overlayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	/**
	 * Given to disabled options so their taps are absorbed and do nothing.
	 */
	View.OnClickListener noOpClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_option_stack);
		setCancelable(false);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		View overlay = (View) findViewById(R.id.overlay_view);
		overlay.setOnClickListener(overlayClickListener);

		TextView titleView = findViewById(R.id.item_title);
		titleView.setText(title);

		LinearLayout container = findViewById(R.id.container);

		// Cells are added in list order. An empty list leaves only the title and the overlay.
		for (int i = 0; i < options.size(); i++) {
			OptionItem option = (OptionItem) options.get(i);
			LayoutInflater inflater = LayoutInflater.from(context);
			View cell = inflater.inflate(R.layout.cell_option_stack, null, false);
			TextView textView = cell.findViewById(R.id.item_title);
			textView.setText(option.getLabel());
			// The id is boxed into the tag and unboxed again when the cell is tapped.
			textView.setTag(option.getId());
			if(option.isEnabled()) {
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener is called with the tapped option's id before the dialog is
						// dismissed.
						listener.onOptionSelected((Integer) v.getTag());
						dismiss();
					}
				});
			} else {
				textView.setOnClickListener(noOpClickListener);
				// Disabled options are greyed and get the no-op listener instead.
				textView.setTextColor(context.getResources().getColor(R.color.light_gray));
			}

			container.addView(cell);
		}
	}

	/**
	 * Value holder for one option: its display label, enabled flag, the id returned on selection,
	 * and a position.
	 */
	public static class OptionItem {
		int id;
		String label;
		int position;
		boolean enabled;

		public OptionItem(String label, boolean enabled, int id, int position) {
			this.label = label;
			this.enabled = enabled;
			this.id = id;
			this.position = position;
		}

		public int getId() {
			return id;
		}

		public String getLabel() {
			return label;
		}

		public int getPosition() {
			return position;
		}

		public boolean isEnabled() {
			return enabled;
		}
	}

	public interface OptionListener {
		void onOptionSelected(int id);
	}
}

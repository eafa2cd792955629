/*
 * Shows a list of RouteModel entries in a RecyclerView, one RunItemBase row per route with a
 * single title line built by bindRoute. onBindViewHolder casts every holder to RouteViewHolder,
 * which is safe because onCreateViewHolder only ever creates that type.
 */
package app.calnerix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.courier.prod.Models.RouteModel;

import java.util.ArrayList;

import app.databinding.RunItemBase;

public class RouteAdapter extends RecyclerView.Adapter {

	Context context;
	ArrayList<RouteModel> routes;

	public RouteAdapter(Context context, ArrayList<RouteModel> routes) {
		this.context = context;
		this.routes = routes;
	}

	// Shows the total weight when known, otherwise the item count
	public void bindRoute(RouteAdapter.RouteViewHolder routeViewHolder, int position){
		RouteModel route = routes.get(position);

		// A weight of -1 marks an unknown weight. Any other value gives the weight, then "kg - ",
		// then the description. With -1, the item number, then " x ", then the description is
		// shown, so a route with 3 items of a description D reads "3 x D".
		if (route.getTotal_weight() != -1)
			routeViewHolder.binding.title.setText(route.getTotal_weight()+"kg - "+route.getItem_description());
		else
			routeViewHolder.binding.title.setText(route.getItem_number()+" x "+route.getItem_description());
	}

	@NonNull
	@Override
	public RouteAdapter.RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated against the parent without attaching it, so the row keeps the layout params
		// from its XML root.
		RunItemBase binding = RunItemBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new RouteAdapter.RouteViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		// The list is used as given; a null routes list throws here.
		return routes.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		RouteAdapter.RouteViewHolder routeViewHolder = (RouteAdapter.RouteViewHolder) holder;
		bindRoute(routeViewHolder, position);
	}

	public static class RouteViewHolder extends RecyclerView.ViewHolder{
		RunItemBase binding;
		public RouteViewHolder(@NonNull RunItemBase binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}

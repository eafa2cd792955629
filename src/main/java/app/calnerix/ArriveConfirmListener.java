/*
 * Confirms a far-away pickup arrival from the dialog raised by ArriveClickListener. Only yes_btn
 * acts: it marks the group arrived at the holder's current position, rebinds the list, and shows
 * the pickup banner when a run shortcode was computed before the dialog opened. Any other button
 * does nothing.
 */
package app.calnerix;

import android.view.View;

import com.syrivel.courier.prod.R;

import app.fragments.RouteFragment;

class ArriveConfirmListener implements View.OnClickListener {
    final ArriveClickListener listener;

    ArriveConfirmListener(final ArriveClickListener arriveClickListener) {
        this.listener = arriveClickListener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.yes_btn) {
            this.listener.adapter.host.getViewModel().markArrived(this.listener.holder.getAdapterPosition());
            this.listener.adapter.notifyDataSetChanged();
            if (this.listener.adapter.host.getViewModel().runShortcode != null) {
                RouteFragment routeFragment = this.listener.adapter.host;
                routeFragment.setPickupBanner(true, routeFragment.getViewModel().runShortcode, this.listener.adapter.host.getViewModel().runItemCount);
            }
        }
    }
}

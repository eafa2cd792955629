/*
 * Confirms a far-away delivery arrival. When the dialog's yes_btn is tapped, the captured group is
 * passed to RouteGroupAdapter.arriveGroup together with the originating listener's adapter and
 * holder; other buttons are ignored.
 */
package app.calnerix;

import android.view.View;

import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.R;

class DirectArriveConfirmListener implements View.OnClickListener {
    final ArriveClickListener listener;
    final RouteGroupModel group;

    DirectArriveConfirmListener(ArriveClickListener arriveClickListener, RouteGroupModel routeGroupModel) {
        this.listener = arriveClickListener;
        this.group = routeGroupModel;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.yes_btn) {
            RouteGroupAdapter.arriveGroup(this.listener.adapter, this.listener.holder, this.group);
        }
    }
}

/*
 * Declares the seven view fields of the call options binding and passes binding state up to
 * ViewDataBinding; CallOptionsBinding supplies each view from its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CallOptionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView circleImage;
    @NonNull
    public final RelativeLayout overlayView;
    @NonNull
    public final LinearLayout receiverCallButton;
    @NonNull
    public final LinearLayout scanButton;
    @NonNull
    public final LinearLayout senderCallButton;
    @NonNull
    public final LinearLayout supportCallButton;
    @NonNull
    public final LinearLayout supportChatButton;

    /**
     * CallOptionsBinding's super call must follow this parameter order. Swapping two LinearLayout
     * arguments would still compile but bind the wrong buttons.
     */
    protected CallOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView circleImage, RelativeLayout overlayView, LinearLayout receiverCallButton, LinearLayout scanButton, LinearLayout senderCallButton, LinearLayout supportCallButton, LinearLayout supportChatButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImage = circleImage;
        this.overlayView = overlayView;
        this.receiverCallButton = receiverCallButton;
        this.scanButton = scanButton;
        this.senderCallButton = senderCallButton;
        this.supportCallButton = supportCallButton;
        this.supportChatButton = supportChatButton;
    }


}

/*
 * Exposes the single text view of the notification preference message bubble layout. inflate
 * creates the registered concrete binding for R.layout.notifn_pref_msg_bubble_item with no parent,
 * and the caller reads or sets bubbleText directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class NotifPrefMsgBubbleItemBinding extends ViewDataBinding
{
    public final TextView bubbleText;

    protected NotifPrefMsgBubbleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bubbleText)
  {
    super(_bindingComponent, _root, _localFieldCount);

    this.bubbleText = bubbleText;
  }

    public static NotifPrefMsgBubbleItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, null);
  }

    public static NotifPrefMsgBubbleItemBinding inflate(LayoutInflater inflater, Object bindingComponent)
  {
    return (NotifPrefMsgBubbleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notifn_pref_msg_bubble_item, null, false, bindingComponent);
  }
}

/*
 * Holds typed references to the welcome screen layout's views, which the Impl subclass fills once.
 * The root RelativeLayout is exposed as rootLayout alongside its children.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeFragmentBinding extends ViewDataBinding
{
    public final ImageView building;
    public final RelativeLayout rootLayout;
    public final FrameLayout fragment;
    public final TextView welcomeText;
    public final RelativeLayout nzView;
    public final RelativeLayout scrollView;

    /**
     * The parameter order must match the subclass's casts, because rootLayout, nzView and
     * scrollView all share the RelativeLayout type.
     */
    protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView building, RelativeLayout rootLayout, FrameLayout fragment, TextView welcomeText, RelativeLayout nzView, RelativeLayout scrollView)
  {
    super(_bindingComponent, _root, _localFieldCount);

    this.building = building;
    this.rootLayout = rootLayout;
    this.fragment = fragment;
    this.welcomeText = welcomeText;
    this.nzView = nzView;
    this.scrollView = scrollView;
  }
}

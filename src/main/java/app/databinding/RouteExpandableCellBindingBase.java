/*
 * Abstract data-binding base for the route expandable cell layout, storing the layout's views and
 * a RouteDetailBinding as public final fields set once by its constructor. Four extra fields alias
 * views that are already passed in. Two buttons are found by id under the root during construction
 * rather than passed in. The static inflate methods load view_route_expandable_cell through
 * ViewDataBinding.inflateInternal and cast the result to this type, so the binding generated for
 * that layout has to be a subclass of this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrivel.courier.prod.R;

public abstract class RouteExpandableCellBindingBase extends ViewDataBinding {
	@NonNull
	public final RelativeLayout actionContainer;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final RelativeLayout bottomContainer;

	@NonNull
	public final LinearLayout bottomLayout;

	@NonNull
	public final RelativeLayout badgeContainer;

	@NonNull
	public final ImageView chevronIcon;

	@NonNull
	public final TextView countLabelText;

	@NonNull
	public final TextView countText;

	@NonNull
	public final TextView dateText;

	@NonNull
	public final View dividerView;

	@NonNull
	public final RelativeLayout detailContainer;

	@NonNull
	public final RelativeLayout endContainer;

	@NonNull
	public final LinearLayout extraContainer;

	@NonNull
	public final LinearLayout extraLayout;

	@NonNull
	public final TextView extraText;

	@NonNull
	public final ImageView firstIcon;

	@NonNull
	public final TextView firstMetaText;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final RelativeLayout footerContainer;

	@NonNull
	public final ImageView footerIcon;

	@NonNull
	public final RelativeLayout headerContainer;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView labelText;

	@NonNull
	public final LinearLayout leftColumn;

	@NonNull
	public final RelativeLayout markerContainer;

	@NonNull
	public final ImageView markerIcon;

	@NonNull
	public final RelativeLayout noteContainer;

	@NonNull
	public final ImageView noteIcon;

	@NonNull
	public final TextView noteText;

	@NonNull
	public final RelativeLayout rowContainer;

	@NonNull
	public final LinearLayout rightColumn;

	/**
	 * Typed RouteDetailBinding rather than a widget class, and stored exactly as passed, between
	 * thirdIcon and footerLayout in the parameter list.
	 */
	@NonNull
	public final RouteDetailBinding routeInfo;

	@NonNull
	public final ImageView secondIcon;

	@NonNull
	public final TextView secondMetaText;

	@NonNull
	public final Button secondaryButton;

	@NonNull
	public final RelativeLayout sideContainerA;

	@NonNull
	public final RelativeLayout sideContainerB;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final LinearLayout stopContainer;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView subtitleValueText;

	@NonNull
	public final LinearLayout summaryLayout;

	@NonNull
	public final View spacerView;

	@NonNull
	public final RelativeLayout startContainer;

	@NonNull
	public final TextView timeText;

	@NonNull
	public final TextView thirdMetaText;

	@NonNull
	public final ImageView thirdIcon;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView titleValueText;

	@NonNull
	public final TextView valueText;

	/** The job id text; the same view as countLabelText. */
	@NonNull
	public final TextView idText;

	/** Shown for a pickup stop; the same view as noteIcon. */
	@NonNull
	public final ImageView pickupMarker;

	/** Shown for a drop-off stop; the same view as secondIcon. */
	@NonNull
	public final ImageView deliveryMarker;

	/** Holds the id title and text; the same view as bottomLayout. */
	@NonNull
	public final LinearLayout positionContainer;

	/** The batch action button next to secondaryButton, found by id under the root. */
	public final Button primaryButton;

	/** Opens the curfew details, found by id under the root. */
	public final Button curfewInfoButton;

	/**
	 * Every field except the aliases and the two looked-up buttons comes from the argument of the
	 * same name. Parameters are not in field declaration order, and many share the TextView,
	 * ImageView, LinearLayout or RelativeLayout types, so a shifted argument can still compile and
	 * land in the wrong field.
	 */
	protected RouteExpandableCellBindingBase(final Object _bindingComponent, final View _root,
			final int _localFieldCount, final TextView titleText,
			final RelativeLayout rowContainer, final TextView subtitleText,
			final ImageView chevronIcon, final RelativeLayout detailContainer,
			final LinearLayout stopContainer, final RelativeLayout actionContainer,
			final ImageView iconImage, final RelativeLayout badgeContainer,
			final Button actionButton, final TextView labelText,
			final RelativeLayout headerContainer, final LinearLayout leftColumn,
			final LinearLayout rightColumn, final TextView valueText, final TextView statusText,
			final Button secondaryButton, final ImageView firstIcon, final ImageView secondIcon,
			final ImageView thirdIcon, final RouteDetailBinding routeInfo,
			final LinearLayout footerLayout, final TextView countLabelText,
			final TextView countText, final LinearLayout bottomLayout,
			final RelativeLayout startContainer, final RelativeLayout endContainer,
			final LinearLayout summaryLayout, final RelativeLayout sideContainerA,
			final RelativeLayout sideContainerB, final TextView timeText, final TextView dateText,
			final RelativeLayout markerContainer, final ImageView markerIcon,
			final RelativeLayout noteContainer, final TextView noteText, final ImageView noteIcon,
			final LinearLayout extraLayout, final TextView extraText,
			final LinearLayout extraContainer, final View dividerView,
			final TextView titleValueText, final TextView subtitleValueText,
			final View spacerView, final TextView firstMetaText, final TextView secondMetaText,
			final TextView thirdMetaText, final RelativeLayout footerContainer,
			final ImageView footerIcon, final RelativeLayout bottomContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.rowContainer = rowContainer;
		this.subtitleText = subtitleText;
		this.chevronIcon = chevronIcon;
		this.detailContainer = detailContainer;
		this.stopContainer = stopContainer;
		this.actionContainer = actionContainer;
		this.iconImage = iconImage;
		this.badgeContainer = badgeContainer;
		this.actionButton = actionButton;
		this.labelText = labelText;
		this.headerContainer = headerContainer;
		this.leftColumn = leftColumn;
		this.rightColumn = rightColumn;
		this.valueText = valueText;
		this.statusText = statusText;
		this.secondaryButton = secondaryButton;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thirdIcon;
		this.routeInfo = routeInfo;
		this.footerLayout = footerLayout;
		this.countLabelText = countLabelText;
		this.countText = countText;
		this.bottomLayout = bottomLayout;
		this.startContainer = startContainer;
		this.endContainer = endContainer;
		this.summaryLayout = summaryLayout;
		this.sideContainerA = sideContainerA;
		this.sideContainerB = sideContainerB;
		this.timeText = timeText;
		this.dateText = dateText;
		this.markerContainer = markerContainer;
		this.markerIcon = markerIcon;
		this.noteContainer = noteContainer;
		this.noteText = noteText;
		this.noteIcon = noteIcon;
		this.extraLayout = extraLayout;
		this.extraText = extraText;
		this.extraContainer = extraContainer;
		this.dividerView = dividerView;
		this.titleValueText = titleValueText;
		this.subtitleValueText = subtitleValueText;
		this.spacerView = spacerView;
		this.firstMetaText = firstMetaText;
		this.secondMetaText = secondMetaText;
		this.thirdMetaText = thirdMetaText;
		this.footerContainer = footerContainer;
		this.footerIcon = footerIcon;
		this.bottomContainer = bottomContainer;
		// Assigned from the same arguments as their primary fields, so no extra lookup happens and
		// a subclass has no way to pass a different view for an alias.
		this.idText = countLabelText;
		this.pickupMarker = noteIcon;
		this.deliveryMarker = secondIcon;
		this.positionContainer = bottomLayout;
		// Unlike the other fields, these use findViewById, which searches _root and its
		// descendants and returns null when no view has the id. These two fields can therefore be
		// null, and if an id occurs more than once, the first match in the tree is used.
		this.primaryButton = _root.findViewById(R.id.primaryButton);
		this.curfewInfoButton = _root.findViewById(R.id.curfewInfoButton);
	}

	/**
	 * Inflates the cell layout with a null binding component; attachToRoot is passed through, so
	 * true attaches the inflated view to root.
	 */
	@NonNull
	public static RouteExpandableCellBindingBase inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot) {
		androidx.databinding.DataBindingUtil.getDefaultComponent();
		return inflateInternal(inflater, root, attachToRoot, null);
	}

	/**
	 * Delegates to ViewDataBinding.inflateInternal with this layout's resource id; the cast throws
	 * ClassCastException if the binding produced for the layout is not a
	 * RouteExpandableCellBindingBase.
	 */
	@NonNull
	public static RouteExpandableCellBindingBase inflateInternal(
			@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
			final boolean attachToRoot, @Nullable final Object component) {
		return (RouteExpandableCellBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.view_route_expandable_cell, root, attachToRoot, component);
	}
}

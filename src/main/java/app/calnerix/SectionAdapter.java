/*
 * Renders a sectioned notification-preference list of header, item and footer rows in a
 * RecyclerView, choosing the layout from each model's getType() and binding the matching model
 * type. Item rows are clickable and pass their NotifnPrefItemModel to the ItemClickListener.
 * Footer rows can turn a phrase inside their title into a tappable link. The items list may be
 * null: count, view type and binding then fall back to zero, NONE or a blank row. FooterViewHolder
 * is also used by NotifPrefAdapter for its footer rows.
 */
package app.calnerix;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.syrivel.courier.prod.Models.ListType;
import com.syrivel.courier.prod.Models.NotifnPrefBaseModel;
import com.syrivel.courier.prod.Models.NotifnPrefFooterModel;
import com.syrivel.courier.prod.Models.NotifnPrefHeaderModel;
import com.syrivel.courier.prod.Models.NotifnPrefItemModel;

import java.util.List;

import app.delivery.util.DeliveryUtils;
import app.databinding.NotifPrefFooterBinding;
import app.databinding.NotifPrefHeaderItemBinding;
import app.databinding.NotifnPrefItemBinding;

public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<NotifnPrefBaseModel> items;
    /**
     * May be null, in which case item clicks do nothing.
     */
    private ItemClickListener listener;

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private NotifPrefHeaderItemBinding binding;
        public HeaderViewHolder(@NonNull NotifPrefHeaderItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        public final void bind(NotifnPrefHeaderModel model) {
            binding.titleText.setText(model != null ? model.getTitle() : null);
            // A header without description text hides both the description and the image. With
            // description text both are shown, and the image resource falls back to id 0 when the
            // model gives none.
            if ((model != null ? model.getDescriptionText() : null) == null) {
                binding.descriptionText.setVisibility(View.GONE);
                binding.image.setVisibility(View.GONE);
            } else {
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.image.setVisibility(View.VISIBLE);
                binding.descriptionText.setText(model.getDescriptionText());
                binding.image.setImageResource(model.getDescriptionImage() != null ? model.getDescriptionImage() : 0);
            }
            // Applies pending data-binding changes now, so the row is measured with its new
            // content during this bind pass.
            binding.executePendingBindings();
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private NotifnPrefItemBinding binding;

        public ItemViewHolder(@NonNull NotifnPrefItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Used by the adapter to attach the click listener to layoutContainer.
         */
        public final NotifnPrefItemBinding getBinding() {
            return binding;
        }

        public final void bind(NotifnPrefItemModel model) {
            binding.titleText.setText(model != null ? model.getTitle() : null);
            binding.subtitleText.setText(model != null ? model.getSubTitle() : null);
            binding.executePendingBindings();
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        private NotifPrefFooterBinding binding;

        public FooterViewHolder(@NonNull NotifPrefFooterBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(NotifnPrefFooterModel model) {
            CharSequence clickablePhrase = model != null ? model.getClickablePhrase() : null;
            // A link is built only for a non-empty phrase; null or empty falls back to the plain
            // title.
            boolean hasClickablePhrase = clickablePhrase != null && clickablePhrase.length() > 0;
            if (hasClickablePhrase) {
                // LinkMovementMethod is what delivers taps to the clickable span; without it the
                // link text would not respond.
                binding.footerText.setMovementMethod(LinkMovementMethod.getInstance());
                if (model != null) {
                    // The helper receives the title, the phrase to make tappable, a flag, and the
                    // model's own listener. The result is set as SPANNABLE so the spans are kept.
                    binding.footerText.setText(DeliveryUtils.createClickableLink(
                                    model.getTitle(), model.getClickablePhrase(),
                                    true, model.getListener()),
                                TextView.BufferType.SPANNABLE);
                }

            } else {
                // A null model clears the text of the recycled row.
                binding.footerText.setText(model != null ? (CharSequence)model.getTitle() : null);
            }

            binding.executePendingBindings();
        }
    }

    /**
     * Only context is checked; items and listener may both be null.
     */
    public SectionAdapter(Context context, List<NotifnPrefBaseModel> items, ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.ViewHolder holder;
        // Header and item ids come from ListType. Every other type becomes a footer row, and these
        // layouts are inflated without a parent, so the layout params below are required.
        if (viewType == ListType.HEADER.getPos()) {
            NotifPrefHeaderItemBinding binding =
                NotifPrefHeaderItemBinding.inflate(LayoutInflater.from(context));
            holder = new HeaderViewHolder(binding);
        }
        else if (viewType == ListType.ITEM.getPos()) {
            NotifnPrefItemBinding binding =
                    NotifnPrefItemBinding.inflate(LayoutInflater.from(context));
            holder = new SectionAdapter.ItemViewHolder(binding);
        } else {
            NotifPrefFooterBinding binding =
                    NotifPrefFooterBinding.inflate(LayoutInflater.from(context));
            holder = new SectionAdapter.FooterViewHolder(binding);
        }
        // Gives each row full width and wrap-content height, since rows inflated without a parent
        // have no RecyclerView layout params.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        int type = getItemViewType(position);
        if (type == ListType.HEADER.getPos()) {
            HeaderViewHolder viewHolder = (holder instanceof HeaderViewHolder) ? (HeaderViewHolder)holder : null;
            if (viewHolder != null) {
                // A null list binds the header with a null model, so title and description render
                // blank.
                NotifnPrefBaseModel modelNullable = items != null ? items.get(position) : null;
                viewHolder.bind((NotifnPrefHeaderModel) (modelNullable instanceof NotifnPrefHeaderModel ? modelNullable : null));
            }
        }
        else if (type == ListType.ITEM.getPos()) {
            ItemViewHolder viewHolder = (holder instanceof ItemViewHolder) ? (ItemViewHolder)holder : null;
            if (viewHolder != null) {
                NotifnPrefBaseModel modelNullable = items != null ? items.get(position) : null;
                viewHolder.bind((NotifnPrefItemModel) (modelNullable instanceof NotifnPrefItemModel ? modelNullable : null));
                // Replaces any click listener left from the holder's previous position. The
                // position is captured at bind time, so changes to the list need a rebind for
                // clicks to report the right item.
                viewHolder.getBinding().layoutContainer.setOnClickListener((view) -> onItemClicked(this, position, view));
                return;
            }
        }
        else if (type == ListType.FOOTER.getPos()) {
            FooterViewHolder viewHolder = (holder instanceof FooterViewHolder) ? (FooterViewHolder)holder : null;
            if (viewHolder != null) {
                NotifnPrefBaseModel modelNullable = items != null ? items.get(position) : null;
                // Footer rows bound with a null model show empty text and no link.
                viewHolder.bind((NotifnPrefFooterModel) (modelNullable instanceof NotifnPrefFooterModel ? modelNullable : null));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Runs on each item-row tap and reads the list at click time. The listener receives null when
     * that position no longer holds a NotifnPrefItemModel.
     */
    private static final void onItemClicked(SectionAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ItemClickListener listener = adapter.listener;
        if (listener != null) {
            List<NotifnPrefBaseModel> items = adapter.items;
            NotifnPrefBaseModel modelNullable = items != null ? items.get(position) : null;
            listener.onItemSelected(modelNullable instanceof NotifnPrefItemModel ? (NotifnPrefItemModel)modelNullable : null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<NotifnPrefBaseModel> items = this.items;
        if (items != null) {
            NotifnPrefBaseModel model = items.get(position);
            // A null element falls through to NONE, like a missing list. onCreateViewHolder sends
            // such a type to the footer branch when it matches neither HEADER nor ITEM.
            if (model != null) {
                return model.getType();
            }
        }
        // No list or no model at this position
        return ListType.NONE.getPos();
    }

    public interface ItemClickListener {
        void onItemSelected(NotifnPrefItemModel model);
    }
}

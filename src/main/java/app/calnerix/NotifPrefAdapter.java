/*
 * Renders a mixed notification-preference list in a RecyclerView. Each model's getType() is the
 * view type: onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder
 * casts both holder and model to the pair for that type. Banner, toggle, message-bubble and
 * simple-text rows have holders here, and footer rows reuse SectionAdapter.FooterViewHolder.
 * Toggle rows are the only interactive rows. A user flip writes the new state into the
 * NotifnPrefToggleItemModel in the shared items list and then hands that model to the
 * ToggleListener. A type matching none of the known ids is created as a simple-text row but is not
 * bound.
 */
package app.calnerix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.syrivel.courier.prod.Models.DetailType;
import com.syrivel.courier.prod.Models.ListType;
import com.syrivel.courier.prod.Models.NotifnPrefBannerTextModel;
import com.syrivel.courier.prod.Models.NotifnPrefBaseModel;
import com.syrivel.courier.prod.Models.NotifnPrefFooterModel;
import com.syrivel.courier.prod.Models.NotifnPrefMsgBubbleModel;
import com.syrivel.courier.prod.Models.NotifnPrefSimpleTextModel;
import com.syrivel.courier.prod.Models.NotifnPrefToggleItemModel;

import java.util.List;

import app.config.AppFonts;
import app.databinding.NotifPrefFooterBinding;
import app.databinding.NotifPrefMsgBubbleItemBinding;
import app.databinding.NotifnPrefBannerItemBinding;
import app.databinding.NotifnPrefTextBinding;
import app.databinding.NotifnPrefToggleItemBinding;

public final class NotifPrefAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Required non-null; positions index it directly and toggle models inside it are mutated when
     * the user flips a switch.
     */
    private List<NotifnPrefBaseModel> items;
    private Context context;
    /**
     * May be null, in which case a toggle only updates its model.
     */
    private ToggleListener listener;

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        private NotifnPrefBannerItemBinding binding;
        public BannerViewHolder(@NonNull NotifnPrefBannerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(NotifnPrefBannerTextModel model) {
            // A null model clears the text rather than leaving the recycled row's old banner.
            binding.bannerText.setText(model != null ? model.getText() : null);
            binding.executePendingBindings();
        }
    }

    public static final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
        private NotifnPrefTextBinding binding;

        public SimpleTextViewHolder(@NonNull NotifnPrefTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        };

        public final void bind(NotifnPrefSimpleTextModel model) {
            binding.prefText.setText(model != null ? model.getTitle() : null);

            // Bold only when getStyleBold() equals true; null or false both give the regular font.
            boolean isBold = model != null ? Intrinsics.areEqual(model.getStyleBold(), true) : false;
            binding.prefText.setTypeface(isBold ? AppFonts.semiboldFont() : AppFonts.regularFont());
            binding.executePendingBindings();
        }
    }

    public static final class ToggleViewHolder extends RecyclerView.ViewHolder {
        private NotifnPrefToggleItemBinding binding;

        public ToggleViewHolder(@NonNull NotifnPrefToggleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Exposed so the adapter can attach the checked-change listener after bind() has set the
         * initial state.
         */
        public final NotifnPrefToggleItemBinding getBinding() {
            return binding;
        }

        public final void bind(NotifnPrefToggleItemModel model) {
            binding.titleText.setText(model != null ? model.getTitle() : null);
            // A missing checked state counts as off
            Boolean checked = model != null ? model.isChecked() : null;
            binding.toggle.setChecked(checked != null ? checked : false);
            binding.executePendingBindings();
        }
    }

    public static final class MsgBubbleViewHolder extends RecyclerView.ViewHolder {
        private NotifPrefMsgBubbleItemBinding binding;

        public MsgBubbleViewHolder(@NonNull NotifPrefMsgBubbleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(NotifnPrefMsgBubbleModel model) {
            binding.bubbleText.setText(model != null ? model.getTitle() : null);
            binding.executePendingBindings();
        }
    }

    /**
     * Throws at once if context or items is null; listener is optional.
     */
    public NotifPrefAdapter(Context context, List<NotifnPrefBaseModel> items, ToggleListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.ViewHolder holder;
        // Type ids come from two enums, DetailType and ListType, compared through getPos(). Their
        // ids must not collide for this dispatch and the one in onBindViewHolder to pick the same
        // branch.
        if (viewType == DetailType.BANNER_TEXT.getPos()) {
            NotifnPrefBannerItemBinding binding =
                NotifnPrefBannerItemBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new BannerViewHolder(binding);
        }
        else if (viewType == DetailType.TOGGLE_ITEM.getPos()) {
            // Unlike the banner, these layouts are inflated without a parent, so they get no
            // RecyclerView layout params until the assignment after this chain.
            NotifnPrefToggleItemBinding binding =
                NotifnPrefToggleItemBinding.inflate(LayoutInflater.from(context));
            holder = new ToggleViewHolder(binding);

        } else if (viewType == ListType.FOOTER.getPos()) {
            NotifPrefFooterBinding binding =
                    NotifPrefFooterBinding.inflate(LayoutInflater.from(context));
            // Footer rows share SectionAdapter's holder, so both adapters render footers the same
            // way.
            holder = new SectionAdapter.FooterViewHolder(binding);
        }
        else if (viewType == DetailType.MSG_BUBBLE.getPos()){
            NotifPrefMsgBubbleItemBinding binding =
                    NotifPrefMsgBubbleItemBinding.inflate(LayoutInflater.from(context));
            holder = new MsgBubbleViewHolder(binding);
        }
        else {
            NotifnPrefTextBinding binding =
                    NotifnPrefTextBinding.inflate(LayoutInflater.from(context));
            // Fallback for any unrecognised type, so creation never fails on an unknown id.
            holder = new SimpleTextViewHolder(binding);
        }
        // Gives every row full width and wrap-content height. Rows inflated without a parent would
        // otherwise have no RecyclerView layout params.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Recomputed from the model so binding follows the same branch that created the holder.
        int type = getItemViewType(position);
        if (type == DetailType.BANNER_TEXT.getPos()) {
            // The instanceof checks mean a mismatched holder binds nothing and a mismatched model
            // is bound as null, which the bind methods render as blank.
            BannerViewHolder viewHolder = (holder instanceof BannerViewHolder) ? (BannerViewHolder)holder : null;
            NotifnPrefBaseModel model = items.get(position);
            if (viewHolder != null) viewHolder.bind((NotifnPrefBannerTextModel) (model instanceof NotifnPrefBannerTextModel ? model : null));
        }
        else if (type == DetailType.TOGGLE_ITEM.getPos()) {
            // bind() runs before the listener is set. The previous listener of a recycled holder
            // is cleared first, so setChecked() in bind() does not call it.
            ToggleViewHolder viewHolder = (holder instanceof ToggleViewHolder) ? (ToggleViewHolder)holder : null;
            NotifnPrefBaseModel model = items.get(position);
            if (viewHolder != null) viewHolder.getBinding().toggle.setOnCheckedChangeListener(null);
            if (viewHolder != null) viewHolder.bind((NotifnPrefToggleItemModel) (model instanceof NotifnPrefToggleItemModel ? model : null));
            // This is the same holder as viewHolder above, looked up again before the listener is
            // attached.
            ToggleViewHolder toggleHolder = (holder instanceof ToggleViewHolder) ? (ToggleViewHolder)holder : null;
            if (toggleHolder != null) {
                NotifnPrefToggleItemBinding binding = toggleHolder.getBinding();
                if (binding != null) {
                    CompoundButton toggle = binding.toggle;
                    if (toggle != null) {
                        // The lambda captures the position at bind time. Inserting or removing
                        // items therefore needs the affected rows rebound, or a flip will update
                        // the model at the old index.
                        toggle.setOnCheckedChangeListener(
                                (button, b) -> onToggleChanged(this, position, button, b)
                        );
                    }
                }
            }
        }
        else if (type == DetailType.SIMPLE_TEXT.getPos()) {
            SimpleTextViewHolder viewHolder = (holder instanceof SimpleTextViewHolder) ? (SimpleTextViewHolder)holder : null;
            NotifnPrefBaseModel model = items.get(position);
            if (viewHolder != null) viewHolder.bind((NotifnPrefSimpleTextModel) (model instanceof NotifnPrefSimpleTextModel ? model : null));
        }
        else if (type == DetailType.MSG_BUBBLE.getPos()){
            MsgBubbleViewHolder viewHolder = (holder instanceof MsgBubbleViewHolder) ? (MsgBubbleViewHolder)holder : null;
            NotifnPrefBaseModel model = items.get(position);
            if (viewHolder != null) viewHolder.bind((NotifnPrefMsgBubbleModel) (model instanceof NotifnPrefMsgBubbleModel ? model : null));
        }
        else if (type == ListType.FOOTER.getPos()) {
            SectionAdapter.FooterViewHolder viewHolder = (holder instanceof SectionAdapter.FooterViewHolder) ? (SectionAdapter.FooterViewHolder)holder : null;
            NotifnPrefBaseModel model = items.get(position);
            if (viewHolder != null) viewHolder.bind((NotifnPrefFooterModel) (model instanceof NotifnPrefFooterModel ? model : null));
        }
    }

    @Override
    public int getItemCount() {
        // Never null here because the constructor rejects a null list.
        return items.size();
    }

    // Stores the new state on the toggle model and reports it to the listener
    private static final void onToggleChanged(NotifPrefAdapter adapter, int position, CompoundButton toggleButton, boolean isChecked) {
        // The lambda always passes its enclosing adapter, so this check only guards direct calls.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        NotifnPrefBaseModel model = adapter.items.get(position);
        NotifnPrefToggleItemModel toggleItem = model instanceof NotifnPrefToggleItemModel ? (NotifnPrefToggleItemModel)model : null;
        if (toggleItem != null) {
            // Storing the state in the model means a later rebind of this row, after scrolling or
            // recycling, shows the user's choice instead of the old value.
            toggleItem.setChecked(isChecked);
        }

        ToggleListener toggleListener = adapter.listener;
        if (toggleListener != null) {
            // Reads the item again at call time; the listener receives null if that position does
            // not hold a toggle model.
            NotifnPrefBaseModel current = adapter.items.get(position);
            toggleListener.onToggle(current instanceof NotifnPrefToggleItemModel ? (NotifnPrefToggleItemModel)current : null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each model must return one of the ids handled above; a null element at this position
        // throws here.
        return items.get(position).getType();
    }

    public interface ToggleListener {
        void onToggle(NotifnPrefToggleItemModel model);
    }
}

/*
 * Shows ArticleAttachmentItem rows in a RecyclerView, all read from one ArticleAttachmentsState
 * that setState swaps out whole before asking for every row to be redrawn. onCreateViewHolder
 * builds holders through ArticleAttachmentViewHolder.Companion. onBindViewHolder passes each
 * holder its item, the state's display state and a forwarder that reads the click listener only
 * when a click arrives, so a listener set after binding still receives clicks.
 */
package app.attachments;

import aj.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bj.Intrinsics;
import bj.Lambda;

import mi.Unit;

public final class ArticleAttachmentAdapter extends RecyclerView.Adapter {

    /**
     * Starts from a default state, so getItemCount and binding have a state object to read before
     * setState is first called.
     */
    private ArticleAttachmentsState state = new ArticleAttachmentsState(null, 0, 0, 0, 15, null);
    private Function1 clickListener;

    public void bindItem(ArticleAttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Forwards item clicks to the listener currently set on the adapter.
        final class ItemClickForwarder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object item) {
                invoke((ArticleAttachmentItem) item);
                return Unit.INSTANCE;
            }

            public final void invoke(ArticleAttachmentItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function1 listener = getClickListener(ArticleAttachmentAdapter.this);
                if (listener != null) {
                    listener.invoke(it);
                }
            }

            ItemClickForwarder() {
                super(1);
            }
        }
        // position indexes straight into the state's item list, the same list getItemCount
        // measures.
        holder.bind((ArticleAttachmentItem) state.getItems().get(position), state.getDisplayState(), new ItemClickForwarder());
    }

    @Override
    public ArticleAttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ArticleAttachmentViewHolder.Companion factory = ArticleAttachmentViewHolder.Companion;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        return factory.create(inflater, parent);
    }

    public final void setState(ArticleAttachmentsState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        // Every row is redrawn on each call; no per-item difference is computed.
        notifyDataSetChanged();
    }

    /**
     * Static accessor the forwarder uses to read the listener at click time instead of capturing
     * it at bind time.
     */
    public static final Function1 getClickListener(ArticleAttachmentAdapter adapter) {
        return adapter.clickListener;
    }

    public final void setClickListener(Function1 listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return state.getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ArticleAttachmentViewHolder) viewHolder, position);
    }
}

/*
 * An immutable set of click callbacks, an optional state-update function and a DismissCallback
 * state. It can only be built from a RenderingBuilder. toBuilder copies the current field
 * references back into a new builder, so callers change a rendering by building a new one rather
 * than mutating it.
 */
package messages.actions;

import functions.Function1;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;

import intrinsics.Intrinsics;

public final class MessageActionsRendering {
    /**
     * May be null, because the builder starts with null here and setStateUpdate accepts null
     * without a check.
     */
    private final Function1 stateUpdate;
    private final TwoArgFunction onActionButtonClicked;
    private final TwoArgFunction onPostbackButtonClicked;
    private final ThreeArgFunction onWebViewActionButtonClicked;
    private final DismissCallback state;

    /**
     * Each field is copied by reference from the builder, so later changes to the builder do not
     * affect this instance.
     */
    public MessageActionsRendering(RenderingBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.stateUpdate = builder.getStateUpdate();
        this.onActionButtonClicked = builder.getOnActionButtonClicked();
        this.onPostbackButtonClicked = builder.getOnPostbackButtonClicked();
        this.onWebViewActionButtonClicked = builder.getOnWebViewActionButtonClicked();
        this.state = builder.getState();
    }

    /**
     * Yields the no-op listeners, a null stateUpdate and the builder's default state.
     */
    public MessageActionsRendering() {
        this(new RenderingBuilder());
    }

    public final TwoArgFunction getOnActionButtonClicked() {
        return this.onActionButtonClicked;
    }

    public final Function1 getStateUpdate() {
        return this.stateUpdate;
    }

    public final TwoArgFunction getOnPostbackButtonClicked() {
        return this.onPostbackButtonClicked;
    }

    public final ThreeArgFunction getOnWebViewActionButtonClicked() {
        return this.onWebViewActionButtonClicked;
    }

    public final DismissCallback getState() {
        return this.state;
    }

    /**
     * The returned builder starts with this instance's references; building it unchanged gives an
     * equal set of fields.
     */
    public final RenderingBuilder toBuilder() {
        return new RenderingBuilder(this);
    }

    public static final class RenderingBuilder {
        /**
         * These three listener defaults make every callback non-null unless it is replaced, and
         * the replacing setters reject null.
         */
        private TwoArgFunction onActionButtonClicked = NoOpActionListener.INSTANCE;
        private TwoArgFunction onPostbackButtonClicked = NoOpPostbackListener.INSTANCE;
        private ThreeArgFunction onWebViewActionButtonClicked = NoOpWebViewActionListener.INSTANCE;
        private Function1 stateUpdate;
        /**
         * The mask 16383 has its low 14 bits set, one bit for each of the 14 arguments before it.
         */
        private DismissCallback state = new DismissCallback(null, null, null, null, false, false, null, 0, 0, 0, 0, 0, null, null, 16383, null);

        public RenderingBuilder() {
        }

        public final RenderingBuilder onActionButtonClicked(TwoArgFunction onActionButtonClicked2) {
            Intrinsics.checkNotNullParameter(onActionButtonClicked2, "onActionButtonClicked");
            this.onActionButtonClicked = onActionButtonClicked2;
            return this;
        }

        public final RenderingBuilder onPostbackButtonClicked(TwoArgFunction onPostbackButtonClicked2) {
            Intrinsics.checkNotNullParameter(onPostbackButtonClicked2, "onPostbackButtonClicked");
            this.onPostbackButtonClicked = onPostbackButtonClicked2;
            return this;
        }

        public final RenderingBuilder onWebViewActionButtonClicked(ThreeArgFunction onWebViewActionButtonClicked2) {
            Intrinsics.checkNotNullParameter(onWebViewActionButtonClicked2, "onWebViewActionButtonClicked");
            this.onWebViewActionButtonClicked = onWebViewActionButtonClicked2;
            return this;
        }

        /**
         * Applies the function at once to the current state and keeps the result. Example: calling
         * it twice with f and then g stores g(f(default)). The function itself is not stored; that
         * is what setStateUpdate does.
         */
        public final RenderingBuilder updateState(Function1 stateUpdate2) {
            Intrinsics.checkNotNullParameter(stateUpdate2, "stateUpdate");
            this.state = (DismissCallback) stateUpdate2.invoke(this.state);
            return this;
        }

        /**
         * Only stores the function, and unlike the other setters it performs no null check.
         */
        public final RenderingBuilder setStateUpdate(Function1 stateUpdate) {
            this.stateUpdate = stateUpdate;
            return this;
        }

        /**
         * Copies fields by reference from an existing rendering. This constructor is what
         * toBuilder uses.
         */
        public RenderingBuilder(MessageActionsRendering rendering) {
            Intrinsics.checkNotNullParameter(rendering, "rendering");
            this.stateUpdate = rendering.getStateUpdate();
            this.onActionButtonClicked = rendering.getOnActionButtonClicked();
            this.onPostbackButtonClicked = rendering.getOnPostbackButtonClicked();
            this.onWebViewActionButtonClicked = rendering.getOnWebViewActionButtonClicked();
            this.state = rendering.getState();
        }

        public final MessageActionsRendering build() {
            return new MessageActionsRendering(this);
        }

        public final TwoArgFunction getOnActionButtonClicked() {
            return this.onActionButtonClicked;
        }

        public final Function1 getStateUpdate() {
            return this.stateUpdate;
        }

        public final TwoArgFunction getOnPostbackButtonClicked() {
            return this.onPostbackButtonClicked;
        }

        public final ThreeArgFunction getOnWebViewActionButtonClicked() {
            return this.onWebViewActionButtonClicked;
        }

        public final DismissCallback getState() {
            return this.state;
        }
    }
}

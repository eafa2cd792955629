/*
 * Immutable rendering of the conversation header: an input callback plus a
 * ConversationHeaderState. Instances come from Builder. toBuilder copies both fields into a new
 * Builder, so a changed copy can be made without touching the original.
 */
package conversationheader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationRendering {
    private final Function0 input;
    private final ConversationHeaderState viewState;

    /**
     * Builds from a fresh Builder, which gives a null input and the default header state.
     */
    public ConversationRendering() {
        this(new Builder());
    }

    public final Function0 getInput() {
        return this.input;
    }

    public final ConversationHeaderState getViewState() {
        return this.viewState;
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private Function0 input;
        private ConversationHeaderState viewState;

        public Builder() {
            // All seven constructor arguments take their defaults.
            this.viewState = new ConversationHeaderState("", null, null, null, null, null, null);
        }

        public final Function0 getInput() {
            return this.input;
        }

        public final ConversationHeaderState getViewState() {
            return this.viewState;
        }

        public final Builder setInput(Function0 input) {
            this.input = input;
            return this;
        }

        /**
         * Passes the current state to the function and keeps whatever it returns. A result that is
         * not a ConversationHeaderState makes the cast throw ClassCastException.
         */
        public final Builder updateViewState(Function1 stateUpdate) {
            Intrinsics.checkNotNullParameter(stateUpdate, "stateUpdate");
            this.viewState = (ConversationHeaderState) stateUpdate.invoke(this.viewState);
            return this;
        }

        /**
         * Runs the default constructor first, so a default state is built and then replaced by the
         * rendering's values.
         */
        public Builder(ConversationRendering rendering) {
            this();
            Intrinsics.checkNotNullParameter(rendering, "rendering");
            this.input = rendering.getInput();
            this.viewState = rendering.getViewState();
        }

        /**
         * The new rendering reads the builder's fields once, so later builder calls do not change
         * it.
         */
        public final ConversationRendering build() {
            return new ConversationRendering(this);
        }
    }

    public ConversationRendering(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.input = builder.getInput();
        this.viewState = builder.getViewState();
    }
}

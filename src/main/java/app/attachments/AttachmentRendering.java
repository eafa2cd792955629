/*
 * Pairs a click listener with an ArticleAttachmentsState as an immutable snapshot that changes
 * only through its builder. toBuilder seeds a builder from the current snapshot, and setListener
 * and updateState alter that builder. build then copies both values into a new instance, leaving
 * the original untouched.
 */
package app.attachments;

import aj.Function1;

import bj.Intrinsics;

public final class AttachmentRendering {

    private final Function1 listener;
    private final ArticleAttachmentsState state;

    /**
     * Reads the builder once, so later changes to the builder don't reach this instance.
     */
    public AttachmentRendering(AttachmentRendering.AttachmentRenderingBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.listener = builder.getListener();
        this.state = builder.getState();
    }

    public AttachmentRendering() {
        this(new AttachmentRendering.AttachmentRenderingBuilder());
    }

    public final Function1 getListener() {
        return this.listener;
    }

    public final ArticleAttachmentsState getState() {
        return this.state;
    }

    public final AttachmentRendering.AttachmentRenderingBuilder toBuilder() {
        return new AttachmentRendering.AttachmentRenderingBuilder(this);
    }

    public static final class AttachmentRenderingBuilder {

        private Function1 listener;
        private ArticleAttachmentsState state;

        public final AttachmentRendering.AttachmentRenderingBuilder setListener(Function1 listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The function receives the current state, and its result replaces it. A result that isn't
         * an ArticleAttachmentsState makes the cast throw ClassCastException.
         */
        public final AttachmentRendering.AttachmentRenderingBuilder updateState(Function1 stateUpdate) {
            Intrinsics.checkNotNullParameter(stateUpdate, "stateUpdate");
            this.state = (ArticleAttachmentsState) stateUpdate.invoke(this.state);
            return this;
        }

        public AttachmentRenderingBuilder() {
            this.state = new ArticleAttachmentsState(null, 0, 0, 0, 15, null);
        }

        public AttachmentRenderingBuilder(AttachmentRendering rendering) {
            // Runs the no-argument constructor first, so the default state is built and then
            // overwritten by the rendering's state.
            this();
            Intrinsics.checkNotNullParameter(rendering, "rendering");
            this.listener = rendering.getListener();
            this.state = rendering.getState();
        }

        public final AttachmentRendering build() {
            return new AttachmentRendering(this);
        }

        public final Function1 getListener() {
            return this.listener;
        }

        public final ArticleAttachmentsState getState() {
            return this.state;
        }
    }
}

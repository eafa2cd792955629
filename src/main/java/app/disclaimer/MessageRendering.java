/*
 * Holds one immutable AiDisclaimerState snapshot that is built through the nested Builder. A
 * builder starts either from a state whose two constructor arguments are null or from the state of
 * an existing rendering. It replaces that state through update, and build passes the builder
 * itself to the constructor, which reads the builder's current state. toBuilder turns a rendering
 * back into an editable builder.
 */
package app.disclaimer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRendering {
    private final AiDisclaimerState state;

    public MessageRendering(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.state = builder.getState();
    }

    public final AiDisclaimerState getState() {
        return this.state;
    }

    public static final class Builder {
        private AiDisclaimerState state;

        public Builder() {
            this.state = new AiDisclaimerState(null, null);
        }

        public Builder(MessageRendering rendering) {
            this();
            Intrinsics.checkNotNullParameter(rendering, "rendering");
            this.state = rendering.getState();
        }

        public final MessageRendering build() {
            return new MessageRendering(this);
        }

        public final AiDisclaimerState getState() {
            return this.state;
        }

        public final Builder update(Function1 stateUpdate) {
            Intrinsics.checkNotNullParameter(stateUpdate, "stateUpdate");
            // The function's result replaces the whole state and is cast to AiDisclaimerState
            // without any check. Returning this lets callers chain several updates before build.
            this.state = (AiDisclaimerState) stateUpdate.invoke(this.state);
            return this;
        }
    }

    public MessageRendering() {
        this(new Builder());
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }
}

package app.disclaimer;

import aj.l_2;

import bj.s_2;

public final class MessageRendering {
    private final AiDisclaimerState state;

    public MessageRendering(Builder builder) {
        s_2.g(builder, "builder");
        this.state = builder.getState();
    }

    public final AiDisclaimerState getState() {
        return this.state;
    }

    public static final class Builder {
        private AiDisclaimerState state;

        public Builder() {
            // With no explicit rendering, the state starts from AiDisclaimerState's default
            // arguments.
            this.state = new AiDisclaimerState(null, null, 3, null);
        }

        public Builder(MessageRendering rendering) {
            this();
            s_2.g(rendering, "rendering");
            // This replaces the default state set by this(). The state object is reused as it is,
            // so changes must go through update().
            this.state = rendering.getState();
        }

        public final MessageRendering build() {
            return new MessageRendering(this);
        }

        public final AiDisclaimerState getState() {
            return this.state;
        }

        /**
         * The function receives the current state and its result becomes the new state. The return
         * value is cast with no check, so it must be an AiDisclaimerState.
         */
        public final Builder update(l_2 stateUpdate) {
            s_2.g(stateUpdate, "stateUpdate");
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

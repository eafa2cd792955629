/*
 * Holds a final RenderingState reference, built through a mutable Builder. Builder.update passes
 * the current state to an aj.l_2 function and stores what it returns. build() captures the
 * Builder's state at that moment. toBuilder seeds a new Builder with this instance's state so a
 * changed copy can be derived without touching the original.
 */
package io;

import aj.l_2;

public final class Rendering {
    private final RenderingState state;

    public Rendering(Builder builder) {
        // Only the current reference is stored; later update calls on the same Builder replace the
        // Builder's field, so they do not reach this Rendering.
        this.state = builder.getState();
    }

    public Rendering() {
        this(new Builder());
    }

    public final RenderingState getState() {
        return this.state;
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private RenderingState state;

        public Builder() {
            // Every new Builder starts from this initial RenderingState; the copying constructor
            // overwrites it right after.
            this.state = new RenderingState(null, null, false, null, null, false, 63, null);
        }

        public final Builder update(l_2 stateUpdate) {
            // The result is cast, so a function that returns anything other than a RenderingState
            // throws ClassCastException. Returning this lets calls chain.
            this.state = (RenderingState) stateUpdate.invoke(this.state);
            return this;
        }

        public Builder(Rendering rendering) {
            // Java requires this() to run first; the default state it builds is then replaced by
            // the source's state reference.
            this();
            this.state = rendering.getState();
        }

        public final Rendering build() {
            return new Rendering(this);
        }

        public final RenderingState getState() {
            return this.state;
        }
    }
}

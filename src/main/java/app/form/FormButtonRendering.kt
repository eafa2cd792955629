/*
 * Pairs a button click handler with a ButtonState in one immutable rendering. A Builder gathers
 * both values, build passes the builder to the primary constructor, and init copies them into
 * read-only fields. toBuilder seeds a new builder from an existing rendering, so callers can
 * change one part and rebuild while the original stays as it was.
 */
package app.form

import logging.Logger

class FormButtonRendering(builder: Builder) {

    val onButtonClicked: () -> Unit
    val state: ButtonState

    /**
     * Uses a fresh Builder, so the result has the logging handler and a default ButtonState.
     */
    constructor() : this(Builder()) {
    }

    private companion object {
    }

    init {
        onButtonClicked = builder.onButtonClicked
        state = builder.state
    }

    class Builder internal constructor() {

        // Defaults to logging that no click handler was set.
        var onButtonClicked: () -> Unit = {
            Logger.log("FormButtonRendering", "FormButtonRendering#onButtonClicked == null")
        }
            private set
        var state: ButtonState = ButtonState()
            private set

        internal constructor(rendering: FormButtonRendering) : this() {
            onButtonClicked = rendering.onButtonClicked
            state = rendering.state
        }

        fun setOnButtonClicked(onButtonClicked: () -> Unit): Builder {
            this.onButtonClicked = onButtonClicked
            return this
        }

        /**
         * The function receives the current state, so successive calls compose; for example one
         * call setting text and a later one setting isLoading keeps both changes.
         */
        fun updateState(stateUpdate: (ButtonState) -> ButtonState): Builder {
            this.state = stateUpdate.invoke(state)
            return this
        }

        fun build(): FormButtonRendering {
            return FormButtonRendering(this)
        }
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }
}

/*
 * Bundles the click and menu callbacks of a text cell with its TextCellState in one immutable
 * object. Values flow from a Builder through build into the primary constructor, and init copies
 * each into a read-only field. toBuilder reverses the path by seeding a Builder from an existing
 * rendering, so one handler or the state can be changed and a new rendering built while the source
 * is left unchanged. Unset handlers keep builder defaults that log, except the postback handler,
 * which does nothing, and the text click handler, which is null.
 */
package app.textcell

import logging.Logger
import zendesk.core.ui.android.internal.model.MessageActionSize

/**
 * A rendering for a text cell.
 */
class TextCellRendering(builder: Builder) {

    val onCellClicked: (String) -> Unit
    /**
     * The only nullable handler: callers must check for null before invoking it, since the builder
     * installs no default.
     */
    val onCellTextClicked: ((String) -> Unit)?
    val onActionButtonClicked: (String, String) -> Unit
    val onPostbackButtonClicked: (String, String) -> Unit
    val onCopyTextMenuItemClicked: (String) -> Unit
    val onWebViewMenuItemClicked: (String, MessageActionSize, String) -> Unit
    val state: TextCellState

    /**
     * Builds from a fresh Builder, so every handler and the state take their defaults.
     */
    constructor() : this(Builder()) {
    }

    private companion object {
    }

    /**
     * Each value is read from the builder once here; later setter calls on that builder reassign
     * its own fields and do not reach this rendering.
     */
    init {
        onCellClicked = builder.onCellClicked
        onCellTextClicked = builder.onCellTextClicked
        onActionButtonClicked = builder.onActionButtonClicked
        onPostbackButtonClicked = builder.onPostbackButtonClicked
        onCopyTextMenuItemClicked = builder.onCopyTextMenuItemClicked
        onWebViewMenuItemClicked = builder.onWebViewMenuItemClicked
        state = builder.state
    }

    class Builder internal constructor() {

        // Unset handlers default to logging that they are missing.
        var onCellTextClicked: ((String) -> Unit)? = null
            private set
        var onCellClicked: (String) -> Unit = {
            Logger.log("TextCellRendering", "TextCellRendering#onCellClicked == null")
        }
            private set
        var onActionButtonClicked: (String, String) -> Unit = { _, _ ->
            Logger.log("TextCellRendering", "TextCellRendering#onActionButtonClicked == null")
        }
            private set
        /**
         * Unlike the other non-null handlers, this default drops the call without logging.
         */
        var onPostbackButtonClicked: (String, String) -> Unit = { _, _ -> }
            private set
        var onCopyTextMenuItemClicked: (String) -> Unit = {
            Logger.log("TextCellRendering", "TextCellRendering#onCopyTextMenuItemClicked == null")
        }
            private set
        var onWebViewMenuItemClicked: (String, MessageActionSize, String) -> Unit = { _, _, _ ->
            Logger.log(
                "TextCellRendering",
                "TextCellRendering#onWebViewActionButtonClicked == null"
            )
        }
            private set
        /**
         * Starts from a default TextCellState; updateState transforms it rather than replacing it
         * outright.
         */
        var state: TextCellState = TextCellState()
            private set

        /**
         * Every handler and the state are copied from the given rendering.
         */
        internal constructor(rendering: TextCellRendering) : this() {
            // this() runs first, so the defaults are assigned and then overwritten here by the
            // source rendering's values.
            onCellClicked = rendering.onCellClicked
            onCellTextClicked = rendering.onCellTextClicked
            onActionButtonClicked = rendering.onActionButtonClicked
            onPostbackButtonClicked = rendering.onPostbackButtonClicked
            onCopyTextMenuItemClicked = rendering.onCopyTextMenuItemClicked
            onWebViewMenuItemClicked = rendering.onWebViewMenuItemClicked
            state = rendering.state
        }

        fun setOnActionButtonClicked(onActionButtonClicked: (String, String) -> Unit): Builder {
            this.onActionButtonClicked = onActionButtonClicked
            return this
        }

        fun setOnCellClicked(onCellClicked: (String) -> Unit): Builder {
            this.onCellClicked = onCellClicked
            return this
        }

        /**
         * Takes a non-null function, so through the public setters this handler can be set but not
         * cleared back to null.
         */
        fun setOnCellTextClicked(onCellTextClicked: (String) -> Unit): Builder {
            this.onCellTextClicked = onCellTextClicked
            return this
        }

        fun setOnCopyTextMenuItemClicked(onCopyTextMenuItemClicked: (String) -> Unit): Builder {
            this.onCopyTextMenuItemClicked = onCopyTextMenuItemClicked
            return this
        }

        fun setOnPostbackButtonClicked(onPostbackButtonClicked: (String, String) -> Unit): Builder {
            this.onPostbackButtonClicked = onPostbackButtonClicked
            return this
        }

        fun setOnWebViewMenuItemClicked(onWebViewMenuItemClicked: (String, MessageActionSize, String) -> Unit): Builder {
            this.onWebViewMenuItemClicked = onWebViewMenuItemClicked
            return this
        }

        /**
         * stateUpdate gets the current state and its result replaces it; two calls each changing
         * one field keep both changes, as the second sees the first's result.
         */
        fun updateState(stateUpdate: (TextCellState) -> TextCellState): Builder {
            this.state = stateUpdate.invoke(state)
            return this
        }

        fun build(): TextCellRendering {
            return TextCellRendering(this)
        }
    }

    /**
     * Returns a new Builder copying this rendering; changes made to it leave this rendering
     * untouched.
     */
    fun toBuilder(): Builder {
        return Builder(this)
    }
}

package app.measure

import aj.TwoArgFunction

/**
 * Sealed, so every subclass must sit in this package and module; the companion gives a hook for
 * extension functions.
 */
sealed class ValueWrapper(val value: TwoArgFunction) {
    companion object
}

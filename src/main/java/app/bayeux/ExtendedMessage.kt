/*
 * A BayeuxMessage carrying a list of items and two ChannelExtension values, made through a builder
 * whose defaults are an empty list and extensions built with no key set.
 */
package app.bayeux

class ExtendedMessage private constructor(
    val items: List<Any>,
    val primary: ChannelExtension,
    val secondary: ChannelExtension
) : BayeuxMessage() {

    class Builder {
        private var items: List<Any> = emptyList()
        /**
         * Each default is built separately, so primary and secondary start as two distinct
         * instances.
         */
        private var primary: ChannelExtension = ChannelExtension.newBuilder().build()
        private var secondary: ChannelExtension = ChannelExtension.newBuilder().build()

        fun build(): ExtendedMessage = ExtendedMessage(items, primary, secondary)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}

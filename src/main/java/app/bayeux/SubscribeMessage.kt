/*
 * A BayeuxMessage naming a channel plus a ChannelExtension: create fixes the channel when the
 * builder is made, setExtension may replace the default extension, and build combines both.
 */
package app.bayeux

class SubscribeMessage private constructor(
    val channel: String,
    val extension: ChannelExtension
) : BayeuxMessage() {

    companion object {
        /**
         * The channel cannot change after this call; only the extension stays adjustable on the
         * returned builder.
         */
        fun create(channel: String): Builder = Builder(channel)
    }

    class Builder(
        private val channel: String
    ) {
        private var extension: ChannelExtension = ChannelExtension.newBuilder().build()

        fun setExtension(bayeuxOptionalFields: ChannelExtension): Builder {
            this.extension = bayeuxOptionalFields
            return this
        }

        fun build(): SubscribeMessage {
            return SubscribeMessage(channel, extension)
        }
    }
}

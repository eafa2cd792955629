/*
 * A BayeuxMessage that carries one ChannelExtension; its builder supplies a default extension
 * built with nothing set.
 */
package app.bayeux

class MessageWrapper private constructor(val extension: ChannelExtension): BayeuxMessage() {

    class Builder {
        private var extension: ChannelExtension = ChannelExtension.newBuilder().build()

        fun build(): MessageWrapper = MessageWrapper(extension)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}

/*
 * Holds an optional key and value, made through a chained builder whose build copies the builder's
 * current fields into a new instance.
 */
package app.bayeux

class ChannelExtension private constructor(val key: String?, val value: String?) {

    class Builder {
        private var key: String? = null
        private var value: String? = null

        /**
         * Returns the same builder so calls can be chained; a later call replaces the earlier key.
         */
        fun setKey(ext: String): Builder {
            this.key = ext
            return this
        }

        fun build(): ChannelExtension =
            ChannelExtension(key, value)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}

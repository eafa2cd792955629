/*
 * Channel type joining the send and receive sides, with a companion that holds the default buffer
 * size.
 */
package coroutines.channels;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.internal.SystemPropsKt;

public interface Channel  extends SendChannel, ReceiveChannel{
    static final ChannelDefaults Companion = ChannelDefaults.INSTANCE;

    public final class ChannelDefaults {
        static final ChannelDefaults INSTANCE = new ChannelDefaults();
        /**
         * Read once from a system property: 64 when unset, and it must lie between 1 and
         * 2147483646.
         */
        private static final int DEFAULT_BUFFER = SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);

        private ChannelDefaults() {
        }

        public final int getDefaultBuffer() {
            return DEFAULT_BUFFER;
        }
    }


}

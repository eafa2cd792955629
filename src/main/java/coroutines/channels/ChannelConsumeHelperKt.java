/*
 * Public entry point that cancels a consumed receive channel, handing the cause on to
 * ChannelConsumeKt.
 */
package coroutines.channels;

import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class ChannelConsumeHelperKt {
    public static final void cancelConsumed(ReceiveChannel receiveChannel, Throwable cause) {
        ChannelConsumeKt.cancelConsumedImpl(receiveChannel, cause);
    }
}

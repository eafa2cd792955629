package coroutines.channels;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

abstract class ChannelConsumeKt {
    public static final void cancelConsumedImpl(ReceiveChannel receiveChannel, Throwable th) {
        CancellationException cancellationException = null;
        // A CancellationException is passed through unchanged. Any other throwable is wrapped in a CancellationException
        // with a message and itself as cause. A null cause stays null.
        if (th != null) {
            if (th instanceof CancellationException) {
                cancellationException = (CancellationException) th;
            }
            if (cancellationException == null) {
                cancellationException = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", th);
            }
        }
        receiveChannel.cancel(cancellationException);
    }
}

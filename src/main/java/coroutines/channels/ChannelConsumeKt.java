package coroutines.channels;

import java.util.concurrent.CancellationException;

import qj.h1_2;

abstract class ChannelConsumeKt {
    public static final void cancelConsumedImpl(ReceiveChannel receiveChannel, Throwable th) {
        CancellationException cancellationException = null;
        // A CancellationException is passed through unchanged. Any other throwable goes to h1_2.a
        // with a message and itself as cause. A null cause stays null.
        if (th != null) {
            if (th instanceof CancellationException) {
                cancellationException = (CancellationException) th;
            }
            if (cancellationException == null) {
                cancellationException = h1_2.a("Channel was consumed, consumer had failed", th);
            }
        }
        receiveChannel.cancel(cancellationException);
    }
}

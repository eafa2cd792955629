/*
 * Coroutine that is also a Channel, forwarding every send, receive, close and iteration call to a
 * delegate channel. Cancelling it cancels the delegate with the same exception before the
 * coroutine's own cancellation step. getChannel hands out this wrapper rather than the delegate.
 */
package coroutines.channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import qj.a_2;
import qj.b2_2;
import qj.u1_2;

public abstract class DelegatingChannel extends a_2 implements Channel{
    private final Channel delegate;

    public DelegatingChannel(CoroutineContext context, Channel delegate, boolean active, boolean ordered) {
        super(context, active, ordered);
        this.delegate = delegate;
    }

    // Cancels the delegate channel first, then the coroutine itself
    @Override
    public void H(Throwable cause) {
        CancellationException exception = b2_2.P0(this, cause, null, 1, null);
        delegate.cancel(exception);
        E(exception);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Returns at once when m0() is true. Otherwise a null cause is replaced by a new u1_2
        // built from this, so H always receives a non-null exception.
        if (m0()) {
            return;
        }
        H(cause == null ? new u1_2(b2_2.s(this), null, this) : cause);
    }

    @Override
    public Object receive(Continuation continuation) {
        return delegate.receive(continuation);
    }

    public final Channel getChannel() {
        // Returning this rather than the delegate means a cancel on the returned channel still
        // goes through H.
        return this;
    }

    protected final Channel getDelegate() {
        return delegate;
    }

    @Override
    public Object tryReceive() {
        return delegate.tryReceive();
    }

    @Override
    public void invokeOnClose(Function1 handler) {
        delegate.invokeOnClose(handler);
    }

    @Override
    public ChannelIterator iterator() {
        return delegate.iterator();
    }

    @Override
    public boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public Object send(Object element, Continuation continuation) {
        return delegate.send(element, continuation);
    }

    @Override
    public Object trySend(Object element) {
        return delegate.trySend(element);
    }

    @Override
    public boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }
}

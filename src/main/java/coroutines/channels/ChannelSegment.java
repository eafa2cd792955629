/*
 * Fixed-size block of channel slots, each with an element cell and a state cell held in one atomic
 * array. Callers store, read, take and clear elements, and read, set, swap or compare-and-set
 * states by slot index. onSlotDone can ask the owning ArrayChannel to release a cell by its global
 * index. s, given a slot index and a cause, moves a waiting slot into an interrupted state, and
 * for the sending side it passes the lost element to the channel's onUndeliveredElement callback.
 */
package coroutines.channels;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import qj.a3_2;

import vj.a0_2;
import vj.f0_2;

public final class ChannelSegment extends f0_2{
    /**
     * Owning channel; getChannel requires it to be non-null.
     */
    private final ArrayChannel channel;
    // Each slot uses two cells: the element at 2 * i and its state at 2 * i + 1
    private final AtomicReferenceArray cells;

    public ChannelSegment(long id, ChannelSegment prev, ArrayChannel channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        // Twice SEGMENT_SIZE cells, to match the two-cells-per-slot layout.
        this.cells = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    private final void setElement(int i, Object obj) {
        this.cells.set(i * 2, obj);
    }

    private final AtomicReferenceArray getCells() {
        return cells;
    }

    public final ArrayChannel getChannel() {
        ArrayChannel arrayChannel = this.channel;
        Intrinsics.checkNotNull(arrayChannel);
        return arrayChannel;
    }

    public final Object getElement(int i) {
        return this.cells.get(i * 2);
    }

    public final Object getState(int i) {
        return this.cells.get((i * 2) + 1);
    }

    /**
     * The read and the clear are separate operations, and the state cell is left unchanged.
     */
    public final Object takeElement(int i) {
        Object element = getElement(i);
        clearElement(i);
        return element;
    }

    public final void setState(int i, Object obj) {
        getCells().set((i * 2) + 1, obj);
    }

    public final void storeElement(int i, Object obj) {
        setElement(i, obj);
    }

    /**
     * Reports SEGMENT_SIZE as this segment's slot count.
     */
    @Override
    public int r() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    public final boolean casState(int i, Object expected, Object update) {
        return getCells().compareAndSet((i * 2) + 1, expected, update);
    }

    public final void clearElement(int i) {
        setElement(i, null);
    }

    public final Object getAndSetState(int i, Object obj) {
        return getCells().getAndSet((i * 2) + 1, obj);
    }

    public final void onSlotDone(int i, boolean release) {
        if (release) {
            // Global cell index: c times SEGMENT_SIZE plus i, computed in long arithmetic so the
            // product does not overflow int.
            getChannel().releaseCell((this.c * ((long) ChannelConstants.SEGMENT_SIZE)) + ((long) i));
        }
        t();
    }

    @Override
    public void s(int i, Throwable cause, CoroutineContext coroutineContext) {
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        // Indices from SEGMENT_SIZE upward address the same slot from the sending side
        boolean isSender = i >= segmentSize;
        int index = isSender ? i - segmentSize : i;
        // The element is read before the loop, so the callback below still receives it after
        // clearElement has emptied the cell.
        Object element = getElement(index);
        while (true) {
            Object state = getState(index);
            if ((state instanceof a3_2) || (state instanceof ReturnReason)) {
                // If the compare-and-set fails because the state changed, the loop rereads it and
                // tries again. Only the receiving side passes release true to onSlotDone.
                if (casState(index, state, isSender ? ChannelConstants.interruptedSend() : ChannelConstants.interruptedReceive())) {
                    clearElement(index);
                    onSlotDone(index, !isSender);
                    if (isSender) {
                        Function1 onUndeliveredElement = getChannel().onUndeliveredElement;
                        if (onUndeliveredElement != null) {
                            a0_2.b(onUndeliveredElement, element, coroutineContext);
                        }
                    }
                    return;
                }
            } else if (state != ChannelConstants.interruptedSend() && state != ChannelConstants.interruptedReceive()) {
                // These states are transient, so the loop spins until they change.
                if (state == ChannelConstants.resumingByExpandBuffer() || state == ChannelConstants.resumingByReceiver()) {
                    continue;
                } else if (state != ChannelConstants.doneReceive() && state != ChannelConstants.BUFFERED) {
                    if (state == ChannelConstants.channelClosed()) {
                        return;
                    } else {
                        throw new IllegalStateException(("unexpected state: " + state).toString());
                    }
                } else {
                    return;
                }
            } else {
                // The slot is already interrupted: only the element is cleared and, for a send,
                // reported, and onSlotDone is not called.
                clearElement(index);
                if (isSender) {
                    Function1 onUndeliveredElement = getChannel().onUndeliveredElement;
                    if (onUndeliveredElement != null) {
                        a0_2.b(onUndeliveredElement, element, coroutineContext);
                    }
                }
                return;
            }
        }
    }
}

/*
 * Factory that picks a channel implementation from a capacity code and an overflow strategy, with
 * a defaults wrapper driven by a bit mask.
 */
package coroutines.channels;

import kotlin.jvm.functions.Function1;

public abstract class ChannelKt {
    /**
     * Capacity -1 accepts only SUSPEND and gives ConflatedChannel(1, DROP_OLDEST). For -2 and 0,
     * SUSPEND gives an ArrayChannel (the default buffer for -2, size 0 for 0) and any other
     * strategy gives ConflatedChannel(1, strategy). Integer.MAX_VALUE always gives an
     * ArrayChannel, and any other n gives ArrayChannel(n) or ConflatedChannel(n, strategy), so 8
     * with DROP_LATEST gives ConflatedChannel(8, DROP_LATEST).
     */
    public static final Channel createChannel(int i, final BufferOverflow bufferOverflow, Function1 function1) {
        if (i == -1) {
            if (bufferOverflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            return new ConflatedChannel(1, BufferOverflow.DROP_OLDEST, function1);
        }
        return i == -2 ? bufferOverflow == BufferOverflow.SUSPEND ? new ArrayChannel(Channel.Companion.getDefaultBuffer(), function1) : new ConflatedChannel(1, bufferOverflow, function1) : i != 0 ? i != Integer.MAX_VALUE ? bufferOverflow == BufferOverflow.SUSPEND ? new ArrayChannel(i, function1) : new ConflatedChannel(i, bufferOverflow, function1) : new ArrayChannel(Integer.MAX_VALUE, function1) : bufferOverflow == BufferOverflow.SUSPEND ? new ArrayChannel(0, function1) : new ConflatedChannel(1, bufferOverflow, function1);
    }

    /**
     * Mask bit 1 resets capacity to 0, bit 2 resets the strategy to SUSPEND and bit 4 resets the
     * callback to null.
     */
    public static Channel createChannel$default(int i, BufferOverflow bufferOverflow, Function1 function1, int mask, Object obj) {
        return createChannel((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? BufferOverflow.SUSPEND : bufferOverflow, (mask & 4) != 0 ? null : function1);
    }
}

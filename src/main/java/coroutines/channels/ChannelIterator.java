/*
 * Suspending iterator: hasNext may suspend through the continuation, then next returns the
 * element.
 */
package coroutines.channels;

import kotlin.coroutines.Continuation;

public interface ChannelIterator {

    Object hasNext(Continuation completion);

    Object next();
}

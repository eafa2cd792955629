/*
 * Callback contract: an implementation receives a Function1 block in render.
 */
package internal;

import kotlin.jvm.functions.Function1;

public interface LocationTracker2 {
    void render(Function1 block);
}

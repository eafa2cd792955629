package internal;

import aj.l_2;

/**
 * Callback that receives a function block to render.
 */
public interface LocationTracker2 {
    void render(l_2 block);
}

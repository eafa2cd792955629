/*
 * Looks up an owner of type e0_2 for the current composition, trying three sources in turn and
 * stopping at the first that is not null. The first source is the localOwner composition local,
 * the second is h0_2.a applied to the view consumed from e1_2.k(), and the third is a walk up the
 * Context wrapper chain. Every composer group opened in current is closed before it returns, so
 * the composer's group stack stays balanced.
 */
package compose.host;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.e0_2;
import androidx.activity.h0_2;
import androidx.compose.ui.platform.e1_2;

import runtime.Composer;
import runtime.CompositionLocal;
import runtime.CompositionLocals;

public final class BackPressedOwnerProvider {
    public static final BackPressedOwnerProvider INSTANCE = new BackPressedOwnerProvider();
    /**
     * The default factory returns null, so consuming this local yields null unless an enclosing
     * composition provides a value.
     */
    private static final CompositionLocal localOwner = CompositionLocals.compositionLocalOf$default(null, DefaultOwnerFactory.INSTANCE, 1, null);

    private BackPressedOwnerProvider() {
    }

    public final e0_2 current(Composer composer, int changed) {
        // Outer group; the endGroup before the return closes it on every path.
        composer.startGroup(-2068013981);
        e0_2 fromResolver = (e0_2) composer.consume(localOwner);
        // This inner group wraps only the view-based fallback and is closed right after it.
        composer.startGroup(1680121597);
        if (fromResolver == null) {
            fromResolver = h0_2.a((View) composer.consume(e1_2.k()));
        }
        composer.endGroup();
        // Example: given a ContextWrapper whose base context is an e0_2, the loop moves to the
        // base and returns it. If the chain reaches a context that is not a ContextWrapper, the
        // result is null.
        if (fromResolver == null) {
            // Unwraps the context chain until an owner is found
            Context context = (Context) composer.consume(e1_2.g());
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof e0_2)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                fromResolver = (e0_2) context;
                break;
            }
        }
        composer.endGroup();
        return fromResolver;
    }
}

/*
 * A zero-argument function singleton that always returns null. It serves as the default-value
 * factory for the owner composition local in BackPressedOwnerProvider.
 */
package compose.host;

import androidx.activity.OnBackPressedDispatcherOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultOwnerFactory extends Lambda implements Function0 {
    public static final DefaultOwnerFactory INSTANCE = new DefaultOwnerFactory();

    DefaultOwnerFactory() {
        super(0);
    }

    @Override
    public final OnBackPressedDispatcherOwner invoke() {
        return null;
    }
}

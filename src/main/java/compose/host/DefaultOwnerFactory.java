package compose.host;

import androidx.activity.e0_2;

import functions.ZeroArgFunction;
import intrinsics.Lambda;

/**
 * Default for the composition local: null, so lookups fall through to other sources.
 */
final class DefaultOwnerFactory extends Lambda implements ZeroArgFunction {
    public static final DefaultOwnerFactory INSTANCE = new DefaultOwnerFactory();

    DefaultOwnerFactory() {
        super(0);
    }

    @Override
    public final e0_2 invoke() {
        return null;
    }
}

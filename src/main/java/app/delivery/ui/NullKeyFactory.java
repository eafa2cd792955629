package app.delivery.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Gives every lazy row item a null content type. */
public final class NullKeyFactory extends Lambda implements Function1 {
    public static final NullKeyFactory INSTANCE = new NullKeyFactory();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }

    public NullKeyFactory() {
        super(1);
    }
}

/*
 * Builds four values with z1.c_2.c once, during static initialisation, from the INSTANCE objects
 * of the two placeholder and two preview classes. Each uses the key that its class's r1.p_2.S call
 * receives, and getters exist only for lambda1 and lambda2.
 */
package app.conversation;

import aj.p_2;

public final class MessageTextSingletons {
    public static final MessageTextSingletons INSTANCE = new MessageTextSingletons();

    public static p_2 lambda1 = z1.c_2.c(-1018337817, false, PlaceholderLambda1.INSTANCE);

    public static p_2 lambda2 = z1.c_2.c(-1323844027, false, PlaceholderLambda2.INSTANCE);

    public static p_2 lambda3 = z1.c_2.c(791757694, false, OutboundMessagesPreview.INSTANCE);

    public static p_2 lambda4 = z1.c_2.c(1813801697, false, InboundMessagesPreview.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }
}

/*
 * Builds three shared functions once, when the class loads. Each wraps a lambda's INSTANCE with
 * the number that lambda also passes to its trace call. lambda1 and lambda2 both draw
 * MyJobsCardContent, and lambda3 draws the unassign row. Each getter returns its static field as
 * it stands at the time of the call.
 */
package myjobs.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class MyJobsCardsSingletons {
    public static final MyJobsCardsSingletons INSTANCE = new MyJobsCardsSingletons();

    public static Function2 lambda1 = ComposableLambdaKt.c(1928164256, false, MyJobsCardsLambda1.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.c(1795840511, false, MyJobsCardsLambda2.INSTANCE);

    public static Function2 lambda3 = ComposableLambdaKt.c(681516520, false, UnassignButtonLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }
}

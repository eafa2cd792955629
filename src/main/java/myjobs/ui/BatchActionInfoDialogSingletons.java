/*
 * Holds one shared label function, built once when the class loads by wrapping
 * RunButtonLambda.INSTANCE with -1143838674, the same number RunButtonLambda passes to its trace
 * call. BatchActionInfoDialog hands this function to its run button.
 */
package myjobs.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class BatchActionInfoDialogSingletons {
    public static final BatchActionInfoDialogSingletons INSTANCE = new BatchActionInfoDialogSingletons();

    public static Function3 runButtonContent = ComposableLambdaKt.c(-1143838674, false, RunButtonLambda.INSTANCE);

    public final Function3 getRunButtonContent() {
        return runButtonContent;
    }
}

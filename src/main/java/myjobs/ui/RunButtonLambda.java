/*
 * Draws the run button's label: the run_batch_action_text string with Color.Companion.g() and
 * headingStyle(17, ...), the style the dialog's heading also uses. It receives the button's
 * RowScope but draws nothing through it. Its trace key -1143838674 matches the one
 * BatchActionInfoDialogSingletons uses to wrap INSTANCE.
 */
package myjobs.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.syrivel.courier.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.delivery.ui.UiUtilsKt;

final class RunButtonLambda extends Lambda implements Function3 {
    public static final RunButtonLambda INSTANCE = new RunButtonLambda();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$Button, Composer composer, int $changed) {
        Intrinsics.g($this$Button, "$this$Button");
        // This three-argument body masks with 81 and compares with 16, unlike the 11 and 2 used by
        // the two-argument lambdas. With s() true, 16 & 81 = 16 skips, while 17 & 81 = 17 draws.
        if (($changed & 81) == 16 && composer.s()) {
            composer.y();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.S(-1143838674, $changed, -1, "com.syrivel.courier.prod.myjobs.ui.ComposableSingletons$BatchActionInfoDialogKt.lambda-1.<anonymous> (BatchActionInfoDialog.kt:85)");
        }
        TextKt.b(StringResources_androidKt.a(R.string.run_batch_action_text, composer, 0), null, Color.Companion.g(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UiUtilsKt.headingStyle(17, false, 2, null), composer, 384, 0, 65530);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }

    RunButtonLambda() {
        super(3);
    }
}

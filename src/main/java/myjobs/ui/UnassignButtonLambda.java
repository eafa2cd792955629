/*
 * Draws the unassign label as one row node. The row is built from the measure policy from RowKt
 * with arrangement.c() and Alignment.Companion.h(), and holds an 8-unit spacer followed by the
 * unassign_text string in labelStyle(14, ...). MyJobsCardsSingletons wraps INSTANCE as lambda3
 * under 681516520, the number used in the trace call here. The node is created in the same steps
 * as in BatchActionInfoDialog.ShowDialogContent, with a row policy in place of a column one.
 */
package myjobs.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.syrivel.courier.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.delivery.ui.UiUtilsKt;

final class UnassignButtonLambda extends Lambda implements Function2 {
    public static final UnassignButtonLambda INSTANCE = new UnassignButtonLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // With s() true, a changed value whose low bits mask to 2 (2 or 6, for example) returns
        // before anything is emitted, so no row or text is drawn.
        if (($changed & 11) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.S(681516520, $changed, -1, "com.syrivel.courier.prod.myjobs.ui.ComposableSingletons$MyJobsCardsKt.lambda-3.<anonymous> (MyJobsCards.kt:144)");
        }
        // composer2 is the same object as composer. The body uses both names, so calls through
        // either name act on one composer.
        Composer composer2 = composer;
        composer2.e(693286680);
        Arrangement arrangement = Arrangement.INSTANCE;
        Alignment.Vertical center = Alignment.Companion.h();
        Modifier.Companion modifier = Modifier.Companion;
        // 8 is used twice: for the row's own modifier and for the spacer at the start of the row.
        Modifier paddingFrom = PaddingKt.i(modifier, Dp.g(8));
        MeasurePolicy rowMeasurePolicy = RowKt.a(arrangement.c(), center, composer, 54);
        composer2.e(-1323940314);
        int compoundKeyHash = ComposablesKt.a(composer2, 0);
        CompositionLocalMap localMap = composer2.C();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory$iv$iv$iv = node.a();
        Function3 materializer = LayoutKt.b(paddingFrom);
        if (!(composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer.r();
        if (composer2.m()) {
            composer2.f(factory$iv$iv$iv);
        } else {
            composer2.E();
        }
        Composer composer3 = Updater.a(composer);
        Updater.c(composer3, rowMeasurePolicy, node.c());
        Updater.c(composer3, localMap, node.e());
        Function2 setCompositeKeyHash = node.b();
        // As in the dialog, the key hash is written only when m() is true or the stored g() value
        // differs. An unchanged hash with m() false skips both F and Q.
        if (composer3.m() || !Intrinsics.b(composer3.g(), compoundKeyHash)) {
            composer3.F(compoundKeyHash);
            composer3.Q(compoundKeyHash, setCompositeKeyHash);
        }
        // The row's padded modifier reaches the node only after the measure policy, local map and
        // key hash are written, and before the spacer and text are emitted.
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer2.e(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        SpacerKt.a(SizeKt.p(modifier, Dp.g(8)), composer2, 6);
        // The text's own modifier gets 16 and 0 (the float cast of the integer 0), separate from
        // the 8 given to the row.
        Modifier textPadding = PaddingKt.j(modifier, Dp.g(16), Dp.g((float) 0));
        String bulletMessage = StringResources_androidKt.a(R.string.unassign_text, composer2, 0);
        TextStyle postage = UiUtilsKt.labelStyle(14, false, 2, null);
        // The text uses labelStyle with 14, where the batch dialog's texts pass 17, and
        // Color.Companion.g(), the same colour call as the dialog's button label.
        TextKt.b(bulletMessage, textPadding, Color.Companion.g(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, postage, composer2, 432, 0, 65528);
        // Nothing is emitted between the text and these closing calls, so the row holds only the
        // spacer and the text.
        composer2.K();
        composer2.L();
        composer2.K();
        composer2.K();
        // This trace end sits behind the same ComposerKt.G() test as the start, so the S and R
        // calls pair up only if G gives the same answer both times.
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }

    UnassignButtonLambda() {
        super(2);
    }
}

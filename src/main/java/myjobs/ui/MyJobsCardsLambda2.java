/*
 * Draws the same MyJobsCards.MyJobsCardContent as MyJobsCardsLambda1, but its trace key is
 * 1795840511. MyJobsCardsSingletons uses that number for lambda2.
 */
package myjobs.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class MyJobsCardsLambda2 extends Lambda implements Function2 {
    public static final MyJobsCardsLambda2 INSTANCE = new MyJobsCardsLambda2();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // Same test as MyJobsCardsLambda1: with s() true, a changed value of 2 or 6 masks to 2 and
        // skips. A value of 1 masks to 1 and draws.
        if (($changed & 11) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.S(1795840511, $changed, -1, "com.syrivel.courier.prod.myjobs.ui.ComposableSingletons$MyJobsCardsKt.lambda-2.<anonymous> (MyJobsCards.kt:122)");
        }
        MyJobsCards.MyJobsCardContent(composer, 0);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }

    MyJobsCardsLambda2() {
        super(2);
    }
}

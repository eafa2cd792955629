/*
 * Builds a checkbox cell: an outer column wraps a row that holds a weighted text column (a bold
 * title above an optional icon and a subtitle) followed by a square checkbox bound to isChecked.
 * The function first folds each argument's change state into $dirty. If every slot reports
 * unchanged, it emits nothing; otherwise it emits the nested containers. The checkbox callback
 * wrapper is cached by the composer, so it is rebuilt only when onCheckBoxClicked changes. Finally
 * a restart lambda is registered so the composer can call the cell again with the same arguments.
 */
package app.delivery.cells;

import aj.Function0;
import aj.Function1;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import bj.Intrinsics;
import bj.Lambda;

import c3.PainterResources_androidKt;

import e2.Alignment;
import e2.Modifier;

import compose.TextKt;

import mi.Unit;

import r1.Applier;
import r1.ComposablesKt;
import r1.Composer;
import r1.ComposerKt;
import r1.CompositionLocalMap;
import r1.MutableState;
import r1.RecomposeScopeImplKt;
import r1.ScopeUpdateScope;
import r1.SkippableUpdater;
import r1.Updater;

import r3.Dp;

import tg.AppColors;

import u0.ImageKt;

import app.measure.LayoutKt;
import app.measure.MeasurePolicy;

import y0.ColumnScopeInstance;
import y0.RowScope;
import y0.RowScopeInstance;
import y0.SpacerKt;

import z2.ComposeUiNode;

/**
 * Holds only the static composable function; it has no fields and is never instantiated here.
 */
public abstract class CheckBoxTextCell {
    /**
     * Besides the six visible arguments, $changed carries per-argument change bits from the
     * caller, and i marks defaulted arguments one bit per parameter in order: 1 modifier, 2 title,
     * 4 subTitle, 8 icon, 16 isChecked, 32 onCheckBoxClicked.
     */
    public static final void checkBoxTextCell(Modifier modifier, final String title, final String subTitle, int icon, final MutableState isChecked, final Function1 onCheckBoxClicked, Composer $composer, final int $changed, final int i) {
        int $dirty;
        Intrinsics.g(modifier, "modifier");
        Intrinsics.g(title, "title");
        Intrinsics.g(subTitle, "subTitle");
        Intrinsics.g(isChecked, "isChecked");
        Intrinsics.g(onCheckBoxClicked, "onCheckBoxClicked");
        Composer $composer2 = $composer.p(404371339);
        // Each of the six arguments owns a three-bit slot in $dirty, selected by the masks 14,
        // 112, 896, 7168, 57344 and 458752. A defaulted argument gets 6 shifted into its slot.
        // Otherwise, if the caller left the slot empty, the composer's comparison picks 4 or 2
        // shifted the same way; for example, title yields 32 or 16.
        if ((i & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = $changed | ($composer2.O(modifier) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.O(title) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.O(subTitle) ? 256 : 128;
        }
        // $dirty2 remembers whether icon was defaulted, because the default value itself is
        // applied only inside the non-skipped branch below.
        int $dirty2 = i & 8;
        if ($dirty2 != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= $composer2.i(icon) ? 2048 : 1024;
        }
        if ((i & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= $composer2.O(isChecked) ? 16384 : 8192;
        }
        if ((i & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= $composer2.l(onCheckBoxClicked) ? 131072 : 65536;
        }
        // Skip the body when no argument changed and the composer allows skipping
        if (($dirty & 374491) != 74898 || !$composer2.s()) {
            // A defaulted icon becomes 0, which the check before the image treats as "no icon", so
            // the subtitle row then starts directly with the text.
            if ($dirty2 != 0) {
                icon = 0;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(404371339, $dirty, -1, "com.example.app.prod.delivery.cells.CheckBoxTextCell (NoOneAvailableCell.kt:16)");
            }
            // textModifier extends the caller's modifier; the mask 13 in the padding call marks
            // the first, third and fourth values as defaulted, so only the 20 dp in the second
            // position is given explicitly.
            Modifier textModifier = SizeKt.h(PaddingKt.m(modifier, 0.0f, Dp.g(20), 0.0f, 0.0f, 13, null), 0.0f, 1, null);
            // Opens the outer column, whose measure policy comes from the vertical arrangement and
            // horizontal alignment and whose node is laid out with textModifier.
            $composer2.e(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.a.g();
            Alignment.Companion companion = Alignment.a;
            Alignment.Horizontal horizontalAlignment = companion.j();
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, $composer2, 0);
            $composer2.e(-1323940314);
            // The same sequence repeats for all four containers: the key hash and local map are
            // read, the node is created or reused, and then the measure policy, local map and key
            // hash are written into it.
            int compoundKeyHash$iv = ComposablesKt.a($composer2, 0);
            CompositionLocalMap localMap$iv = $composer2.C();
            ComposeUiNode.Companion layoutNodeCompanion = ComposeUiNode.t;
            Function0 factory$iv = layoutNodeCompanion.a();
            Function3 materializerOf$iv = LayoutKt.b(textModifier);
            if (!($composer2.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer2.r();
            if ($composer2.m()) {
                $composer2.f(factory$iv);
            } else {
                $composer2.E();
            }
            Composer composer = Updater.a($composer2);
            Updater.c(composer, columnMeasurePolicy, layoutNodeCompanion.c());
            Updater.c(composer, localMap$iv, layoutNodeCompanion.e());
            Function2 setCompositeKeyHash$iv = layoutNodeCompanion.b();
            // The key hash is written only on the m() path or when the value the composer has
            // stored no longer equals the freshly computed hash, so an unchanged hash is not
            // rewritten on every pass.
            if (composer.m() || !Intrinsics.b(composer.g(), Integer.valueOf(compoundKeyHash$iv))) {
                composer.F(compoundKeyHash$iv);
                composer.Q(Integer.valueOf(compoundKeyHash$iv), setCompositeKeyHash$iv);
            }
            materializerOf$iv.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
            Alignment.Vertical verticalAlignment = companion.h();
            // Opens the row inside the column; unlike the column, this row is laid out with the
            // caller's modifier unchanged.
            $composer2.e(693286680);
            Arrangement.Horizontal horizontalArrangement2 = Arrangement.a.f();
            MeasurePolicy rowMeasurePolicy = RowKt.a(horizontalArrangement2, verticalAlignment, $composer2, 48);
            $composer2.e(-1323940314);
            int compoundKeyHash$iv2 = ComposablesKt.a($composer2, 0);
            CompositionLocalMap localMap$iv2 = $composer2.C();
            Function0 factory$iv2 = layoutNodeCompanion.a();
            Function3 materializerOf$iv2 = LayoutKt.b(modifier);
            if (!($composer2.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer2.r();
            if ($composer2.m()) {
                $composer2.f(factory$iv2);
            } else {
                $composer2.E();
            }
            Composer composer2 = Updater.a($composer2);
            Updater.c(composer2, rowMeasurePolicy, layoutNodeCompanion.c());
            Updater.c(composer2, localMap$iv2, layoutNodeCompanion.e());
            Function2 setCompositeKeyHash$iv2 = layoutNodeCompanion.b();
            if (composer2.m() || !Intrinsics.b(composer2.g(), Integer.valueOf(compoundKeyHash$iv2))) {
                composer2.F(compoundKeyHash$iv2);
                composer2.Q(Integer.valueOf(compoundKeyHash$iv2), setCompositeKeyHash$iv2);
            }
            materializerOf$iv2.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            // The text column's modifier is built from the caller's modifier and the factor 0.8
            // through the row scope; the checkbox comes after this column in the same row.
            Modifier weightModifier = RowScope.a(RowScopeInstance.a, modifier, 0.8f, false, 2, null);
            $composer2.e(-483455358);
            MeasurePolicy columnMeasurePolicy2 = ColumnKt.a(Arrangement.a.g(), companion.j(), $composer2, 0);
            $composer2.e(-1323940314);
            int compoundKeyHash$iv3 = ComposablesKt.a($composer2, 0);
            CompositionLocalMap localMap$iv3 = $composer2.C();
            Function0 factory$iv3 = layoutNodeCompanion.a();
            Function3 materializerOf$iv3 = LayoutKt.b(weightModifier);
            if (!($composer2.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer2.r();
            if ($composer2.m()) {
                $composer2.f(factory$iv3);
            } else {
                $composer2.E();
            }
            Composer composer3 = Updater.a($composer2);
            Updater.c(composer3, columnMeasurePolicy2, layoutNodeCompanion.c());
            Updater.c(composer3, localMap$iv3, layoutNodeCompanion.e());
            Function2 setCompositeKeyHash$iv3 = layoutNodeCompanion.b();
            if (composer3.m() || !Intrinsics.b(composer3.g(), Integer.valueOf(compoundKeyHash$iv3))) {
                composer3.F(compoundKeyHash$iv3);
                composer3.Q(Integer.valueOf(compoundKeyHash$iv3), setCompositeKeyHash$iv3);
            }
            materializerOf$iv3.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            long titleColor = AppColors.titleTextColor();
            Modifier.Companion modifierCompanion = Modifier.a_5;
            // The flags move title's slot down to the lowest position: ($dirty >> 3) & 14 turns a
            // title value of 32 into 4, which is then combined with the fixed bits 432.
            TextKt.b(title, PaddingKt.m(SizeKt.r(modifierCompanion, null, false, 3, null), 0.0f, 0.0f, 0.0f, Dp.g(5), 7, null), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UIUtilsKt.boldTextStyleDefault(15, false, 2, null), $composer2, (($dirty >> 3) & 14) | 432, 0, 65528);
            Alignment.Vertical verticalAlignment2 = companion.h();
            // This inner row lines up the optional icon and the subtitle, and it is laid out with
            // the plain Modifier companion rather than the caller's modifier.
            $composer2.e(693286680);
            Arrangement.Horizontal horizontalArrangement3 = Arrangement.a.f();
            MeasurePolicy rowMeasurePolicy2 = RowKt.a(horizontalArrangement3, verticalAlignment2, $composer2, 48);
            $composer2.e(-1323940314);
            int compoundKeyHash$iv4 = ComposablesKt.a($composer2, 0);
            CompositionLocalMap localMap$iv4 = $composer2.C();
            Function0 factory$iv4 = layoutNodeCompanion.a();
            Function3 materializerOf$iv4 = LayoutKt.b(modifierCompanion);
            if (!($composer2.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer2.r();
            if ($composer2.m()) {
                $composer2.f(factory$iv4);
            } else {
                $composer2.E();
            }
            Composer composer4 = Updater.a($composer2);
            Updater.c(composer4, rowMeasurePolicy2, layoutNodeCompanion.c());
            Updater.c(composer4, localMap$iv4, layoutNodeCompanion.e());
            Function2 setCompositeKeyHash$iv4 = layoutNodeCompanion.b();
            if (composer4.m() || !Intrinsics.b(composer4.g(), Integer.valueOf(compoundKeyHash$iv4))) {
                composer4.F(compoundKeyHash$iv4);
                composer4.Q(Integer.valueOf(compoundKeyHash$iv4), setCompositeKeyHash$iv4);
            }
            materializerOf$iv4.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            // This bracket is matched by the K() right after the if block, so the conditional icon
            // content stays inside it whether or not anything is emitted.
            $composer2.e(-1211627942);
            // The icon is only shown when a drawable id was given
            if (icon != 0) {
                // The painter is loaded from the icon id with icon's slot shifted down by ($dirty
                // >> 9) & 14, and the image gets the content description "Yes". The spacer that
                // follows uses the caller's modifier with 2 dp.
                ImageKt.a(PainterResources_androidKt.d(icon, $composer2, ($dirty >> 9) & 14), "Yes", null, null, null, 0.0f, null, $composer2, 56, 124);
                SpacerKt.a(PaddingKt.i(modifier, Dp.g(2)), $composer2, 0);
            }
            $composer2.K();
            long subTitleColor = AppColors.subTitleTextColor();
            // Subtitle flags take subTitle's slot: ($dirty >> 6) & 14 maps 256 to 4. This text
            // uses the caller's modifier, not the padded one given to the title.
            TextKt.b(subTitle, SizeKt.r(modifier, null, false, 3, null), subTitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UIUtilsKt.regularTextStyleDefault(14, false, null, 6, null), $composer2, (($dirty >> 6) & 14) | 384, 0, 65528);
            // These closing calls mirror, in reverse order, the opens made for the inner row and
            // then for the weighted text column; adding or removing a container means keeping them
            // balanced.
            $composer2.K();
            $composer2.L();
            $composer2.K();
            $composer2.K();
            $composer2.K();
            $composer2.L();
            $composer2.K();
            $composer2.K();
            // The checkbox wrapper is cached in the composer. A new CheckedChangeLambda is built
            // and stored only when the O check flags onCheckBoxClicked or the stored slot still
            // holds the marker from Composer.a.a(); otherwise the earlier instance is reused.
            $composer2.e(1157296644);
            boolean invalid$iv = $composer2.O(onCheckBoxClicked);
            Object it$iv = $composer2.g();
            if (invalid$iv || it$iv == Composer.a.a()) {
                final class CheckedChangeLambda extends Lambda implements Function1 {
                    CheckedChangeLambda() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        // Unboxes the Boolean and returns Unit.a, so the wrapper can be passed on
                        // as a plain Function1.
                        invoke(((Boolean) o).booleanValue());
                        return Unit.a;
                    }

                    public final void invoke(boolean it2) {
                        onCheckBoxClicked.invoke(Boolean.valueOf(it2));
                    }
                }
                it$iv = new CheckedChangeLambda();
                $composer2.F(it$iv);
            }
            $composer2.K();
            Function1 func = (Function1) it$iv;
            // isChecked's slot is shifted down by 12 bits, so a value of 16384 becomes 4 in the
            // flags handed to SquareCheckBox.
            UIUtilsKt.SquareCheckBox(isChecked, func, $composer2, ($dirty >> 12) & 14);
            // Closes the outer row and then the outer column, again in reverse order of opening.
            $composer2.K();
            $composer2.L();
            $composer2.K();
            $composer2.K();
            $composer2.K();
            $composer2.L();
            $composer2.K();
            $composer2.K();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        } else {
            // On this path no layout is emitted, and icon keeps the value it was passed with, even
            // when bit 8 of i is set.
            $composer2.y();
        }
        ScopeUpdateScope scope$iv = $composer2.v();
        if (scope$iv != null) {
            // The captured icon is the value after defaulting, so a defaulted icon is replayed as
            // 0; i is passed through unchanged, so bit 8 still marks it as defaulted.
            final int iconValue = icon;
            // Re-invokes this cell with the same arguments on recomposition
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer5, Object num) {
                    invoke((Composer) composer5, ((Number) num).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer $composer5, int it2) {
                    // $changed | 1 is handed to RecomposeScopeImplKt.a before the repeated call,
                    // together with the original i and the captured arguments.
                    CheckBoxTextCell.checkBoxTextCell(modifier, title, subTitle, iconValue, isChecked, onCheckBoxClicked, $composer5, RecomposeScopeImplKt.a($changed | 1), i);
                }
            }
            scope$iv.a(new RestartLambda());
        }
    }
}

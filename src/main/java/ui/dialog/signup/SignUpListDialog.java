/*
 * Full-screen dialog that lists a SignUpModel's items for a one-item or several-item choice and
 * reports the result through DismissCallback.onSelected. onCreateView hosts a Compose tree:
 * renderDialogRoot lays out the toolbar and the list, and renderShowDialogContent picks the single
 * or multiple list from model.getSelectionType(). In single mode a tap edits the model's items
 * directly, reports the item name and dismisses. In multiple mode toggles edit copies in
 * selectedItems, and only the toolbar's save action hands them to the model and reports the
 * comma-joined ids. Each render method registers a local restart class that calls it again.
 */
package ui.dialog.signup;

import aj.q_2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import bj.k0_2;
import bj.s_2;
import bj.t_2;

import com.syrivel.courier.prod.R;

import e2.h_2;

import f3.n0_2;

import app.training.SnackbarHelper;

import hg.SelectionType;
import hg.SignUpItem;
import hg.SignUpModel;

import compose.h2_2;

import java.util.ArrayList;
import java.util.List;

import k2.s1_2;

import p1.p0_2;

import app.delivery.cells.CircleCheckBoxKt;

import r1.a4_2;
import r1.f_2;
import r1.j2_2;
import r1.j_2;
import r1.l3_2;
import r1.p1_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;
import r1.x_2;

import tg.AppColors;

import app.delivery.ui.UiUtilsKt;

import app.measure.g0_2;
import app.measure.w_2;

import y0.e0_2;
import y0.i0_2;

import z2.g_2;

public class SignUpListDialog extends DialogFragment {
    /**
     * Source of the title, the selection type and the items; submitSelection replaces its item
     * list with selectedItems, and selectSingleItem flips its items' selected flags in place.
     */
    private SignUpModel model;
    /**
     * May be null; both commit paths check it before calling onSelected, and dismiss whether or
     * not a listener is present.
     */
    private DismissCallback listener;
    /**
     * Working copies for multiple mode, filled while empty by renderMultipleSelectionRow; the row
     * handlers toggle these copies and never the model's items.
     */
    private List<SignUpItem> selectedItems = new ArrayList<>();

    /**
     * Both arguments are stored by reference, so submitSelection and selectSingleItem change the
     * caller's model object through its setters.
     */
    public SignUpListDialog(SignUpModel model, DismissCallback listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Draws one multi-select row: a circle checkbox, a gap of 10, and the item name. The checkbox
     * callback (ItemCheckedListener) and a click on the name (ItemToggleClick) both write the same
     * remembered holder and the same item, so either control keeps the two in step.
     */
    private final void renderMultipleSelectionItem(SignUpItem item, r1.m_2 composer, int $changed) {
        // Every later call in this method goes to the $composer returned by composer.p(958503119),
        // not to the composer argument.
        r1.m_2 $composer = composer.p(958503119);
        if (p_2.G()) {
            p_2.S(958503119, $changed, -1,
                    "com.syrivel.courier.prod.common.dialog.SignUpListDialog.MultipleSelectionItem (SignUpListDialog.kt:186)");
        }
        // checkedRef.b is set once below; the click handlers receive checkedRef itself and read
        // the holder from it when they run.
        k0_2 checkedRef = new k0_2();
        $composer.e(-492369756);
        Object remembered = $composer.g();
        // A new holder seeded from item.isSelected() is built and passed to $composer.F only when
        // $composer.g() returns the marker from r1.m_2.a.a(); otherwise the stored holder is
        // reused, so a toggle is not reset to the item's value on the next pass.
        if (remembered == r1.m_2.a.a()) {
            remembered = l3_2.i(item.isSelected(), null, 2, null);
            $composer.F(remembered);
        }
        $composer.K();
        checkedRef.b = remembered;
        h_2.a_2 modifierCompanion = h_2.a_5;
        h_2 wrapped = SizeKt.r(SizeKt.h(modifierCompanion, 0.0F, 1, null), null, false, 3, null);
        // Padding of 20 at start and end and 15 at top and bottom, the same values
        // renderSingleSelectionItem uses, so rows in both list styles line up.
        float horizontalPadding = 20;
        float start = r3.i_2.g(horizontalPadding);
        float end = r3.i_2.g(horizontalPadding);
        float verticalPadding = 15;
        h_2 padded = PaddingKt.l(wrapped, start, r3.i_2.g(verticalPadding), end, r3.i_2.g(verticalPadding));
        Arrangement.Horizontal arrangement = Arrangement.a.f();
        e2.b_2.c_2 verticalAlignment = e2.b_2.a.h();
        $composer.e(693286680);
        g0_2 measurePolicy = RowKt.a(arrangement, verticalAlignment, $composer, 54);
        $composer.e(-1323940314);
        int compoundKeyHash = j_2.a($composer, 0);
        x_2 localMap = $composer.C();
        g_2.a_2 nodeCompanion = g_2.t;
        aj.a_2 constructor = nodeCompanion.a();
        q_2 materializer = w_2.b(padded);
        // j_2.c() runs only when $composer.t() is not an f_2; the node is still emitted after it.
        if (!($composer.t() instanceof f_2)) {
            j_2.c();
        }
        $composer.r();
        // When $composer.m() is true the row node is created from constructor through $composer.f;
        // otherwise $composer.E() is called. The updater writes below run in both cases.
        if ($composer.m()) {
            $composer.f(constructor);
        } else {
            $composer.E();
        }
        r1.m_2 updater = a4_2.a($composer);
        a4_2.c(updater, measurePolicy, nodeCompanion.c());
        a4_2.c(updater, localMap, nodeCompanion.e());
        aj.p_2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only when updater.m() is true or the stored value differs from
        // compoundKeyHash, so an unchanged hash causes no write.
        if (updater.m() || !s_2.b(updater.g(), compoundKeyHash)) {
            updater.F(compoundKeyHash);
            updater.Q(compoundKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(v2_2.a(v2_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        // The checkbox reads the holder directly, while ItemCheckedListener gets checkedRef so
        // that it writes the same holder the name's ItemToggleClick flips.
        CircleCheckBoxKt.CircleCheckBox((p1_2) checkedRef.b, new ItemCheckedListener(item, checkedRef), 25, $composer, 384, 0);
        i0_2.a(SizeKt.p(modifierCompanion, r3.i_2.g(10)), $composer, 6);
        h2_2.b(item.getName(),
                ClickableKt.e(BackgroundKt.b(e0_2.a(rowScope, modifierCompanion, 0.9F, false, 2,
                null), s1_2.b.g(), null, 2, null), false, null, null, new ItemToggleClick(checkedRef, item), 7, null), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, UiUtilsKt.regularTextStyleWithDefaults(14, false, 2, null), $composer, 0, 0, 65532);
        // These four closing calls match, in reverse, the three e calls and the r call made above;
        // a change to one side alone leaves them unmatched.
        $composer.K();
        $composer.L();
        $composer.K();
        $composer.K();
        if (p_2.G()) {
            p_2.R();
        }
        // When $composer.v() returns a scope, it receives a lambda that calls this method again
        // with the same item and j2_2.a($changed | 1); when it returns null, nothing is
        // registered.
        t2_2 scope = $composer.v();
        if (scope != null) {
            final class MultipleItemRestart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((r1.m_2) o1, ((Number) o2).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int changed) {
                    // The rebuild uses the captured item and $changed.
                    SignUpListDialog.callRenderMultipleSelectionItem(SignUpListDialog.this, item, restartComposer, j2_2.a($changed | 1));
                }

                MultipleItemRestart() {
                    super(2);
                }
            }
            scope.a(new MultipleItemRestart());
        }
    }

    /**
     * Builds the multiple-mode lazy list over selectedItems; MultipleListItemContent calls back
     * into renderMultipleSelectionItem for each index, and the same restart pattern as the item
     * method follows.
     */
    private final void renderMultipleSelectionRow(h_2 modifier, r1.m_2 composer, int $changed) {
        r1.m_2 $composer = composer.p(-504761540);
        if (p_2.G()) {
            p_2.S(-504761540, $changed, -1,
                    "com.syrivel.courier.prod.common.dialog.SignUpListDialog.MultipleSelectionRow (SignUpListDialog.kt:172)");
        }
        // Work on copies so the model only changes when the selection is saved
        if (this.selectedItems.isEmpty()) {
            // This runs only while selectedItems is empty, so later passes keep the user's
            // toggles: with three model items the first pass adds three copies and every later
            // pass skips the loop. An empty model list leaves it empty, and the loop is tried
            // again on each pass.
            for (SignUpItem item : (List<SignUpItem>) model.getItemList()) {
                this.selectedItems.add(new SignUpItem(item.getName(), item.isSelected()));
            }
        }
        // Only the top and bottom get this padding of 10; start and end are 0.0F.
        float verticalPadding = 10;
        final class MultipleListContent extends t_2 implements aj.l_2 {
            @Override
            public Object invoke(Object o1) {
                invoke((z0.w_2) o1);
                return mi.k0_2.a;
            }

            /**
             * selectedItems is read when the list content runs, and the same list object goes to
             * both MultipleListKeyFactory and MultipleListItemContent, so rows show the copies
             * that submitSelection later passes to the model.
             */
            public final void invoke(z0.w_2 lazyListScope) {
                List list = SignUpListDialog.access$getSelectedItems$p(SignUpListDialog.this);
                SignUpListDialog dialog = SignUpListDialog.this;
                lazyListScope.a(list.size(), null, new MultipleListKeyFactory(list),
                        z1.c_2.c(-1091073711, true, new MultipleListItemContent(list, dialog)));
            }

            MultipleListContent() {
                super(1);
            }
        }
        z0.a_2.a(PaddingKt.m(modifier, 0.0F, r3.i_2.g(verticalPadding), 0.0F, r3.i_2.g(verticalPadding), 5, null), null, null, false, null, null, null, false,
                new MultipleListContent(), $composer, 0, 254);
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scope = $composer.v();
        if (scope != null) {
            final class MultipleRowRestart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((r1.m_2) o1, ((Number) o2).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int changed) {
                    SignUpListDialog.callRenderMultipleSelectionRow(SignUpListDialog.this, modifier, restartComposer, j2_2.a($changed | 1));
                }

                MultipleRowRestart() {
                    super(2);
                }
            }
            scope.a(new MultipleRowRestart());
        }
    }

    /**
     * Picks the list style: SINGLE_SELECTION gets renderSingleSelectionRow, and every other value,
     * MULTIPLE_SELECTION or any other, gets renderMultipleSelectionRow.
     */
    private final void renderShowDialogContent(h_2 modifier, r1.m_2 composer, int $changed) {
        r1.m_2 $composer = composer.p(-490686506);
        if (p_2.G()) {
            p_2.S(-490686506, $changed, -1,
                    "com.syrivel.courier.prod.common.dialog.SignUpListDialog.ShowDialogContent (SignUpListDialog.kt:161)");
        }
        if (model.getSelectionType() == SelectionType.SINGLE_SELECTION) {
            // Each branch wraps its call in its own e(...)/K() pair with a different key.
            $composer.e(-1381306680);
            // Flags are $changed & 0xe | 0x40; with the 70 that renderDialogRoot passes, that is 6
            // | 64 = 70.
            renderSingleSelectionRow(modifier, $composer, $changed & 0xe | 0x40);
            $composer.K();
        } else {
            $composer.e(-1381306611);
            renderMultipleSelectionRow(modifier, $composer, $changed & 0xe | 0x40);
            $composer.K();
        }
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scope = $composer.v();
        if (scope != null) {
            final class DialogContentRestart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((r1.m_2) o1, ((Number) o2).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int changed) {
                    SignUpListDialog.callRenderShowDialogContent(SignUpListDialog.this, modifier, restartComposer, j2_2.a($changed | 1));
                }

                DialogContentRestart() {
                    super(2);
                }
            }
            scope.a(new DialogContentRestart());
        }
    }

    /**
     * Draws one single-select row: the item name, marked selected when index equals the holder's
     * value, and a checkmark icon for that row only. Tapping the name runs SingleSelectOnClick
     * with this row's index.
     */
    private final void renderSingleSelectionItem(SignUpItem item, int index, p1_2 selected, r1.m_2 composer, int $changed) {
        r1.m_2 $composer = composer.p(1651472707);
        if (p_2.G()) {
            p_2.S(1651472707, $changed, -1,
                    "com.syrivel.courier.prod.common.dialog.SignUpListDialog.SingleSelectionItem (SignUpListDialog.kt:236)");
        }
        h_2.a_2 modifierCompanion = h_2.a_5;
        h_2 wrapped = SizeKt.r(SizeKt.h(modifierCompanion, 0.0F, 1, null), null, false, 3, null);
        float horizontalPadding = 20;
        float start = r3.i_2.g(horizontalPadding);
        float end = r3.i_2.g(horizontalPadding);
        float verticalPadding = 15;
        h_2 padded = PaddingKt.l(wrapped, start, r3.i_2.g(verticalPadding), end, r3.i_2.g(verticalPadding));
        Arrangement.Horizontal arrangement = Arrangement.a.f();
        $composer.e(693286680);
        g0_2 measurePolicy = RowKt.a(arrangement, e2.b_2.a.k(), $composer, 6);
        $composer.e(-1323940314);
        int compoundKeyHash = j_2.a($composer, 0);
        x_2 localMap = $composer.C();
        g_2.a_2 nodeCompanion = g_2.t;
        aj.a_2 constructor = nodeCompanion.a();
        q_2 materializer = w_2.b(padded);
        if (!($composer.t() instanceof f_2)) {
            j_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.f(constructor);
        } else {
            $composer.E();
        }
        r1.m_2 updater = a4_2.a($composer);
        a4_2.c(updater, measurePolicy, nodeCompanion.c());
        a4_2.c(updater, localMap, nodeCompanion.e());
        aj.p_2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.m() || !s_2.b(updater.g(), compoundKeyHash)) {
            updater.F(compoundKeyHash);
            updater.Q(compoundKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(v2_2.a(v2_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        // The selected argument is index == the holder's value; a holder still at -1 matches no
        // row, so no row is marked.
        h2_2.b(item.getName(),
                d1.a_2.c(BackgroundKt.b(e0_2.a(rowScope, modifierCompanion, 0.9F, false, 2, null), s1_2.b.g(), null, 2,
                null), index == ((Number) selected.getValue_2()).intValue(), false, null, new SingleSelectOnClick(selected, index, this), 6, null), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UiUtilsKt.regularTextStyleWithDefaults(14, false, 2, null), $composer, 0, 0,
                65532);
        // The checkmark gets its own group, opened here and closed by the first K() below, so the
        // closing calls stay matched whether or not the icon is drawn.
        $composer.e(260084395);
        if (((Number) selected.getValue_2()).intValue() == index) {
            // The checkmark takes 0.1F, which together with the name's 0.9F makes up the row.
            h_2 checkmarkModifier = e0_2.a(rowScope, modifierCompanion, 0.1F, false, 2, null);
            u0.b0_2.a(c3.c_2.d(R.drawable.ic_checkmark, $composer, 0), "Arrow", checkmarkModifier, null, null, 0.0F, null, $composer, 56, 120);
        }
        $composer.K();
        $composer.K();
        $composer.L();
        $composer.K();
        $composer.K();
        if (p_2.G()) {
            p_2.R();
        }
        // Same restart hook as the other render methods, rebuilding with the captured item, index
        // and selected holder.
        t2_2 scope = $composer.v();
        if (scope != null) {
            final class SingleItemRestart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((r1.m_2) o1, ((Number) o2).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int changed) {
                    SignUpListDialog.callRenderSingleSelectionItem(SignUpListDialog.this, item, index, selected, restartComposer, j2_2.a($changed | 1));
                }

                SingleItemRestart() {
                    super(2);
                }
            }
            scope.a(new SingleItemRestart());
        }
    }

    /**
     * Builds the single-mode lazy list directly over the model's item list and keeps the chosen
     * index in one remembered holder that every row shares.
     */
    private final void renderSingleSelectionRow(h_2 modifier, r1.m_2 composer, int $changed) {
        r1.m_2 $composer = composer.p(-1347192588);
        if (p_2.G()) {
            p_2.S(-1347192588, $changed, -1,
                    "com.syrivel.courier.prod.common.dialog.SignUpListDialog.SingleSelectionRow (SignUpListDialog.kt:218)");
        }
        k0_2 selectedRef = new k0_2();
        $composer.e(-492369756);
        Object remembered = $composer.g();
        // The holder starts at -1, which never equals a row index; it is created only on the first
        // pass and reused afterwards.
        if (remembered == r1.m_2.a.a()) {
            remembered = l3_2.i(-1, null, 2, null);
            $composer.F(remembered);
        }
        $composer.K();
        selectedRef.b = remembered;
        // This loop runs on every pass and writes each selected item's position, so the last
        // selected item wins: for [A off, B on, C on] the holder ends at 2. If no item is selected
        // the holder keeps its old value, which is -1 on the first pass.
        int index = 0;
        for (SignUpItem item : (List<SignUpItem>) model.getItemList()) {
            if (item.isSelected()) {
                ((p1_2) selectedRef.b).setValue(index);
            }
            index++;
        }
        float verticalPadding = 10;
        final class SingleListContent extends t_2 implements aj.l_2 {
            @Override
            public Object invoke(Object o1) {
                invoke((z0.w_2) o1);
                return mi.k0_2.a;
            }

            /**
             * The model's list is read through getItems() each time this runs, and selectedRef is
             * shared with every SingleListItemContent row, so all rows compare against one holder.
             */
            public final void invoke(z0.w_2 lazyListScope) {
                List list = SignUpListDialog.this.getItems().getItemList();
                SignUpListDialog dialog = SignUpListDialog.this;
                lazyListScope.a(list.size(), null, new SingleListKeyFactory(list),
                        z1.c_2.c(-1091073711, true, new SingleListItemContent(list, dialog, selectedRef)));
            }

            SingleListContent() {
                super(1);
            }
        }
        // As in multiple mode, only the top and bottom get the padding of 10.
        z0.a_2.a(PaddingKt.m(modifier, 0.0F, r3.i_2.g(verticalPadding), 0.0F, r3.i_2.g(verticalPadding), 5, null), null, null, false, null, null, null, false,
                new SingleListContent(), $composer, 0, 254);
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scope = $composer.v();
        if (scope != null) {
            final class SingleRowRestart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((r1.m_2) o1, ((Number) o2).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int changed) {
                    SignUpListDialog.callRenderSingleSelectionRow(SignUpListDialog.this, modifier, restartComposer, j2_2.a($changed | 1));
                }

                SingleRowRestart() {
                    super(2);
                }
            }
            scope.a(new SingleRowRestart());
        }
    }

    /**
     * Lays out a row with a back icon that dismisses, the title taking 0.7F, and, only in
     * MULTIPLE_SELECTION, a save label that runs submitSelection. Single mode needs no save action
     * because a tap commits at once.
     */
    private final void renderToolbar(h_2 modifier, r1.m_2 composer, int $changed) {
        r1.m_2 $composer = composer.p(1098151953);
        if (p_2.G()) {
            p_2.S(1098151953, $changed, -1,
                    "com.syrivel.courier.prod.common.dialog.SignUpListDialog.ToolbarUI (SignUpListDialog.kt:119)");
        }
        Arrangement.Horizontal arrangement = Arrangement.a.f();
        e2.b_2.c_2 verticalAlignment = e2.b_2.a.h();
        // With the 64 that renderDialogRoot passes, 64 & 0xe is 0, so rowChanged is 0x1b0 = 432;
        // shifted right by 3 it is 54, and 54 & 0x70 | 54 & 0xe gives 48 | 6 = 54 for RowKt.a.
        int rowChanged = $changed & 0xe | 0x1b0;
        $composer.e(693286680);
        int shiftedChanged = rowChanged >> 3;
        g0_2 measurePolicy = RowKt.a(arrangement, verticalAlignment, $composer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
        $composer.e(-1323940314);
        int compoundKeyHash = j_2.a($composer, 0);
        x_2 localMap = $composer.C();
        g_2.a_2 nodeCompanion = g_2.t;
        aj.a_2 constructor = nodeCompanion.a();
        q_2 materializer = w_2.b(modifier);
        // This is always 6: the bits that (rowChanged << 3 & 0x70) keeps move to 0x2000 and above
        // after << 9, and & 0x1c00 clears them, so the materializer below always gets 6 >> 3 &
        // 0x70 = 0.
        int materializerChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!($composer.t() instanceof f_2)) {
            j_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.f(constructor);
        } else {
            $composer.E();
        }
        r1.m_2 updater = a4_2.a($composer);
        a4_2.c(updater, measurePolicy, nodeCompanion.c());
        a4_2.c(updater, localMap, nodeCompanion.e());
        aj.p_2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.m() || !s_2.b(updater.g(), compoundKeyHash)) {
            updater.F(compoundKeyHash);
            updater.Q(compoundKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(v2_2.a(v2_2.b($composer)), $composer, materializerChanged >> 3 & 0x70);
        $composer.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        h_2.a_2 modifierCompanion = h_2.a_5;
        final class BackClick extends t_2 implements aj.a_2 {
            @Override
            public Object invoke() {
                execute();
                return mi.k0_2.a;
            }

            public final void execute() {
                // Back closes the dialog without calling the listener, so the model's item list is
                // left untouched and toggles in selectedItems are not applied.
                SignUpListDialog.this.dismiss();
            }

            BackClick() {
                super(0);
            }
        }
        h_2 backModifier = ClickableKt.e(modifierCompanion, false, null, null, new BackClick(), 7, null);
        u0.b0_2.a(c3.c_2.d(R.drawable.ic_back_down, $composer, 0), "Back", backModifier, null, null, 0.0F, null, $composer, 56, 120);
        h_2 titleModifier = e0_2.a(rowScope, modifierCompanion, 0.7F, false, 2, null);
        String title = model.getTitle();
        n0_2 titleStyle = UiUtilsKt.semiboldTextStyleWithDefaults(15, false, 2, null);
        int textAlign = q3.j_2.b.a();
        s1_2.a_2 colors = s1_2.b;
        p0_2.b(title, titleModifier, colors.g(), 0L, null, null, null, 0L, null, q3.j_2.h(textAlign), 0L, 0, false, 0, 0, null, titleStyle, $composer, 384, 0,
                65016);
        // The save label gets its own group, closed by the first K() below whether or not the
        // label is drawn.
        $composer.e(1668753751);
        // A selection type that is neither SINGLE_SELECTION nor MULTIPLE_SELECTION gets the
        // multiple list from renderShowDialogContent but no save label here.
        if (model.getSelectionType() == SelectionType.MULTIPLE_SELECTION) {
            final class SaveClick extends t_2 implements aj.a_2 {
                @Override
                public Object invoke() {
                    execute();
                    return mi.k0_2.a;
                }

                public final void execute() {
                    SignUpListDialog.access$submitSelection(SignUpListDialog.this);
                }

                SaveClick() {
                    super(0);
                }
            }
            h_2 saveModifier = ClickableKt.e(modifierCompanion, false, null, null, new SaveClick(), 7, null);
            String saveText = c3.g_2.a(R.string.save_text, $composer, 0);
            n0_2 saveStyle = UiUtilsKt.regularTextStyleWithDefaults(14, false, 2, null);
            p0_2.b(saveText, saveModifier, colors.g(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saveStyle, $composer, 384, 0,
                    65528);
        }
        $composer.K();
        $composer.K();
        $composer.L();
        $composer.K();
        $composer.K();
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scope = $composer.v();
        if (scope != null) {
            final class ToolbarRestart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((r1.m_2) o1, ((Number) o2).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int changed) {
                    SignUpListDialog.callRenderToolbar(SignUpListDialog.this, modifier, restartComposer, j2_2.a($changed | 1));
                }

                ToolbarRestart() {
                    super(2);
                }
            }
            scope.a(new ToolbarRestart());
        }
    }

    /**
     * Commits multiple mode: the model takes selectedItems first, then the ids of the selected
     * items are joined and reported; for example, selected ids 3 and 7 give "3,7". With none
     * selected a snackbar is shown and the dialog stays open, although setItemList has already
     * run.
     */
    private final void submitSelection() {
        model.setItemList(selectedItems);
        // Comma-separated ids of the checked items
        StringBuilder selectedText = new StringBuilder();
        for (SignUpItem item : (List<SignUpItem>) model.getItemList()) {
            if (item.isSelected()) {
                // The separator goes before every id except the first, so the result has no
                // leading or trailing comma.
                if (selectedText.length() > 0) {
                    selectedText.append(",");
                }
                selectedText.append(item.getId());
            }
        }
        if (selectedText.length() == 0) {
            SnackbarHelper.showMessageWithDefaults(SnackbarHelper.INSTANCE, requireContext(), "Please select atleast one day", getView(), null, null, null, 48, null);
        } else {
            DismissCallback dismissCallback = this.listener;
            if (dismissCallback != null) {
                // The callback receives the model, which by now holds selectedItems, and the
                // joined ids.
                dismissCallback.onSelected(model, selectedText.toString());
            }
            dismiss();
        }
    }

    /**
     * On the model's own items, marks the item at position as selected and clears every other one,
     * then reports that item's name and dismisses. For example, position 1 over [A, B, C] leaves
     * only B selected and sends B's name.
     */
    private final void selectSingleItem(int position) {
        int index = 0;
        for (SignUpItem item : (List<SignUpItem>) model.getItemList()) {
            item.setSelected(index == position);
            index++;
        }
        DismissCallback dismissCallback = this.listener;
        if (dismissCallback != null) {
            dismissCallback.onSelected(model, ((SignUpItem) model.getItemList().get(position)).getName());
        }
        dismiss();
    }

    /**
     * Root layout: a full-size column whose first child is a box in AppColors.getSurfaceBorder()
     * given 0.1F, and whose second is a content column given 0.9F that holds the toolbar above the
     * list with a spacing of 20.
     */
    public final void renderDialogRoot(r1.m_2 composer, int $changed) {
        r1.m_2 $composer = composer.p(973269651);
        if (p_2.G()) {
            p_2.S(973269651, $changed, -1,
                    "com.syrivel.courier.prod.common.dialog.SignUpListDialog.DialogRootUI (SignUpListDialog.kt:78)");
        }
        h_2.a_2 modifierCompanion = h_2.a_5;
        h_2 fullSize = SizeKt.f(SizeKt.d(SizeKt.h(modifierCompanion, 0.0F, 1, null), 0.0F, 1, null), 0.0F, 1, null);
        s1_2.a_2 colors = s1_2.b;
        h_2 rootModifier = BackgroundKt.b(fullSize, colors.e(), null, 2, null);
        $composer.e(-483455358);
        Arrangement arrangements = Arrangement.a;
        Arrangement.Vertical verticalArrangement = arrangements.g();
        e2.b_2.a_2 alignments = e2.b_2.a;
        g0_2 measurePolicy = ColumnKt.a(verticalArrangement, alignments.j(), $composer, 0);
        $composer.e(-1323940314);
        int compoundKeyHash = j_2.a($composer, 0);
        x_2 localMap = $composer.C();
        g_2.a_2 nodeCompanion = g_2.t;
        aj.a_2 constructor = nodeCompanion.a();
        q_2 materializer = w_2.b(rootModifier);
        if (!($composer.t() instanceof f_2)) {
            j_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.f(constructor);
        } else {
            $composer.E();
        }
        r1.m_2 updater = a4_2.a($composer);
        a4_2.c(updater, measurePolicy, nodeCompanion.c());
        a4_2.c(updater, localMap, nodeCompanion.e());
        aj.p_2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.m() || !s_2.b(updater.g(), compoundKeyHash)) {
            updater.F(compoundKeyHash);
            updater.Q(compoundKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(v2_2.a(v2_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        // The top box only draws a background and has no content of its own.
        BoxKt.a(BackgroundKt.b(SizeKt.h(y0.h_2.a(columnScope, modifierCompanion, 0.1F, false,
                2, null), 0.0F, 1, null), AppColors.getSurfaceBorder(), null, 2, null), $composer, 0);
        h_2 contentModifier = BackgroundKt.b(SizeKt.h(y0.h_2.a(columnScope, modifierCompanion, 0.9F, false, 2, null), 0.0F, 1, null),
                colors.g(), null, 2, null);
        float spacing = 20;
        // The spacing of 20 also serves as the toolbar's start and end padding below.
        Arrangement.HorizontalOrVertical spacedBy = arrangements.n(r3.i_2.g(spacing));
        $composer.e(-483455358);
        g0_2 contentPolicy = ColumnKt.a(spacedBy, alignments.j(), $composer, 6);
        $composer.e(-1323940314);
        int contentKeyHash = j_2.a($composer, 0);
        x_2 contentLocalMap = $composer.C();
        aj.a_2 contentConstructor = nodeCompanion.a();
        q_2 contentMaterializer = w_2.b(contentModifier);
        if (!($composer.t() instanceof f_2)) {
            j_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.f(contentConstructor);
        } else {
            $composer.E();
        }
        r1.m_2 contentUpdater = a4_2.a($composer);
        a4_2.c(contentUpdater, contentPolicy, nodeCompanion.c());
        a4_2.c(contentUpdater, contentLocalMap, nodeCompanion.e());
        aj.p_2 contentSetKeyHash = nodeCompanion.b();
        if (contentUpdater.m() || !s_2.b(contentUpdater.g(), contentKeyHash)) {
            contentUpdater.F(contentKeyHash);
            contentUpdater.Q(contentKeyHash, contentSetKeyHash);
        }
        contentMaterializer.invoke(v2_2.a(v2_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        h_2 toolbarBackground = SizeKt.h(BackgroundKt.b(modifierCompanion, AppColors.getSurface(), null, 2, null), 0.0F, 1, null);
        float start = r3.i_2.g(spacing);
        float end = r3.i_2.g(spacing);
        float verticalPadding = 15;
        // The toolbar gets the surface background and 15 at top and bottom; the 64 passed as flags
        // is traced in renderToolbar.
        renderToolbar(PaddingKt.l(toolbarBackground, start, r3.i_2.g(verticalPadding), end, r3.i_2.g(verticalPadding)), $composer, 64);
        // The 70 passes through renderShowDialogContent unchanged, as traced there.
        renderShowDialogContent(BackgroundKt.b(SizeKt.d(SizeKt.h(modifierCompanion, 0.0F, 1, null), 0.0F, 1, null), colors.g(), null, 2, null),
                $composer, 70);
        // Eight closing calls: the first four close the content column's e, e, r, e in reverse
        // order, and the last four close the outer column's.
        $composer.K();
        $composer.L();
        $composer.K();
        $composer.K();
        $composer.K();
        $composer.L();
        $composer.K();
        $composer.K();
        if (p_2.G()) {
            p_2.R();
        }
        // This restart calls renderDialogRoot directly because the method is public and needs no
        // static wrapper.
        t2_2 scope = $composer.v();
        if (scope != null) {
            final class DialogRootRestart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((r1.m_2) o1, ((Number) o2).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 restartComposer, int changed) {
                    SignUpListDialog.this.renderDialogRoot(restartComposer, j2_2.a($changed | 1));
                }

                DialogRootRestart() {
                    super(2);
                }
            }
            scope.a(new DialogRootRestart());
        }
    }

    /**
     * Returns a ComposeView whose content is RootContent, which renders renderDialogRoot with flag
     * 8 unless the check below takes the composer.y() path.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        final class RootContent extends t_2 implements aj.p_2 {
            @Override
            public Object invoke(Object o1, Object o2) {
                invoke((r1.m_2) o1, ((Number) o2).intValue());
                return mi.k0_2.a;
            }

            public final void invoke(r1.m_2 composer, int changed) {
                // With changed 0, 0 & 0xb is 0, not 2, so the root renders; only the value 2 in
                // those bits together with composer.s() leads to y().
                if ((changed & 0xb) == 2 && composer.s()) {
                    composer.y();
                } else {
                    if (p_2.G()) {
                        p_2.S(1074090997, changed, -1,
                                "com.syrivel.courier.prod.common.dialog.SignUpListDialog.onCreateView.<anonymous>.<anonymous> (SignUpListDialog.kt:71)");
                    }
                    SignUpListDialog.this.renderDialogRoot(composer, 8);
                    if (p_2.G()) {
                        p_2.R();
                    }
                }
            }

            RootContent() {
                super(2);
            }
        }
        // The key 1074090997 is the same one that RootContent passes to p_2.S.
        composeView.setContent(z1.c_2.c(1074090997, true, new RootContent()));
        return composeView;
    }

    /**
     * Sets the dialog window to fill the screen both ways (-1 is MATCH_PARENT), gives it a fully
     * transparent ColorDrawable(0) background, and sets its animation style. Each step fetches the
     * dialog and the window again and skips the step when either is null.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // attributes stays null when there is no dialog or window, and the check below relies
            // on that.
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogWindowTheme;
        }
    }

    /**
     * These static wrappers let the item content classes and the local restart classes reach the
     * private methods; each one forwards its arguments unchanged.
     */
    public static final void callRenderMultipleSelectionItem(SignUpListDialog dialog, SignUpItem item, r1.m_2 composer, int changed) {
        dialog.renderMultipleSelectionItem(item, composer, changed);
    }

    public static final void callRenderMultipleSelectionRow(SignUpListDialog dialog, h_2 modifier, r1.m_2 composer, int changed) {
        dialog.renderMultipleSelectionRow(modifier, composer, changed);
    }

    public static final void callRenderShowDialogContent(SignUpListDialog dialog, h_2 modifier, r1.m_2 composer, int changed) {
        dialog.renderShowDialogContent(modifier, composer, changed);
    }

    public static final void callRenderSingleSelectionItem(SignUpListDialog dialog, SignUpItem item, int index, p1_2 selected, r1.m_2 composer, int changed) {
        dialog.renderSingleSelectionItem(item, index, selected, composer, changed);
    }

    public static final void callRenderSingleSelectionRow(SignUpListDialog dialog, h_2 modifier, r1.m_2 composer, int changed) {
        dialog.renderSingleSelectionRow(modifier, composer, changed);
    }

    public static final void callRenderToolbar(SignUpListDialog dialog, h_2 modifier, r1.m_2 composer, int changed) {
        dialog.renderToolbar(modifier, composer, changed);
    }

    /**
     * Returns the field itself, so MultipleListContent hands the live working list to the row
     * classes.
     */
    public static final List access$getSelectedItems$p(SignUpListDialog dialog) {
        return dialog.selectedItems;
    }

    public static final void access$submitSelection(SignUpListDialog dialog) {
        dialog.submitSelection();
    }

    /**
     * Called by SingleSelectOnClick after it has moved the shared holder to the tapped index.
     */
    public static final void callSelectSingleItem(SignUpListDialog dialog, int index) {
        dialog.selectSingleItem(index);
    }

    /**
     * Returns the whole model, not a list; SingleListContent and SingleListItemContent read the
     * item list through it.
     */
    public final SignUpModel getItems() {
        return model;
    }
}

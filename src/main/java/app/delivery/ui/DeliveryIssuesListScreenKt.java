/*
 * Builds a screen for picking a delivery issue. DeliveryIssuesListScreen makes a fixed list of
 * five issues, each an icon, a label and an IssueType. It wraps the caller's selection callback so
 * the view model is told the chosen id first, then hands both to ShowDeliveryIssuesListScreen.
 * That function sets the status bar colour when the current activity is a DeliveryIssuesActivity.
 * It then lays out a column with a close icon, a heading and one ItemRow per issue, and each
 * ItemRow reports its issue id when tapped. Every composable ends by registering a Restart object
 * that calls the same function again.
 */
package app.delivery.ui;

import aj.l_2;
import aj.q_2;

import android.app.Activity;
import android.view.View;

import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.ui.platform.e1_2;

import app.config.CourierSession;
import app.delivery.recipient.DeliveryIssues;
import app.delivery.recipient.IssueType;
import app.delivery3.ReturnJobViewModel;
import app.theme.AppColors;

import bj.s_2;
import bj.t_2;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.delivery.ui.DeliveryIssuesActivity;

import f3.n0_2;

import compose.h2_2;

import java.util.ArrayList;
import java.util.List;

import r1.a4_2;
import r1.j2_2;
import r1.j_2;
import r1.m_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;

import app.measure.g0_2;
import app.measure.w_2;

public abstract class DeliveryIssuesListScreenKt {
    /**
     * Entry composable. It rebuilds the issue list on every run and wraps selectedDeliveryIssue so
     * viewModel hears about the choice first; exit is passed through unchanged to the close icon.
     */
    public static final void DeliveryIssuesListScreen(ReturnJobViewModel viewModel, l_2 selectedDeliveryIssue, aj.a_2 exit, m_2 composer, int changed) {
        s_2.g(viewModel, "viewModel");
        s_2.g(selectedDeliveryIssue, "selectedDeliveryIssue");
        s_2.g(exit, "exit");
        // Everything below is emitted through restartComposer, which v() is later asked for a
        // scope; the composer argument itself is not used again.
        m_2 restartComposer = composer.p(-74170489);
        if (p_2.G()) {
            p_2.S(-74170489, changed, -1,
                    "com.syrivel.courier.prod.delivery.ui.DeliveryIssuesListScreen (DeliveryIssuesListScreen.kt:28)");
        }
        // The capacity of 5 fits the five entries exactly. List order is the top-to-bottom row
        // order, and each IssueType's id is the value a tap reports.
        List deliveryIssuesList = new ArrayList<>(5);
        deliveryIssuesList.add(new DeliveryIssues(R.drawable.ic_cfa, "Can’t find the address", IssueType.CANT_FIND_ADDRESS));
        deliveryIssuesList.add(new DeliveryIssues(R.drawable.ic_wic, "Wrong item count", IssueType.WRONG_ITEM_COUNT));
        deliveryIssuesList.add(new DeliveryIssues(R.drawable.ic_ild, "Item(s) lost or damaged", IssueType.ITEMS_LOST_OR_DAMAGED));
        deliveryIssuesList.add(new DeliveryIssues(R.drawable.ic_rab, "Rude or aggressive behaviour", IssueType.RUDE_OR_AGGRESSIVE_BEHAVIOURS));
        deliveryIssuesList.add(new DeliveryIssues(R.drawable.ic_vi, "Vehicle issues", IssueType.VEHICLE_ISSUES));
        // Stores the chosen issue in the view model before forwarding it
        final class OnIssueSelected extends t_2 implements l_2 {
            @Override
            public Object invoke(Object rawIssueId) {
                // Unboxes the generic argument to an int; an argument that is not a Number would
                // throw ClassCastException here.
                invoke(((Number) rawIssueId).intValue());
                return mi.k0_2.a;
            }

            public final void invoke(int issueId) {
                // The view model is called before the caller's callback, so code in that callback
                // runs after selectDeliveryIssue has already been called with the same id.
                viewModel.selectDeliveryIssue(issueId);
                selectedDeliveryIssue.invoke(issueId);
            }

            OnIssueSelected() {
                super(1);
            }
        }
        // changed & 0x380 keeps only the third parameter's flag bits. exit is third in both
        // signatures, so its flags carry over, while the selector's flags are dropped because a
        // new OnIssueSelected is passed in its place on each run.
        ShowDeliveryIssuesListScreen(deliveryIssuesList, new OnIssueSelected(), exit, restartComposer, changed & 0x380 | 8);
        if (p_2.G()) {
            p_2.R();
        }
        // v() is asked only after all content is emitted; when it returns null, nothing is
        // registered and the function just returns.
        t2_2 scope = restartComposer.v();
        if (scope != null) {
            // Re-runs this composable with the same arguments on recomposition
            final class Restart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object rawComposer, Object rawChanged) {
                    invoke((m_2) rawComposer, ((Number) rawChanged).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 nextComposer, int ignoredChanged) {
                    // Passes the originally captured changed with bit 0 set through j2_2.a, not
                    // the ignored second argument, so the re-run starts from the same argument
                    // flags.
                    DeliveryIssuesListScreenKt.DeliveryIssuesListScreen(viewModel, selectedDeliveryIssue, exit, nextComposer, j2_2.a(changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * Draws one tappable row: icon, spacer, title, a second spacer and a right arrow. The click
     * handler is attached to the row's own modifier rather than to any single child.
     */
    public static final void ItemRow(e2.h_2 modifier, DeliveryIssues model, l_2 selectedDeliveryIssue, m_2 composer, int changed) {
        s_2.g(modifier, "modifier");
        s_2.g(model, "model");
        s_2.g(selectedDeliveryIssue, "selectedDeliveryIssue");
        m_2 restartComposer = composer.p(2072575451);
        if (p_2.G()) {
            p_2.S(2072575451, changed, -1, "com.syrivel.courier.prod.delivery.ui.ItemRow (DeliveryIssuesListScreen.kt:73)");
        }
        // The same 10 is converted with r3.i_2.g for the row's outer padding and for both spacers,
        // so changing it moves all three.
        float padding = 10;
        final class OnRowClick extends t_2 implements aj.a_2 {
            @Override
            public Object invoke() {
                onClick();
                return mi.k0_2.a;
            }

            public final void onClick() {
                // Reads the id from model when the click happens, not when the row is built.
                selectedDeliveryIssue.invoke(model.getIssueType().getId());
            }

            OnRowClick() {
                super(0);
            }
        }
        // The caller's modifier is padded first and then handed to f_2.e together with OnRowClick.
        // The same caller modifier is reused below for the spacers and the title, so anything
        // passed in also applies to those children.
        e2.h_2 rowModifier = f_2.e(u.i(modifier, r3.i_2.g(padding)), false, null, null, new OnRowClick(), 7, null);
        e2.b_2.c_2 verticalAlignment = e2.b_2.a.h();
        restartComposer.e(693286680);
        // The row measure policy takes its horizontal arrangement from d_2.a.f() plus the vertical
        // alignment above; the flag value 48 equals what TextWithLeftDrawable computes for its own
        // row.
        g0_2 measurePolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.d_2.a.f(), verticalAlignment, restartComposer, 48);
        restartComposer.e(-1323940314);
        int compositeKeyHash = j_2.a(restartComposer, 0);
        r1.x_2 localMap = restartComposer.C();
        z2.g_2.a_2 node = z2.g_2.t;
        aj.a_2 constructor = node.a();
        q_2 skippableContent = w_2.b(rowModifier);
        if (!(restartComposer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        restartComposer.r();
        // m() selects f(constructor) on one branch and E() on the other; the setters below run in
        // both cases.
        if (restartComposer.m()) {
            restartComposer.f(constructor);
        } else {
            restartComposer.E();
        }
        m_2 updater = a4_2.a(restartComposer);
        a4_2.c(updater, measurePolicy, node.c());
        a4_2.c(updater, localMap, node.e());
        aj.p_2 setCompositeKeyHash = node.b();
        // The key hash is written only when m() is true or the stored value differs, so an
        // unchanged hash causes no update.
        if (updater.m() || !s_2.b(updater.g(), compositeKeyHash)) {
            updater.F(compositeKeyHash);
            updater.Q(compositeKeyHash, setCompositeKeyHash);
        }
        skippableContent.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        u0.b0_2.a(c3.c_2.d(model.getIconRes(), restartComposer, 0), "Icon", null, null, null, 0.0F, null, restartComposer, 56, 124);
        y0.i0_2.a(u.i(modifier, r3.i_2.g(padding)), restartComposer, 0);
        // Only the title and the trailing spacer go through y0.e0_2.a on rowScope, with 0.5F and
        // 0.2F; the two icons and the first spacer do not.
        e2.h_2 titleModifier = y0.e0_2.a(rowScope, modifier, 0.5F, false, 2, null);
        String title = model.getTitle();
        // Mask 2 forces isActive to false, so the title is semibold 18 with decorations.c().
        n0_2 titleStyle = UiUtilsKt.semiboldTextStyleWithDefaults(18, false, 2, null);
        h2_2.b(title, titleModifier, AppColors.primaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, titleStyle, restartComposer, 384, 3072,
                57336);
        y0.i0_2.a(y0.e0_2.a(rowScope, u.i(modifier, r3.i_2.g(padding)), 0.2F, false, 2, null), restartComposer, 0);
        u0.b0_2.a(c3.c_2.d(R.drawable.right_arrow, restartComposer, 0), "Arrow", null, null, null, 0.0F, null, restartComposer, 56, 124);
        // These four calls close, in reverse order, the groups and the node opened above. Adding
        // or removing an e(...) or r() above needs a matching change here.
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scope = restartComposer.v();
        if (scope != null) {
            // Re-runs this composable with the same arguments on recomposition
            final class Restart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object rawComposer, Object rawChanged) {
                    invoke((m_2) rawComposer, ((Number) rawChanged).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 nextComposer, int ignoredChanged) {
                    DeliveryIssuesListScreenKt.ItemRow(modifier, model, selectedDeliveryIssue, nextComposer, j2_2.a(changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * Lays out the column: close icon, heading, then one ItemRow per element of issuesList.
     * Elements are only cast to DeliveryIssues inside the loop, so a wrong element type fails
     * there.
     */
    public static final void ShowDeliveryIssuesListScreen(List issuesList, l_2 selectedDeliveryIssue, aj.a_2 exit, m_2 composer, int changed) {
        s_2.g(issuesList, "issuesList");
        s_2.g(selectedDeliveryIssue, "selectedDeliveryIssue");
        s_2.g(exit, "exit");
        m_2 restartComposer = composer.p(-1594798862);
        if (p_2.G()) {
            p_2.S(-1594798862, changed, -1,
                    "com.syrivel.courier.prod.delivery.ui.ShowDeliveryIssuesListScreen (DeliveryIssuesListScreen.kt:42)");
        }
        // currentActivity is read from the CourierSession singleton on each run. When it is null
        // or another Activity type, the status bar call is skipped and the rest of the screen
        // still draws.
        Activity currentActivity = CourierSession.getInstance().currentActivity;
        DeliveryIssuesActivity deliveryIssuesActivity;
        if (currentActivity instanceof DeliveryIssuesActivity) {
            deliveryIssuesActivity = (DeliveryIssuesActivity) currentActivity;
        } else {
            deliveryIssuesActivity = null;
        }
        // This e/K pair surrounds the conditional, so the same group is emitted whether or not the
        // activity matched.
        restartComposer.e(-683005769);
        if (deliveryIssuesActivity != null) {
            // Runs on every composition of this function, not once per screen.
            deliveryIssuesActivity.applyStatusBarColor((View) restartComposer.P(e1_2.k()), R.color.white, true);
            mi.k0_2 unit = mi.k0_2.a;
        }
        restartComposer.K();
        e2.h_2.a_2 modifierCompanion = e2.h_2.a_5;
        float padding = 10;
        // The column padding is applied to the plain modifier companion; this function takes no
        // modifier from its caller.
        e2.h_2 columnModifier = u.i(modifierCompanion, r3.i_2.g(padding));
        restartComposer.e(-483455358);
        g0_2 measurePolicy = androidx.compose.foundation.layout.i_2.a(androidx.compose.foundation.layout.d_2.a.g(), e2.b_2.a.j(),
                restartComposer, 0);
        restartComposer.e(-1323940314);
        int compositeKeyHash = j_2.a(restartComposer, 0);
        r1.x_2 localMap = restartComposer.C();
        z2.g_2.a_2 node = z2.g_2.t;
        aj.a_2 constructor = node.a();
        q_2 skippableContent = w_2.b(columnModifier);
        if (!(restartComposer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(constructor);
        } else {
            restartComposer.E();
        }
        m_2 updater = a4_2.a(restartComposer);
        a4_2.c(updater, measurePolicy, node.c());
        a4_2.c(updater, localMap, node.e());
        aj.p_2 setCompositeKeyHash = node.b();
        if (updater.m() || !s_2.b(updater.g(), compositeKeyHash)) {
            updater.F(compositeKeyHash);
            updater.Q(compositeKeyHash, setCompositeKeyHash);
        }
        skippableContent.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        float largePadding = 20;
        // The close icon gets 20 above and 10 below. Mask 5 sets bits 0 and 2, which match the two
        // 0.0F arguments, following the same bit-per-argument scheme as the WithDefaults helpers
        // in UiUtilsKt.
        e2.h_2 closeModifier = u.m(modifierCompanion, 0.0F, r3.i_2.g(largePadding), 0.0F, r3.i_2.g(padding), 5, null);
        // Remember the close callback for as long as exit stays the same
        restartComposer.e(1157296644);
        // On first composition, g() is expected to return m_2.a.a(), so OnClose is created once
        // and then reused until O(exit) reports a different exit.
        boolean exitChanged = restartComposer.O(exit);
        Object onClose = restartComposer.g();
        if (exitChanged || onClose == m_2.a.a()) {
            final class OnClose extends t_2 implements aj.a_2 {
                @Override
                public Object invoke() {
                    onClick();
                    return mi.k0_2.a;
                }

                public final void onClick() {
                    exit.invoke();
                }

                OnClose() {
                    super(0);
                }
            }
            onClose = new OnClose();
            restartComposer.F(onClose);
        }
        restartComposer.K();
        e2.h_2 clickableCloseModifier = f_2.e(closeModifier, false, null, null, (aj.a_2) onClose, 7, null);
        u0.b0_2.a(c3.c_2.d(R.drawable.ic_close_black, restartComposer, 0), "Icon", clickableCloseModifier, null, null, 0.0F, null, restartComposer, 56, 120);
        float startPadding = r3.i_2.g(padding);
        float topPadding = r3.i_2.g(padding);
        float bottomPadding = r3.i_2.g(largePadding);
        // Heading padding is 10 on the start, top and end sides and 20 at the bottom.
        e2.h_2 headingModifier = u.l(modifierCompanion, startPadding, topPadding, r3.i_2.g(padding), bottomPadding);
        // Size 24 with mask 2, so isActive is forced to false.
        n0_2 headingStyle = UiUtilsKt.semiboldTextStyleWithDefaults(24, false, 2, null);
        h2_2.b("Delivery Issues", headingModifier, AppColors.primaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, headingStyle,
                restartComposer, 390, 3072, 57336);
        restartComposer.e(-683005094);
        // An empty list leaves only the close icon and the heading; otherwise rows appear in list
        // order.
        for (DeliveryIssues deliveryIssues : (List<DeliveryIssues>) issuesList) {
            // changed << 3 & 0x380 moves the selector's flags from the second slot here to the
            // third slot in ItemRow, where selectedDeliveryIssue also sits. Each row gets the
            // plain modifier companion.
            ItemRow(e2.h_2.a_5, deliveryIssues, selectedDeliveryIssue, restartComposer, changed << 3 & 0x380 | 0x46);
        }
        // Closes the loop group first, then the column's groups and node, mirroring the opening
        // calls above.
        restartComposer.K();
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scope = restartComposer.v();
        if (scope != null) {
            // Re-runs this composable with the same arguments on recomposition
            final class Restart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object rawComposer, Object rawChanged) {
                    invoke((m_2) rawComposer, ((Number) rawChanged).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 nextComposer, int ignoredChanged) {
                    // issuesList is captured by reference, so changes made to that list before the
                    // re-run are seen by it.
                    DeliveryIssuesListScreenKt.ShowDeliveryIssuesListScreen(issuesList, selectedDeliveryIssue, exit, nextComposer, j2_2.a(changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            scope.a(new Restart());
        }
    }
}

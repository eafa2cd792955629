/*
 * Builds the pickup part of a delivery detail screen as composable functions. pickupScreen lays
 * out a padded column containing a time row (with a stop badge and an ETA mark), run info,
 * business and sender names, a clickable address, optional instructions and a badge row. Each
 * function opens composer groups and layout nodes in a fixed order, closes them in reverse, and
 * registers a restart lambda that calls itself again with the same arguments and j2_2.a(changed |
 * 1). A field is highlighted as changed when the model's change list contains a
 * DataChange.ContentChange for that DeliveryField. Taps report Stop.PICKUP, open an ETA dialog, or
 * finish the current activity with a result.
 */
package app.delivery.ui;

import aj.l_2;
import aj.q_2;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.layout.u;
import androidx.compose.ui.platform.e1_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.config.AppConstants;
import app.config.CourierSession;
import app.delivery.recipient.ETARequest;
import app.delivery.util.DeliveryUtils;
import app.delivery2.ActionCallbacks;
import app.delivery2.AddressAndInstructions;
import app.delivery2.DataChange;
import app.delivery2.DeliveryContacts;
import app.delivery2.DeliveryData;
import app.delivery2.DeliveryDetailModel;
import app.delivery2.DeliveryField;
import app.delivery2.PickUpOrDeliverByDescription;
import app.delivery2.Stop;
import app.eta.dialog.ETAProvidedDialog;
import app.ui.ClickableKt;
import app.util.AnimationUtilsKt;

import bj.o0_2;
import bj.s_2;
import bj.t_2;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import delivery.ui.cells.DeliveryInstructionsCell;

import e2.h_2;

import f3.n0_2;

import compose.h2_2;

import java.util.Arrays;
import java.util.List;

import r1.a4_2;
import r1.f_2;
import r1.j2_2;
import r1.j_2;
import r1.m_2;
import r1.p1_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;

import theme.AppColors;

import app.measure.g0_2;
import app.measure.w_2;

public abstract class PickupScreenKt {
    /**
     * Builds the row only when delivery, its ETA request and that request's range description are
     * all non-null. Otherwise nothing is laid out and only the restart lambda is registered.
     * Inside the row, an element made by y0.e0_2.a with 1.0F comes first, so the icon, when
     * present, follows it.
     */
    public static final void etaRequestMark(SBDeliveryModel delivery, boolean forActiveState, m_2 composer, int changed) {
        m_2 current = composer.p(-591262052);
        if (p_2.G()) {
            p_2.S(-591262052, changed, -1, "com.example.app.delivery.ui.ETARequestMark (PickupScreen.kt:116)");
        }
        Object context = current.P(e1_2.g());
        // If the context read through current.P is not an AppCompatActivity, activity stays null.
        // The dialog action below still captures it.
        boolean isActivity = context instanceof AppCompatActivity;
        String etaDescription = null;
        AppCompatActivity activity = isActivity ? (AppCompatActivity) context : null;
        if (delivery != null) {
            ETARequest etaRequest = delivery.getEtaRequest();
            if (etaRequest != null) {
                // The description is only tested for null; its text is never drawn.
                etaDescription = etaRequest.getRangeDescription();
            }
        }
        if (etaDescription != null) {
            // The opens here are e(693286680), e(-1323940314), r(), e(2058660585) and
            // e(1710636599). They are closed at the end of the block in reverse order, so adding
            // or moving one call breaks the pairing.
            current.e(693286680);
            h_2.a_2 companion = h_2.a_5;
            g0_2 rowPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.d_2.a.f(),
                    e2.b_2.a.k(), current, 0);
            current.e(-1323940314);
            int keyHash = j_2.a(current, 0);
            r1.x_2 locals = current.C();
            z2.g_2.a_2 node = z2.g_2.t;
            aj.a_2 factory = node.a();
            q_2 content = w_2.b(companion);
            if (!(current.t() instanceof f_2)) {
                j_2.c();
            }
            current.r();
            if (current.m()) {
                current.f(factory);
            } else {
                current.E();
            }
            m_2 updater = a4_2.a(current);
            a4_2.c(updater, rowPolicy, node.c());
            a4_2.c(updater, locals, node.e());
            aj.p_2 setKeyHash = node.b();
            if (updater.m() || !s_2.b(updater.g(), keyHash)) {
                updater.F(keyHash);
                updater.Q(keyHash, setKeyHash);
            }
            content.invoke(v2_2.a(v2_2.b(current)), current, 0);
            current.e(2058660585);
            y0.i0_2.a(y0.e0_2.a(y0.g0_2.a, companion, 1.0F, false, 2, null), current, 0);
            current.e(1710636599);
            // The mark only shows when the delivery's active state matches the requested one.
            if (forActiveState && DeliveryUtils.isActiveState(delivery)
                    || !forActiveState && !DeliveryUtils.isActiveState(delivery)) {
                // pickupScreen passes forActiveState true, so on that screen the icon appears only
                // when DeliveryUtils.isActiveState(delivery) is true. A caller passing false gets
                // the icon only for deliveries that are not active.
                AppCompatActivity hostActivity = activity;
                // Tap action: builds an ETAProvidedDialog for this delivery and shows it through
                // the captured hostActivity's support fragment manager.
                final class OpenEtaDialog extends t_2 implements aj.a_2 {
                    @Override
                    public Object invoke() {
                        invokeBody();
                        return mi.k0_2.a;
                    }

                    public final void invokeBody() {
                        DialogFragment dialog = new ETAProvidedDialog(delivery);
                        FragmentActivity fragmentActivity = hostActivity;
                        s_2.d(fragmentActivity);
                        dialog.show(fragmentActivity.getSupportFragmentManager(), "");
                    }

                    OpenEtaDialog() {
                        super(0);
                    }
                }
                // The dialog action reaches the icon only through the modifier built here, which
                // the image call receives as its third argument.
                h_2 clickable = androidx.compose.foundation.f_2.e(companion, false, null, null, new OpenEtaDialog(), 7,
                        null);
                // The text "ETA request" is a literal here, not a string resource.
                u0.b0_2.a(c3.c_2.d(2131231287, current, 0), "ETA request", clickable, null, null, 0.0F, null, current,
                        56, 120);
            }
            // These closers mirror the opens in reverse. K closes e(1710636599), K closes
            // e(2058660585) and L closes r(). The final two K calls close e(-1323940314) and
            // e(693286680).
            current.K();
            current.K();
            current.L();
            current.K();
            current.K();
        }
        if (p_2.G()) {
            p_2.R();
        }
        // This runs whether or not the row was drawn. pickupScreen passes changed 56, so the
        // restart replays with j2_2.a(57) and the same delivery and forActiveState.
        t2_2 scope = current.v();
        if (scope != null) {
            final class RestartEtaRequestMark extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((m_2) composerArg, ((Number) forceArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 restartComposer, int force) {
                    PickupScreenKt.etaRequestMark(delivery, forActiveState, restartComposer, j2_2.a(changed | 1));
                }

                RestartEtaRequestMark() {
                    super(2);
                }
            }
            scope.a(new RestartEtaRequestMark());
        }
    }

    /**
     * Lays out a column holding a business-name row and a sender row. If the model, getActions()
     * or a name is null, that row shows its placeholder resource in placeholderText. A null model
     * also adds no change indicator, because the change lookup fails the same null check.
     */
    public static final void pickUpNameCell(DeliveryDetailModel deliveryDetailModel, m_2 composer, int changed) {
        m_2 current = composer.p(-1584964643);
        if (p_2.G()) {
            p_2.S(-1584964643, changed, -1, "com.example.app.delivery.ui.PickUpNameCell (PickupScreen.kt:217)");
        }
        h_2.a_2 companion = h_2.a_5;
        current.e(-483455358);
        androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
        androidx.compose.foundation.layout.d_2.l_2 top = arrangement.g();
        e2.b_2.a_2 alignment = e2.b_2.a;
        g0_2 columnPolicy = androidx.compose.foundation.layout.i_2.a(top, alignment.j(), current, 0);
        current.e(-1323940314);
        int columnKeyHash = j_2.a(current, 0);
        r1.x_2 columnLocals = current.C();
        z2.g_2.a_2 node = z2.g_2.t;
        aj.a_2 columnFactory = node.a();
        q_2 columnContent = w_2.b(companion);
        if (!(current.t() instanceof f_2)) {
            j_2.c();
        }
        current.r();
        if (current.m()) {
            current.f(columnFactory);
        } else {
            current.E();
        }
        m_2 columnUpdater = a4_2.a(current);
        a4_2.c(columnUpdater, columnPolicy, node.c());
        a4_2.c(columnUpdater, columnLocals, node.e());
        aj.p_2 setColumnKeyHash = node.b();
        if (columnUpdater.m() || !s_2.b(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.F(columnKeyHash);
            columnUpdater.Q(columnKeyHash, setColumnKeyHash);
        }
        columnContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
        current.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        androidx.compose.foundation.layout.d_2.d_3 businessStart = arrangement.f();
        e2.b_2.c_2 businessCenter = alignment.h();
        current.e(693286680);
        g0_2 businessRowPolicy = androidx.compose.foundation.layout.z_2.a(businessStart, businessCenter, current, 54);
        current.e(-1323940314);
        int businessKeyHash = j_2.a(current, 0);
        r1.x_2 businessLocals = current.C();
        aj.a_2 businessFactory = node.a();
        q_2 businessContent = w_2.b(companion);
        if (!(current.t() instanceof f_2)) {
            j_2.c();
        }
        current.r();
        if (current.m()) {
            current.f(businessFactory);
        } else {
            current.E();
        }
        m_2 businessUpdater = a4_2.a(current);
        a4_2.c(businessUpdater, businessRowPolicy, node.c());
        a4_2.c(businessUpdater, businessLocals, node.e());
        aj.p_2 setBusinessKeyHash = node.b();
        if (businessUpdater.m() || !s_2.b(businessUpdater.g(), businessKeyHash)) {
            businessUpdater.F(businessKeyHash);
            businessUpdater.Q(businessKeyHash, setBusinessKeyHash);
        }
        businessContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
        current.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        DeliveryContacts contacts;
        String businessName;
        CharSequence trimmedBusinessName;
        // trimmedBusinessName is null if the model, getActions() or getBusinessName() is null.
        // Otherwise it is the name passed through jj.m_2.a1 and toString().
        if (deliveryDetailModel != null && (contacts = deliveryDetailModel.getActions()) != null
                && (businessName = contacts.getBusinessName()) != null) {
            trimmedBusinessName = jj.m_2.a1(businessName).toString();
        } else {
            trimmedBusinessName = null;
        }
        // A null result and a zero-length result both go to the placeholder branch. For example, a
        // model whose getActions() is null shows no_business_name with textStyle$default(18, ...)
        // in placeholderText, instead of the name with (20, ...) in primaryText.
        if (trimmedBusinessName != null && trimmedBusinessName.length() != 0) {
            // Each branch has its own key, e(530665090) or e(530665239), and closes it with K
            // before the shared indicator code below.
            current.e(530665090);
            DeliveryContacts shownContacts;
            String rawBusinessName;
            String shownBusinessName;
            // Walks the same chain again instead of reusing trimmedBusinessName, and uses the
            // fallback if any link is null.
            if (deliveryDetailModel == null || (shownContacts = deliveryDetailModel.getActions()) == null
                    || (rawBusinessName = shownContacts.getBusinessName()) == null
                    || (shownBusinessName = jj.m_2.a1(rawBusinessName).toString()) == null) {
                shownBusinessName = "";
            }
            n0_2 businessStyle = TextStyles.textStyle$default(20, false, 2, null);
            h2_2.b(shownBusinessName, null, AppColors.primaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, businessStyle, current, 384, 0, 65530);
            current.K();
        } else {
            current.e(530665239);
            String noBusinessName = c3.g_2.a(R.string.no_business_name, current, 0);
            n0_2 noBusinessStyle = TextStyles.textStyle$default(18, false, 2, null);
            h2_2.b(noBusinessName, null, AppColors.placeholderText(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, noBusinessStyle, current, 384, 0, 65530);
            current.K();
        }
        current.e(-1216457355);
        p1_2 businessChanges;
        List businessChangeList;
        boolean businessNameChanged;
        // getValue_2() is cast to List, and a null list counts as no change. contains relies on
        // equals, so a match depends on ContentChange treating two instances with the same field
        // as equal.
        if (deliveryDetailModel != null && (businessChanges = deliveryDetailModel.getChanges()) != null
                && (businessChangeList = (List) businessChanges.getValue_2()) != null
                && businessChangeList.contains(new DataChange.ContentChange(DeliveryField.SENDER_BUSINESS_NAME))) {
            businessNameChanged = true;
        } else {
            businessNameChanged = false;
        }
        if (businessNameChanged) {
            // The indicator is placed after the name in the same row, with fixed flags 6 and 2.
            AnimationUtilsKt.changeIndicator(companion, null, current, 6, 2);
        }
        // This K closes e(-1216457355). The next K, L, K, K close the business row's
        // e(2058660585), r(), e(-1323940314) and e(693286680), so the sender row starts back at
        // column level.
        current.K();
        current.K();
        current.L();
        current.K();
        current.K();
        androidx.compose.foundation.layout.d_2.d_3 senderStart = arrangement.f();
        e2.b_2.c_2 senderCenter = alignment.h();
        current.e(693286680);
        g0_2 senderRowPolicy = androidx.compose.foundation.layout.z_2.a(senderStart, senderCenter, current, 54);
        current.e(-1323940314);
        int senderKeyHash = j_2.a(current, 0);
        r1.x_2 senderLocals = current.C();
        aj.a_2 senderFactory = node.a();
        q_2 senderContent = w_2.b(companion);
        if (!(current.t() instanceof f_2)) {
            j_2.c();
        }
        current.r();
        if (current.m()) {
            current.f(senderFactory);
        } else {
            current.E();
        }
        m_2 senderUpdater = a4_2.a(current);
        a4_2.c(senderUpdater, senderRowPolicy, node.c());
        a4_2.c(senderUpdater, senderLocals, node.e());
        aj.p_2 setSenderKeyHash = node.b();
        if (senderUpdater.m() || !s_2.b(senderUpdater.g(), senderKeyHash)) {
            senderUpdater.F(senderKeyHash);
            senderUpdater.Q(senderKeyHash, setSenderKeyHash);
        }
        senderContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
        current.e(2058660585);
        DeliveryContacts senderContacts;
        String senderName;
        CharSequence trimmedSenderName;
        if (deliveryDetailModel != null && (senderContacts = deliveryDetailModel.getActions()) != null
                && (senderName = senderContacts.getSenderName()) != null) {
            trimmedSenderName = jj.m_2.a1(senderName).toString();
        } else {
            trimmedSenderName = null;
        }
        // Sender names get the same null-or-empty test as business names. Both branches use
        // textStyle$default(17, ...), so only the text and its color differ.
        if (trimmedSenderName != null && trimmedSenderName.length() != 0) {
            current.e(530665767);
            o0_2 stringCompanion = o0_2.a;
            String senderFormat = c3.g_2.a(R.string.sender_value, current, 0);
            Object[] formatArgs = new Object[1];
            DeliveryContacts formatContacts;
            String rawSenderName;
            String shownSenderName;
            // shownSenderName walks the chain again. If it comes back null, the no_sender_name
            // string becomes the format argument instead.
            if (deliveryDetailModel != null && (formatContacts = deliveryDetailModel.getActions()) != null
                    && (rawSenderName = formatContacts.getSenderName()) != null) {
                shownSenderName = jj.m_2.a1(rawSenderName).toString();
            } else {
                shownSenderName = null;
            }
            formatArgs[0] = shownSenderName == null ? c3.g_2.a(R.string.no_sender_name, current, 0) : shownSenderName;
            // String.format fills the sender_value pattern with the single argument.
            // Arrays.copyOf(formatArgs, 1) returns a one-element array with the same content.
            String format = String.format(senderFormat, Arrays.copyOf(formatArgs, 1));
            s_2.f(format, "format(...)");
            n0_2 senderStyle = TextStyles.textStyle$default(17, false, 2, null);
            h2_2.b(format, null, AppColors.primaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    senderStyle, current, 384, 0, 65530);
            current.K();
        } else {
            current.e(530666158);
            String noSenderName = c3.g_2.a(R.string.no_sender_name, current, 0);
            n0_2 noSenderStyle = TextStyles.textStyle$default(17, false, 2, null);
            h2_2.b(noSenderName, null, AppColors.placeholderText(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, noSenderStyle, current, 384, 0, 65530);
            current.K();
        }
        // Same indicator check as for the business name, here for DeliveryField.SENDER_NAME, in
        // its own e(-1216456329)/K pair.
        current.e(-1216456329);
        p1_2 senderChanges;
        List senderChangeList;
        boolean senderNameChanged;
        if (deliveryDetailModel != null && (senderChanges = deliveryDetailModel.getChanges()) != null
                && (senderChangeList = (List) senderChanges.getValue_2()) != null
                && senderChangeList.contains(new DataChange.ContentChange(DeliveryField.SENDER_NAME))) {
            senderNameChanged = true;
        } else {
            senderNameChanged = false;
        }
        if (senderNameChanged) {
            AnimationUtilsKt.changeIndicator(companion, null, current, 6, 2);
        }
        current.K();
        current.K();
        current.L();
        current.K();
        current.K();
        // After the sender row's five closers, these close the column's own e(2058660585), r(),
        // e(-1323940314) and e(-483455358), in that order.
        current.K();
        current.L();
        current.K();
        current.K();
        if (p_2.G()) {
            p_2.R();
        }
        // Registers a restart that replays the same model with j2_2.a(changed | 1). pickupScreen
        // passes 8, so the restart replays with j2_2.a(9).
        t2_2 scope = current.v();
        if (scope != null) {
            final class RestartPickUpNameCell extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((m_2) composerArg, ((Number) forceArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 restartComposer, int force) {
                    PickupScreenKt.pickUpNameCell(deliveryDetailModel, restartComposer, j2_2.a(changed | 1));
                }

                RestartPickUpNameCell() {
                    super(2);
                }
            }
            scope.a(new RestartPickUpNameCell());
        }
    }

    /**
     * With a null model, this draws nothing and only registers a restart. Otherwise it builds one
     * column in this order: time row, run info, name cell, address row, optional instructions,
     * spacer and optional badge row.
     */
    public static final void pickupScreen(h_2 modifier, DeliveryDetailModel deliveryDetailModel,
            SBDeliveryModel delivery, ActionCallbacks deliveryDetailListener, m_2 composer, int changed) {
        s_2.g(modifier, "modifier");
        s_2.g(deliveryDetailListener, "deliveryDetailListener");
        m_2 current = composer.p(2130682452);
        if (p_2.G()) {
            p_2.S(2130682452, changed, -1, "com.example.app.delivery.ui.PickupScreen (PickupScreen.kt:54)");
        }
        // The early return comes before any e(...) call, so no closers are needed. Only the trace
        // pair p_2.S/p_2.R is balanced, and the restart replays with the same null model.
        if (deliveryDetailModel == null) {
            if (p_2.G()) {
                p_2.R();
            }
            t2_2 emptyScope = current.v();
            if (emptyScope != null) {
                final class RestartEmptyPickupScreen extends t_2 implements aj.p_2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((m_2) composerArg, ((Number) forceArg).intValue());
                        return mi.k0_2.a;
                    }

                    public final void invoke(m_2 restartComposer, int force) {
                        PickupScreenKt.pickupScreen(modifier, deliveryDetailModel, delivery, deliveryDetailListener,
                                restartComposer, j2_2.a(changed | 1));
                    }

                    RestartEmptyPickupScreen() {
                        super(2);
                    }
                }
                emptyScope.a(new RestartEmptyPickupScreen());
            }
            return;
        }
        Log.d("Recomposing", "Recomposing  PickUpScreen");
        Log.d("UpdatingData", "UpdatingData PickUpScreen");
        // Logs on every composition that has a model. getInstructions() is the same value later
        // passed to stopNumberCell as the stop number.
        Log.d("Route stop number", "Route Stop Number " + deliveryDetailModel.getInstructions());
        // The value 20 is used for startPadding, endPadding and bottomPadding through r3.i_2.g,
        // and top uses 5. u.l receives (20, 5, 20, 20) in that argument order.
        float outerPadding = 20;
        float startPadding = r3.i_2.g(outerPadding);
        float endPadding = r3.i_2.g(outerPadding);
        float bottomPadding = r3.i_2.g(outerPadding);
        h_2 padded = u.l(modifier, startPadding, r3.i_2.g(5), endPadding, bottomPadding);
        androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
        // spacing 10 is used twice: in arrangement.n for the column, and for the spacer before the
        // badge row.
        float spacing = 10;
        androidx.compose.foundation.layout.d_2.e_2 columnArrangement = arrangement.n(r3.i_2.g(spacing));
        current.e(-483455358);
        e2.b_2.a_2 alignment = e2.b_2.a;
        g0_2 columnPolicy = androidx.compose.foundation.layout.i_2.a(columnArrangement, alignment.j(), current, 6);
        current.e(-1323940314);
        int columnKeyHash = j_2.a(current, 0);
        r1.x_2 columnLocals = current.C();
        z2.g_2.a_2 node = z2.g_2.t;
        aj.a_2 columnFactory = node.a();
        // Only the column is built from the padded caller modifier. The inner rows start from the
        // bare companion, so the caller's modifier does not reach them.
        q_2 columnContent = w_2.b(padded);
        if (!(current.t() instanceof f_2)) {
            j_2.c();
        }
        current.r();
        if (current.m()) {
            current.f(columnFactory);
        } else {
            current.E();
        }
        m_2 columnUpdater = a4_2.a(current);
        a4_2.c(columnUpdater, columnPolicy, node.c());
        a4_2.c(columnUpdater, columnLocals, node.e());
        aj.p_2 setColumnKeyHash = node.b();
        if (columnUpdater.m() || !s_2.b(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.F(columnKeyHash);
            columnUpdater.Q(columnKeyHash, setColumnKeyHash);
        }
        columnContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
        current.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        h_2.a_2 companion = h_2.a_5;
        androidx.compose.foundation.layout.d_2.d_3 timeStart = arrangement.f();
        e2.b_2.c_2 timeCenter = alignment.h();
        current.e(693286680);
        g0_2 timeRowPolicy = androidx.compose.foundation.layout.z_2.a(timeStart, timeCenter, current, 54);
        current.e(-1323940314);
        int timeKeyHash = j_2.a(current, 0);
        r1.x_2 timeLocals = current.C();
        aj.a_2 timeFactory = node.a();
        q_2 timeContent = w_2.b(companion);
        if (!(current.t() instanceof f_2)) {
            j_2.c();
        }
        current.r();
        if (current.m()) {
            current.f(timeFactory);
        } else {
            current.E();
        }
        m_2 timeUpdater = a4_2.a(current);
        a4_2.c(timeUpdater, timeRowPolicy, node.c());
        a4_2.c(timeUpdater, timeLocals, node.e());
        aj.p_2 setTimeKeyHash = node.b();
        if (timeUpdater.m() || !s_2.b(timeUpdater.g(), timeKeyHash)) {
            timeUpdater.F(timeKeyHash);
            timeUpdater.Q(timeKeyHash, setTimeKeyHash);
        }
        timeContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
        current.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        // Any null among the pickup, its c() data, getPickUpBy() or the description sends the time
        // text to the literal assigned in the if body.
        AddressAndInstructions pickup = deliveryDetailModel.getPickup();
        String address = "";
        DeliveryData pickupData;
        PickUpOrDeliverByDescription pickUpBy;
        String pickUpTime;
        if (pickup == null || (pickupData = pickup.c()) == null || (pickUpBy = pickupData.getPickUpBy()) == null
                || (pickUpTime = pickUpBy.getDescription()) == null) {
            pickUpTime = "";
        }
        n0_2 timeStyle = TextStyles.textStyle$default(16, false, 2, null);
        h2_2.b(pickUpTime, null, AppColors.timeText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                timeStyle, current, 384, 0, 65530);
        current.e(-1772993175);
        // Both the changes holder and its value are null-checked before contains, so a missing
        // change list just leaves out the PICKUP_TIME indicator.
        p1_2 changes = deliveryDetailModel.getChanges();
        List changeList;
        boolean timeChanged;
        if (changes != null && (changeList = (List) changes.getValue_2()) != null
                && changeList.contains(new DataChange.ContentChange(DeliveryField.PICKUP_TIME))) {
            timeChanged = true;
        } else {
            timeChanged = false;
        }
        if (timeChanged) {
            AnimationUtilsKt.changeIndicator(companion, null, current, 6, 2);
        }
        current.K();
        // The element built by b0_2.p with 7 sits between the time text and the stop badge.
        y0.i0_2.a(androidx.compose.foundation.layout.b0_2.p(companion, r3.i_2.g(7)), current, 6);
        // getInstructions() is passed as the stop number. stopNumberCell draws nothing when that
        // value is null or empty.
        stopNumberCell(deliveryDetailModel.getInstructions(), current, 0);
        // true shows the mark only for active deliveries. 56 is the changed value that
        // etaRequestMark forwards into its restart.
        etaRequestMark(delivery, true, current, 56);
        // e(-1772993175) was already closed by the K after the indicator. These four close the
        // time row's e(2058660585), r(), e(-1323940314) and e(693286680).
        current.K();
        current.L();
        current.K();
        current.K();
        // Both cells sit at column level between the time row and the address row, and each
        // receives flag 8.
        showRunInfo(delivery, current, 8);
        pickUpNameCell(deliveryDetailModel, current, 8);
        androidx.compose.foundation.layout.d_2.d_3 addressStart = arrangement.f();
        e2.b_2.c_2 addressCenter = alignment.h();
        current.e(693286680);
        g0_2 addressRowPolicy = androidx.compose.foundation.layout.z_2.a(addressStart, addressCenter, current, 54);
        current.e(-1323940314);
        int addressKeyHash = j_2.a(current, 0);
        r1.x_2 addressLocals = current.C();
        aj.a_2 addressFactory = node.a();
        q_2 addressContent = w_2.b(companion);
        if (!(current.t() instanceof f_2)) {
            j_2.c();
        }
        current.r();
        if (current.m()) {
            current.f(addressFactory);
        } else {
            current.E();
        }
        m_2 addressUpdater = a4_2.a(current);
        a4_2.c(addressUpdater, addressRowPolicy, node.c());
        a4_2.c(addressUpdater, addressLocals, node.e());
        aj.p_2 setAddressKeyHash = node.b();
        if (addressUpdater.m() || !s_2.b(addressUpdater.g(), addressKeyHash)) {
            addressUpdater.F(addressKeyHash);
            addressUpdater.Q(addressKeyHash, setAddressKeyHash);
        }
        addressContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
        current.e(2058660585);
        // A tap on the address reports Stop.PICKUP to deliveryDetailListener. Captured listener
        // and screen state are not otherwise touched.
        final class OpenPickupStop extends t_2 implements aj.a_2 {
            @Override
            public Object invoke() {
                invokeBody();
                return mi.k0_2.a;
            }

            public final void invokeBody() {
                deliveryDetailListener.onStopChanged(Stop.PICKUP);
            }

            OpenPickupStop() {
                super(0);
            }
        }
        // The click action is attached on top of y0.e0_2.a(rowScope, companion, 0.9F, ...), so the
        // address text carries both.
        h_2 addressModifier = androidx.compose.foundation.f_2.e(y0.e0_2.a(rowScope, companion, 0.9F, false, 2, null),
                false, null, null, new OpenPickupStop(), 7, null);
        // address keeps its initial value unless the pickup, its c() data and getAddress() are all
        // non-null.
        AddressAndInstructions addressPickup = deliveryDetailModel.getPickup();
        if (addressPickup != null) {
            DeliveryData addressData = addressPickup.c();
            if (addressData != null) {
                String pickupAddress = addressData.getAddress();
                if (pickupAddress != null) {
                    address = pickupAddress;
                }
            }
        }
        n0_2 addressStyle = TextStyles.textStyle(17, true);
        // The address text is the only text here given both a modifier and r3.y_2.d(1.5), which is
        // why its trailing flags differ (6, 64504).
        h2_2.b(address, addressModifier, AppColors.primaryText(), 0L, null, null, null, 0L, null, null, r3.y_2.d(1.5),
                0, false, 0, 0, null, addressStyle, current, 384, 6, 64504);
        // Adds the indicator after the address when PICKUP_ADDRESS is in the change list, inside
        // its own e(-1465337725)/K pair.
        current.e(-1465337725);
        if (((List) deliveryDetailModel.getChanges().getValue_2())
                .contains(new DataChange.ContentChange(DeliveryField.PICKUP_ADDRESS))) {
            AnimationUtilsKt.changeIndicator(companion, null, current, 6, 2);
        }
        current.K();
        current.K();
        current.L();
        current.K();
        current.K();
        AddressAndInstructions instructionsPickup = deliveryDetailModel.getPickup();
        DeliveryData instructionsData;
        String instructions;
        // instructions is null if the pickup or its c() data is null. In that case the cell below
        // is skipped.
        if (instructionsPickup != null && (instructionsData = instructionsPickup.c()) != null) {
            instructions = instructionsData.getInstructions();
        } else {
            instructions = null;
        }
        current.e(-1465337484);
        if (instructions != null) {
            // The third argument is true only when PICKUP_INSTRUCTIONS is in the change list. The
            // cell receives that flag rather than drawing a separate indicator here.
            DeliveryInstructionsCell.instructionsCell(companion, instructions,
                    ((List) deliveryDetailModel.getChanges().getValue_2())
                            .contains(new DataChange.ContentChange(DeliveryField.PICKUP_INSTRUCTIONS)),
                    current, 6);
            mi.k0_2 unit = mi.k0_2.a;
        }
        current.K();
        y0.i0_2.a(androidx.compose.foundation.layout.b0_2.i(companion, r3.i_2.g(spacing)), current, 6);
        // A null getBadges() skips the whole row. An empty list still builds the row, which then
        // receives a count of 0 and no cells.
        List badges = deliveryDetailModel.getBadges();
        current.e(-90439509);
        if (badges != null) {
            final class BadgeRowContent extends t_2 implements l_2 {
                @Override
                public Object invoke(Object scopeArg) {
                    invoke((z0.w_2) scopeArg);
                    return mi.k0_2.a;
                }

                /**
                 * Passes the item count, null, a per-index function and the cell content to
                 * $this$LazyRow.a. With 3 badges, it receives 3, and LazyRowItemWrapper maps each
                 * index 0 to 2 through NullItemKeyLambda to null.
                 */
                public final void invoke(z0.w_2 $this$LazyRow) {
                    s_2.g($this$LazyRow, "$this$LazyRow");
                    List items = badges;
                    ActionCallbacks listener = deliveryDetailListener;
                    DeliveryDetailModel details = deliveryDetailModel;
                    // changedFlags is pickupScreen's own changed value. LazyRowItemContent later
                    // shifts and masks it into the flags for DisplayIcon.
                    int changedFlags = changed;
                    NullItemKeyLambda contentType = NullItemKeyLambda.INSTANCE;
                    // z1.c_2.c gets the key -632812321, which is the same key LazyRowItemContent
                    // reports to p_2.S for each cell.
                    $this$LazyRow.a(items.size(), null, new LazyRowItemWrapper(contentType, items),
                            z1.c_2.c(-632812321, true, new LazyRowItemContent(items, listener, details, changedFlags)));
                }

                BadgeRowContent() {
                    super(1);
                }
            }
            z0.a_2.b(androidx.compose.foundation.layout.b0_2.h(companion, 0.0F, 1, null), null, null, false,
                    arrangement.f(), null, null, false, new BadgeRowContent(), current, 24582, 238);
            mi.k0_2 unit = mi.k0_2.a;
        }
        // This K closes e(-90439509). The rest close the column's e(2058660585), r(),
        // e(-1323940314) and e(-483455358).
        current.K();
        current.K();
        current.L();
        current.K();
        current.K();
        if (p_2.G()) {
            p_2.R();
        }
        // The restart replays all four arguments with j2_2.a(changed | 1).
        t2_2 scope = current.v();
        if (scope != null) {
            final class RestartPickupScreen extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((m_2) composerArg, ((Number) forceArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 restartComposer, int force) {
                    PickupScreenKt.pickupScreen(modifier, deliveryDetailModel, delivery, deliveryDetailListener,
                            restartComposer, j2_2.a(changed | 1));
                }

                RestartPickupScreen() {
                    super(2);
                }
            }
            scope.a(new RestartPickupScreen());
        }
    }

    /**
     * Draws nothing unless delivery and getRun() are both non-null. Otherwise it builds a row,
     * spaced by 5, holding the run icon, the run id link and, if the run has a shortcode, a second
     * link.
     */
    public static final void showRunInfo(SBDeliveryModel delivery, m_2 composer, int changed) {
        m_2 current = composer.p(-1048847050);
        if (p_2.G()) {
            p_2.S(-1048847050, changed, -1, "com.example.app.delivery.ui.ShowRunInfo (PickupScreen.kt:134)");
        }
        if ((delivery != null ? delivery.getRun() : null) != null) {
            h_2.a_2 companion = h_2.a_5;
            androidx.compose.foundation.layout.d_2.e_2 rowArrangement = androidx.compose.foundation.layout.d_2.a
                    .n(r3.i_2.g(5));
            e2.b_2.c_2 centerVertically = e2.b_2.a.h();
            current.e(693286680);
            g0_2 rowPolicy = androidx.compose.foundation.layout.z_2.a(rowArrangement, centerVertically, current, 54);
            current.e(-1323940314);
            int keyHash = j_2.a(current, 0);
            r1.x_2 locals = current.C();
            z2.g_2.a_2 node = z2.g_2.t;
            aj.a_2 factory = node.a();
            q_2 content = w_2.b(companion);
            if (!(current.t() instanceof f_2)) {
                j_2.c();
            }
            current.r();
            if (current.m()) {
                current.f(factory);
            } else {
                current.E();
            }
            m_2 updater = a4_2.a(current);
            a4_2.c(updater, rowPolicy, node.c());
            a4_2.c(updater, locals, node.e());
            aj.p_2 setKeyHash = node.b();
            if (updater.m() || !s_2.b(updater.g(), keyHash)) {
                updater.F(keyHash);
                updater.Q(keyHash, setKeyHash);
            }
            content.invoke(v2_2.a(v2_2.b(current)), current, 0);
            current.e(2058660585);
            y0.g0_2 rowScope = y0.g0_2.a;
            h_2 iconModifier = u.m(companion, 0.0F, r3.i_2.g(8), 0.0F, 0.0F, 13, null);
            u0.b0_2.a(c3.c_2.d(R.drawable.ic_run, current, 0), "Run", iconModifier, null, null, 0.0F, null, current, 440,
                    120);
            // Tapping the run id returns the delivery to the calling screen.
            final class ReturnWithRun extends t_2 implements aj.a_2 {
                @Override
                public Object invoke() {
                    invokeBody();
                    return mi.k0_2.a;
                }

                public final void invokeBody() {
                    // The result code is AppConstants.notificationIdTwelve. setResult must run
                    // before finish, or the caller never sees the Intent.
                    Intent intent = new Intent();
                    intent.putExtra("delivery", delivery);
                    CourierSession.getInstance().currentActivity.setResult(AppConstants.notificationIdTwelve, intent);
                    CourierSession.getInstance().currentActivity.finish();
                }

                ReturnWithRun() {
                    super(0);
                }
            }
            h_2 runIdModifier = androidx.compose.foundation.f_2.e(companion, false, null, null, new ReturnWithRun(), 7,
                    null);
            o0_2 stringCompanion = o0_2.a;
            // getId() is boxed into a one-element array for the run_id_value pattern. getRun() is
            // read again here, relying on the non-null check that guards the row.
            String format = String.format(c3.g_2.a(R.string.run_id_value, current, 0),
                    Arrays.copyOf(new Object[]{Integer.valueOf(delivery.getRun().getId())}, 1));
            s_2.f(format, "format(...)");
            n0_2 runIdStyle = TextStyles.textStyle(16, true);
            long runIdColor = AppColors.linkText();
            h2_2.b(format, runIdModifier, runIdColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    runIdStyle, current, 384, 0, 65528);
            // The shortcode link has its own e(46740775) group, closed by the first K below. It is
            // added only when getShortcode() is non-null, and its tap sets the same result as the
            // run id tap.
            current.e(46740775);
            if (delivery.getRun().getShortcode() != null) {
                final class ReturnWithShortcode extends t_2 implements aj.a_2 {
                    @Override
                    public Object invoke() {
                        invokeBody();
                        return mi.k0_2.a;
                    }

                    public final void invokeBody() {
                        Intent intent = new Intent();
                        intent.putExtra("delivery", delivery);
                        CourierSession.getInstance().currentActivity.setResult(AppConstants.notificationIdTwelve,
                                intent);
                        CourierSession.getInstance().currentActivity.finish();
                    }

                    ReturnWithShortcode() {
                        super(0);
                    }
                }
                h_2 shortcodeModifier = androidx.compose.foundation.f_2.e(companion, false, null, null,
                        new ReturnWithShortcode(), 7, null);
                String format2 = String.format(c3.g_2.a(R.string.pu_id_value, current, 0),
                        Arrays.copyOf(new Object[]{delivery.getRun().getShortcode()}, 1));
                s_2.f(format2, "format(...)");
                n0_2 shortcodeStyle = TextStyles.textStyle(16, true);
                h2_2.b(format2, shortcodeModifier, AppColors.linkText(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, shortcodeStyle, current, 384, 0, 65528);
            }
            // The first K closes e(46740775). The next four close the row's e(2058660585), r(),
            // e(-1323940314) and e(693286680).
            current.K();
            current.K();
            current.L();
            current.K();
            current.K();
        }
        if (p_2.G()) {
            p_2.R();
        }
        // The restart is registered on every path, including when the run is null, and replays
        // delivery with j2_2.a(changed | 1).
        t2_2 scope = current.v();
        if (scope != null) {
            final class RestartShowRunInfo extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((m_2) composerArg, ((Number) forceArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 restartComposer, int force) {
                    PickupScreenKt.showRunInfo(delivery, restartComposer, j2_2.a(changed | 1));
                }

                RestartShowRunInfo() {
                    super(2);
                }
            }
            scope.a(new RestartShowRunInfo());
        }
    }

    /**
     * Draws a rounded, colored badge holding a route icon and "Stop " plus stopNumber; tapping it
     * finishes the current activity. Null or empty numbers draw nothing.
     */
    public static final void stopNumberCell(String stopNumber, m_2 composer, int changed) {
        m_2 current = composer.p(1012454792);
        // The mask works as follows. With changed 0 and current.O(stopNumber) true, the value is
        // 4, and 4 & 0xb = 0, so the badge is composed. With O false, the value is 2, and 2 & 0xb
        // = 2, so if current.s() also holds, current.y() runs and the body is skipped. A caller
        // passing changed 2 reaches that same test without the O call.
        if ((((changed & 0xe) == 0 ? (current.O(stopNumber) ? 4 : 2) | changed : changed) & 0xb) == 2
                && current.s()) {
            current.y();
        } else {
            if (p_2.G()) {
                p_2.S(1012454792, changed, -1, "com.example.app.delivery.ui.StopNumberCell (PickupScreen.kt:193)");
            }
            // The log runs before the empty check, so null and empty numbers are logged too.
            Log.d("Route stop number", "Route Stop Number " + stopNumber);
            if (stopNumber != null && stopNumber.length() != 0) {
                h_2.a_2 companion = h_2.a_5;
                // The radius 5 shape from e1.g_2.c is built twice, once for h2.e_2.a and once for
                // the background, so both get the same corners.
                float cornerRadius = 5;
                // Tapping the stop badge finishes the screen with a result.
                h_2 badgeModifier = ClickableKt.clickableWithoutRipple(
                        androidx.compose.foundation.c_2.a(h2.e_2.a(companion, e1.g_2.c(r3.i_2.g(cornerRadius))),
                                AppColors.stopBadgeBackground(), e1.g_2.c(r3.i_2.g(cornerRadius))),
                        x0.l_2.a(), ReturnToActivityAction.INSTANCE);
                // Padding is 7 at start and end and 2 at top and bottom, each through r3.i_2.g,
                // and is applied to the badge modifier that already carries the tap action.
                float horizontalPadding = 7;
                float startPadding = r3.i_2.g(horizontalPadding);
                float endPadding = r3.i_2.g(horizontalPadding);
                float verticalPadding = 2;
                h_2 padded = u.l(badgeModifier, startPadding, r3.i_2.g(verticalPadding), endPadding,
                        r3.i_2.g(verticalPadding));
                // Items in the badge row are spaced by 4.
                androidx.compose.foundation.layout.d_2.e_2 rowArrangement = androidx.compose.foundation.layout.d_2.a
                        .n(r3.i_2.g(4));
                e2.b_2.c_2 centerVertically = e2.b_2.a.h();
                current.e(693286680);
                g0_2 rowPolicy = androidx.compose.foundation.layout.z_2.a(rowArrangement, centerVertically, current,
                        54);
                current.e(-1323940314);
                int keyHash = j_2.a(current, 0);
                r1.x_2 locals = current.C();
                z2.g_2.a_2 node = z2.g_2.t;
                aj.a_2 factory = node.a();
                q_2 content = w_2.b(padded);
                if (!(current.t() instanceof f_2)) {
                    j_2.c();
                }
                current.r();
                if (current.m()) {
                    current.f(factory);
                } else {
                    current.E();
                }
                m_2 updater = a4_2.a(current);
                a4_2.c(updater, rowPolicy, node.c());
                a4_2.c(updater, locals, node.e());
                aj.p_2 setKeyHash = node.b();
                if (updater.m() || !s_2.b(updater.g(), keyHash)) {
                    updater.F(keyHash);
                    updater.Q(keyHash, setKeyHash);
                }
                content.invoke(v2_2.a(v2_2.b(current)), current, 0);
                current.e(2058660585);
                y0.g0_2 rowScope = y0.g0_2.a;
                u0.b0_2.a(c3.c_2.d(R.drawable.ic_stop_route, current, 0), "Stop number", null, null, null, 0.0F, null,
                        current, 56, 124);
                // For example, stopNumber "12" gives the label "Stop 12".
                String str2 = "Stop " + stopNumber;
                n0_2 labelStyle = TextStyles.textStyle(15, true);
                h2_2.b(str2, null, AppColors.stopBadgeText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, current, 384, 0, 65530);
                // There are only four closers here, for e(2058660585), r(), e(-1323940314) and
                // e(693286680), because this row has no inner e group.
                current.K();
                current.L();
                current.K();
                current.K();
            }
            if (p_2.G()) {
                p_2.R();
            }
        }
        // The restart is registered even on the skip path. pickupScreen passes 0, so the restart
        // replays stopNumber with j2_2.a(1).
        t2_2 scope = current.v();
        if (scope != null) {
            final class RestartStopNumberCell extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((m_2) composerArg, ((Number) forceArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 restartComposer, int force) {
                    PickupScreenKt.stopNumberCell(stopNumber, restartComposer, j2_2.a(changed | 1));
                }

                RestartStopNumberCell() {
                    super(2);
                }
            }
            scope.a(new RestartStopNumberCell());
        }
    }
}

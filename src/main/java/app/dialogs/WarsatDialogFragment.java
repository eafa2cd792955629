/*
 * Shows a full-screen, non-cancelable reminder popup asking a courier to provide an RSA
 * certificate, drawn with Jetpack Compose inside the ComposeView that onCreateView returns.
 * waPopup lays out an overlay and a card whose note text and checkbox come from scrollableContent
 * and checkBoxRow, and each of these reruns itself through the scope callback it registers. The
 * reminderPending flag links the checkbox to dismissPopup: toggling saves a 7- or 1-day reminder
 * date at once and clears the flag, while closing an untouched popup saves the 1-day date. The
 * button calls requestRsaCertificate, which alerts from the JSON reply and then closes through
 * dismissPopup.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import app.api.ApiCallback;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.cells.UIUtilsKt;
import app.delivery.ui.UiUtilsKt;
import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.theme.AppColors;

import com.syrivel.courier.prod.R;

import e2.h_2;

import f3.n0_2;

import compose.h2_2;

import k2.s1_2;

import r1.a4_2;
import r1.j2_2;
import r1.j_2;
import r1.l3_2;
import r1.p1_2;
import r1.t2_2;
import r1.v2_2;

import r3.i_2;

import u0.o1_2;

/**
 * Relies on onStart for a transparent, full-size window, and on the close icon and the button's
 * reply handler to end the dialog through dismissPopup.
 */
public final class WarsatDialogFragment extends DialogFragment {
    // Stays true until the user toggles the "remind me" checkbox.
    private boolean reminderPending = true;

    /**
     * Draws the "Remind me again next week" row; changed carries the caller's flags, and waPopup
     * passes 70.
     */
    private final void checkBoxRow(h_2 modifier, r1.m_2 composer, int changed) {
        r1.m_2 restartComposer = composer.p(-974901879);
        if (r1.p_2.G()) {
            r1.p_2.S(-974901879, changed, -1,
                    "com.syrivel.courier.prod.Dialogs.WARSATDialog.CheckBoxRow (WARSATDialog.kt:248)");
        }
        restartComposer.e(-492369756);
        // A value equal to the sentinel r1.m_2.a.a() means nothing is stored yet, so a holder
        // seeded with Boolean.FALSE is built and stored with F; later runs read back that same
        // holder, so the box starts unchecked on a fresh composition but keeps its state across
        // reruns.
        Object remembered = restartComposer.g();
        if (remembered == r1.m_2.a.a()) {
            remembered = l3_2.i(Boolean.FALSE, null, 2, null);
            restartComposer.F(remembered);
        }
        restartComposer.K();
        p1_2 checked = (p1_2) remembered;
        e2.b_2.c_2 verticalAlignment = e2.b_2.a.h();
        Arrangement.HorizontalOrVertical arrangement = Arrangement.a.b();
        // Worked example with changed = 70 from waPopup: 70 & 0xe is 6, and 6 | 0x1b0 gives 438;
        // only bits 1 to 3 of changed reach rowFlags.
        int rowFlags = changed & 0xe | 0x1b0;
        restartComposer.e(693286680);
        // 438 >> 3 is 54, and (54 & 0x70) | (54 & 0xe) is 48 | 6, so the row policy receives 54.
        int shiftedFlags = rowFlags >> 3;
        x2.g0_2 measurePolicy = RowKt.a(arrangement, verticalAlignment, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);
        restartComposer.e(-1323940314);
        int keyHash = j_2.a(restartComposer, 0);
        r1.x_2 localMap = restartComposer.C();
        z2.g_2.a_2 nodeCompanion = z2.g_2.t;
        aj.a_2 nodeFactory = nodeCompanion.a();
        aj.q_2 content = x2.w_2.b(modifier);
        // For rowFlags 438: 438 << 3 & 0x70 is 48, 48 << 9 is 24576, and masking with 0x1c00
        // leaves 0, so contentFlags is 6 and the value passed to content below, 6 >> 3 & 0x70, is
        // 0.
        int contentFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartComposer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(nodeFactory);
        } else {
            restartComposer.E();
        }
        r1.m_2 updater = a4_2.a(restartComposer);
        a4_2.c(updater, measurePolicy, nodeCompanion.c());
        a4_2.c(updater, localMap, nodeCompanion.e());
        aj.p_2 setKeyHash = nodeCompanion.b();
        // The key hash is written only when m() holds or the stored value differs from keyHash by
        // bj.s_2.b, so reruns with an unchanged hash skip the write; the same check recurs in each
        // layout below.
        if (updater.m() || !bj.s_2.b(updater.g(), keyHash)) {
            updater.F(keyHash);
            updater.Q(keyHash, setKeyHash);
        }
        content.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, contentFlags >> 3 & 0x70);
        restartComposer.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        final class CheckedChangeListener extends bj.t_2 implements aj.l_2 {
            @Override
            public Object invoke(Object value) {
                invoke(((Boolean) value).booleanValue());
                return mi.k0_2.a;
            }

            public final void invoke(boolean isChecked) {
                // The flag is cleared before saving, so a later close through dismissPopup no
                // longer overwrites the date chosen here with the one-day default.
                WarsatDialogFragment.access$setReminderPending(WarsatDialogFragment.this, false);
                checked.setValue(isChecked);
                // Each toggle saves at once: checking stores the date 7 days ahead, unchecking the
                // date 1 day ahead.
                WarsatDialogFragment.access$saveRsatReminder(WarsatDialogFragment.this, isChecked);
            }

            CheckedChangeListener() {
                super(1);
            }
        }
        // The holder the listener updates is the one passed in, so the drawn checkbox follows
        // isChecked from each toggle.
        UIUtilsKt.CircleCheckBox(checked, new CheckedChangeListener(), 0, restartComposer, 6, 4);
        y0.i0_2.a(SizeKt.p(h_2.a_5, i_2.g(15)), restartComposer, 6);
        h2_2.b("Remind me again next week", null, 0L, 0L, null, null, null, 0L, null, q3.j_2.h(q3.j_2.b.a()), 0L, 0,
                false, 0, 0, null, UIUtilsKt.labelTextStyle$default(16, false, 2, null), restartComposer, 6, 0, 65022);
        // Four closing calls, one for each of the three e calls and the r call made after the
        // remembered value was settled, in reverse order; dropping or reordering one breaks the
        // pairing with those openings.
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        // When v() returns a scope, a callback is registered that reruns checkBoxRow with the same
        // modifier and changed | 1 passed through j2_2.a, so 70 becomes 71 before that call; when
        // it returns null nothing is registered.
        t2_2 scope = restartComposer.v();
        if (scope != null) {
            final class CheckBoxRowRecomposer extends bj.t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 nextComposer, int ignored) {
                    WarsatDialogFragment.access$checkBoxRow(WarsatDialogFragment.this, modifier, nextComposer, j2_2.a(changed | 1));
                }

                CheckBoxRowRecomposer() {
                    super(2);
                }
            }
            scope.a(new CheckBoxRowRecomposer());
        }
    }

    /**
     * Draws the scrolling note: a three-part annotated paragraph whose middle part is the tappable
     * regulations link, followed by a plain instruction line.
     */
    private final void scrollableContent(h_2 modifier, r1.m_2 composer, int changed) {
        r1.m_2 restartComposer = composer.p(-80694812);
        if (r1.p_2.G()) {
            r1.p_2.S(-80694812, changed, -1,
                    "com.syrivel.courier.prod.Dialogs.WARSATDialog.ScrollableContent (WARSATDialog.kt:193)");
        }
        h_2 widthModifier = SizeKt.h(SizeKt.r(modifier, null, false, 3,
                null), 0.0F, 1, null);
        s1_2.a_2 colors = s1_2.b;
        h_2 backgroundModifier = BackgroundKt.b(widthModifier, colors.g(), null, 2, null);
        // Padding is 20 on start and end and 10 on top and bottom; the same 10 is also passed to
        // the column arrangement.
        float horizontalPadding = 20;
        float startPadding = i_2.g(horizontalPadding);
        float endPadding = i_2.g(horizontalPadding);
        float verticalPadding = 10;
        h_2 scrollModifier = o1_2.f(PaddingKt.l(backgroundModifier, startPadding, i_2.g(verticalPadding), endPadding, i_2.g(verticalPadding)),
                o1_2.c(0, restartComposer, 0, 1), false, null, false, 14, null);
        Arrangement.HorizontalOrVertical arrangement = Arrangement.a.n(i_2.g(verticalPadding));
        restartComposer.e(-483455358);
        x2.g0_2 measurePolicy = ColumnKt.a(arrangement, e2.b_2.a.j(), restartComposer, 6);
        restartComposer.e(-1323940314);
        int keyHash = j_2.a(restartComposer, 0);
        r1.x_2 localMap = restartComposer.C();
        z2.g_2.a_2 nodeCompanion = z2.g_2.t;
        aj.a_2 nodeFactory = nodeCompanion.a();
        aj.q_2 content = x2.w_2.b(scrollModifier);
        if (!(restartComposer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(nodeFactory);
        } else {
            restartComposer.E();
        }
        r1.m_2 updater = a4_2.a(restartComposer);
        a4_2.c(updater, measurePolicy, nodeCompanion.c());
        a4_2.c(updater, localMap, nodeCompanion.e());
        aj.p_2 setKeyHash = nodeCompanion.b();
        if (updater.m() || !bj.s_2.b(updater.g(), keyHash)) {
            updater.F(keyHash);
            updater.Q(keyHash, setKeyHash);
        }
        content.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        f3.d_2.a_2 builder = new f3.d_2.a_2(0, 1, null);
        long noteFontSize = r3.y_2.g(16);
        long noteColor = colors.a();
        k3.k_2 noteFontFamily = k3.m_2.a(k3.q_2.b(R.font.lato_regular, null, 0, 0, 14, null));
        f3.c0_2 noteStyle = new f3.c0_2(noteColor, noteFontSize, null, null, null, noteFontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                65500, null);
        // The index returned by n goes to k in finally, so the matching k call runs even if
        // appending throws, before the next segment starts.
        int noteIndex = builder.n(noteStyle);
        try {
            // Plain segments carry the tag "Note", which LinkClickHandler ignores; only the "link"
            // segment opens a page.
            builder.l("Note", "Note");
            builder.i("In adherence with ");
            mi.k0_2 unit = mi.k0_2.a;
        } finally {
            builder.k(noteIndex);
        }
        long linkFontSize = r3.y_2.g(16);
        long linkColor = colors.a();
        k3.k_2 linkFontFamily = k3.m_2.a(k3.q_2.b(R.font.lato_regular, null, 0, 0, 14, null));
        q3.k_2 linkDecoration = q3.k_2.b.d();
        // In the trailing masks a clear bit marks an argument given explicitly: 65500 has bits 0,
        // 1 and 5 clear (color, size, font family), and 61404 is 65500 minus 4096, also clearing
        // bit 12 for linkDecoration, the thirteenth argument.
        int linkIndex = builder.n(new f3.c0_2(linkColor, linkFontSize, null, null, null, linkFontFamily, null, 0L, null, null, null, 0L, linkDecoration, null, null, null,
                61404, null));
        try {
            builder.l("link", "link");
            builder.i("WA Same Day Alcohol delivery regulations");
        } finally {
            builder.k(linkIndex);
        }
        // The trailing part reuses noteStyle, so it matches the opening part's color, size and
        // font.
        int trailingIndex = builder.n(noteStyle);
        try {
            builder.l("Note", "Note");
            builder.i(", without an RSA certificate you\u2019ll be unable to accept ~85% of alcohol jobs in your area.");
        } finally {
            builder.k(trailingIndex);
        }
        // The finished text is both drawn and handed to LinkClickHandler, so the offsets reported
        // on a tap index into this same string.
        f3.d_2 annotated = builder.o();
        long noteLineHeight = r3.y_2.d(2.0);
        q3.j_2.a_2 textAligns = q3.j_2.b;
        int noteAlign = textAligns.a();
        f1.f_2.a(annotated, null,
                new n0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, noteAlign, 0, noteLineHeight,
                null, null, null, 0, 0, null, 16613375, null), false, 0, 0, null, new LinkClickHandler(annotated, this), restartComposer, 0, 122);
        n0_2 bodyStyle = UIUtilsKt.bodyTextStyle$default(16, false, null, 6, null);
        int bodyAlign = textAligns.a();
        long bodyLineHeight = r3.y_2.d(1.5);
        // This instruction line carries no annotation, so tapping it does nothing.
        h2_2.b("Click below to receive instructions on obtaining and/or uploading your RSA certificate to WorkPro.",
                null, 0L, 0L, null, null, null, 0L, null, q3.j_2.h(bodyAlign), bodyLineHeight, 0, false, 0, 0, null, bodyStyle, restartComposer, 6, 6, 63998);
        // Closes the column's four openings in reverse, as in checkBoxRow.
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        // Registers a rerun of scrollableContent with the same modifier and changed | 1, as
        // checkBoxRow does.
        t2_2 scope = restartComposer.v();
        if (scope != null) {
            final class ScrollableContentRecomposer extends bj.t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 nextComposer, int ignored) {
                    WarsatDialogFragment.access$scrollableContent(WarsatDialogFragment.this, modifier, nextComposer, j2_2.a(changed | 1));
                }

                ScrollableContentRecomposer() {
                    super(2);
                }
            }
            scope.a(new ScrollableContentRecomposer());
        }
    }

    /**
     * Closing an untouched popup stores the one-day reminder; once the checkbox was toggled its
     * listener has already saved, so only the dismiss runs.
     */
    private final void dismissPopup() {
        if (this.reminderPending) {
            saveRsatReminder(false);
        }
        dismiss();
    }

    // Stores the date of the next RSAT reminder: a week ahead when checked, otherwise tomorrow.
    private final void saveRsatReminder(boolean z11) {
        if (z11) {
            Log.d("Remind Me next week", "Remind me next week checked true , so 7");
            // The date from getDateAfterDays(7) is formatted by formatIsoDate and stored as a
            // string under "rsat_required", passing CourierSession's currentActivity; the
            // unchecked branch below does the same with 1 day.
            CourierPrefs.putString(CourierSession.getInstance().currentActivity, "rsat_required", DeliveryUtils.formatIsoDate(DeliveryUtils.getDateAfterDays(7)));
            return;
        }
        Log.d("Remind Me next week", "Remind me next week checked false , so 1");
        CourierPrefs.putString(CourierSession.getInstance().currentActivity, "rsat_required", DeliveryUtils.formatIsoDate(DeliveryUtils.getDateAfterDays(1)));
    }

    private final void requestRsaCertificate() {
        // The indicator gets 60 as its duration argument and is hidden as the first step of the
        // callback, before the reply is inspected.
        DialogHelper.showIndicatorForSeconds("", 60);
        CourierApiClient.getInstance().getCourierConfig(new ApiCallback() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
                Object result = response;
                // A null response leaves the popup open with no alert; any non-null response ends
                // in dismissPopup below, whatever its content.
                if (result != null) {
                    try {
                        lk.c_2 json;
                        // A result of another type sets json to null, so no alert is shown but the
                        // popup still closes.
                        if (result instanceof lk.c_2) {
                            json = (lk.c_2) result;
                        } else {
                            json = null;
                        }
                        if (json != null) {
                            // The "successful" test runs first and the "errors" test second; when
                            // both fail, the whole object goes to toMessage for the alert.
                            if (json.n("successful")) {
                                DialogHelper.showAlert("You've Got Mail!",
                                        "We've sent you instructions for uploading your certificate to WorkPro");
                            } else if (json.n("errors")) {
                                DialogHelper.showAlert("RSAT", DeliveryUtils.toMessage(json.j("errors")));
                            } else {
                                DialogHelper.showAlert("RSAT", DeliveryUtils.toMessage(json));
                            }
                        }
                    } catch (Exception error) {
                        DialogHelper.showAlert("RSAT", error.toString());
                    }
                    // Closing goes through dismissPopup, so an untouched checkbox still gets the
                    // one-day reminder saved.
                    WarsatDialogFragment.access$dismissPopup(WarsatDialogFragment.this);
                }
            }
        });
    }

    /**
     * Root composable: a full-size box holding an overlay and a card column, inside which the
     * close icon sits above a content column that stacks header, divider, image, title, note,
     * checkbox row, spacer and request button.
     */
    public final void waPopup(r1.m_2 composer, int changed) {
        r1.m_2 restartComposer = composer.p(-445951541);
        if (r1.p_2.G()) {
            r1.p_2.S(-445951541, changed, -1, "com.syrivel.courier.prod.Dialogs.WARSATDialog.WAPopup (WARSATDialog.kt:91)");
        }
        h_2.a_2 modifier = h_2.a_5;
        // In each size call the trailing 1 marks the 0.0F argument as defaulted, so that 0.0F is a
        // placeholder, not a zero size.
        h_2 fullSize = SizeKt.f(SizeKt.d(SizeKt.h(modifier,
                0.0F, 1, null), 0.0F, 1, null), 0.0F, 1, null);
        s1_2.a_2 colors = s1_2.b;
        h_2 rootModifier = BackgroundKt.b(fullSize, colors.e(), null, 2, null);
        restartComposer.e(733328855);
        e2.b_2.a_2 alignments = e2.b_2.a;
        x2.g0_2 boxPolicy = BoxKt.g(alignments.n(), false, restartComposer, 0);
        restartComposer.e(-1323940314);
        int boxKeyHash = j_2.a(restartComposer, 0);
        r1.x_2 boxLocals = restartComposer.C();
        z2.g_2.a_2 nodeCompanion = z2.g_2.t;
        aj.a_2 boxFactory = nodeCompanion.a();
        aj.q_2 boxContent = x2.w_2.b(rootModifier);
        if (!(restartComposer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(boxFactory);
        } else {
            restartComposer.E();
        }
        r1.m_2 boxUpdater = a4_2.a(restartComposer);
        a4_2.c(boxUpdater, boxPolicy, nodeCompanion.c());
        a4_2.c(boxUpdater, boxLocals, nodeCompanion.e());
        aj.p_2 boxSetKeyHash = nodeCompanion.b();
        if (boxUpdater.m() || !bj.s_2.b(boxUpdater.g(), boxKeyHash)) {
            boxUpdater.F(boxKeyHash);
            boxUpdater.Q(boxKeyHash, boxSetKeyHash);
        }
        boxContent.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        y0.d_2 boxScope = BoxScopeInstance.a;
        // The dialog window behind this overlay is made transparent in onStart, so
        // AppColors.overlayColor() is the backdrop seen around the card.
        BoxKt.a(BackgroundKt.b(SizeKt.h(SizeKt.d(modifier,
                0.0F, 1, null), 0.0F, 1, null), AppColors.overlayColor(), null, 2, null), restartComposer, 6);
        h_2 cardModifier = boxScope.b(SizeKt.h(SizeKt.r(modifier, null,
                false, 3, null), 0.0F, 1, null), alignments.b());
        Arrangement arrangements = Arrangement.a;
        Arrangement.HorizontalOrVertical cardArrangement = arrangements.b();
        e2.b_2.b_3 cardAlignment = alignments.f();
        restartComposer.e(-483455358);
        x2.g0_2 cardPolicy = ColumnKt.a(cardArrangement, cardAlignment, restartComposer, 54);
        restartComposer.e(-1323940314);
        int cardKeyHash = j_2.a(restartComposer, 0);
        r1.x_2 cardLocals = restartComposer.C();
        aj.a_2 cardFactory = nodeCompanion.a();
        aj.q_2 cardContent = x2.w_2.b(cardModifier);
        if (!(restartComposer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(cardFactory);
        } else {
            restartComposer.E();
        }
        r1.m_2 cardUpdater = a4_2.a(restartComposer);
        a4_2.c(cardUpdater, cardPolicy, nodeCompanion.c());
        a4_2.c(cardUpdater, cardLocals, nodeCompanion.e());
        aj.p_2 cardSetKeyHash = nodeCompanion.b();
        if (cardUpdater.m() || !bj.s_2.b(cardUpdater.g(), cardKeyHash)) {
            cardUpdater.F(cardKeyHash);
            cardUpdater.Q(cardKeyHash, cardSetKeyHash);
        }
        cardContent.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        y0.j_2 columnScope = y0.j_2.a;
        float padding = 20;
        final class CloseClickListener extends bj.t_2 implements aj.a_2 {
            @Override
            public Object invoke() {
                invoke_2();
                return mi.k0_2.a;
            }

            /**
             * Tapping the close icon goes through dismissPopup rather than dismiss, so the
             * reminder default still applies.
             */
            public final void invoke_2() {
                WarsatDialogFragment.access$dismissPopup(WarsatDialogFragment.this);
            }

            CloseClickListener() {
                super(0);
            }
        }
        h_2 closeModifier = ClickableKt.e(PaddingKt.m(modifier, 0.0F, i_2.g(padding), 0.0F,
                i_2.g(padding), 5, null), false, null, null, new CloseClickListener(), 7, null);
        u0.b0_2.a(c3.c_2.d(R.drawable.circle_x, restartComposer, 0), "Close Popup", closeModifier, null, null, 0.0F, null, restartComposer, 56, 120);
        h_2 contentModifier = BackgroundKt.b(SizeKt.h(modifier, 0.0F, 1, null),
                colors.g(), null, 2, null);
        restartComposer.e(-483455358);
        x2.g0_2 contentPolicy = ColumnKt.a(arrangements.g(), alignments.j(), restartComposer, 0);
        restartComposer.e(-1323940314);
        int contentKeyHash = j_2.a(restartComposer, 0);
        r1.x_2 contentLocals = restartComposer.C();
        aj.a_2 contentFactory = nodeCompanion.a();
        aj.q_2 contentBody = x2.w_2.b(contentModifier);
        if (!(restartComposer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        restartComposer.r();
        if (restartComposer.m()) {
            restartComposer.f(contentFactory);
        } else {
            restartComposer.E();
        }
        r1.m_2 contentUpdater = a4_2.a(restartComposer);
        a4_2.c(contentUpdater, contentPolicy, nodeCompanion.c());
        a4_2.c(contentUpdater, contentLocals, nodeCompanion.e());
        aj.p_2 contentSetKeyHash = nodeCompanion.b();
        if (contentUpdater.m() || !bj.s_2.b(contentUpdater.g(), contentKeyHash)) {
            contentUpdater.F(contentKeyHash);
            contentUpdater.Q(contentKeyHash, contentSetKeyHash);
        }
        contentBody.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        h_2 headerModifier = PaddingKt.i(BackgroundKt.b(modifier, colors.g(), null, 2, null),
                i_2.g(padding));
        n0_2 headerStyle = UiUtilsKt.headerTextStyle$default(17, false, 2, null);
        long headerColor = AppColors.primaryColor();
        q3.j_2.a_2 textAligns = q3.j_2.b;
        h2_2.b("Reminder: Provide your RSA Certificate", headerModifier, headerColor, 0L, null, null, null, 0L, null, q3.j_2.h(textAligns.a()), 0L,
                0, false, 0, 0, null, headerStyle, restartComposer, 438, 0, 65016);
        h_2 dividerModifier = SizeKt.h(modifier, 0.0F, 1, null);
        float dividerThickness = i_2.g(1);
        j1.x_2.a(dividerModifier, AppColors.dividerColor(), dividerThickness, 0.0F, restartComposer, 438, 8);
        h_2 imageModifier = PaddingKt.m(BackgroundKt.b(SizeKt.h(SizeKt.r(modifier,
                null, false, 3, null), 0.0F, 1, null), colors.g(), null, 2, null), 0.0F, i_2.g(padding), 0.0F, i_2.g(padding), 5,
                null);
        u0.b0_2.a(c3.c_2.d(2131231913, restartComposer, 0), "Announcement image", imageModifier, null, null, 0.0F, null, restartComposer, 440, 120);
        // Mask 10 sets bits 1 and 3, so the second and fourth padding values default and only the
        // two 20-unit values given first and third take effect.
        h_2 titleModifier = PaddingKt.m(modifier, i_2.g(padding), 0.0F, i_2.g(padding), 0.0F, 10, null);
        String title = c3.g_2.a(R.string.wa_rsa_popup_title, restartComposer, 0);
        n0_2 titleStyle = UiUtilsKt.headerTextStyle$default(17, false, 2, null);
        long titleLineHeight = r3.y_2.d(1.5);
        h2_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, q3.j_2.h(textAligns.a()), titleLineHeight, 0, false, 0, 0, null, titleStyle, restartComposer, 48, 6,
                63996);
        // The note section gets a modifier derived from columnScope with 0.4F and changed 64; the
        // checkbox row below gets 70, traced in checkBoxRow.
        scrollableContent(y0.h_2.a(columnScope, SizeKt.h(modifier, 0.0F, 1, null), 0.4F, false, 2, null), restartComposer, 64);
        checkBoxRow(SizeKt.h(BackgroundKt.b(modifier, colors.g(), null, 2, null), 0.0F,
                1, null), restartComposer, 70);
        float spacing = 15;
        y0.i0_2.a(SizeKt.i(modifier, i_2.g(spacing)), restartComposer, 6);
        h_2 buttonModifier = SizeKt.h(BackgroundKt.b(PaddingKt.i(modifier,
                i_2.g(padding)), colors.g(), null, 2, null), 0.0F, 1, null);
        y0.z_2 buttonPadding = PaddingKt.a(i_2.g(spacing));
        e1.f_2 buttonShape = e1.g_2.c(i_2.g(5));
        j1.g_2 buttonColors = j1.h_2.a.a(AppColors.primaryColor(), 0L, 0L, 0L, restartComposer, (j1.h_2.l | 0) << 12 | 6, 14);
        final class RsatButtonClickListener extends bj.t_2 implements aj.a_2 {
            @Override
            public Object invoke() {
                invoke_2();
                return mi.k0_2.a;
            }

            public final void invoke_2() {
                // The popup stays open while the request runs; it closes when
                // requestRsaCertificate's callback receives a non-null response.
                WarsatDialogFragment.access$requestRsaCertificate(WarsatDialogFragment.this);
            }

            RsatButtonClickListener() {
                super(0);
            }
        }
        // The button's label content comes from RsaInstructionsHolder.INSTANCE.getContent().
        j1.j_2.a(new RsatButtonClickListener(), buttonModifier, false, null, null, buttonShape, null, buttonColors, buttonPadding, RsaInstructionsHolder.INSTANCE.getContent(), restartComposer, 905969712, 92);
        // Twelve closing calls undo the three layouts opened above, innermost first: content
        // column, card column, then box, each closed by K, L, K, K against its e, e, r, e
        // openings.
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        restartComposer.K();
        restartComposer.L();
        restartComposer.K();
        restartComposer.K();
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        // Registers a rerun of waPopup with changed | 1 when a scope is returned.
        t2_2 scope = restartComposer.v();
        if (scope != null) {
            final class WaPopupRecomposer extends bj.t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 nextComposer, int ignored) {
                    WarsatDialogFragment.this.waPopup(nextComposer, j2_2.a(changed | 1));
                }

                WaPopupRecomposer() {
                    super(2);
                }
            }
            scope.a(new WaPopupRecomposer());
        }
    }

    /**
     * Hosts the whole popup in a ComposeView whose content calls waPopup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        bj.s_2.g(inflater, "inflater");
        Context requireContext = requireContext();
        bj.s_2.f(requireContext, "requireContext()");
        ComposeView composeView = new ComposeView(requireContext, null, 0, 6, null);
        final class PopupContent extends bj.t_2 implements aj.p_2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((r1.m_2) composerArg, ((Number) changedArg).intValue());
                return mi.k0_2.a;
            }

            public final void invoke(r1.m_2 composer, int changed) {
                // The skip path needs the bits masked by 0xb to equal exactly 2 and s() to hold:
                // changed 2 qualifies, 3 or 10 does not.
                if ((changed & 0xb) == 2 && composer.s()) {
                    composer.y();
                } else {
                    if (r1.p_2.G()) {
                        r1.p_2.S(-1735990523, changed, -1,
                                "com.syrivel.courier.prod.Dialogs.WARSATDialog.onCreateView.<anonymous>.<anonymous> (WARSATDialog.kt:84)");
                    }
                    // waPopup receives 8 as changed, whatever changed value arrives here.
                    WarsatDialogFragment.this.waPopup(composer, 8);
                    if (r1.p_2.G()) {
                        r1.p_2.R();
                    }
                }
            }

            PopupContent() {
                super(2);
            }
        }
        composeView.setContent(z1.c_2.c(-1735990523, true, new PopupContent()));
        return composeView;
    }

    @Override
    public void onStart() {
        Window window2;
        Window window3;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Non-cancelable, so back press and outside touches do not close it; closing goes
            // through the dismissPopup paths instead.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window3 = dialog2.getWindow()) == null)) {
            // -1 is MATCH_PARENT for both width and height, letting the full-size overlay cover
            // the screen.
            window3.setLayout(-1, -1);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window2 = dialog3.getWindow()) != null) {
            // A color of 0 is fully transparent, so the default dialog background does not show
            // behind the Compose overlay; each getDialog() result is null-checked, so onStart does
            // nothing more when there is no dialog.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Static bridges used by the local listener and recomposer classes to reach the private
     * members.
     */
    public static final void access$checkBoxRow(WarsatDialogFragment fragment, h_2 modifier, r1.m_2 composer, int changed) {
        fragment.checkBoxRow(modifier, composer, changed);
    }

    public static final void access$scrollableContent(WarsatDialogFragment fragment, h_2 modifier, r1.m_2 composer, int changed) {
        fragment.scrollableContent(modifier, composer, changed);
    }

    public static final void access$dismissPopup(WarsatDialogFragment fragment) {
        fragment.dismissPopup();
    }

    public static final void access$saveRsatReminder(WarsatDialogFragment fragment, boolean checked) {
        fragment.saveRsatReminder(checked);
    }

    public static final void access$requestRsaCertificate(WarsatDialogFragment fragment) {
        fragment.requestRsaCertificate();
    }

    /**
     * CheckedChangeListener passes false here, so after a first toggle dismissPopup skips its
     * save.
     */
    public static final void access$setReminderPending(WarsatDialogFragment fragment, boolean pending) {
        fragment.reminderPending = pending;
    }
}

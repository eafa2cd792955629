/*
 * Shows a full-screen dialog whose body is drawn with Compose: rows for the job's actions and for
 * contacting the recipient, the sender or support. The caller passes the issue type, the job and a
 * listener. onCreateView inflates the binding, and onViewCreated wires the close icon and sets the
 * Compose content, which SheetContentLambda renders through ShowActions (skipped for
 * CONTACT_SUPPORT) and ShowContact. Both build their rows with HeaderRow and ItemRow. A row click
 * reports to the listener, may open the dialer or support chat through the session's current
 * activity, and then dismisses the dialog. hasSenderPhone fills senderPhone while the contact rows
 * compose, and dialSender later reads it.
 */
package app.delivery.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.DialogFragment;

import app.delivery.cells.UIUtilsKt;

import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.Models.SBUserModel;
import com.syrivel.courier.prod.R;

import app.config.CourierSession;

import app.databinding.CommonPodActionSheetBinding;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import image.ImageKt;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

import lambdas.ComposableLambdaKt;

import layout.LayoutKt;
import app.measure.MeasurePolicy;

import material.TextKt;

import node.ComposeUiNode;

import res.PainterResources_androidKt;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.SkippableUpdater;
import runtime.Updater;

import scopes.ColumnScopeInstance;
import scopes.RowScope;
import scopes.RowScopeInstance;
import scopes.SpacerKt;

import stdlib.Unit;

import text.TextStyle;

import theme.AppColors;
import theme.AppTheme;

import ui.Alignment;
import ui.Modifier;

import unit.Dp;

import app.delivery.util.DeliveryUtils;

/**
 * State comes only from the constructor; the getters below expose the issue type, job and listener
 * to SheetContentLambda, which runs outside this class.
 */
public final class CommonPODActionSheetDialog extends DialogFragment {

    /**
     * Stays null until onCreateView runs, so onViewCreated checks it before every use.
     */
    private CommonPodActionSheetBinding binding;
    /**
     * May be null; every callback below checks it before calling, so rows still dismiss the dialog
     * without a listener.
     */
    private DeliveryActionListener listener;
    /**
     * Decides which action row ShowActions adds and whether ShowContact offers the recipient and
     * sender rows.
     */
    private DeliveryIssueType sType;
    /**
     * May be null: hasSenderPhone then returns false, dialReceiver returns at once, and live chat
     * is opened with id 0.
     */
    private SBDeliveryModel job;
    /**
     * Written only by hasSenderPhone while ShowContact composes; dialSender reads it later, so it
     * holds a number only after the contact rows have been built.
     */
    private String senderPhone;

    /**
     * Public constructor
     */
    public CommonPODActionSheetDialog(DeliveryActionListener listener, DeliveryIssueType sType, SBDeliveryModel job) {
        // Only stores the arguments; nothing is inflated or drawn until the fragment creates its
        // view.
        this.listener = listener;
        this.sType = sType;
        this.job = job;
    }

    /**
     * View lifecycle methods and UI bindings
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.g(inflater, "inflater");
        binding = CommonPodActionSheetBinding.inflate(inflater, container, false);
        // Returns null as the view if inflation left no binding.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With cancel turned off, back presses and taps outside do not close the dialog; the
            // close icon and the row actions call dismiss themselves.
            dialog.setCancelable(false);
        }
        Window currentWindow = dialog != null ? dialog.getWindow() : null;
        if (currentWindow != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            currentWindow.setLayout(-1, -1);
        }
        if (currentWindow != null) {
            // Color 0 is fully transparent, so only the inflated layout is visible, not the
            // default dialog frame.
            currentWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CommonPodActionSheetBinding commonPodActionSheetBinding = binding;
        if (commonPodActionSheetBinding != null) {
            View closeIcon = commonPodActionSheetBinding.closeIcon;
            if (closeIcon != null) {
                // A tap on the close icon only dismisses; the listener is not told.
                closeIcon.setOnClickListener(view1 -> CommonPODActionSheetDialog.onViewCreated$lambda$0(CommonPODActionSheetDialog.this, view1));
            }
        }
        CommonPodActionSheetBinding commonPodActionSheetBinding2 = binding;
        if (commonPodActionSheetBinding2 != null) {
            ComposeView composeView = commonPodActionSheetBinding2.composeView;
            if (composeView != null) {
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
                // Wraps SheetContentLambda in AppTheme.apply so every row is drawn inside the app
                // theme; the mask 0xb and the value 2 follow the same skip pattern as
                // SheetContentLambda.
                final class SheetThemeContent extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        // Unpacks the generic two-argument call into a Composer and an int and
                        // forwards them to the typed invoke.
                        invoke((Composer) obj, ((Number) obj2).intValue());
                        return Unit.a;
                    }

                    public final void invoke(Composer composer, int changed) {
                        if ((changed & 0xb) == 2 && composer.s()) {
                            composer.y();
                        } else {
                            if (ComposerKt.G()) {
                                ComposerKt.S(-1521774091, changed, -1, "com.syrivel.courier.prod.delivery.ui.CommonPODActionSheetDialog.onViewCreated.<anonymous>.<anonymous> (CommonPODActionSheetDialog.kt:74)");
                            }
                            AppTheme.apply(ComposableLambdaKt.b(composer, -400323130, true, new SheetContentLambda(CommonPODActionSheetDialog.this)), composer, 6);
                            if (ComposerKt.G()) {
                                ComposerKt.R();
                            }
                        }
                    }

                    SheetThemeContent() {
                        super(2);
                    }
                }
                composeView.setContent(ComposableLambdaKt.c(-1521774091, true, new SheetThemeContent()));
            }
        }
    }

    /**
     * Target of the close icon's click listener set in onViewCreated.
     */
    private static final void onViewCreated$lambda$0(CommonPODActionSheetDialog this$0, View view) {
        Intrinsics.g(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * This method displays the items in list
     */
    public final void ItemRow(Modifier modifier, int icon, String title, Function0 clickable, Composer parentComposer, int changed) {
        // Each parameter has a 3-bit field in the flags: modifier under 0xe, icon under 0x70,
        // title under 0x380 and clickable under 0x1c00. A field is filled here only when the
        // caller left it zero. It gets the high code (4, 32, 256, 2048) when the check on that
        // parameter returns true, else the low code (2, 16, 128, 1024).
        int dirty = changed;
        Intrinsics.g(modifier, "modifier");
        Intrinsics.g(title, "title");
        Intrinsics.g(clickable, "clickable");
        Composer composer = parentComposer.p(-10153478);
        if ((changed & 0xe) == 0) {
            dirty = (composer.O(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.i(icon) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.O(title) ? 256 : 128;
        }
        // The clickable field is filled the same way as the others, but its check goes through
        // composer.l.
        int dirtyFlags = (changed & 0x1c00) == 0 ? dirty | (composer.l(clickable) ? 2048 : 1024) : dirty;
        // 0x16DB keeps bit 0 and the low and high bit of each field, and 1170 is 2 + 16 + 128 +
        // 1024, the low code of all four. Callers here pass 33158 (6 | 33152), which presets the
        // modifier and title fields. The mask then yields 2 + 128 from those two, so the test can
        // pass only when icon and clickable both get their low codes (16 and 1024) and
        // composer.s() is true.
        if ((dirtyFlags & 0x16DB) == 1170 && composer.s()) {
            composer.y();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(-10153478, dirtyFlags, -1, "com.syrivel.courier.prod.delivery.ui.CommonPODActionSheetDialog.ItemRow (CommonPODActionSheetDialog.kt:210)");
            }
            Modifier n = SizeKt.h(modifier, 0.0f, 1, null);
            composer.e(1157296644);
            boolean clickableChanged = composer.O(clickable);
            Object itemRowClickWrapper = composer.g();
            // The wrapper is rebuilt and stored only when the clickable check returns true or the
            // stored value equals Composer.a.a(); otherwise the stored wrapper from an earlier
            // pass is reused.
            if (clickableChanged || itemRowClickWrapper == Composer.a.a()) {
                itemRowClickWrapper = new ItemRowClickWrapper(clickable);
                composer.F(itemRowClickWrapper);
            }
            composer.K();
            Modifier modifier2 = ClickableKt.e(n, false, null, null, (Function0) itemRowClickWrapper, 7, null);
            Modifier rowModifier = PaddingKt.l(modifier2, Dp.g(10), Dp.g(15), Dp.g(10), Dp.g(10));
            Alignment.Companion alignment = Alignment.a;
            Alignment.Vertical verticalAlignment = alignment.h();
            composer.e(693286680);
            MeasurePolicy measurePolicy = RowKt.a(Arrangement.a.f(), verticalAlignment, composer, 48);
            composer.e(-1323940314);
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.C();
            ComposeUiNode.Companion n2 = ComposeUiNode.t;
            Function0 constructor = n2.a();
            Function3 materializer = LayoutKt.b(rowModifier);
            if (!(composer.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.r();
            if (composer.m()) {
                composer.f(constructor);
            } else {
                composer.E();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, n2.c());
            Updater.c(updater, localMap, n2.e());
            Function2 b = n2.b();
            if (updater.m() || !Intrinsics.b(updater.g(), compositeKeyHash)) {
                updater.F(compositeKeyHash);
                updater.Q(compositeKeyHash, b);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.e(2058660585);
            RowScope rowScope = RowScopeInstance.a;
            composer.e(1964758424);
            // An icon of 0 drops both the image and the spacer after it, so the title starts at
            // the row's left edge.
            if (icon != 0) {
                Modifier iconModifier = SizeKt.r(SizeKt.p(Modifier.a_5, Dp.g(21)), null, false, 3, null);
                // (dirtyFlags >> 3) & 0xe moves the icon's field from bits 4 to 6 down into bits 1
                // to 3 for the painter call.
                ImageKt.a(PainterResources_androidKt.d(icon, composer, (dirtyFlags >> 3) & 0xe), "Yes", iconModifier, null, null, 0.0f, null, composer, 440, 120);
                SpacerKt.a(PaddingKt.i(modifier, Dp.g(8)), composer, 0);
            }
            composer.K();
            Modifier o = rowScope.b(SizeKt.r(Modifier.a_5, null, false, 3, null), alignment.h());
            TextStyle textStyle = UIUtilsKt.regularTextStyle(17, false, null, 6, null);
            // (dirtyFlags >> 6) & 0xe moves the title's field down the same way; with the 33158
            // that callers pass, that field is 0x180, so this gives 6.
            TextKt.b(title, o, AppColors.itemTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, ((dirtyFlags >> 6) & 0xe) | 384, 0, 65528);
            composer.K();
            composer.L();
            composer.K();
            composer.K();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        // When composer.v() returns a scope, ItemRowRestart is handed to it; it calls ItemRow
        // again with the same arguments and changed | 1.
        ScopeUpdateScope w = composer.v();
        if (w != null) {
            final class ItemRowRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer nestedComposer, int i) {
                    ItemRow(modifier, icon, title, clickable, nestedComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                ItemRowRestart() {
                    super(2);
                }
            }
            w.a(new ItemRowRestart());
        }
    }

    /**
     * This method displays header name of actions or contact rows
     */
    public final void HeaderRow(Modifier modifier, String headerValue, Composer parentComposer, int changed) {
        // Uses the same field layout as ItemRow, with two parameters: modifier under 0xe and
        // headerValue under 0x70.
        int dirty = changed;
        Intrinsics.g(modifier, "modifier");
        Intrinsics.g(headerValue, "headerValue");
        Composer composer = parentComposer.p(1884751581);
        if ((changed & 0xe) == 0) {
            dirty = (composer.O(modifier) ? 4 : 2) | changed;
        }
        // ShowActions and ShowContact pass 566 (6 | 560), so both fields are preset and dirtyFlags
        // stays 566. 566 & 0x5B is 2 + 16 = 18, so for those callers the skip test depends only on
        // composer.s().
        int dirtyFlags = (changed & 0x70) == 0 ? dirty | (composer.O(headerValue) ? 32 : 16) : dirty;
        if ((dirtyFlags & 0x5B) == 18 && composer.s()) {
            composer.y();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(1884751581, dirtyFlags, -1, "com.syrivel.courier.prod.delivery.ui.CommonPODActionSheetDialog.HeaderRow (CommonPODActionSheetDialog.kt:200)");
            }
            // The header text is drawn with size 16 and the header color, while item rows use size
            // 17 and the item color.
            Modifier o = PaddingKt.l(modifier, Dp.g(5), Dp.g(10), Dp.g(5), Dp.g(10));
            TextStyle textStyle = UIUtilsKt.regularTextStyle(16, false, null, 6, null);
            TextKt.b(headerValue, o, AppColors.headerTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, ((dirtyFlags >> 3) & 0xe) | 384, 0, 65528);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        ScopeUpdateScope w = composer.v();
        if (w != null) {
            final class HeaderRowContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer nestedComposer, int i) {
                    // The re-run passes the captured modifier and headerValue with changed | 1, in
                    // the same way as ItemRowRestart.
                    HeaderRow(modifier, headerValue, nestedComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                HeaderRowContent() {
                    super(2);
                }
            }
            w.a(new HeaderRowContent());
        }
    }

    /**
     * This method displays the different actions
     */
    public final void ShowActions(Modifier modifier, DeliveryIssueType supportAction, Composer parentComposer, int changed) {
        Intrinsics.g(modifier, "modifier");
        Composer composer = parentComposer.p(-1996558587);
        if (ComposerKt.G()) {
            ComposerKt.S(-1996558587, changed, -1, "com.syrivel.courier.prod.delivery.ui.CommonPODActionSheetDialog.ShowActions (CommonPODActionSheetDialog.kt:89)");
        }
        // Keeps only the caller's modifier field; SheetContentLambda passes 518, and 518 & 0xe is
        // 6.
        int modifierFlags = changed & 0xe;
        composer.e(-483455358);
        Arrangement.Vertical l2 = Arrangement.a.g();
        Alignment.Horizontal a = Alignment.a.j();
        int shiftedFlags = modifierFlags >> 3;
        // modifierFlags is at most 14, so shiftedFlags is 0 or 1, and both masks clear it:
        // ColumnKt.a receives 0.
        MeasurePolicy measurePolicy = ColumnKt.a(l2, a, composer, (shiftedFlags & 0x70) | (shiftedFlags & 0xe));
        composer.e(-1323940314);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.C();
        ComposeUiNode.Companion n = ComposeUiNode.t;
        Function0 constructor = n.a();
        Function3 materializer = LayoutKt.b(modifier);
        // For any modifierFlags up to 14, shifting left by 3 and then by 9 puts every set bit
        // above 0x1c00, so this is 6. The value passed at materializer.invoke is 6 >> 3 & 0x70,
        // which is 0.
        int materializerFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer.r();
        if (composer.m()) {
            composer.f(constructor);
        } else {
            composer.E();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, n.c());
        Updater.c(updater, localMap, n.e());
        Function2 b = n.b();
        if (updater.m() || !Intrinsics.b(updater.g(), compositeKeyHash)) {
            updater.F(compositeKeyHash);
            updater.Q(compositeKeyHash, b);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, materializerFlags >> 3 & 0x70);
        composer.e(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.a;
        // The header always comes before any action row, even when the switch below adds none.
        HeaderRow(modifier, "Actions", composer, (modifierFlags | 560));
        final class ActionSelected extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeBody();
                return Unit.a;
            }

            /**
             * Shared by the unassign and undo rows: it passes the same supportAction back, so the
             * listener can tell which action was chosen. It then closes the sheet.
             */
            public final void invokeBody() {
                DeliveryActionListener listener = CommonPODActionSheetDialog.this.listener;
                if (listener != null) {
                    listener.onActionSelected(supportAction);
                }
                CommonPODActionSheetDialog.this.dismiss();
            }

            ActionSelected() {
                super(0);
            }
        }
        ActionSelected actionSelected = new ActionSelected();
        DeliveryIssueType deliveryIssueType = supportAction;
        // A null type maps to -1 and an unmapped type reads 0 from WhenMappings; neither matches a
        // case, so both fall to default.
        switch (deliveryIssueType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[deliveryIssueType.ordinal()]) {
            case 1:
                composer.e(2114072198);
                final class ScanAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeBody();
                        return Unit.a;
                    }

                    /**
                     * The scan row calls onConfirm rather than onActionSelected, so the listener
                     * is not given the issue type here.
                     */
                    public final void invokeBody() {
                        DeliveryActionListener listener = CommonPODActionSheetDialog.this.listener;
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        CommonPODActionSheetDialog.this.dismiss();
                    }

                    ScanAction() {
                        super(0);
                    }
                }
                ItemRow(modifier, R.drawable.ic_barcode_scan, "Scan additional item(s)", new ScanAction(), composer, (modifierFlags | 33152));
                composer.K();
                break;
            case 2:
            // Case 3 is FUTURE_SUPPORT, which shares the unassign row with UNASSIGN.
            case 3:
                composer.e(2114072458);
                ItemRow(modifier, R.drawable.ic_action_unassign, "Unassign Job", actionSelected, composer, (modifierFlags | 33152));
                composer.K();
                break;
            case 4:
                composer.e(2114072660);
                // Cases 4 to 8 differ only in the label; all use the same icon id and
                // ActionSelected. For example, UNDO_PICKUP maps to 6 and shows "Undo: Picked Up".
                ItemRow(modifier, 2131232088, "Undo: On My Way to Pick Up", actionSelected, composer, (modifierFlags | 33152));
                composer.K();
                break;
            case 5:
                composer.e(2114072860);
                ItemRow(modifier, 2131232088, "Undo: Arrived for Pick Up", actionSelected, composer, (modifierFlags | 33152));
                composer.K();
                break;
            case 6:
                composer.e(2114073051);
                ItemRow(modifier, 2131232088, "Undo: Picked Up", actionSelected, composer, (modifierFlags | 33152));
                composer.K();
                break;
            case 7:
                composer.e(2114073243);
                ItemRow(modifier, 2131232088, "Undo: On My Way to Delivery", actionSelected, composer, (modifierFlags | 33152));
                composer.K();
                break;
            case 8:
                composer.e(2114073453);
                ItemRow(modifier, 2131232088, "Undo: Arrived for Delivery", actionSelected, composer, (modifierFlags | 33152));
                composer.K();
                break;
            // Reached for null or any type without a mapping; the group is opened and closed with
            // no row inside, so only the header is left from the switch.
            default:
                composer.e(2114073849);
                composer.K();
                break;
        }
        composer.e(-1198268045);
        // Every type except FUTURE_SUPPORT, null included, gets the Delivery issues row. For
        // example, FUTURE_SUPPORT shows the header and "Unassign Job" only.
        if (supportAction != DeliveryIssueType.FUTURE_SUPPORT) {
            final class IssuesAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeBody();
                    return Unit.a;
                }

                /**
                 * The Delivery issues row calls onRetry, then closes the sheet.
                 */
                public final void invokeBody() {
                    DeliveryActionListener listener = CommonPODActionSheetDialog.this.listener;
                    if (listener != null) {
                        listener.onRetry();
                    }
                    CommonPODActionSheetDialog.this.dismiss();
                }

                IssuesAction() {
                    super(0);
                }
            }
            ItemRow(modifier, R.drawable.ic_delivery_issues, "Delivery issues", new IssuesAction(), composer, (modifierFlags | 33152));
        }
        composer.K();
        composer.K();
        composer.L();
        composer.K();
        composer.K();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        ScopeUpdateScope w = composer.v();
        if (w != null) {
            final class ShowActionsRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer nestedComposer, int i) {
                    // The re-run passes the original supportAction, so the same switch case is
                    // chosen again.
                    ShowActions(modifier, supportAction, nestedComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                ShowActionsRestart() {
                    super(2);
                }
            }
            w.a(new ShowActionsRestart());
        }
    }

    /**
     * This method displays the contact options
     */
    public final void ShowContact(Modifier modifier, Composer parentComposer, int changed) {
        Intrinsics.g(modifier, "modifier");
        Composer composer = parentComposer.p(714645808);
        if (ComposerKt.G()) {
            ComposerKt.S(714645808, changed, -1, "com.syrivel.courier.prod.delivery.ui.CommonPODActionSheetDialog.ShowContact (CommonPODActionSheetDialog.kt:169)");
        }
        // SheetContentLambda passes 70 here, and 70 & 0xe is 6, the same modifier field
        // ShowActions receives.
        int modifierFlags = changed & 0xe;
        composer.e(-483455358);
        Arrangement.Vertical l2 = Arrangement.a.g();
        Alignment.Horizontal a = Alignment.a.j();
        int shiftedFlags = modifierFlags >> 3;
        MeasurePolicy measurePolicy = ColumnKt.a(l2, a, composer, (shiftedFlags & 0x70) | (shiftedFlags & 0xe));
        composer.e(-1323940314);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.C();
        ComposeUiNode.Companion n = ComposeUiNode.t;
        Function0 constructor = n.a();
        Function3 materializer = LayoutKt.b(modifier);
        int materializerFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer.r();
        if (composer.m()) {
            composer.f(constructor);
        } else {
            composer.E();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, n.c());
        Updater.c(updater, localMap, n.e());
        Function2 b = n.b();
        if (updater.m() || !Intrinsics.b(updater.g(), compositeKeyHash)) {
            updater.F(compositeKeyHash);
            updater.Q(compositeKeyHash, b);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, materializerFlags >> 3 & 0x70);
        composer.e(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.a;
        // The header is drawn for every type, and the two support rows below follow it whatever
        // the type.
        HeaderRow(modifier, "Contact", composer, (modifierFlags | 560));
        composer.e(2090454095);
        DeliveryIssueType type = this.sType;
        // CONTACT_SUPPORT and FUTURE_SUPPORT skip both personal rows, leaving only the support
        // call and live chat. Null and every other type go on to the number checks.
        if (type != DeliveryIssueType.CONTACT_SUPPORT && type != DeliveryIssueType.FUTURE_SUPPORT) {
            composer.e(2090454178);
            // The recipient row needs a job whose receiver number passes
            // DeliveryUtils.isEmptyValue as non-empty; dialReceiver relies on this check having
            // been made.
            if (!DeliveryUtils.isEmptyValue(job != null ? job.getReceiverNumber() : null)) {
                final class RecipientAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeBody();
                        return Unit.a;
                    }

                    public final void invokeBody() {
                        CommonPODActionSheetDialog.access$dialReceiver(CommonPODActionSheetDialog.this);
                        CommonPODActionSheetDialog.this.dismiss();
                    }

                    RecipientAction() {
                        super(0);
                    }
                }
                ItemRow(modifier, R.drawable.ic_call, "Recipient", new RecipientAction(), composer, (modifierFlags | 33152));
            }
            composer.K();
            // hasSenderPhone stores the chosen number in senderPhone as it decides, so the Sender
            // row's dialSender reads the number picked during this same composition.
            if (hasSenderPhone()) {
                final class SenderAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeBody();
                        return Unit.a;
                    }

                    public final void invokeBody() {
                        CommonPODActionSheetDialog.access$dialSender(CommonPODActionSheetDialog.this);
                        CommonPODActionSheetDialog.this.dismiss();
                    }

                    SenderAction() {
                        super(0);
                    }
                }
                ItemRow(modifier, R.drawable.ic_call, "Sender", new SenderAction(), composer, (modifierFlags | 33152));
            }
        }
        composer.K();
        final class SupportCallAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeBody();
                return Unit.a;
            }

            /**
             * The dial helper runs before the sheet is dismissed, so it still reads the job and
             * listener from a live dialog.
             */
            public final void invokeBody() {
                // The listener gets onCancel before the support dialer opens, and the sheet closes
                // afterwards.
                DeliveryActionListener listener = CommonPODActionSheetDialog.this.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                DeliveryUtils.dialSupport(CourierSession.getInstance().currentActivity);
                CommonPODActionSheetDialog.this.dismiss();
            }

            SupportCallAction() {
                super(0);
            }
        }
        SupportCallAction supportCallAction = new SupportCallAction();
        // Both support rows share the same flags, the modifier field with 33152.
        int rowFlags = modifierFlags | 33152;
        ItemRow(modifier, R.drawable.ic_call, "Parcelwise Support", supportCallAction, composer, rowFlags);
        final class LiveChatAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeBody();
                return Unit.a;
            }

            /**
             * Reports onCancel, then opens support chat for the job's id, or 0 when there is no
             * job, and closes the sheet.
             */
            public final void invokeBody() {
                DeliveryActionListener listener = CommonPODActionSheetDialog.this.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                Activity activity = CourierSession.getInstance().currentActivity;
                SBDeliveryModel job = CommonPODActionSheetDialog.this.job;
                DeliveryUtils.showSupportChat(activity, job != null ? job.getId() : 0);
                CommonPODActionSheetDialog.this.dismiss();
            }

            LiveChatAction() {
                super(0);
            }
        }
        ItemRow(modifier, R.drawable.ic_chat, "Live Chat Parcelwise Support", new LiveChatAction(), composer, rowFlags);
        composer.K();
        composer.L();
        composer.K();
        composer.K();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        ScopeUpdateScope w = composer.v();
        if (w != null) {
            final class ShowContactRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer nestedComposer, int i) {
                    // Re-runs ShowContact with changed | 1; sType is read again from the field, so
                    // a changed type picks different rows.
                    ShowContact(modifier, nestedComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                ShowContactRestart() {
                    super(2);
                }
            }
            w.a(new ShowContactRestart());
        }
    }

    /**
     * Returns before telling the listener when there is no job. Otherwise it reports
     * onCallRecipient and then opens the dialer with the receiver number filled in. ACTION_DIAL
     * only shows the number; it does not place the call.
     */
    private final void dialReceiver() {
        if (this.job == null) {
            return;
        }
        DeliveryActionListener listener = this.listener;
        if (listener != null) {
            listener.onCallRecipient();
        }
        SBDeliveryModel job = this.job;
        Intent intent = new Intent("android.intent.action.DIAL",
                Uri.fromParts("tel", job != null ? job.getReceiverNumber() : null, null));
        // The intent starts from the session's current activity, not this fragment; with no
        // current activity, nothing opens, but the listener has already been told.
        Activity activity = CourierSession.getInstance().currentActivity;
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    private final void dialSender() {
        CharSequence phone = this.senderPhone;
        // An empty or null senderPhone, for example when hasSenderPhone has not run, leads to the
        // toast instead of the dialer.
        if (phone != null && phone.length() != 0) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", this.senderPhone, null));
            CourierSession.getInstance().currentActivity.startActivity(intent);
        } else if (getContext() != null) {
            // Duration 0 is Toast.LENGTH_SHORT; nothing is shown when the fragment has no context.
            Toast.makeText(getContext(), getString(R.string.sender_contact_not_provided), 0).show();
        }
    }

    // Picks the sender number: pickup proxy number, then pickup address phone, then the user's preferred phone
    private final boolean hasSenderPhone() {
        // Returns false without touching senderPhone when there is no job. Otherwise it overwrites
        // senderPhone on each call and returns whether the new value is non-empty.
        SBDeliveryModel job = this.job;
        if (job == null) {
            return false;
        }
        CharSequence pickupProxyNumber = job.getPickupProxyNumber();
        // The proxy number wins whenever it is non-empty, even if the pickup address also has a
        // phone.
        if (pickupProxyNumber != null && pickupProxyNumber.length() != 0) {
            this.senderPhone = job.getPickupProxyNumber();
        } else {
            SBAddressModel pickupAddress = job.getPickup_address();
            CharSequence phone = pickupAddress != null ? pickupAddress.getPhone() : null;
            if (phone != null && phone.length() != 0) {
                this.senderPhone = job.getPickup_address().getPhone();
            } else {
                SBUserModel user = job.getUser();
                this.senderPhone = user != null ? user.getMobilePhone() : null;
                SBUserModel preferenceUser = job.getUser();
                // Phone preference 1 replaces the mobile number with the home number. With no
                // proxy, an empty pickup phone and preference 1, an empty home number gives false
                // even when a mobile number exists.
                if (preferenceUser != null && preferenceUser.getPhonePreference() == 1) {
                    SBUserModel homeUser = job.getUser();
                    this.senderPhone = homeUser != null ? homeUser.getHomePhone() : null;
                }
            }
        }
        CharSequence senderPhone = this.senderPhone;
        return !(senderPhone == null || senderPhone.length() == 0);
    }

    /**
     * Static bridge that lets RecipientAction call the private dialReceiver; access$dialSender
     * below does the same for SenderAction.
     */
    public static final void access$dialReceiver(CommonPODActionSheetDialog dialog) {
        dialog.dialReceiver();
    }

    public static final void access$dialSender(CommonPODActionSheetDialog dialog) {
        dialog.dialSender();
    }

    /**
     * Returns the constructor's sType; SheetContentLambda reads it to decide whether to draw the
     * action section.
     */
    public final DeliveryIssueType getSupportAction() {
        return sType;
    }

    public final SBDeliveryModel getJob() {
        return job;
    }

    public final DeliveryActionListener getListener() {
        return listener;
    }

    // Maps issue types to the action cases in ShowActions
    public abstract static class WhenMappings {
        /**
         * Indexed by enum ordinal; the value is the case number used by the switch in ShowActions.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the enum's length, so every ordinal has a slot; slots not set below stay 0,
            // which no case matches.
            int[] mapping = new int[DeliveryIssueType.values().length];
            try {
                // Each entry sits in its own try so that a constant missing from the enum at run
                // time leaves only its slot at 0, and the rest of the table is still filled.
                mapping[DeliveryIssueType.ADDITIONAL_SCAN.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[DeliveryIssueType.UNASSIGN.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[DeliveryIssueType.FUTURE_SUPPORT.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[DeliveryIssueType.UNDO_ON_MY_WAY_PICKUP.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[DeliveryIssueType.UNDO_ARRIVED_PICKUP.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[DeliveryIssueType.UNDO_PICKUP.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[DeliveryIssueType.UNDO_ON_MY_WAY_DELIVER.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[DeliveryIssueType.UNDO_ARRIVED_DELIVER.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }

}

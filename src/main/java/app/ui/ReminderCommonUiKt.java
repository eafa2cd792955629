/*
 * Compose building blocks for reminder screens: a bordered, rounded action button and two Google
 * Maps views, one for a single delivery's start and finish points and one for a multi-stop route
 * with a polyline. Each composable opens a restart group, draws its content, and then registers an
 * updateScope callback that calls the same function again with the same arguments, so the runtime
 * can redraw that piece alone. Both map views read the courier's last location from CourierSession
 * and draw a current-location marker only when LocationUtils accepts it. They also collect the
 * drawn points into LatLngBounds to frame the camera. The camera state is kept with
 * rememberSaveable. The single-delivery view fits the camera once the map reports it has loaded,
 * while the multi-delivery view tries the fit during composition itself.
 */
package app.ui;

import android.content.Context;
import android.location.Location;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.MarkerPolylineData;
import app.delivery.ui.OverviewScreenKt;
import app.delivery.ui.UiUtilsKt;
import app.delivery2.MapData;
import app.theme.AppColors;
import app.util.ErrorReporter;
import app.util.LocationUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.GoogleMapKt;
import com.google.maps.android.compose.MapUiSettings;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;
import com.google.maps.android.compose.PolylineKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static holder for the three composables below; being abstract, it is never instantiated
 * directly.
 */
public abstract class ReminderCommonUiKt {
    /**
     * Draws a Material button with the label in a semibold style, fixed padding, rounded corners
     * and a border. The changed argument carries the caller's per-parameter change flags, three
     * bits per parameter starting at bit 1. The defaults argument has one bit per parameter in
     * declaration order, set when the caller omitted that argument. Only the three colours get a
     * substituted value when their defaults bit is set.
     */
    public static final void ReminderActionButton(
            Modifier modifier,
            final String text,
            final Function0 onClick,
            long backgroundColor,
            long borderColor,
            long textColor,
            Composer composer,
            final int changed,
            final int defaults
    ) {
        // Accumulates this call's change flags. For each parameter whose slot in changed is still
        // zero, the composer is asked whether it changed, and the slot gets 4 for changed or 2 for
        // unchanged. For example, the text slot receives 32 or 16, which is 4 or 2 shifted up
        // three bits.
        int builtCompositions;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(1803468207);
        // An omitted parameter's slot is set to 6, so no comparison is made for it. modifier is
        // slot 0 (mask 14), text is slot 1 (mask 112), onClick is slot 2 (mask 896), and so on up
        // to textColor (mask 458752). For example, defaults = 8 (only backgroundColor omitted)
        // adds 3072 here, and the colour is filled in further down.
        if ((defaults & 1) == 0) {
            if ((changed & 14) == 0) {
                builtCompositions = changed | (startRestartGroup.changed(modifier) ? 4 : 2);
            } else {
                builtCompositions = changed;
            }
        } else {
            builtCompositions = changed | 6;
        }
        if ((defaults & 2) == 0) {
            if ((changed & 112) == 0) {
                builtCompositions |= startRestartGroup.changed(text) ? 32 : 16;
            }
        } else {
            builtCompositions |= 48;
        }
        if ((defaults & 4) == 0) {
            if ((changed & 896) == 0) {
                // onClick is compared by reference identity rather than by equals.
                builtCompositions |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
            }
        } else {
            builtCompositions |= 384;
        }
        if ((defaults & 8) == 0) {
            if ((changed & 7168) == 0) {
                builtCompositions |= startRestartGroup.changed(backgroundColor) ? 2048 : 1024;
            }
        } else {
            builtCompositions |= 3072;
        }
        if ((defaults & 16) == 0) {
            if ((changed & 57344) == 0) {
                builtCompositions |= startRestartGroup.changed(borderColor) ? 16384 : 8192;
            }
        } else {
            builtCompositions |= 24576;
        }
        if ((defaults & 32) == 0) {
            if ((changed & 458752) == 0) {
                builtCompositions |= startRestartGroup.changed(textColor) ? 131072 : 65536;
            }
        } else {
            builtCompositions |= 196608;
        }
        // The body is skipped only when skipping is allowed and the masked flags equal 74898. That
        // value is the sum of the unchanged value 2 placed in each of the six slots (2 + 16 + 128
        // + 1024 + 8192 + 65536). A slot holding 4 (changed) masks to zero in that position, so
        // the sum no longer matches and the button is drawn again.
        if ((builtCompositions & 374491) != 74898 || !startRestartGroup.getSkipping()) {
            // Default colours are filled in only on the drawing path. Background and border both
            // fall back to AppColors.getPrimary().
            if ((defaults & 8) != 0) {
                backgroundColor = AppColors.getPrimary();
            }
            if ((defaults & 16) != 0) {
                borderColor = AppColors.getPrimary();
            }
            if ((defaults & 32) != 0) {
                textColor = Color.Companion.g();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1803468207, builtCompositions, -1, "com.example.delivery.prod.common.ui.ReminderActionButton (ReminderCommonUI.kt:163)");
            }
            // Fixed styling: 11 dp padding on all sides, a 5 dp corner radius, and a 1 dp border
            // stroke in borderColor.
            PaddingValues contentPadding = PaddingKt.a(Dp.g(11));
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.g(5));
            BorderStroke border = BorderStrokeKt.a(Dp.g(1), borderColor);
            // Button colours use backgroundColor while enabled and AppColors.getDisabled() as the
            // disabled background. The flags argument moves the backgroundColor slot from bits
            // 10–12 down to bits 1–3 (shift right 9, then mask 14), so the callee sees whether
            // that colour changed.
            ButtonColors colors = ButtonDefaults.INSTANCE.a(backgroundColor, 0L, AppColors.getDisabled(), 0L, startRestartGroup, ((builtCompositions >> 9) & 14) | 384 | (ButtonDefaults.$stable << 12), 10);
            // the click handler is remembered as long as onClick stays the same
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean onClickChanged = startRestartGroup.changed(onClick);
            Object clickHandler = startRestartGroup.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that has never been written. Because of
            // that, the wrapper is also built on the first composition, even though onClick has
            // not changed.
            if (onClickChanged || clickHandler == Composer.Companion.getEmpty()) {
                // The wrapper calls the onClick captured in this composition. Replacing it
                // whenever onClick changes means Button never invokes an outdated callback.
                clickHandler = new Function0() {
                    public final void invoke_2() {
                        onClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }
                };
                startRestartGroup.updateRememberedValue(clickHandler);
            }
            startRestartGroup.endReplaceableGroup();
            // Final copies let the content lambda capture the text colour resolved above (defaults
            // included) and the full flag set.
            final long finalTextColor = textColor;
            final int dirty = builtCompositions;
            // Button receives the remembered wrapper, not onClick itself. The flag argument shifts
            // the modifier slot up three bits into Button's second slot, so a modifier flag of 4
            // becomes 32.
            ButtonKt.Button((Function0) clickHandler, modifier, false, null, null, shape, border, colors, contentPadding, ComposableLambdaKt.composableLambda(startRestartGroup, 1376196543, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope Button, Composer composer2, int i) {
                    Intrinsics.checkNotNullParameter(Button, "$this$Button");
                    if ((i & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1376196543, i, -1, "com.example.delivery.prod.common.ui.ReminderActionButton.<anonymous> (ReminderCommonUI.kt:180)");
                        }
                        // The label style comes from the shared semibold helper, with 18 as its
                        // size argument and its other argument left to the helper's default.
                        TextStyle textOptions = UiUtilsKt.semiboldTextStyleWithDefaults$default(18, false, 2, null);
                        String str = text;
                        long color = finalTextColor;
                        // Text receives the label and the resolved text colour. Its flags carry
                        // the text slot shifted down three bits (mask 14) and the textColor slot
                        // moved from bits 16–18 down to bits 7–9 (shift 9, mask 896). These match
                        // Text's first and third parameters.
                        TextKt.b(str, null, color, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, textOptions, composer2, ((dirty >> 3) & 14) | ((dirty >> 9) & 896), 0, 65018);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }), startRestartGroup, ((builtCompositions << 3) & 112) | 905969664, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output is reused as is.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when the runtime needs no way to restart this group; in
        // that case no rerun lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The colours captured here are the resolved ones, but defaults is passed back
            // unchanged. On a rerun, any defaulted colour is therefore filled in again from
            // AppColors rather than taken from these copies.
            final long finalBackgroundColor = backgroundColor;
            final long finalBorderColor = borderColor;
            final long finalTextColor = textColor;
            endRestartGroup.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i) {
                    ReminderCommonUiKt.ReminderActionButton(modifier, text, onClick, finalBackgroundColor, finalBorderColor, finalTextColor, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws nothing when mapData is null. Otherwise it draws a box holding a Google map with
     * markers for the visible start and finish points and, when valid, the courier's position.
     * There is no skip check, so the body runs on every recomposition. Only the modifier's slot of
     * changed is forwarded into the box.
     */
    public static final void MapScreenForSingleDelivery(
            final Modifier modifier,
            final MapData mapData,
            Composer composer,
            final int changed
    ) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer startRestartGroup = composer.startRestartGroup(1280893478);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1280893478, changed, -1, "com.example.delivery.prod.common.ui.MapScreenForSingleDelivery (ReminderCommonUI.kt:43)");
        }
        // A null location in CourierSession gives 0.0 for each coordinate, so the point becomes
        // (0, 0). It is then up to LocationUtils.isValid whether that point is used.
        Location location = CourierSession.getInstance().location;
        double latitude = location != null ? location.getLatitude() : 0.0d;
        Location location2 = CourierSession.getInstance().location;
        final LatLng currentLocation = new LatLng(latitude, location2 != null ? location2.getLongitude() : 0.0d);
        // This one flag decides both whether the courier's point enters the camera bounds and
        // whether its marker is drawn.
        boolean isLocationValid = LocationUtils.INSTANCE.isValid(currentLocation);
        if (mapData != null) {
            // The bounds cover only points that are actually drawn: the visible start marker, the
            // visible finish marker and the valid current location. With none of them included,
            // build() throws inside onMapLoaded, and the catch there handles it.
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (mapData.getStartMarker().isVisible()) {
                builder.include(mapData.getStartMarker().getPosition());
            }
            if (mapData.getFinishMarker().isVisible()) {
                builder.include(mapData.getFinishMarker().getPosition());
            }
            if (isLocationValid) {
                builder.include(currentLocation);
            }
            // The progress dialog is shown when the map is first composed. It is hidden in
            // onMapLoaded, whether or not the fit succeeds.
            startRestartGroup.startReplaceableGroup(-1911106014);
            // getInserting is true only while this group is first added, so recompositions do not
            // show the dialog again. It is shown again only if the map leaves the composition and
            // re-enters it.
            if (startRestartGroup.getInserting()) {
                DialogHelper.showProgress("", 10);
            }
            // rememberSaveable is called with CameraPositionState's saver and no keys. It keeps
            // one camera state across recompositions and restores it from saved state. The factory
            // runs only when there is nothing to restore, and then yields a default camera.
            Saver saver = CameraPositionState.Companion.getSaver();
            Function0 zeroArgFunction = new Function0() {
                @Override
                public final CameraPositionState invoke() {
                    return new CameraPositionState(null, 1, null);
                }
            };
            final CameraPositionState mapState = (CameraPositionState) RememberSaveableKt.rememberSaveable(new Object[0], saver, null, zeroArgFunction, startRestartGroup, 72, 0);
            startRestartGroup.endReplaceableGroup();
            // Only the modifier's three flag bits are kept for the box layout.
            int i = changed & 14;
            startRestartGroup.startReplaceableGroup(733328855);
            // The box aligns children to the top start and does not pass minimum constraints on to
            // them.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, startRestartGroup, ((i >> 3) & 112) | ((i >> 3) & 14));
            startRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion layoutNodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = layoutNodeCompanion.getConstructor();
            Function3 materialized = LayoutKt.materializerOf(modifier);
            int i2 = ((((i << 3) & 112) << 9) & 7168) | 6;
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // The layout node is created on first insertion and reused afterwards. Its measure
            // policy and composition locals are then pushed to it. The composite key hash is
            // pushed only when it differs from the remembered one.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.a(startRestartGroup);
            Updater.c(nodeComposer, measurePolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updater.c(nodeComposer, localMap, layoutNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = layoutNodeCompanion.getSetCompositeKeyHash();
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            // Applies the caller's modifier to the box node through the materializer.
            materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, Integer.valueOf((i2 >> 3) & 112));
            startRestartGroup.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier mapModifier = SizeKt.d(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, 1, null);
            // The 7 dp radius goes to the first two corners of the shape below and 0 to the last
            // two, so only the map's top corners are rounded.
            float cornerRadius = 7;
            // A final copy lets the marker lambda read the validity decided above.
            final boolean z = isLocationValid;
            // once the map is loaded, fit all markers and zoom in
            Function0 onMapLoaded = new Function0() {
                public final void invoke_2() {
                    try {
                        // The zoom move that follows replaces the fitted zoom. The net result is a
                        // camera centred on the bounds at zoom level 12.
                        CameraUpdate boundsUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
                        Intrinsics.checkNotNullExpressionValue(boundsUpdate, "newLatLngBounds(builder.build(), 0)");
                        mapState.move(boundsUpdate);
                        CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(12.0f);
                        Intrinsics.checkNotNullExpressionValue(zoomUpdate, "zoomTo(12f)");
                        mapState.move(zoomUpdate);
                        DialogHelper.hideProgress();
                    } catch (Exception e) {
                        ErrorReporter.report$default(ErrorReporter.INSTANCE, e, null, 2, null);
                        DialogHelper.hideProgress();
                    }
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }
            };
            // The map receives the saved camera state, a fixed MapUiSettings and onMapLoaded; its
            // content lambda adds the markers.
            GoogleMapKt.b(ClipKt.clip(mapModifier, RoundedCornerShapeKt.e(Dp.g(cornerRadius), Dp.g(cornerRadius), 0.0f, 0.0f, 12, null)), mapState, null, null, null, null, new MapUiSettings(false, false, false, false, false, false, false, false, false, false, 766, null), null, null, null, onMapLoaded, null, null, null, null, ComposableLambdaKt.composableLambda(startRestartGroup, -95283255, true, new Function2() {
                public final void invoke(Composer composer2, int i3) {
                    if ((i3 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-95283255, i3, -1, "com.example.delivery.prod.common.ui.MapScreenForSingleDelivery.<anonymous>.<anonymous>.<anonymous> (ReminderCommonUI.kt:80)");
                    }
                    // Each conditional marker sits in its own replaceable group. Toggling one
                    // marker's visibility therefore does not disturb the groups of the markers
                    // after it.
                    composer2.startReplaceableGroup(956009042);
                    if (mapData.getStartMarker().isVisible()) {
                        // The icon is a bitmap made from the start marker's drawable resource
                        // using the current LocalContext; position and title also come from that
                        // marker.
                        MarkerKt.a(new MarkerState(mapData.getStartMarker().getPosition()), 0.0f, 0L, false, false, OverviewScreenKt.drawableToBitmap((Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), mapData.getStartMarker().getIconRes()), 0L, 0.0f, null, null, mapData.getStartMarker().getTitle(), false, 0.0f, null, null, null, null, composer2, MarkerState.$stable | 262144, 0, 130014);
                    }
                    composer2.endReplaceableGroup();
                    composer2.startReplaceableGroup(956009372);
                    if (mapData.getFinishMarker().isVisible()) {
                        MarkerKt.a(new MarkerState(mapData.getFinishMarker().getPosition()), 0.0f, 0L, false, false, OverviewScreenKt.drawableToBitmap((Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), mapData.getFinishMarker().getIconRes()), 0L, 0.0f, null, null, mapData.getFinishMarker().getTitle(), false, 0.0f, null, null, null, null, composer2, MarkerState.$stable | 262144, 0, 130014);
                    }
                    composer2.endReplaceableGroup();
                    // Drawn only when the courier location passed validation, with the fixed title
                    // "Current Location".
                    if (z) {
                        // 2131231611 is the current-location marker icon
                        MarkerKt.a(new MarkerState(currentLocation), 0.0f, 0L, false, false, OverviewScreenKt.drawableToBitmap((Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), 2131231611), 0L, 0.0f, null, null, "Current Location", false, 0.0f, null, null, null, null, composer2, MarkerState.$stable | 262144, 6, 130014);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }), startRestartGroup, (CameraPositionState.$stable << 3) | (MapUiSettings.$stable << 18), 196608, 31676);
            // Closes the box content, the node and the two layout groups in reverse order of how
            // they were opened. The closing order must mirror the starts above, or the composer's
            // groups go out of step.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
        }
        // The trace end runs whether or not mapData was null, matching the unconditional trace
        // start at the top.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The rerun calls the function again with the same modifier and mapData, plus bit 0 added
        // to changed.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i3) {
                    ReminderCommonUiKt.MapScreenForSingleDelivery(modifier, mapData, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws a multi-stop route map: one marker per entry in mapData's marker options, its polyline
     * in the highlight or route colour, and the courier's position if valid. Nothing is drawn when
     * mapData is null. Unlike the single-delivery map, there is no progress dialog and no
     * onMapLoaded callback.
     */
    public static final void MapScreenForMultipleDelivery(
            final Modifier modifier,
            final MarkerPolylineData mapData,
            final boolean highLight,
            Composer composer,
            final int changed
    ) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer startRestartGroup = composer.startRestartGroup(319622712);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(319622712, changed, -1, "com.example.delivery.prod.common.ui.MapScreenForMultipleDelivery (ReminderCommonUI.kt:105)");
        }
        Location location = CourierSession.getInstance().location;
        double latitude = location != null ? location.getLatitude() : 0.0d;
        Location location2 = CourierSession.getInstance().location;
        final LatLng currentLocation = new LatLng(latitude, location2 != null ? location2.getLongitude() : 0.0d);
        boolean isLocationValid = LocationUtils.INSTANCE.isValid(currentLocation);
        if (mapData != null) {
            // The bounds include the valid current location and the position of every marker
            // option, but not the polyline's points.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (isLocationValid) {
                builder.include(currentLocation);
            }
            List<MarkerOptions> markerOptions = mapData.getMarkerOptions();
            if (markerOptions != null) {
                Iterator<MarkerOptions> it = markerOptions.iterator();
                while (it.hasNext()) {
                    builder.include(((MarkerOptions) it.next()).getPosition());
                }
            }
            startRestartGroup.startReplaceableGroup(-1911106014);
            Saver saver = CameraPositionState.Companion.getSaver();
            // The initial camera centres on the courier's location at zoom 10. With no known
            // location, that is (0, 0), until the bounds fit below moves it.
            Function0 zeroArgFunction = new Function0() {
                @Override
                public final CameraPositionState invoke() {
                    CameraPositionState cameraPositionState = new CameraPositionState(null, 1, null);
                    CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(currentLocation, 10.0f);
                    Intrinsics.checkNotNullExpressionValue(cameraPosition, "fromLatLngZoom(currentLocation, 10f)");
                    cameraPositionState.setPosition(cameraPosition);
                    return cameraPositionState;
                }
            };
            final CameraPositionState mapState = (CameraPositionState) RememberSaveableKt.rememberSaveable(new Object[0], saver, null, zeroArgFunction, startRestartGroup, 72, 0);
            startRestartGroup.endReplaceableGroup();
            // a failed fit leaves the camera at its initial position
            try {
                // The fit is attempted during composition, on every pass of this function. Each
                // successful pass moves the camera to frame the bounds with 120 pixels of padding.
                // With no points at all, build() throws and the empty catch swallows it.
                CameraUpdate boundsUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 120);
                Intrinsics.checkNotNullExpressionValue(boundsUpdate, "newLatLngBounds(builder.build(), 120)");
                mapState.move(boundsUpdate);
            } catch (Exception unused) {
            }
            int i = changed & 14;
            startRestartGroup.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, startRestartGroup, ((i >> 3) & 112) | ((i >> 3) & 14));
            startRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion layoutNodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = layoutNodeCompanion.getConstructor();
            Function3 materialized = LayoutKt.materializerOf(modifier);
            int i2 = ((((i << 3) & 112) << 9) & 7168) | 6;
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.a(startRestartGroup);
            Updater.c(nodeComposer, measurePolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updater.c(nodeComposer, localMap, layoutNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = layoutNodeCompanion.getSetCompositeKeyHash();
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, Integer.valueOf((i2 >> 3) & 112));
            startRestartGroup.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier mapModifier = SizeKt.d(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, 1, null);
            float cornerRadius = 7;
            final boolean z = isLocationValid;
            // No onMapLoaded is passed here, since the camera fit already happened above. The
            // content lambda draws the markers, the route and the current-location marker.
            GoogleMapKt.b(ClipKt.clip(mapModifier, RoundedCornerShapeKt.e(Dp.g(cornerRadius), Dp.g(cornerRadius), 0.0f, 0.0f, 12, null)), mapState, null, null, null, null, new MapUiSettings(false, false, false, false, false, false, false, false, false, false, 766, null), null, null, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(startRestartGroup, -1353604443, true, new Function2() {
                public final void invoke(Composer composer2, int i3) {
                    if ((i3 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1353604443, i3, -1, "com.example.delivery.prod.common.ui.MapScreenForMultipleDelivery.<anonymous>.<anonymous>.<anonymous> (ReminderCommonUI.kt:136)");
                    }
                    // Marker options are read again inside the content lambda, so markers follow
                    // the list present when the map content composes. A null list draws no
                    // markers.
                    List<MarkerOptions> markerOptions2 = mapData.getMarkerOptions();
                    composer2.startReplaceableGroup(1403789081);
                    if (markerOptions2 != null) {
                        Iterator<MarkerOptions> it2 = markerOptions2.iterator();
                        while (it2.hasNext()) {
                            MarkerOptions markerOption = (MarkerOptions) it2.next();
                            LatLng position = markerOption.getPosition();
                            Intrinsics.checkNotNullExpressionValue(position, "it.position");
                            // Each option becomes a map marker using only its position, icon and
                            // title. Other MarkerOptions fields are not passed on.
                            MarkerKt.a(new MarkerState(position), 0.0f, 0L, false, false, markerOption.getIcon(), 0L, 0.0f, null, null, markerOption.getTitle(), false, 0.0f, null, null, null, null, composer2, MarkerState.$stable | 262144, 0, 130014);
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    composer2.endReplaceableGroup();
                    PolylineOptions polylineOptions = mapData.getPolylineOptions();
                    composer2.startReplaceableGroup(1403789346);
                    if (polylineOptions != null) {
                        boolean z2 = highLight;
                        List<LatLng> pointList = polylineOptions.getPoints();
                        Intrinsics.checkNotNullExpressionValue(pointList, "it.points");
                        // Only the polyline's points are used. The colour is
                        // AppColors.getHighlight() when highLight is true and AppColors.getRoute()
                        // otherwise. Other PolylineOptions settings are not passed on.
                        PolylineKt.a(pointList, false, z2 ? AppColors.getHighlight() : AppColors.getRoute(), null, false, 0, null, null, null, false, 0.0f, 0.0f, null, composer2, 8, 0, 8186);
                        Unit unit2 = Unit.INSTANCE;
                    }
                    composer2.endReplaceableGroup();
                    // Drawn after the markers and route, and only when the courier location passed
                    // validation.
                    if (z) {
                        // 2131231611 is the current-location marker icon
                        MarkerKt.a(new MarkerState(currentLocation), 0.0f, 0L, false, false, OverviewScreenKt.drawableToBitmap((Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), 2131231611), 0L, 0.0f, null, null, "Current Location", false, 0.0f, null, null, null, null, composer2, MarkerState.$stable | 262144, 6, 130014);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }), startRestartGroup, (CameraPositionState.$stable << 3) | (MapUiSettings.$stable << 18), 196608, 32700);
            // Closes the groups in reverse order of opening, exactly as in the single-delivery
            // map.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The rerun passes the same modifier, mapData and highLight, plus bit 0 added to changed.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i3) {
                    ReminderCommonUiKt.MapScreenForMultipleDelivery(modifier, mapData, highLight, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}

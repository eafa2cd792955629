/*
 * Builds the delivery overview UI with Jetpack Compose. OverviewScreen stacks the embedded map
 * layout and, when the model has address data, AddressRow. AddressRow shows the delivery and
 * pickup stops through AddressView and ends with IconAndEarningsCell, which lists the model's
 * badges through DisplayIcon and shows the earnings through EarningsCell. In this screen, taps go
 * to the ActionCallbacks listener handed down from OverviewScreen, and highlights come from the
 * list of DataChange values read from the model's getStateFlow(). Where a caller forwards an
 * argument's state, it shifts that argument's three-bit slot of changed into the slot the callee
 * uses for it.
 */
package app.delivery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.core.content.ContextCompat;

import app.util.AnimationUtilsKt;

import app.delivery.badge.BadgeType;
import app.delivery.badge.DeliveryBadge;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import app.delivery2.ActionCallbacks;
import app.delivery2.AddressAndInstructions;
import app.delivery2.DataChange;
import app.delivery2.DeliveryData;
import app.delivery2.DeliveryDetailModel;
import app.delivery2.DeliveryField;
import app.delivery2.KeyValue;
import app.delivery2.PickUpOrDeliverByDescription;
import app.delivery2.Stop;

import findjobs.ui.FindJobUi;

import compose.h2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import theme.AppColors;

/**
 * Holds only static functions: the overview composables and the drawableToBitmap helper.
 */
public abstract class OverviewScreenKt {
    /**
     * Hosts the map layout inside Compose by passing the shared ExampleMapBindingInflater to
     * AndroidViewBinding. The Log.d call runs each time the body executes, so a skipped pass
     * leaves no log line.
     */
    public static final void FragmentInComposeExample(Composer composer, final int changed) {
        Composer restartGroup = composer.startRestartGroup(640848890);
        // The body runs when changed is nonzero or the composer cannot skip. OverviewScreen passes
        // 0, so a recomposition of the column can leave the map untouched; re-runs through the
        // restart scope arrive with updateChangedFlags(changed | 1) instead.
        if (changed != 0 || !restartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(640848890, changed, -1, "com.syrivel.courier.prod.delivery.ui.FragmentInComposeExample (OverviewScreen.kt:74)");
            }
            Log.d("Recomposing", "Recomposing  Overview - Fragment in composable");
            // In the final 6 the bits for the second and third parameters are set, so the two
            // nulls give way to AndroidViewBinding's own defaults for modifier and update; the 0
            // before it is the changed mask.
            AndroidViewBindingKt.AndroidViewBinding(ExampleMapBindingInflater.INSTANCE, null, null, restartGroup, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        // endRestartGroup can return null, and then no re-entry lambda is registered; otherwise
        // the scope keeps the lambda below and calls it to run this function again with a new
        // composer.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class FragmentExampleRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    // The lambda ignores nextChanged and re-sends the captured changed, with its
                    // low bit set, through updateChangedFlags.
                    OverviewScreenKt.FragmentInComposeExample(nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                FragmentExampleRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new FragmentExampleRecompose());
        }
    }

    /**
     * Column holding the map and, when present, the address block. model may be null, while
     * modifier, deliveryModel and deliveryDetailListener throw if null. Nothing here compares
     * arguments with the composer, so the body runs and logs on every call instead of skipping.
     */
    public static final void OverviewScreen(final Modifier modifier, final DeliveryDetailModel model, final SBDeliveryModel deliveryModel, final ActionCallbacks deliveryDetailListener, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(deliveryModel, "deliveryModel");
        Intrinsics.checkNotNullParameter(deliveryDetailListener, "deliveryDetailListener");
        Composer restartGroup = composer.startRestartGroup(2076012404);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2076012404, changed, -1, "com.syrivel.courier.prod.delivery.ui.OverviewScreen (OverviewScreen.kt:55)");
        }
        Log.d("Recomposing", "Recomposing  Overview");
        // Only the modifier's slot (bits 1-3, mask 0xe) of changed is kept, since the modifier is
        // the one argument the column uses directly.
        int columnFlags = changed & 0xe;
        restartGroup.startReplaceableGroup(-483455358);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
        // columnFlags is at most 0xe, so shifting it right by 3 leaves at most 1, and neither 0x70
        // nor 0xe keeps that bit: the measure policy here always gets 0.
        int policyFlags = columnFlags >> 3;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartGroup, policyFlags & 0x70 | policyFlags & 0xe);
        restartGroup.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
        CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        Function3 materializer = LayoutKt.b(modifier);
        // The shifted modifier bits land in 0xe000, outside the 0x1c00 mask, so materializerFlags
        // is always 6, and the value 6 >> 3 & 0x70 later passed to the materializer is 0.
        int materializerFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        // This node sequence recurs for every Row and Column in this file: check the applier,
        // start a reusable node, create it on first insertion or reuse the existing one, hand over
        // the measure policy and composition locals, then run the materializer for the modifier.
        // The start and end calls must stay paired.
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(factory);
        } else {
            restartGroup.useNode();
        }
        Composer updater = Updater.a(restartGroup);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // The composite key hash is written only on first insertion or when it differs from the
        // remembered value, so an unchanged node is not updated again on every pass.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, materializerFlags >> 3 & 0x70);
        // Opens the column's content group; everything emitted until the matching
        // endReplaceableGroup and endNode calls below becomes a child of this column.
        restartGroup.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The map comes first in the column, above the address block, and gets 0 as changed so
        // that it can skip.
        FragmentInComposeExample(restartGroup, 0);
        // AddressRow rejects a null model, and this lookup covers that: addressAndInstructions can
        // only be non-null when model is non-null.
        AddressAndInstructions addressAndInstructions = model != null ? model.getAddressAndInstructions() : null;
        // This group wraps the optional AddressRow, so its appearing or disappearing only replaces
        // the contents of this one group.
        restartGroup.startReplaceableGroup(-78479032);
        if (addressAndInstructions != null) {
            Modifier.Companion companion = Modifier.Companion;
            // 20 fills the start and end arguments and 15 the two remaining ones of the
            // PaddingKt.l call that builds AddressRow's modifier.
            float horizontalPadding = 20;
            float start = Dp.g(horizontalPadding);
            float end = Dp.g(horizontalPadding);
            float verticalPadding = 15;
            // changed & 0x1c00 forwards the listener's slot in place, since deliveryDetailListener
            // is the fourth argument of both OverviewScreen and AddressRow; only those bits are
            // carried over, and the rest of the mask is the fixed 0x240.
            AddressRow(PaddingKt.l(companion, start, Dp.g(verticalPadding), end, Dp.g(verticalPadding)), model, deliveryModel, deliveryDetailListener, restartGroup, changed & 0x1c00 | 0x240);
        }
        // Closes in reverse order of opening: the optional group, the content group, the node, the
        // -1323940314 group and the -483455358 group. A start added above needs its end placed at
        // the matching depth here.
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The lambda registered on the scope re-calls OverviewScreen with the four arguments
        // captured at this call, so a re-run sees the same model instance rather than a newer one
        // from the caller.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class OverviewScreenRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    OverviewScreenKt.OverviewScreen(modifier, model, deliveryModel, deliveryDetailListener, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                OverviewScreenRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new OverviewScreenRecompose());
        }
    }

    /**
     * Row of the model's badges followed by the earnings column. A null model or a missing or
     * empty item list gives a Spacer in place of the LazyRow. modifier and deliveryDetailListener
     * throw if null; model may be null.
     */
    public static final void IconAndEarningsCell(final Modifier modifier, final DeliveryDetailModel model, final ActionCallbacks deliveryDetailListener, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(deliveryDetailListener, "deliveryDetailListener");
        Composer restartGroup = composer.startRestartGroup(370020374);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(370020374, changed, -1, "com.syrivel.courier.prod.delivery.ui.IconAndEarningsCell (OverviewScreen.kt:180)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.n(Dp.g(6));
        Alignment.Vertical verticalAlignment = Alignment.Companion.h();
        // 0x1b0 >> 3 is 0x36, so policyFlags & 0x70 | policyFlags & 0xe gives 0x30 | 0x6 = 54 for
        // any modifier bits, and materializerFlags again works out to 6.
        int rowFlags = changed & 0xe | 0x1b0;
        restartGroup.startReplaceableGroup(693286680);
        int policyFlags = rowFlags >> 3;
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartGroup, policyFlags & 0x70 | policyFlags & 0xe);
        restartGroup.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
        CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        Function3 materializer = LayoutKt.b(modifier);
        int materializerFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(factory);
        } else {
            restartGroup.useNode();
        }
        Composer updater = Updater.a(restartGroup);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, materializerFlags >> 3 & 0x70);
        restartGroup.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        List items;
        int itemCount;
        // itemCount falls back to 0 when model or its item list is null, so both cases take the
        // Spacer branch.
        if (model != null && (items = model.getItems()) != null) {
            itemCount = items.size();
        } else {
            itemCount = 0;
        }
        // The two branches sit in groups with different keys, so switching between the LazyRow and
        // the Spacer replaces one with the other instead of reusing its slots.
        if (itemCount > 0) {
            restartGroup.startReplaceableGroup(-2078407229);
            final class BadgeRowContent extends Lambda implements Function1 {
                @Override
                public Object invoke(Object scopeArg) {
                    invoke((LazyListScope) scopeArg);
                    return Unit.INSTANCE;
                }

                /**
                 * Runs when the LazyRow builds its items, which can be after this composable has
                 * returned; it reads model.getItems() again at that time, and checkNotNull throws
                 * if that list is null by then.
                 */
                public final void invoke(LazyListScope lazyRowScope) {
                    Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
                    DeliveryDetailModel currentModel = model;
                    List badges;
                    if (currentModel != null) {
                        badges = currentModel.getItems();
                    } else {
                        badges = null;
                    }
                    Intrinsics.checkNotNull(badges);
                    ActionCallbacks listener = deliveryDetailListener;
                    DeliveryDetailModel itemModel = model;
                    // itemFlags is this call's changed; LazyItemContent shifts it to hand the
                    // listener's bits on to DisplayIcon.
                    int itemFlags = changed;
                    NullKeyFactory contentTypeFactory = NullKeyFactory.INSTANCE;
                    // The count, the list behind LazyKeyMapper and the list in LazyItemContent are
                    // the same badges object, so every index from 0 to size - 1 is valid for get.
                    // The key argument is null, and the third argument maps each index through
                    // NullKeyFactory, which gives null for every badge.
                    lazyRowScope.items(badges.size(), null, new LazyKeyMapper(contentTypeFactory, badges),
                            ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemContent(badges, listener, itemModel, itemFlags)));
                }

                BadgeRowContent() {
                    super(1);
                }
            }
            // The LazyRow gets a modifier built from Modifier.Companion with 0.9F, while the
            // Spacer branch builds its modifier from the caller's modifier with 0.7F.
            LazyDslKt.LazyRow(y0.e0_2.a(rowScope, Modifier.Companion, 0.9F, false, 2, null), null, null, false, arrangement.f(), null, null, false,
                    new BadgeRowContent(), restartGroup, 24576, 238);
            restartGroup.endReplaceableGroup();
        } else {
            restartGroup.startReplaceableGroup(-2078406888);
            SpacerKt.Spacer(y0.e0_2.a(rowScope, modifier, 0.7F, false, 2, null), restartGroup, 0);
            restartGroup.endReplaceableGroup();
        }
        restartGroup.startReplaceableGroup(-2078406814);
        // earningsChanged stays false unless the model, its getStateFlow() result and that
        // result's value are all non-null and the list holds a DataChange.ContentChange for
        // EARNINGS.
        boolean earningsChanged = false;
        if (model != null) {
            r1.p1_2 changes = model.getStateFlow();
            if (changes != null) {
                List value = (List) changes.getValue();
                if (value != null) {
                    // contains compares with equals, and a new ContentChange is built for the
                    // lookup, so a match depends on DataChange's equality rather than on identity.
                    earningsChanged = value.contains(new DataChange.ContentChange(DeliveryField.EARNINGS));
                }
            }
        }
        if (earningsChanged) {
            // The highlight is emitted in the row between the badges and the earnings, inside its
            // own group, so whether it is present does not shift EarningsCell's slots.
            AnimationUtilsKt.ChangeHighlight(Modifier.Companion, null, restartGroup, 6, 2);
        }
        restartGroup.endReplaceableGroup();
        Modifier.Companion companion = Modifier.Companion;
        AddressAndInstructions addressAndInstructions;
        String earnings;
        // Any null along model, addressAndInstructions and earnings gives an empty string, because
        // EarningsCell rejects a null value.
        if (model == null || (addressAndInstructions = model.getAddressAndInstructions()) == null || (earnings = addressAndInstructions.getEarnings()) == null) {
            earnings = "";
        }
        // changed & 0x380 forwards the listener's slot in place, as deliveryDetailListener is the
        // third argument of both IconAndEarningsCell and EarningsCell; the modifier passed is
        // Modifier.Companion, not the caller's.
        EarningsCell(companion, earnings, deliveryDetailListener, restartGroup, changed & 0x380 | 6);
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class IconAndEarningsRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * The re-run passes the captured modifier, model and listener back in; model may
                 * still be null there and is handled the same way.
                 */
                public final void invoke(Composer nextComposer, int nextChanged) {
                    OverviewScreenKt.IconAndEarningsCell(modifier, model, deliveryDetailListener, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                IconAndEarningsRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new IconAndEarningsRecompose());
        }
    }

    /**
     * Column of the delivery stop, the pickup stop and the badge and earnings row, with a spacer
     * of 20 between each. Unlike OverviewScreen it requires a non-null model. It has no changed
     * check, so the body runs and logs on every call.
     */
    public static final void AddressRow(final Modifier modifier, final DeliveryDetailModel model, final SBDeliveryModel deliveryModel, final ActionCallbacks deliveryDetailListener, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(deliveryModel, "deliveryModel");
        Intrinsics.checkNotNullParameter(deliveryDetailListener, "deliveryDetailListener");
        Composer restartGroup = composer.startRestartGroup(759491445);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(759491445, changed, -1, "com.syrivel.courier.prod.delivery.ui.AddressRow (OverviewScreen.kt:99)");
        }
        Log.d("Recomposing", "Recomposing  - Overview Address");
        Modifier columnModifier = SizeKt.h(modifier, 0.0F, 1, null);
        restartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restartGroup, 0);
        restartGroup.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
        CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        Function3 materializer = LayoutKt.b(columnModifier);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(factory);
        } else {
            restartGroup.useNode();
        }
        Composer updater = Updater.a(restartGroup);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        Modifier firstModifier = SizeKt.t(companion, null, false, 3, null);
        // addressAndInstructions is looked up separately for each field. A missing block or
        // missing delivery details gives an empty address and a null pickUpOrDeliverBy and
        // keyValue, all of which AddressView accepts.
        AddressAndInstructions firstInfo = model.getAddressAndInstructions();
        DeliveryData firstData;
        String fullAddress;
        if (firstInfo == null || (firstData = firstInfo.getDeliveryDetails()) == null || (fullAddress = firstData.getFullAddress()) == null) {
            fullAddress = "";
        }
        AddressAndInstructions firstInfo2 = model.getAddressAndInstructions();
        DeliveryData firstData2;
        PickUpOrDeliverByDescription pickUpOrDeliverBy;
        if (firstInfo2 != null && (firstData2 = firstInfo2.getDeliveryDetails()) != null) {
            pickUpOrDeliverBy = firstData2.getPickUpOrDeliverBy();
        } else {
            pickUpOrDeliverBy = null;
        }
        AddressAndInstructions firstInfo3 = model.getAddressAndInstructions();
        DeliveryData firstData3;
        KeyValue keyValue;
        if (firstInfo3 != null && (firstData3 = firstInfo3.getDeliveryDetails()) != null) {
            keyValue = firstData3.getKeyValue();
        } else {
            keyValue = null;
        }
        // changed << 6 & 0x70000 moves the listener from slot 3 (0x1c00) to slot 5 (0x70000), its
        // place as AddressView's sixth argument; for instance 0x800 becomes 0x20000. The same
        // listenerFlags serve both AddressView calls.
        int listenerFlags = changed << 6 & 0x70000;
        // An explicit Stop.DELIVERY is passed, matching the delivery details shown in this entry.
        AddressView(firstModifier, fullAddress, pickUpOrDeliverBy, keyValue, deliveryModel, deliveryDetailListener, Stop.DELIVERY, restartGroup, listenerFlags | 0x189206, 0);
        // The same spacing of 20 separates the two stops and then the pickup stop from the badge
        // row.
        float spacing = 20;
        SpacerKt.Spacer(SizeKt.i(companion, Dp.g(spacing)), restartGroup, 6);
        // keyValue2 starts as null because the lookup below assigns it only when both the info
        // block and the pickup details exist.
        KeyValue keyValue2 = null;
        Modifier secondModifier = SizeKt.t(companion, null, false, 3, null);
        // The second stop reads the pickup details with the same fallbacks as the delivery stop:
        // an empty address and null for the other two fields.
        AddressAndInstructions secondInfo = model.getAddressAndInstructions();
        DeliveryData secondData;
        String fullAddress2;
        if (secondInfo == null || (secondData = secondInfo.getPickupDetails()) == null || (fullAddress2 = secondData.getFullAddress()) == null) {
            fullAddress2 = "";
        }
        AddressAndInstructions secondInfo2 = model.getAddressAndInstructions();
        DeliveryData secondData2;
        PickUpOrDeliverByDescription pickUpOrDeliverBy2;
        if (secondInfo2 != null && (secondData2 = secondInfo2.getPickupDetails()) != null) {
            pickUpOrDeliverBy2 = secondData2.getPickUpOrDeliverBy();
        } else {
            pickUpOrDeliverBy2 = null;
        }
        AddressAndInstructions secondInfo3 = model.getAddressAndInstructions();
        if (secondInfo3 != null) {
            DeliveryData secondData3 = secondInfo3.getPickupDetails();
            if (secondData3 != null) {
                keyValue2 = secondData3.getKeyValue();
            }
        }
        // An explicit Stop.PICKUP is passed with pickup data, mirroring the first call; keep the
        // two consistent when editing either.
        AddressView(secondModifier, fullAddress2, pickUpOrDeliverBy2, keyValue2, deliveryModel, deliveryDetailListener, Stop.PICKUP, restartGroup, listenerFlags | 0x189206, 0);
        SpacerKt.Spacer(SizeKt.i(companion, Dp.g(spacing)), restartGroup, 6);
        // changed >> 3 & 0x380 moves the listener from slot 3 to slot 2, its place as
        // IconAndEarningsCell's third argument; 0x800 becomes 0x100. 0x46 fills slots 0 and 1,
        // which hold Modifier.Companion and the model.
        IconAndEarningsCell(companion, model, deliveryDetailListener, restartGroup, changed >> 3 & 0x380 | 0x46);
        // Closes the content group, the column node and the two outer groups, in that order.
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class AddressRowRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    // Re-entry uses the captured arguments; the model passed the non-null check on
                    // this call, so the re-run receives that same instance.
                    OverviewScreenKt.AddressRow(modifier, model, deliveryModel, deliveryDetailListener, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                AddressRowRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new AddressRowRecompose());
        }
    }

    /**
     * One stop: the ic_address_dot image, a spacer, then an inner row holding a column with the
     * clickable address and the optional pickUpOrDeliverBy text, and after that column an optional
     * VerticalKeyValueCell. Tapping the address calls onStopChanged with this view's stop.
     * modifier, address, deliveryModel and the listener throw if null; pickUpOrDeliverBy and
     * keyValue may be null. There is no changed check, so the body runs on every call.
     */
    public static final void AddressView(final Modifier modifier, final String address, final PickUpOrDeliverByDescription pickUpOrDeliverBy, final KeyValue keyValue, final SBDeliveryModel deliveryModel, final ActionCallbacks deliveryDetailListener, Stop stop, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(deliveryModel, "deliveryModel");
        Intrinsics.checkNotNullParameter(deliveryDetailListener, "deliveryDetailListener");
        Composer restartGroup = composer.startRestartGroup(-1456277532);
        Stop currentStop;
        // Bit 0x40 is the default bit of stop, the seventh parameter; when it is set, stop is
        // replaced by PICKUP. AddressRow passes 0, so its explicit stops are used.
        if ((defaults & 0x40) != 0) {
            currentStop = Stop.PICKUP;
        } else {
            currentStop = stop;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1456277532, changed, -1, "com.syrivel.courier.prod.delivery.ui.AddressView (OverviewScreen.kt:130)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal rowArrangement = arrangement.f();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical rowAlignment = alignment.getTop();
        // As in IconAndEarningsCell, adding 0x1b0 makes the row's policy flags 54 and
        // materializerFlags 6 whatever the modifier bits.
        int rowFlags = changed & 0xe | 0x1b0;
        restartGroup.startReplaceableGroup(693286680);
        int policyFlags = rowFlags >> 3;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, restartGroup, policyFlags & 0x70 | policyFlags & 0xe);
        restartGroup.startReplaceableGroup(-1323940314);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
        CompositionLocalMap rowLocalMap = restartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 rowFactory = node.getConstructor();
        Function3 rowMaterializer = LayoutKt.b(modifier);
        int materializerFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(rowFactory);
        } else {
            restartGroup.useNode();
        }
        Composer rowUpdater = Updater.a(restartGroup);
        Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        Updater.c(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
        Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }
        rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, materializerFlags >> 3 & 0x70);
        restartGroup.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        Modifier dotModifier = PaddingKt.m(companion, 0.0F, Dp.g(8), 0.0F, 0.0F, 13, null);
        // The dot image, with the content description "Address", sits first in the outer row,
        // followed by a spacer of 6.
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_address_dot, restartGroup, 0), "Address", dotModifier, null, null, 0.0F, null, restartGroup, 440, 120);
        float spacing = 6;
        SpacerKt.Spacer(SizeKt.p(companion, Dp.g(spacing)), restartGroup, 6);
        Arrangement.Horizontal innerArrangement = arrangement.f();
        Alignment.Vertical innerAlignment = alignment.a();
        // The inner row holds the text column and, after it, the optional key-value cell; it is
        // built on Modifier.Companion, so the caller's modifier applies only to the outer row.
        restartGroup.startReplaceableGroup(693286680);
        MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(innerArrangement, innerAlignment, restartGroup, 54);
        restartGroup.startReplaceableGroup(-1323940314);
        int innerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
        CompositionLocalMap innerLocalMap = restartGroup.getCurrentCompositionLocalMap();
        Function0 innerFactory = node.getConstructor();
        Function3 innerMaterializer = LayoutKt.b(companion);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(innerFactory);
        } else {
            restartGroup.useNode();
        }
        Composer innerUpdater = Updater.a(restartGroup);
        Updater.c(innerUpdater, innerPolicy, node.getSetMeasurePolicy());
        Updater.c(innerUpdater, innerLocalMap, node.getSetResolvedCompositionLocals());
        Function2 innerSetKeyHash = node.getSetCompositeKeyHash();
        if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerKeyHash)) {
            innerUpdater.updateRememberedValue(innerKeyHash);
            innerUpdater.apply(innerKeyHash, innerSetKeyHash);
        }
        innerMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        Modifier columnModifier = y0.e0_2.a(rowScope, companion, 0.5F, false, 2, null);
        Arrangement.HorizontalOrVertical columnArrangement = arrangement.n(Dp.g(spacing));
        Alignment.Horizontal columnAlignment = alignment.getStart();
        restartGroup.startReplaceableGroup(-483455358);
        // The column spaces its children by the same 6 used for the spacer after the dot.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, restartGroup, 54);
        restartGroup.startReplaceableGroup(-1323940314);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
        CompositionLocalMap columnLocalMap = restartGroup.getCurrentCompositionLocalMap();
        Function0 columnFactory = node.getConstructor();
        Function3 columnMaterializer = LayoutKt.b(columnModifier);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(columnFactory);
        } else {
            restartGroup.useNode();
        }
        Composer columnUpdater = Updater.a(restartGroup);
        Updater.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        Updater.c(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // clickedStop holds the resolved stop, so a click reports PICKUP when the default applied,
        // not the raw stop argument.
        final Stop clickedStop = currentStop;
        final class AddressClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            /**
             * deliveryDetailListener passed the non-null check on entry, so each tap reaches
             * onStopChanged with this view's stop.
             */
            public final void onClick() {
                ActionCallbacks listener = deliveryDetailListener;
                if (listener != null) {
                    listener.onStopChanged(clickedStop);
                }
            }

            AddressClick() {
                super(0);
            }
        }
        Modifier addressModifier = ClickableKt.e(PaddingKt.m(companion, 0.0F, Dp.g(1), 0.0F, 0.0F, 13, null), false, null,
                null, new AddressClick(), 7, null);
        TextStyle addressStyle = TextStylesKt.titleStyle(16, true);
        long addressColor = AppColors.getAddressTextColor();
        // textFlags is changed shifted down one slot: textFlags & 0xe moves the address's bits
        // from 0x70 into the first slot, matching the address as the first argument of h2_2.b.
        int textFlags = changed >> 3;
        h2_2.b(address, addressModifier, addressColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, addressStyle, restartGroup,
                textFlags & 0xe | 0x180, 0, 65528);
        restartGroup.startReplaceableGroup(-428621774);
        // A null pickUpOrDeliverBy leaves the address alone in the column; the surrounding group
        // holds whichever of the outcomes is emitted.
        if (pickUpOrDeliverBy != null) {
            if (pickUpOrDeliverBy.isHighlightable()) {
                restartGroup.startReplaceableGroup(-1120331735);
                // defaults 96 is 0x20 | 0x40, so HighlightableContent uses false for highlighted
                // and null for note. textFlags & 0xe000 is changed & 0x70000 shifted down 3,
                // moving the listener from slot 5 to slot 4, its place in HighlightableContent.
                HighlightableContent(companion, pickUpOrDeliverBy.getText(), pickUpOrDeliverBy.getSubText(), deliveryModel, deliveryDetailListener, false, null, restartGroup, textFlags & 0xe000 | 0x1006, 96);
                restartGroup.endReplaceableGroup();
            } else {
                restartGroup.startReplaceableGroup(-1120331368);
                // Non-highlightable text is shown as text and subText joined with no separator:
                // text "A" with subText "B" displays as "AB".
                String combinedText = pickUpOrDeliverBy.getText() + pickUpOrDeliverBy.getSubText();
                TextStyle combinedStyle = TextStylesKt.bodyStyle$default(15, false, 2, null);
                h2_2.b(combinedText, null, AppColors.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, combinedStyle, restartGroup,
                        384, 0, 65530);
                restartGroup.endReplaceableGroup();
            }
            Unit done = Unit.INSTANCE;
        }
        // These calls close the pickUpOrDeliverBy group and the text column (content group, node,
        // two outer groups), so the key-value group below opens inside the inner row, beside the
        // column.
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.startReplaceableGroup(238123124);
        // The cell appears only when keyValue and its key are both non-null; a null value would
        // still be rejected by VerticalKeyValueCell's own null check.
        if ((keyValue != null ? keyValue.getKey() : null) != null) {
            Modifier cellModifier = SizeKt.d(companion, 0.0F, 1, null);
            String key = keyValue.getKey();
            VerticalKeyValueCell(cellModifier, key == null ? "" : key, keyValue.getValue(), restartGroup, 6);
        }
        // Closes the key-value group, then the inner row (content group, node, two groups), then
        // the outer row the same way.
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // The re-run lambda passes the resolved stop together with the original defaults, so a
            // defaulted stop resolves to PICKUP again on re-entry.
            final Stop stopValue = currentStop;
            final class AddressViewRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    OverviewScreenKt.AddressView(modifier, address, pickUpOrDeliverBy, keyValue, deliveryModel, deliveryDetailListener, stopValue, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                AddressViewRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new AddressViewRecompose());
        }
    }

    /**
     * Clickable row of a text followed by an optional image resource; a tap anywhere on it calls
     * onRefresh. Bits 1, 2, 4 and 8 of defaults mark modifier, icon, text and listener as
     * defaulted, and only modifier and icon get substitute values.
     */
    public static final void TextWithRightDrawable(Modifier modifier, Integer icon, final String text, final ActionCallbacks deliveryDetailListener, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(deliveryDetailListener, "deliveryDetailListener");
        Composer restartGroup = composer.startRestartGroup(1300372638);
        // When modifier is defaulted, its slot is set to 6 without asking the composer, and
        // Modifier.Companion is substituted only if the body runs.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // icon follows the same pattern in slot 0x70, with default bit 2, the values 0x30, 32 or
        // 16, and null as its substitute.
        int iconDefault = defaults & 2;
        Integer currentIcon;
        if (iconDefault != 0) {
            dirty |= 0x30;
            currentIcon = icon;
        } else if ((changed & 0x70) == 0) {
            currentIcon = icon;
            dirty |= restartGroup.changed(icon) ? 32 : 16;
        } else {
            currentIcon = icon;
        }
        // text (bit 4, slot 0x380) and the listener (bit 8, slot 0x1c00) have no substitute
        // values; a set default bit only marks their slot as 0x180 or 0xc00.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartGroup.changed(text) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartGroup.changed(deliveryDetailListener) ? 2048 : 1024;
        }
        // 0x16db covers bit 0 and the four slots, and 1170 is 2 | 16 | 128 | 1024, the unchanged
        // value in each; the body is skipped only on that pattern while the composer is skipping.
        if ((dirty & 0x16db) == 1170 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            // Defaults are substituted only on the path that runs, after the skip check; the
            // re-run lambda captures currentModifier and currentIcon and still passes the same
            // defaults.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (iconDefault != 0) {
                currentIcon = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1300372638, dirty, -1, "com.syrivel.courier.prod.delivery.ui.TextWithRightDrawable (OverviewScreen.kt:324)");
            }
            final class RightDrawableClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                public final void onClick() {
                    deliveryDetailListener.onRefresh();
                }

                RightDrawableClick() {
                    super(0);
                }
            }
            // The click handler wraps currentModifier, so the whole row, text and icon alike, is
            // the tap target for onRefresh.
            Modifier clickableModifier = ClickableKt.e(currentModifier, false, null, null, new RightDrawableClick(), 7, null);
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.n(Dp.g(2));
            Alignment.Vertical verticalAlignment = Alignment.Companion.h();
            restartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartGroup, 54);
            restartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
            CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = LayoutKt.b(clickableModifier);
            if (!(restartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(factory);
            } else {
                restartGroup.useNode();
            }
            Composer updater = Updater.a(restartGroup);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
            restartGroup.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            TextStyle textStyle = TextStylesKt.bodyStyle$default(15, false, 2, null);
            // dirty >> 6 & 0xe moves the text's slot (0x380) into the first slot, where text is
            // the first argument.
            h2_2.b(text, null, AppColors.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartGroup,
                    dirty >> 6 & 0xe | 0x180, 0, 65530);
            restartGroup.startReplaceableGroup(-1954855097);
            // With a null icon only the text is drawn; otherwise painterResource gets the icon's
            // slot moved down by dirty >> 3 & 0xe.
            if (currentIcon != null) {
                currentIcon.intValue();
                ImageKt.Image(PainterResources_androidKt.painterResource(currentIcon, restartGroup, dirty >> 3 & 0xe), "Icon", null, null, null, 0.0F, null, restartGroup, 56, 124);
            }
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // The captured modifier and icon may be the raw arguments when the body was skipped;
            // the defaults passed back resolve them again on re-entry.
            final Modifier modifierValue = currentModifier;
            final Integer iconValue = currentIcon;
            final class TextWithRightDrawableRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    OverviewScreenKt.TextWithRightDrawable(modifierValue, iconValue, text, deliveryDetailListener, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                TextWithRightDrawableRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new TextWithRightDrawableRecompose());
        }
    }

    /**
     * Column with the earnings value above a TextWithRightDrawable row labelled "Earnings" with
     * the ic_info icon, whose tap calls onRefresh. Unlike OverviewScreen and AddressRow, it
     * compares its three arguments with the composer and can skip its body.
     */
    public static final void EarningsCell(final Modifier modifier, final String value, final ActionCallbacks deliveryDetailListener, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(deliveryDetailListener, "deliveryDetailListener");
        Composer restartGroup = composer.startRestartGroup(1649373435);
        // Each argument whose slot the caller left at 0 is checked with the composer: the modifier
        // sets 4 or 2, the value 32 or 16, the listener 256 or 128.
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartGroup.changed(value) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartGroup.changed(deliveryDetailListener) ? 256 : 128;
        }
        // The body is skipped when (dirty & 0x2db) == 146, that is 2 | 16 | 128 with bit 0 clear:
        // all three arguments reported unchanged, and the composer is skipping.
        if ((dirty & 0x2db) == 146 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1649373435, dirty, -1, "com.syrivel.courier.prod.delivery.ui.EarningsCell (OverviewScreen.kt:291)");
            }
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.n(Dp.g(2));
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.i();
            int modifierFlags = dirty & 0xe;
            // Adding 0x1b0 gives the column policy 54 and materializerFlags 6, as in the other
            // rows and columns.
            int columnFlags = modifierFlags | 0x1b0;
            restartGroup.startReplaceableGroup(-483455358);
            int policyFlags = columnFlags >> 3;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartGroup, policyFlags & 0x70 | policyFlags & 0xe);
            restartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
            CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = LayoutKt.b(modifier);
            int materializerFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(factory);
            } else {
                restartGroup.useNode();
            }
            Composer updater = Updater.a(restartGroup);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, materializerFlags >> 3 & 0x70);
            restartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TextStyle valueStyle = TextStylesKt.bodyStyle$default(24, false, 2, null);
            // dirty >> 3 & 0xe carries the value's slot from 0x70 into the first slot, as value is
            // the first argument of this call.
            h2_2.b(value, null, AppColors.getPrimaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, restartGroup,
                    dirty >> 3 & 0xe | 0x180, 0, 65530);
            // The same modifier goes to the column and to this inner row, and its slot stays in
            // place. 0x180 marks the fixed "Earnings" text, and dirty << 3 & 0x1c00 moves the
            // listener from slot 2 to slot 3, for example 0x100 to 0x800. With defaults 0, all
            // four arguments are used as given.
            TextWithRightDrawable(modifier, R.drawable.ic_info, "Earnings", deliveryDetailListener, restartGroup, modifierFlags | 0x180 | dirty << 3 & 0x1c00, 0);
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class EarningsCellRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    // The re-run passes the captured changed, not the dirty mask computed above.
                    OverviewScreenKt.EarningsCell(modifier, value, deliveryDetailListener, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                EarningsCellRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new EarningsCellRecompose());
        }
    }

    /**
     * Draws a drawable resource at its intrinsic size onto an ARGB_8888 bitmap and returns what
     * ab.c_2.a builds from it; returns null when ContextCompat finds no drawable for drawableId.
     */
    public static final ab.b_2 drawableToBitmap(Context context, int drawableId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        // Bounds are set to the intrinsic size before drawing, because a drawable paints into its
        // bounds and those start empty.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A drawable without an intrinsic size reports -1 here, and Bitmap.createBitmap throws
        // IllegalArgumentException for a width or height of 0 or less.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n        dr\u2026ap.Config.ARGB_8888\n    )");
        drawable.draw(new Canvas(bitmap));
        return ab.c_2.a(bitmap);
    }

    /**
     * Draws one badge in a column: a plain clickable image when the badge has no text, otherwise
     * FindJobUi.PointsMultiplierDrawable, followed by ChangeHighlight when changes holds a
     * DrawableContentChange for the badge's type. Both click paths call onIconClicked, with or
     * without the text. drawable and deliveryDetailListener throw if null; changes may be null.
     */
    public static final void DisplayIcon(final DeliveryBadge drawable, final ActionCallbacks deliveryDetailListener, final List changes, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(deliveryDetailListener, "deliveryDetailListener");
        Composer restartGroup = composer.startRestartGroup(1348461432);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1348461432, changed, -1, "com.syrivel.courier.prod.delivery.ui.DisplayIcon (OverviewScreen.kt:204)");
        }
        // type is BadgeType.VEHICLE when the badge type's enum name equals "VEHICLE" ignoring
        // case, and otherwise the badge's own type; it is used only for the change lookup at the
        // end.
        BadgeType type = StringsKt.equals(drawable.getType().name(), "VEHICLE", true) ? BadgeType.VEHICLE : drawable.getType();
        Modifier.Companion companion = Modifier.Companion;
        Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.b();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignment.f();
        restartGroup.startReplaceableGroup(-483455358);
        // The column gets the fixed policy flag 54 and wraps Modifier.Companion rather than a
        // modifier from the caller.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartGroup, 54);
        restartGroup.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
        CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        Function3 materializer = LayoutKt.b(companion);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(factory);
        } else {
            restartGroup.useNode();
        }
        Composer updater = Updater.a(restartGroup);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        CharSequence text = drawable.getText();
        // Badges without text are drawn as a plain clickable icon
        if (text == null || text.length() == 0) {
            // The image comes from getDrawableId() with the content description "Delivery icons",
            // and its own modifier carries the click.
            restartGroup.startReplaceableGroup(-395702605);
            float horizontalPadding = 2;
            final class IconClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                public final void onClick() {
                    // The mask 2 marks onIconClicked's second argument as defaulted, so only the
                    // badge type is passed and the text takes the interface's default.
                    ActionCallbacks.DefaultImpls.onIconClicked$default(deliveryDetailListener, drawable.getType(), null, 2, null);
                }

                IconClick() {
                    super(0);
                }
            }
            Modifier iconModifier = ClickableKt.e(SizeKt.l(PaddingKt.m(companion, Dp.g(horizontalPadding),
                    0.0F, Dp.g(horizontalPadding), 0.0F, 10, null), Dp.g(40)), false, null, null, new IconClick(), 7, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(drawable.getDrawableId(), restartGroup, 0), "Delivery icons", iconModifier, alignment.d(), null, 0.0F, null, restartGroup, 3128, 112);
            restartGroup.endReplaceableGroup();
        } else {
            restartGroup.startReplaceableGroup(-395702130);
            final class IconWithTextClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                public final void onClick() {
                    ActionCallbacks listener = deliveryDetailListener;
                    if (listener != null) {
                        // This branch passes the badge's text along with its type.
                        listener.onIconClicked(drawable.getType(), drawable.getText());
                    }
                }

                IconWithTextClick() {
                    super(0);
                }
            }
            // PointsMultiplierDrawable receives Modifier.Companion wrapped with the click handler,
            // the badge itself and false.
            FindJobUi.PointsMultiplierDrawable(ClickableKt.e(companion, false, null, null, new IconWithTextClick(), 7, null), drawable, false, restartGroup, 64, 4);
            restartGroup.endReplaceableGroup();
        }
        restartGroup.startReplaceableGroup(1697536775);
        // A null changes list means no highlight. The lookup builds a new DrawableContentChange
        // for type and relies on equals to find a matching entry.
        if (changes != null && changes.contains(new DataChange.DrawableContentChange(type))) {
            AnimationUtilsKt.ChangeHighlight(companion, null, restartGroup, 6, 2);
        }
        restartGroup.endReplaceableGroup();
        // Closes the content group, the column node and the two outer groups after the optional
        // highlight, so the highlight is the column's last child.
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class DisplayIconRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    // The re-run reuses the captured changes list; a newer list arrives only
                    // through a new call from LazyItemContent.
                    OverviewScreenKt.DisplayIcon(drawable, deliveryDetailListener, changes, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                DisplayIconRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new DisplayIconRecompose());
        }
    }

    /**
     * Column with the value above its key, each drawn by a separate call; all three arguments
     * throw if null, and the body skips under the same 146 rule as EarningsCell.
     */
    public static final void VerticalKeyValueCell(final Modifier modifier, final String key, final String value, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Composer restartGroup = composer.startRestartGroup(470761652);
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartGroup.changed(key) ? 32 : 16;
        }
        // allDirty adds the value's result (256 or 128) when the caller left its slot at 0,
        // completing the three slots tested against 146 below.
        int allDirty = (changed & 0x380) == 0 ? dirty | (restartGroup.changed(value) ? 256 : 128) : dirty;
        if ((allDirty & 0x2db) == 146 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(470761652, allDirty, -1, "com.syrivel.courier.prod.delivery.ui.VerticalKeyValueCell (OverviewScreen.kt:308)");
            }
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.n(Dp.g(4));
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.i();
            // Adding 0x1b0 gives the policy 54 and materializerFlags 6, as elsewhere.
            int columnFlags = allDirty & 0xe | 0x1b0;
            restartGroup.startReplaceableGroup(-483455358);
            int policyFlags = columnFlags >> 3;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartGroup, policyFlags & 0x70 | policyFlags & 0xe);
            restartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
            CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = LayoutKt.b(modifier);
            int materializerFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(factory);
            } else {
                restartGroup.useNode();
            }
            Composer updater = Updater.a(restartGroup);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, materializerFlags >> 3 & 0x70);
            restartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TextStyle valueStyle = TextStylesKt.bodyStyle$default(16, false, 2, null);
            // The value is drawn first, with bodyStyle 16 in the primary color, even though key
            // comes first among the parameters; allDirty >> 6 & 0xe moves the value's slot into
            // the first slot.
            h2_2.b(value, null, AppColors.getPrimaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, restartGroup,
                    allDirty >> 6 & 0xe | 0x180, 0, 65530);
            TextStyle keyStyle = TextStylesKt.bodyStyle$default(15, false, 2, null);
            // The key follows with bodyStyle 15 in the secondary color; allDirty >> 3 & 0xe moves
            // its slot down from 0x70.
            h2_2.b(key, null, AppColors.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, keyStyle, restartGroup,
                    allDirty >> 3 & 0xe | 0x180, 0, 65530);
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class KeyValueCellRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    OverviewScreenKt.VerticalKeyValueCell(modifier, key, value, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                KeyValueCellRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new KeyValueCellRecompose());
        }
    }

    /**
     * Row of the text argument, then subText either inside a clickable late badge or as plain
     * text, then an optional highlight, the note and DeliveryModelRow.
     * deliveryModel.getHighlightAsLate() chooses the badge, and isDeliveryLateForDriver() its
     * color and icon. There is no changed check, so the body runs on every call.
     */
    public static final void HighlightableContent(final Modifier modifier, final String text, final String subText, final SBDeliveryModel deliveryModel, final ActionCallbacks deliveryDetailListener, boolean highlighted, String note, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(subText, "subText");
        Intrinsics.checkNotNullParameter(deliveryModel, "deliveryModel");
        Intrinsics.checkNotNullParameter(deliveryDetailListener, "deliveryDetailListener");
        Composer restartGroup = composer.startRestartGroup(-806866903);
        // Bit 0x20 defaults highlighted to false and bit 0x40 defaults note to null; AddressView
        // passes 96, which sets both.
        if ((defaults & 0x20) != 0) {
            highlighted = false;
        }
        String currentNote = (defaults & 0x40) != 0 ? null : note;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-806866903, changed, -1, "com.syrivel.courier.prod.delivery.ui.HighlightableContent (OverviewScreen.kt:233)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.n(Dp.g(6));
        // 0x30 >> 3 is 6, and the modifier bits shifted right by 3 leave at most bit 0, which the
        // 0xe mask drops, so the policy always gets 6; materializerFlags again comes to 6.
        int rowFlags = changed & 0xe | 0x30;
        restartGroup.startReplaceableGroup(693286680);
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical verticalAlignment = alignment.getTop();
        int policyFlags = rowFlags >> 3;
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartGroup, policyFlags & 0xe | policyFlags & 0x70);
        restartGroup.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
        CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        Function3 materializer = LayoutKt.b(modifier);
        int materializerFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(factory);
        } else {
            restartGroup.useNode();
        }
        Composer updater = Updater.a(restartGroup);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, materializerFlags >> 3 & 0x70);
        restartGroup.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        TextStyle textStyle = TextStylesKt.bodyStyle$default(15, false, 2, null);
        // changed >> 3 & 0xe moves the text's slot into the first slot for this call.
        h2_2.b(text, null, AppColors.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartGroup,
                changed >> 3 & 0xe | 0x180, 0, 65530);
        // getHighlightAsLate returns a boxed Boolean; checkNotNullExpressionValue throws if it is
        // null, before the value is unboxed in the if.
        Boolean highlightAsLate = deliveryModel.getHighlightAsLate();
        Intrinsics.checkNotNullExpressionValue(highlightAsLate, "deliveryModel.highlightAsLate");
        if (highlightAsLate) {
            restartGroup.startReplaceableGroup(356472196);
            long badgeColor = AppColors.getLateBadgeColor();
            int lateIcon;
            // A delivery late for the driver switches the badge to the very-late color and
            // ic_delivery_late_red; otherwise the late color and ic_job_late are used.
            if (deliveryModel.isDeliveryLateForDriver()) {
                badgeColor = AppColors.getVeryLateBadgeColor();
                lateIcon = R.drawable.ic_delivery_late_red;
            } else {
                lateIcon = R.drawable.ic_job_late;
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier badgeModifier = SizeKt.t(BackgroundKt.a(companion, badgeColor,
                    RoundedCornerShapeKt.RoundedCornerShape(Dp.g(8))), null, false, 3, null);
            float badgePadding = 4;
            final class LateBadgeClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                /**
                 * Tapping the late badge calls onClose on the listener.
                 */
                public final void onClick() {
                    deliveryDetailListener.onClose();
                }

                LateBadgeClick() {
                    super(0);
                }
            }
            Modifier clickableModifier = ClickableKt.e(PaddingKt.m(badgeModifier, Dp.g(badgePadding), 0.0F, Dp.g(badgePadding), 0.0F, 10, null),
                    false, null, null, new LateBadgeClick(), 7, null);
            Arrangement.HorizontalOrVertical badgeArrangement = arrangement.n(Dp.g(badgePadding));
            Alignment.Vertical badgeAlignment = alignment.h();
            restartGroup.startReplaceableGroup(693286680);
            // The badge row holds subText and the late icon, spaced by the same 4 used for the
            // badge's other measurements.
            MeasurePolicy badgePolicy = RowKt.rowMeasurePolicy(badgeArrangement, badgeAlignment, restartGroup, 54);
            restartGroup.startReplaceableGroup(-1323940314);
            int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
            CompositionLocalMap badgeLocalMap = restartGroup.getCurrentCompositionLocalMap();
            Function0 badgeFactory = node.getConstructor();
            Function3 badgeMaterializer = LayoutKt.b(clickableModifier);
            if (!(restartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(badgeFactory);
            } else {
                restartGroup.useNode();
            }
            Composer badgeUpdater = Updater.a(restartGroup);
            Updater.c(badgeUpdater, badgePolicy, node.getSetMeasurePolicy());
            Updater.c(badgeUpdater, badgeLocalMap, node.getSetResolvedCompositionLocals());
            Function2 badgeSetKeyHash = node.getSetCompositeKeyHash();
            if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                badgeUpdater.updateRememberedValue(badgeKeyHash);
                badgeUpdater.apply(badgeKeyHash, badgeSetKeyHash);
            }
            badgeMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, 0);
            restartGroup.startReplaceableGroup(2058660585);
            // changed >> 6 & 0xe moves subText's slot (0x380) into the first slot; inside the
            // badge the text uses Color.Companion.a() instead of the secondary color.
            h2_2.b(subText, PaddingKt.m(companion, Dp.g(badgePadding), 0.0F, Dp.g(badgePadding), 0.0F, 10, null), Color.Companion.a(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, TextStylesKt.bodyStyle$default(15, false, 2, null), restartGroup, changed >> 6 & 0xe | 0x1b0, 0,
                    65528);
            ImageKt.Image(PainterResources_androidKt.painterResource(lateIcon, restartGroup, 0), "DeliveryLate", null, null, null, 0.0F, null, restartGroup, 56, 124);
            // Closes the badge row's content group, node and two groups, then the late branch's
            // own group.
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
        } else {
            restartGroup.startReplaceableGroup(356473334);
            TextStyle subTextStyle = TextStylesKt.bodyStyle$default(15, false, 2, null);
            // Without the late flag, subText is drawn plainly in the secondary color, with the
            // same slot shift.
            h2_2.b(subText, null, AppColors.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subTextStyle, restartGroup,
                    changed >> 6 & 0xe | 0x180, 0, 65530);
            restartGroup.endReplaceableGroup();
        }
        restartGroup.startReplaceableGroup(356473499);
        // ChangeHighlight is added only when highlighted is true; AddressView passes the default,
        // so it never shows there.
        if (highlighted) {
            AnimationUtilsKt.ChangeHighlight(Modifier.Companion, null, restartGroup, 6, 2);
        }
        restartGroup.endReplaceableGroup();
        final String noteValue = currentNote;
        // changed >> 18 & 0xe moves note's slot (0x380000, the seventh argument) into the first
        // slot for OptionalNote.
        PickupScreenKt.OptionalNote(noteValue, restartGroup, changed >> 18 & 0xe);
        // DeliveryModelRow receives the same deliveryModel with false and is placed after the
        // note, last in the row.
        PickupScreenKt.DeliveryModelRow(deliveryModel, false, restartGroup, 56);
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // The re-run passes the resolved highlighted and note values with the same defaults,
            // so any default bits that are set override them again.
            final boolean highlightedValue = highlighted;
            final class HighlightableContentRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    OverviewScreenKt.HighlightableContent(modifier, text, subText, deliveryModel, deliveryDetailListener, highlightedValue, noteValue, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                HighlightableContentRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new HighlightableContentRecompose());
        }
    }
}

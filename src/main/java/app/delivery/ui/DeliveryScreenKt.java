/*
 * Draws the delivery-stop part of a detail screen as a padded column. The column holds a
 * deliver-by highlight, run info, a recipient row with an optional call icon, a tappable address
 * row, optional instructions and a horizontal row of badges. Values come from DeliveryDetailModel
 * (contacts, recipient, time window, changed fields, badges) and from the delivery status in
 * SBDeliveryModel. Taps go to ActionCallbacks tagged with Stop.DELIVERY. Each field found in the
 * model's changed-fields list is flagged with a blinking marker or a highlight flag. Every group
 * or node start has a matching end on the same path, so keep them paired when editing.
 */
package app.delivery.ui;

import android.util.Log;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import app.delivery2.ActionCallbacks;
import app.delivery2.DataChange;
import app.delivery2.DeliveryContacts;
import app.delivery2.DeliveryData;
import app.delivery2.DeliveryDetailModel;
import app.delivery2.DeliveryField;
import app.delivery2.DeliveryState;
import app.delivery2.OrderStatus;
import app.delivery2.PickUpOrDeliverByDescription;
import app.delivery2.Recipient;
import app.delivery2.Stop;
import app.util.AnimationUtilsKt;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import compose.TextKt;
import delivery.ui.cells.DeliveryInstructionsCell;
import foundationlayout.ColumnScopeInstance;
import foundationlayout.RowScope;
import foundationlayout.RowScopeInstance;
import foundationlayout.SpacerKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import image.ImageKt;
import internal.ComposableLambdaKt;
import java.util.List;
import jvm.Intrinsics;
import jvm.Lambda;
import lazy.LazyDslKt;
import lazy.LazyListScope;
import res.PainterResources_androidKt;
import res.StringResources_androidKt;
import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.SkippableUpdater;
import runtime.Updater;
import stdlib.Unit;
import strings.StringsKt;
import text.TextStyle;
import theme.AppColors;
import ui.Alignment;
import ui.Modifier;
import uilayout.LayoutKt;
import app.measure.MeasurePolicy;
import uinode.ComposeUiNode;
import unit.Dp;
import unit.TextUnitKt;

public abstract class DeliveryScreenKt {
    /**
     * modifier and actionCallbacks are checked for null and throw if null, while both models may
     * be null. The trailing int is the caller's change bitmask, passed on unchanged to the
     * children and to the restart lambdas.
     */
    public static final void DeliveryScreen(Modifier modifier, final DeliveryDetailModel deliveryDetailModel, final SBDeliveryModel sBDeliveryModel, final ActionCallbacks actionCallbacks, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(actionCallbacks, "deliveryDetailListener");
        // This restart group is closed by endRestartGroup on both the early-return path and the
        // normal path. Leaving it open on either path would unbalance the composer.
        Composer current = composer.startRestartGroup(1336895124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1336895124, i, -1, "com.syrivel.courier.prod.delivery.ui.DeliveryScreen (DeliveryScreen.kt:36)");
        }
        // Without a detail model nothing is emitted. The restart lambda is still registered so the
        // runtime can call DeliveryScreen again with the same arguments on recomposition.
        if (deliveryDetailModel == null) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope scope = current.endRestartGroup();
            if (scope != null) {
                final class RestartWithoutDetails extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        invoke((Composer) obj, ((Number) obj2).intValue());
                        return Unit.INSTANCE;
                    }

                    /**
                     * Calls DeliveryScreen again with the captured arguments, passing the original
                     * flags with the lowest bit set through updateChangedFlags.
                     */
                    public final void invoke(Composer restartComposer, int changedFlags) {
                        DeliveryScreenKt.DeliveryScreen(modifier, deliveryDetailModel, sBDeliveryModel, actionCallbacks, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    }

                    RestartWithoutDetails() {
                        super(2);
                    }
                }
                scope.updateScope(new RestartWithoutDetails());
            }
            return;
        }
        // Logged on every composition that has a detail model, even when sBDeliveryModel is null
        // and nothing is drawn.
        Log.d("UpdatingData", "UpdatingData DeliveryScreen");
        // All visible content depends on sBDeliveryModel. When it is null, control skips to the
        // trace end and the restart registration, and the screen stays empty.
        if (sBDeliveryModel != null) {
            float edge = 20;
            float paddingStart = Dp.constructorImpl(edge);
            float paddingEnd = Dp.constructorImpl(edge);
            float paddingBottom = Dp.constructorImpl(edge);
            // Padding is 20dp at start, end and bottom and 5dp on top. Children are spaced 10dp
            // apart, and the same 10 is reused for the spacer above the badges.
            Modifier columnModifier = PaddingKt.padding(modifier, paddingStart, Dp.constructorImpl(5), paddingEnd, paddingBottom);
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = 10;
            Arrangement.HorizontalOrVertical columnArrangement = arrangement.spacedBy(Dp.constructorImpl(spacing));
            // The groups opened here and the node started below stay open for the whole column
            // body. They are closed in reverse order just before the trace end.
            current.startReplaceableGroup(-483455358);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.getStart(), current, 6);
            current.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap columnLocals = current.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnConstructor = node.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // A new layout node is created on first composition and reused afterwards. The measure
            // policy and locals are set on every pass, but the key hash is re-applied only when
            // inserting or when the remembered hash differs.
            if (current.getInserting()) {
                current.createNode(columnConstructor);
            } else {
                current.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl(current);
            Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            columnContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // Each link of the contacts, delivery data, deliverBy and label chain may be null, and
            // any null gives an empty label. The value below follows the same chain and uses
            // getValue instead.
            DeliveryContacts labelContacts = deliveryDetailModel.getContacts();
            DeliveryData labelData;
            PickUpOrDeliverByDescription labelDescription;
            String deliverByLabel;
            if (labelContacts == null || (labelData = labelContacts.getDeliveryData()) == null || (labelDescription = labelData.getDeliverBy()) == null || (deliverByLabel = labelDescription.getLabel()) == null) {
                deliverByLabel = "";
            }
            DeliveryContacts valueContacts = deliveryDetailModel.getContacts();
            DeliveryData valueData;
            PickUpOrDeliverByDescription valueDescription;
            String deliverByValue;
            if (valueContacts == null || (valueData = valueContacts.getDeliveryData()) == null || (valueDescription = valueData.getDeliverBy()) == null || (deliverByValue = valueDescription.getValue()) == null) {
                deliverByValue = "";
            }
            // List.contains compares with equals, so whether a fresh FieldChanged(DELIVER_BY_TIME)
            // matches depends on how FieldChanged defines equality. A null state or a null list
            // counts as unchanged.
            MutableState changedFields = deliveryDetailModel.getChangedFields();
            List fields;
            boolean deliverByChanged;
            if (changedFields != null && (fields = (List) changedFields.getValue()) != null
                    && fields.contains(new DataChange.FieldChanged(DeliveryField.DELIVER_BY_TIME))) {
                deliverByChanged = true;
            } else {
                deliverByChanged = false;
            }
            // The deliver-by block gets the label, value, change flag and time window, together
            // with both models and the callbacks.
            OverviewScreenKt.HighlightableContent(companion, deliverByLabel, deliverByValue, sBDeliveryModel, actionCallbacks, deliverByChanged, deliveryDetailModel.getTimeWindow(), current, ((i << 3) & 57344) | 4102, 0);
            PickupScreenKt.showRunInfo(sBDeliveryModel, current, 8);

            // Row with the recipient name and the call button
            Modifier nameRowModifier = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
            // The row fills the width, starts its children at the leading edge and centers them
            // vertically. Its node and groups are closed after the call-icon block.
            Arrangement.Horizontal nameRowArrangement = arrangement.getStart();
            Alignment.Vertical nameRowAlignment = alignment.getCenterVertically();
            current.startReplaceableGroup(693286680);
            MeasurePolicy nameRowPolicy = RowKt.rowMeasurePolicy(nameRowArrangement, nameRowAlignment, current, 54);
            current.startReplaceableGroup(-1323940314);
            int nameRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap nameRowLocals = current.getCurrentCompositionLocalMap();
            Function0 nameRowConstructor = node.getConstructor();
            Function3 nameRowContent = LayoutKt.modifierMaterializerOf(nameRowModifier);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(nameRowConstructor);
            } else {
                current.useNode();
            }
            Composer nameRowUpdater = Updater.constructorImpl(current);
            Updater.setImpl(nameRowUpdater, nameRowPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(nameRowUpdater, nameRowLocals, node.getSetResolvedCompositionLocals());
            Function2 nameRowSetKeyHash = node.getSetCompositeKeyHash();
            if (nameRowUpdater.getInserting() || !Intrinsics.areEqual(nameRowUpdater.rememberedValue(), Integer.valueOf(nameRowKeyHash))) {
                nameRowUpdater.updateRememberedValue(Integer.valueOf(nameRowKeyHash));
                nameRowUpdater.apply(Integer.valueOf(nameRowKeyHash), nameRowSetKeyHash);
            }
            nameRowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            RowScopeInstance nameRowScope = RowScopeInstance.INSTANCE;
            // The name counts as present only if it is non-empty after trimming. For example, "
            // Ann " shows "Ann" at size 20 in primary color, while "   " or a null name shows the
            // no_recipient_name string at size 18 in muted color.
            Recipient recipient = deliveryDetailModel.getRecipient();
            String rawName;
            CharSequence trimmedName;
            if (recipient != null && (rawName = recipient.getName()) != null) {
                trimmedName = StringsKt.trim(rawName).toString();
            } else {
                trimmedName = null;
            }
            if (trimmedName != null && trimmedName.length() != 0) {
                current.startReplaceableGroup(-1643253752);
                // The name is the only weighted child, so it takes all the row width left after
                // the unweighted call icon and blink marker are measured.
                Modifier nameModifier = RowScope.weight$default(nameRowScope, companion, 0.7f, false, 2, null);
                Recipient shownRecipient = deliveryDetailModel.getRecipient();
                String shownRawName;
                String shownTrimmedName;
                String recipientName;
                // The name is read and trimmed again here, and the second trim cannot change text
                // that is already trimmed. Any null in the chain falls back to an empty string.
                if (shownRecipient == null || (shownRawName = shownRecipient.getName()) == null || (shownTrimmedName = StringsKt.trim(shownRawName).toString()) == null
                        || (recipientName = StringsKt.trim(shownTrimmedName).toString()) == null) {
                    recipientName = "";
                }
                TextStyle nameStyle = UiUtilsKt.semiboldTextStyle$default(20, false, 2, null);
                TextKt.Text(recipientName, nameModifier, AppColors.getPrimaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, current,
                        384, 0, 65528);
                current.endReplaceableGroup();
            } else {
                current.startReplaceableGroup(-1643253435);
                Modifier nameModifier = RowScope.weight$default(nameRowScope, companion, 0.7f, false, 2, null);
                String noRecipientName = StringResources_androidKt.stringResource(R.string.no_recipient_name, current, 0);
                TextStyle noNameStyle = UiUtilsKt.semiboldTextStyle$default(18, false, 2, null);
                TextKt.Text(noRecipientName, nameModifier, AppColors.getMutedText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noNameStyle, current,
                        384, 0, 65528);
                current.endReplaceableGroup();
            }
            // The blink marker sits after the name inside the same row. It appears only while
            // RECIPIENT_NAME is in the changed-fields list.
            current.startReplaceableGroup(-1643253151);
            MutableState nameChangedFields = deliveryDetailModel.getChangedFields();
            List nameFields;
            boolean recipientNameChanged;
            if (nameChangedFields != null && (nameFields = (List) nameChangedFields.getValue()) != null
                    && nameFields.contains(new DataChange.FieldChanged(DeliveryField.RECIPIENT_NAME))) {
                recipientNameChanged = true;
            } else {
                recipientNameChanged = false;
            }
            if (recipientNameChanged) {
                AnimationUtilsKt.BlinkingImage(companion, null, current, 6, 2);
            }
            current.endReplaceableGroup();
            current.startReplaceableGroup(-162834420);
            // The call button is only offered once the order is picked up
            DeliveryState deliveryState = sBDeliveryModel.getDeliveryState();
            // Leaving this labeled block skips the call icon. It is kept only when the status is
            // PICKED_UP, ARRIVED_DELIVER or DELIVERED, and a null state or status counts as none
            // of these.
            callButton: {
                if ((deliveryState != null ? deliveryState.getStatus() : null) != OrderStatus.PICKED_UP) {
                    DeliveryState arrivedState = sBDeliveryModel.getDeliveryState();
                    if ((arrivedState != null ? arrivedState.getStatus() : null) != OrderStatus.ARRIVED_DELIVER) {
                        DeliveryState deliveredState = sBDeliveryModel.getDeliveryState();
                        if ((deliveredState != null ? deliveredState.getStatus() : null) != OrderStatus.DELIVERED) {
                            break callButton;
                        }
                    }
                }
                // The phone must be non-null and at least one character long. An empty string
                // hides the icon, but a whitespace-only phone still shows it.
                DeliveryContacts phoneContacts = deliveryDetailModel.getContacts();
                DeliveryData phoneData;
                CharSequence phone;
                boolean hasPhone;
                if (phoneContacts != null && (phoneData = phoneContacts.getDeliveryData()) != null && (phone = phoneData.getPhone()) != null
                        && phone.length() > 0) {
                    hasPhone = true;
                } else {
                    hasPhone = false;
                }
                if (hasPhone) {
                    final class CallClick extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            handleClick();
                            return Unit.INSTANCE;
                        }

                        public final void handleClick() {
                            // Stop.DELIVERY tells the shared callback that the tap came from the
                            // delivery stop and not another stop.
                            actionCallbacks.onCallClick(Stop.DELIVERY);
                        }

                        CallClick() {
                            super(0);
                        }
                    }
                    Modifier callModifier = ClickableKt.clickable$default(companion, false, null, null, new CallClick(), 7, null);
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_button_call, current, 0), "Call", callModifier, null, null, 0.0f, null, current, 56,
                            120);
                }
            }
            // These calls close, in reverse order, the status group, the row body group, the row
            // node and the two row setup groups.
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();

            // Row with the delivery address
            Modifier addressRowModifier = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
            Arrangement.Horizontal addressRowArrangement = arrangement.getStart();
            Alignment.Vertical addressRowAlignment = alignment.getCenterVertically();
            current.startReplaceableGroup(693286680);
            MeasurePolicy addressRowPolicy = RowKt.rowMeasurePolicy(addressRowArrangement, addressRowAlignment, current, 54);
            current.startReplaceableGroup(-1323940314);
            int addressRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap addressRowLocals = current.getCurrentCompositionLocalMap();
            Function0 addressRowConstructor = node.getConstructor();
            Function3 addressRowContent = LayoutKt.modifierMaterializerOf(addressRowModifier);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(addressRowConstructor);
            } else {
                current.useNode();
            }
            Composer addressRowUpdater = Updater.constructorImpl(current);
            Updater.setImpl(addressRowUpdater, addressRowPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(addressRowUpdater, addressRowLocals, node.getSetResolvedCompositionLocals());
            Function2 addressRowSetKeyHash = node.getSetCompositeKeyHash();
            if (addressRowUpdater.getInserting() || !Intrinsics.areEqual(addressRowUpdater.rememberedValue(), Integer.valueOf(addressRowKeyHash))) {
                addressRowUpdater.updateRememberedValue(Integer.valueOf(addressRowKeyHash));
                addressRowUpdater.apply(Integer.valueOf(addressRowKeyHash), addressRowSetKeyHash);
            }
            addressRowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            // The whole address text is clickable and forwards Stop.DELIVERY to onAddressClick.
            final class AddressClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    handleClick();
                    return Unit.INSTANCE;
                }

                public final void handleClick() {
                    actionCallbacks.onAddressClick(Stop.DELIVERY);
                }

                AddressClick() {
                    super(0);
                }
            }
            Modifier addressModifier = ClickableKt.clickable$default(companion, false, null, null, new AddressClick(), 7, null);
            DeliveryContacts addressContacts = deliveryDetailModel.getContacts();
            DeliveryData addressData;
            String address;
            // A missing contact, delivery data or address gives an empty string, which is still
            // laid out as a clickable text.
            if (addressContacts == null || (addressData = addressContacts.getDeliveryData()) == null || (address = addressData.getAddress()) == null) {
                address = "";
            }
            TextStyle addressStyle = UiUtilsKt.semiboldTextStyle(17, true);
            TextKt.Text(address, addressModifier, AppColors.getPrimaryText(), 0L, null, null, null, 0L, null, null, TextUnitKt.getSp(1.5d), 0, false, 0, 0, null, addressStyle,
                    current, 384, 6, 64504);
            // The address blink marker follows the address text in the same row, and the row is
            // closed right after it.
            current.startReplaceableGroup(-162833200);
            MutableState addressChangedFields = deliveryDetailModel.getChangedFields();
            List addressFields;
            boolean addressChanged;
            if (addressChangedFields != null && (addressFields = (List) addressChangedFields.getValue()) != null
                    && addressFields.contains(new DataChange.FieldChanged(DeliveryField.DELIVERY_ADDRESS))) {
                addressChanged = true;
            } else {
                addressChanged = false;
            }
            if (addressChanged) {
                AnimationUtilsKt.BlinkingImage(companion, null, current, 6, 2);
            }
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            DeliveryContacts instructionsContacts = deliveryDetailModel.getContacts();
            DeliveryData instructionsData;
            String instructions;
            // Instructions are null when the contacts or the delivery data are missing. The cell
            // is drawn for any non-null value, including an empty string.
            if (instructionsContacts != null && (instructionsData = instructionsContacts.getDeliveryData()) != null) {
                instructions = instructionsData.getInstructions();
            } else {
                instructions = null;
            }
            current.startReplaceableGroup(-162832930);
            if (instructions != null) {
                MutableState instructionsChangedFields = deliveryDetailModel.getChangedFields();
                List instructionsFields;
                boolean instructionsChanged;
                if (instructionsChangedFields != null && (instructionsFields = (List) instructionsChangedFields.getValue()) != null
                        && instructionsFields.contains(new DataChange.FieldChanged(DeliveryField.DELIVERY_INSTRUCTIONS))) {
                    instructionsChanged = true;
                } else {
                    instructionsChanged = false;
                }
                DeliveryInstructionsCell.DeliveryInstructions(companion, instructions, instructionsChanged, current, 6);
            }
            current.endReplaceableGroup();
            // This 10dp spacer adds to the column's own 10dp spacing, giving 20dp between the
            // instructions and the badges.
            SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(spacing)), current, 6);
            // The badge list is captured by the row lambda. A null list draws no row at all, while
            // an empty list draws a row with no items.
            final List badges = deliveryDetailModel.getBadges();
            current.startReplaceableGroup(-443077453);
            if (badges != null) {
                final class BadgeRow extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((LazyListScope) obj);
                        return Unit.INSTANCE;
                    }

                    /**
                     * The row is given one entry per badge. The per-index function built from
                     * NullItemKey returns null for every badge, and each item is composed by
                     * ItemContent with the outer change bitmask.
                     */
                    public final void invoke(LazyListScope lazyRowScope) {
                        Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
                        List items = badges;
                        ActionCallbacks callbacks = actionCallbacks;
                        DeliveryDetailModel detailModel = deliveryDetailModel;
                        int changed = i;
                        NullItemKey nullItemKey = NullItemKey.INSTANCE;
                        lazyRowScope.items(items.size(), null, new ItemKeyLookup(nullItemKey, items),
                                ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContent(items, callbacks, detailModel, changed)));
                    }

                    BadgeRow() {
                        super(1);
                    }
                }
                // The badge row fills the width and packs items from the start edge.
                LazyDslKt.LazyRow(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), null, null, false, arrangement.getStart(), null,
                        null, false, new BadgeRow(), current, 24582, 238);
            }
            // These calls close, in reverse order, the badge group, the column body group, the
            // column node and the two column setup groups opened before the deliver-by block.
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Same restart registration as the early-return path, so a recomposition reruns the whole
        // screen with the captured arguments.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int changedFlags) {
                    DeliveryScreenKt.DeliveryScreen(modifier, deliveryDetailModel, sBDeliveryModel, actionCallbacks, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }

                Restart() {
                    super(2);
                }
            }
            scope.updateScope(new Restart());
        }
    }
}

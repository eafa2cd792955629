/*
 * Renders the detail area of a delivery job card in Jetpack Compose, plus a separate map area for
 * the same card. CardDetails reads the card's ride info and builds one column in this order: date
 * and subtitle row, optional status, pick-up window, from and to address rows, from-location text,
 * stops and distance, then badges and price. The price due date is drawn by only one of two
 * helpers: stopsAndDistanceCell when the ride info has no items, drawablesAndPriceRow when it has
 * some. mapUi picks between a slot-specific map with a title overlay and the shared MapContent.
 * Each function ends by registering a lambda that calls it again with its original arguments.
 */
package app.delivery.ui;

import aj.Function0;
import aj.Function2;
import aj.Function3;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import app.delivery.AddressModel;
import app.delivery.CardType;
import app.delivery.TimedCard;
import app.delivery.badge.DeliveryBadge;
import app.delivery.cards.DeliveryCardData;
import app.delivery.cards.DeliveryCardDetails;
import app.delivery.cards.DeliveryCardInfo;
import app.delivery.cards.TimeDetailsData;
import app.ui.ReminderCommonUiKt;
import bj.Intrinsics;
import bj.Lambda;
import c3.PainterResources_androidKt;
import com.syrivel.courier.prod.R;
import e1.RoundedCornerShapeKt;
import e2.Alignment;
import e2.Modifier;
import f3.TextStyle;
import findjobs.ui.FindJobsListScreenKt;
import java.util.Collection;
import java.util.List;
import jj.m_2;
import k2.Color;
import mi.Unit;
import myjobs.ui.MyJobsCards;
import p1.TextKt;
import q3.TextAlign;
import q3.TextOverflow;
import r1.Applier;
import r1.ComposablesKt;
import r1.Composer;
import r1.ComposerKt;
import r1.CompositionLocalMap;
import r1.RecomposeScopeImplKt;
import r1.ScopeUpdateScope;
import r1.SkippableUpdater;
import r1.Updater;
import r3.Dp;
import theme.AppColors;
import u0.ImageKt;
import u0.ScrollKt;
import x0.InteractionSourceKt;
import x0.MutableInteractionSource;
import app.measure.LayoutKt;
import app.measure.MeasurePolicy;
import y0.BoxScope;
import y0.ColumnScopeInstance;
import y0.RowScope;
import y0.RowScopeInstance;
import y0.SpacerKt;
import y0.e0_2;
import z2.ComposeUiNode;

/**
 * Has only static functions and no fields, so nothing in it depends on an instance or on shared
 * state.
 */
public abstract class MyJobsFutureSlotCards {
    /**
     * Draws nothing but the trace calls when card is null or has no ride info. Otherwise it builds
     * the column and hands ride info, card type and listener to the child functions with flags
     * derived from its own. The listener may be null, in which case the clickable parts do
     * nothing.
     */
    public static final void CardDetails(
            Modifier modifier,
            final TimedCard card,
            final DeliveryIconListener deliveryIconListener,
            Composer composer,
            final int changed
    ) {
        int flags;
        Intrinsics.g(modifier, "modifier");
        Composer restartComposer = composer.p(-1040656661);
        // changed packs one three-bit field per parameter: modifier in 0xe, card in 0x70, listener
        // in 0x380. A field the caller left at zero is filled here with the result of a check on
        // that argument: 4 or 2 for modifier, 32 or 16 for card, 256 or 128 for the listener.
        if ((changed & 0xe) == 0) {
            flags = (restartComposer.O(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= restartComposer.O(card) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            flags |= restartComposer.O(deliveryIconListener) ? 256 : 128;
        }
        // 0x2db keeps bit 0 and the low and high bits of each field, and 146 is 2 + 16 + 128. So
        // this branch is taken only when every field holds its false-branch value, bit 0 is clear
        // and s() is true. For example, flags 0x92 matches, but 0x94, where the modifier check
        // chose 4, does not. On this branch nothing is drawn, but the update record below is still
        // registered.
        if ((flags & 0x2db) == 146 && restartComposer.s()) {
            restartComposer.y();
        } else {
            // The trace start here and the trace end after the body sit in the same else branch
            // under the same ComposerKt.G() check, so they stay paired. Any early return added
            // between them must keep that pairing.
            if (ComposerKt.G()) {
                ComposerKt.S(-1040656661, flags, -1, "com.syrivel.courier.prod.delivery.ui.CardDetails (MyJobsFutureSlotCards.kt:96)");
            }
            // A null card gives null ride info, so the block below is skipped entirely. Inside the
            // block card is therefore non-null, which is why card.getRideInfo() and card.getType()
            // are called later without a check.
            final DeliveryCardData rideInfo = card != null ? card.getRideInfo() : null;
            if (rideInfo != null) {
                DeliveryCardData rideInfo2 = card.getRideInfo();
                String subtitle = null;
                // subtitle stays null when the ride info or its item detail is missing. It feeds
                // both the title row and the check that decides whether status details appear.
                DeliveryCardDetails itemDetail = rideInfo2 != null ? rideInfo2.getItemDetail() : null;
                subtitle = itemDetail != null ? itemDetail.getSubtitle() : subtitle;

                // MAIN CARD
                Alignment.Companion alignment = Alignment.a;
                Alignment.Horizontal horizontalAlignment = alignment.j();
                Arrangement arrangement = Arrangement.a;
                Arrangement.HorizontalOrVertical spacing = arrangement.n(Dp.g(10));
                // Keeps only the modifier's field from flags and adds the constant 0x1b0 for the
                // column's other parameters. For example, with a modifier field of 4, columnFlags
                // is 0x1b4.
                int columnFlags = flags & 0xe | 0x1b0;
                restartComposer.e(-483455358);
                // 0x1b0 >> 3 is 0x36, which is 54. The modifier bits shift down to at most bit 0,
                // and both masks drop that bit, so the value passed to ColumnKt.a is 54 for every
                // input.
                int shiftedFlags = columnFlags >> 3;
                MeasurePolicy columnPolicy = ColumnKt.a(
                        spacing, horizontalAlignment, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);

                restartComposer.e(-1323940314);
                int compositeHash = ComposablesKt.a(restartComposer, 0);
                CompositionLocalMap compositionContext = restartComposer.C();
                ComposeUiNode.Companion node = ComposeUiNode.t;
                Function0 cardDetails = node.a();
                Function3 cardDetailsCompose = LayoutKt.b(modifier);
                // The bits selected by & 0x70 and then shifted left by 9 land at 0x2000 or higher,
                // above the 0x1c00 mask. So contentFlags is always 6, and the value passed below,
                // 6 >> 3 & 0x70, is always 0. The same holds for every contentFlags in this file.
                int contentFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
                if (!(restartComposer.t() instanceof Applier)) {
                    ComposablesKt.c();
                }
                restartComposer.r();
                if (restartComposer.m()) {
                    restartComposer.f(cardDetails);
                } else {
                    restartComposer.E();
                }
                Composer composer2 = Updater.a(restartComposer);
                Updater.c(composer2, columnPolicy, node.c());
                Updater.c(composer2, compositionContext, node.e());
                Function2 block = node.b();
                // The hash and block are written only when m() is true or the stored value differs
                // from compositeHash, computed above for this position. If the hash is unchanged,
                // the write is skipped.
                if (composer2.m() || !Intrinsics.b(composer2.g(), compositeHash)) {
                    composer2.F(compositeHash);
                    composer2.Q(compositeHash, block);
                }
                cardDetailsCompose.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, contentFlags >> 3 & 0x70);
                restartComposer.e(2058660585);

                // START MAIN CONTENT
                ColumnScopeInstance columnScopeHolder = ColumnScopeInstance.a;
                Modifier.Companion companion = Modifier.a_5;
                Modifier fillWidth = SizeKt.h(companion, 0.0F, 1, null);
                Arrangement.Horizontal rowArrangement = arrangement.f();

                // TITLE ROW
                restartComposer.e(693286680);
                // The title row uses alignment.k() and the flag value 6 directly, and fills the
                // width through fillWidth built above.
                MeasurePolicy statusPolicy = RowKt.a(
                        rowArrangement, alignment.k(), restartComposer, 6);
                restartComposer.e(-1323940314);
                int compositeHash2 = ComposablesKt.a(restartComposer, 0);
                CompositionLocalMap compositionContext2 = restartComposer.C();
                Function0 statusDetails = node.a();
                Function3 status = LayoutKt.b(fillWidth);
                if (!(restartComposer.t() instanceof Applier)) {
                    ComposablesKt.c();
                }
                restartComposer.r();
                if (restartComposer.m()) {
                    restartComposer.f(statusDetails);
                } else {
                    restartComposer.E();
                }
                Composer composer3 = Updater.a(restartComposer);
                Updater.c(composer3, statusPolicy, node.c());
                Updater.c(composer3, compositionContext2, node.e());
                Function2 block2 = node.b();
                if (composer3.m() || !Intrinsics.b(composer3.g(), compositeHash2)) {
                    composer3.F(compositeHash2);
                    composer3.Q(compositeHash2, block2);
                }
                status.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
                restartComposer.e(2058660585);
                RowScopeInstance rowScope = RowScopeInstance.a;

                // DATE CELL
                TimeDetailsData timeDetails = rideInfo.getStatus();
                String date;
                // Falls back to the literal "tbc - tbc" when the ride info has no status or the
                // status has no title, so the row always has date text.
                if (timeDetails == null || (date = timeDetails.getTitle()) == null) {
                    date = "tbc - tbc";
                }
                TextStyle dateStyle = TextStyles.bodyStyle$default(15, false, 2, null);
                TextKt.b(date, null, AppColors.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, restartComposer, 384, 0, 65530);
                restartComposer.e(794198358);
                // The subtitle is drawn as a second text right after the date with ", " in front.
                // For example, the subtitle "north" shows as ", north" after the date. A null or
                // empty subtitle adds nothing.
                if (subtitle != null && subtitle.length() != 0) {
                    String subtitleText = ", " + subtitle;
                    TextStyle subtitleStyle = TextStyles.bodyStyle$default(15, false, 2, null);
                    TextKt.b(subtitleText, null, AppColors.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, restartComposer, 384, 0, 65530);
                }
                restartComposer.K();

                // STATUS DETAILS (hidden for cards due tomorrow)
                restartComposer.e(-1370303515);
                // The short-circuit means m_2.s is only called with a non-empty subtitle. Status
                // details appear when the subtitle is null or empty, or when m_2.s(subtitle,
                // "tomorrow", true) returns false. The spacer and the status block are added or
                // left out together.
                if (subtitle == null || subtitle.length() == 0 || !m_2.s(subtitle, "tomorrow", true)) {
                    SpacerKt.a(SizeKt.p(companion, Dp.g(7)), restartComposer, 6);
                    DeliveryCardDetails statusDetail = rideInfo.getItemDetail();
                    // When the item detail is null, stateDetails still runs and gets a null job
                    // status, so it must cope with null.
                    MyJobsCards.stateDetails(companion, statusDetail != null ? statusDetail.getJobStatus() : null, restartComposer, 6);
                }
                // These closing calls end the title row opened above. Everything after this point
                // goes into the outer column, not the title row.
                restartComposer.K();
                restartComposer.K();
                restartComposer.L();
                restartComposer.K();
                restartComposer.K();

                restartComposer.e(-1370303239);

                // PICK-UP WINDOW
                DeliveryCardDetails pickUpDetail = rideInfo.getItemDetail();
                CharSequence statusText = pickUpDetail != null ? pickUpDetail.getStatusText() : null;
                // pickUpWindowRow draws its background for any non-null text, including an empty
                // one. This empty check is what keeps an empty status text from producing that
                // row.
                if (statusText != null && statusText.length() != 0) {
                    DeliveryCardDetails pickUpDetail2 = rideInfo.getItemDetail();
                    pickUpWindowRow(companion, pickUpDetail2 != null ? pickUpDetail2.getStatusText() : null, restartComposer, 6);
                }
                restartComposer.K();

                // FROM TO BOXES
                Modifier fromModifier = SizeKt.h(companion, 0.0F, 1, null);
                DeliveryCardDetails fromDetail = rideInfo.getItemDetail();
                // The from row takes the item detail's getIcon() value and the to row its
                // getEndDate() value, both as addresses for AddressRow. AddressRow draws nothing
                // for null, so a missing item detail leaves out both rows. 70 is 0x46, the same
                // constant used for the rows below.
                AddressRow(fromModifier, fromDetail != null ? fromDetail.getIcon() : null, restartComposer, 70);
                Modifier toModifier = SizeKt.h(companion, 0.0F, 1, null);
                DeliveryCardDetails toDetail = rideInfo.getItemDetail();
                AddressRow(toModifier, toDetail != null ? toDetail.getEndDate() : null, restartComposer, 70);

                restartComposer.e(-1370302877);

                // FROM
                DeliveryCardDetails fromLocationDetail = rideInfo.getItemDetail();
                // The text is shown only when the from location is non-empty.
                CharSequence fromLocation = fromLocationDetail != null ? fromLocationDetail.getFromLocation() : null;
                if (fromLocation != null && fromLocation.length() != 0) {
                    DeliveryCardDetails fromLocationDetail2 = rideInfo.getItemDetail();
                    String fromLocationText;
                    // getItemDetail() is called again rather than reusing the first result, so the
                    // "" fallback covers a null from that second call.
                    if (fromLocationDetail2 == null || (fromLocationText = fromLocationDetail2.getFromLocation()) == null) {
                        fromLocationText = "";
                    }
                    TextStyle fromLocationStyle = TextStyles.descriptionStyle$default(17, false, 2, null);
                    TextKt.b(fromLocationText, null, AppColors.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.a.b(), false, 2, 0, null, fromLocationStyle, restartComposer, 384, 3120, 55290);
                }
                restartComposer.K();

                // STOPS, DISTANCE, DRAWABLES AND PRICE
                Modifier stopsModifier = SizeKt.h(companion, 0.0F, 1, null);
                CardType type = card.getType();
                // Shifts the listener's field from 0x380 up into 0x1c00, the fourth-parameter
                // field of the child functions, and puts 6 in their modifier field and 0x40 in
                // their ride-info field through 0x46. For example, listener bits 256 become 2048,
                // so rowFlags is 0x846.
                int rowFlags = 0x46 | flags << 3 & 0x1c00;
                // The two children split the price between them. stopsAndDistanceCell draws the
                // due date only when getItems() is null or empty, and drawablesAndPriceRow draws
                // anything only when it is non-empty. So a card's price appears in at most one of
                // them.
                stopsAndDistanceCell(stopsModifier, rideInfo, type, deliveryIconListener, restartComposer, rowFlags);
                drawablesAndPriceRow(SizeKt.h(companion, 0.0F, 1, null), rideInfo, card.getType(), deliveryIconListener, restartComposer, rowFlags);

                // Closes the main column. These closing calls must come after every section above,
                // or later sections would be placed outside the card's column.
                restartComposer.K();
                restartComposer.L();
                restartComposer.K();
                restartComposer.K();
                Unit unit = Unit.a;
            }
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        // v() may return null, and then no lambda is registered. Otherwise the lambda calls
        // CardDetails again with the captured modifier, card and listener. It passes the original
        // changed, not the computed flags, with bit 0 set and routed through
        // RecomposeScopeImplKt.a.
        ScopeUpdateScope updateRecord = restartComposer.v();
        if (updateRecord != null) {
            // super(2) declares two arguments. The generic invoke casts them to a Composer and a
            // Number, so any other argument types would fail with a ClassCastException.
            final class CardDetailsLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int i) {
                    CardDetails(
                            modifier, card, deliveryIconListener, composer,
                            RecomposeScopeImplKt.a(changed | 1)
                    );
                }

                CardDetailsLambda() {
                    super(2);
                }
            }
            updateRecord.a(new CardDetailsLambda());
        }
    }

    /**
     * Draws one row: badges on the left, then the due-date price. It draws only when the ride info
     * has a non-empty item list, the opposite case to the price in stopsAndDistanceCell. Its
     * update lambda re-enters through drawablesAndPriceRowPublic.
     */
    private static final void drawablesAndPriceRow(
            Modifier modifier,
            final DeliveryCardData rideInfo,
            final CardType type,
            final DeliveryIconListener deliveryIconListener,
            Composer composer,
            final int changed
    ) {
        Composer restartComposer = composer.p(540727500);
        if (ComposerKt.G()) {
            ComposerKt.S(540727500, changed, -1, "com.syrivel.courier.prod.delivery.ui.DrawablesAndPriceRow (MyJobsFutureSlotCards.kt:227)");
        }
        // A null ride info and an empty or null item list are treated the same way: only the trace
        // calls and the update record run.
        Collection items = (Collection) (rideInfo != null ? rideInfo.getItems() : null);
        if (items != null && !items.isEmpty()) {
            Arrangement arrangement = Arrangement.a;
            Arrangement.Horizontal rowArrangement = arrangement.f();
            Alignment.Companion alignment = Alignment.a;
            Alignment.Vertical verticalAlignment = alignment.h();
            // As in CardDetails, shiftedFlags & 0x70 | shiftedFlags & 0xe is 54 for every input,
            // the same value the inner badge row below passes as a literal.
            int rowFlags = changed & 0xe | 0x1b0;
            restartComposer.e(693286680);
            int shiftedFlags = rowFlags >> 3;
            MeasurePolicy row = RowKt.a(
                    rowArrangement, verticalAlignment, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);
            restartComposer.e(-1323940314);
            int compositeHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap compositionContext = restartComposer.C();
            ComposeUiNode.Companion node = ComposeUiNode.t;
            Function0 rowDetails = node.a();
            Function3 rowDetailsCompose = LayoutKt.b(modifier);
            int contentFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.f(rowDetails);
            } else {
                restartComposer.E();
            }
            Composer composer2 = Updater.a(restartComposer);
            Updater.c(composer2, row, node.c());
            Updater.c(composer2, compositionContext, node.e());
            Function2 block = node.b();
            if (composer2.m() || !Intrinsics.b(composer2.g(), compositeHash)) {
                composer2.F(compositeHash);
                composer2.Q(compositeHash, block);
            }
            rowDetailsCompose.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, contentFlags >> 3 & 0x70);
            restartComposer.e(2058660585);

            // DRAWABLES ROW (weighted and horizontally scrollable)
            Modifier weightMod = ScrollKt.b(
                    e0_2.a(RowScopeInstance.a, Modifier.a_5, 0.8F, false, 2, null),
                    ScrollKt.c(0, restartComposer, 0, 1), false, null, false, 14, null);

            Arrangement.HorizontalOrVertical drawableSpacing = arrangement.n(Dp.g(6));
            Alignment.Vertical drawableAlignment = alignment.h();
            restartComposer.e(693286680);
            // The inner badge row nests inside the outer row, with 6 between badges and
            // alignment.h(), and uses weightMod as its modifier.
            MeasurePolicy drawableRow = RowKt.a(
                    drawableSpacing, drawableAlignment, restartComposer, 54);
            restartComposer.e(-1323940314);
            int compositeHash2 = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap compositionContext2 = restartComposer.C();
            Function0 drawableDetails = node.a();
            Function3 drawableDetailsCompose = LayoutKt.b(weightMod);
            if (!(restartComposer.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.f(drawableDetails);
            } else {
                restartComposer.E();
            }
            Composer composer3 = Updater.a(restartComposer);
            Updater.c(composer3, drawableRow, node.c());
            Updater.c(composer3, compositionContext2, node.e());
            Function2 block2 = node.b();
            if (composer3.m() || !Intrinsics.b(composer3.g(), compositeHash2)) {
                composer3.F(compositeHash2);
                composer3.Q(compositeHash2, block2);
            }
            drawableDetailsCompose.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);

            // DRAWABLES
            List badgeList = rideInfo != null ? rideInfo.getItems() : null;
            restartComposer.e(880216802);
            if (badgeList != null) {
                // The unchecked cast means an element that is not a DeliveryBadge throws a
                // ClassCastException when the loop reaches it.
                for (DeliveryBadge badge : (List<DeliveryBadge>) badgeList) {
                    CharSequence badgeText = badge.getText();
                    // Only badges without text are drawn as clickable icons
                    if (badgeText == null || badgeText.length() == 0) {
                        // Each drawn badge gets its own click lambda that captures that badge. A
                        // click calls onIconClick$default with the badge's type, false and the
                        // mask 2. With a null listener the click does nothing.
                        final class DrawableClickLambda extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                onClick();
                                return Unit.a;
                            }

                            public final void onClick() {
                                DeliveryIconListener deliveryIconListener2 = deliveryIconListener;
                                if (deliveryIconListener2 != null) {
                                    DeliveryIconListener.DefaultImpls.onIconClick$default(deliveryIconListener2, badge.getType(), false, 2, null);
                                }
                            }

                            DrawableClickLambda() {
                                super(0);
                            }
                        }

                        Modifier modifier2 = ClickableKt.e(Modifier.a_5, false, null, null, new DrawableClickLambda(), 7, null);
                        // The painter comes from the badge's own drawable id. Every drawn badge
                        // passes the same "DeliveryLate" string along with it.
                        ImageKt.a(PainterResources_androidKt.d(badge.getDrawableId(), restartComposer, 0), "DeliveryLate", modifier2, null, null, 0.0F, null, restartComposer, 56, 120);
                    }
                }
            }

            // Closes the badge row before the price is emitted, so the price becomes the next
            // child of the outer row rather than one more badge.
            restartComposer.K();
            restartComposer.K();
            restartComposer.L();
            restartComposer.K();
            restartComposer.K();

            // PRICE
            DeliveryCardDetails priceDetail;
            String delivery;
            // The price text is the item detail's due date. With no item detail, or a null due
            // date, no price is drawn.
            if (rideInfo != null && (priceDetail = rideInfo.getItemDetail()) != null) {
                delivery = priceDetail.getDueDate();
            } else {
                delivery = null;
            }
            restartComposer.e(-359343542);

            if (delivery != null) {
                Modifier.Companion companion = Modifier.a_5;
                // The padding of 20 is rebuilt in the SLOT branch rather than added to slotMod, so
                // clickable and plain prices get the same start padding.
                float startPadding = 20;
                Modifier slotMod = PaddingKt.m(companion, Dp.g(startPadding), 0.0F, 0.0F, 0.0F, 14, null);
                restartComposer.e(880217414);
                CardType slot = CardType.SLOT;
                if (type == slot) {
                    restartComposer.e(-492369756);
                    // A new interaction source is created only when the value read back equals the
                    // sentinel Composer.a.a(). In that case it is stored with F(). Otherwise the
                    // object read back is cast and reused.
                    Object interactionSource = restartComposer.g();
                    if (interactionSource == Composer.a.a()) {
                        interactionSource = InteractionSourceKt.a();
                        restartComposer.F(interactionSource);
                    }
                    restartComposer.K();
                    MutableInteractionSource source = (MutableInteractionSource) interactionSource;
                    final class SlotClickLambda extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            onClick();
                            return Unit.a;
                        }

                        public final void onClick() {
                            DeliveryIconListener it = deliveryIconListener;
                            if (it != null) {
                                // rideInfo is non-null here because this block is reached only
                                // after getItems() gave a non-empty collection. The item detail
                                // passed on may still be null.
                                it.onIconStateChanged(rideInfo.getItemDetail());
                            }
                        }

                        SlotClickLambda() {
                            super(0);
                        }
                    }
                    slotMod = ClickableKt.c(PaddingKt.m(companion, Dp.g(startPadding), 0.0F, 0.0F, 0.0F, 14, null), source, null, false, null, null, new SlotClickLambda(), 28, null);
                }
                restartComposer.K();
                long color = AppColors.getHighlight();
                // The second argument is true only for SLOT cards, the same cards whose price is
                // clickable.
                TextStyle priceStyle = TextStyles.priceStyle(22, type == slot);
                compose.TextKt.b(delivery, slotMod, color, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.b()), 0L, 0, false, 0, 0, null, priceStyle, restartComposer, 384, 0, 65016);
            }
            // The first closing call ends the price block. The rest end the outer row opened at
            // the top of this function.
            restartComposer.K();
            restartComposer.K();
            restartComposer.L();
            restartComposer.K();
            restartComposer.K();
        }
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // The lambda calls drawablesAndPriceRowPublic, which only forwards to this private
        // function, so a re-run reaches this body with the captured arguments.
        ScopeUpdateScope updateRecord = restartComposer.v();
        if (updateRecord != null) {
            final class DrawablesAndPriceRowLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int i) {
                    drawablesAndPriceRowPublic(
                            modifier, rideInfo, type, deliveryIconListener,
                            composer, RecomposeScopeImplKt.a(changed | 1)
                    );
                }

                DrawablesAndPriceRowLambda() {
                    super(2);
                }
            }
            updateRecord.a(new DrawablesAndPriceRowLambda());
        }
    }

    /**
     * Chooses the map layout from the card type. SLOT cards get mapScreenForSlots. Any other type,
     * including a null card, gets MapContent with the ride info's map data, or null.
     */
    public static final void mapUi(Modifier modifier, final TimedCard card, Composer composer, final int changed) {
        int flags;
        Intrinsics.g(modifier, "modifier");
        Composer restartComposer = composer.p(-1686297191);
        if ((changed & 0xe) == 0) {
            flags = (restartComposer.O(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= restartComposer.O(card) ? 32 : 16;
        }
        // 0x5b keeps bit 0 and the low and high bits of the modifier and card fields, and 18 is 2
        // + 16. So this branch is taken only when both checks took their false branch, bit 0 is
        // clear and s() is true.
        if ((flags & 0x5b) == 18 && restartComposer.s()) {
            restartComposer.y();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(-1686297191, flags, -1, "com.syrivel.courier.prod.delivery.ui.MapUI (MyJobsFutureSlotCards.kt:61)");
            }
            // A null card gives a null type, which is not SLOT, so a null card always takes the
            // else branch.
            if ((card != null ? card.getType() : null) == CardType.SLOT) {
                restartComposer.e(1712052736);
                // Passes on both computed fields (modifier in 0xe, card in 0x70), so
                // mapScreenForSlots can use them in its own skip test.
                mapScreenForSlots(modifier, card, restartComposer, (flags & 0xe) | (flags & 0x70));
                restartComposer.K();
            } else {
                restartComposer.e(1712052813);
                DeliveryCardData rideInfo = card != null ? card.getRideInfo() : null;
                // Keeps the modifier's field and sets 64, which is 0x40, in the second field, the
                // one that belongs to the map data argument.
                ReminderCommonUiKt.MapContent(modifier, rideInfo != null ? rideInfo.getMapData() : null, restartComposer, (flags & 0xe) | 64);
                restartComposer.K();
            }
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        ScopeUpdateScope updateRecord = restartComposer.v();
        if (updateRecord != null) {
            final class MapUiLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int i) {
                    mapUi(
                            modifier, card, composer,
                            RecomposeScopeImplKt.a(changed | 1)
                    );
                }

                MapUiLambda() {
                    super(2);
                }
            }
            updateRecord.a(new MapUiLambda());
        }
    }

    /**
     * Draws a box holding the shared map with an optional title over it. It draws nothing but the
     * trace calls when the card or its ride info is null. Being public, it can also be called
     * directly, not only through mapUi.
     */
    public static final void mapScreenForSlots(Modifier modifier, TimedCard card, Composer composer, int changed) {
        int flags;
        Intrinsics.g(modifier, "modifier");
        Composer restartComposer = composer.p(425064605);
        if ((changed & 0xe) == 0) {
            flags = (restartComposer.O(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= restartComposer.O(card) ? 32 : 16;
        }
        if ((flags & 0x5b) == 18 && restartComposer.s()) {
            restartComposer.y();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(425064605, flags, -1, "com.syrivel.courier.prod.delivery.ui.MapScreenForSlots (MyJobsFutureSlotCards.kt:72)");
            }
            final DeliveryCardData rideInfo = card != null ? card.getRideInfo() : null;
            if (rideInfo != null) {
                int boxFlags = flags & 0xe;
                restartComposer.e(733328855);
                Alignment.Companion alignment = Alignment.a;
                Alignment boxAlignment = alignment.n();
                int shiftedFlags = boxFlags >> 3;
                // boxFlags holds at most the modifier's bits 1 to 3. Shifted right by 3 they leave
                // at most bit 0, which both masks drop, so BoxKt.g always gets 0.
                MeasurePolicy boxPolicy = BoxKt.g(boxAlignment, false, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);
                restartComposer.e(-1323940314);
                int compositeHash = ComposablesKt.a(restartComposer, 0);
                CompositionLocalMap compositionContext = restartComposer.C();
                ComposeUiNode.Companion node = ComposeUiNode.t;
                Function0 mapDetails = node.a();
                Function3 mapDetailsCompose = LayoutKt.b(modifier);
                int contentFlags = (boxFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
                if (!(restartComposer.t() instanceof Applier)) {
                    ComposablesKt.c();
                }
                restartComposer.r();
                if (restartComposer.m()) {
                    restartComposer.f(mapDetails);
                } else {
                    restartComposer.E();
                }
                Composer composer2 = Updater.a(restartComposer);
                Updater.c(composer2, boxPolicy, node.c());
                Updater.c(composer2, compositionContext, node.e());
                Function2 block = node.b();
                if (composer2.m() || !Intrinsics.b(composer2.g(), compositeHash)) {
                    composer2.F(compositeHash);
                    composer2.Q(compositeHash, block);
                }
                mapDetailsCompose.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, contentFlags >> 3 & 0x70);
                restartComposer.e(2058660585);
                BoxScope boxScopeInstance = BoxScopeInstance.a;
                Modifier.Companion companion = Modifier.a_5;

                // MAP CONTENT
                ReminderCommonUiKt.MapContent(companion, rideInfo.getMapData(), restartComposer, 70);

                // MAP TITLE
                DeliveryCardInfo cardInfo = rideInfo.getItemDetail();
                String detail3;
                if (cardInfo != null) {
                    detail3 = cardInfo.getTitle();
                } else {
                    detail3 = null;
                }
                restartComposer.e(-1040363173);

                // With no item detail or a null title, the box holds only the map.
                if (detail3 != null) {
                    // The background is applied before the padding, so the overlay color covers
                    // the full width, including the 20 horizontal and 15 vertical padding around
                    // the text.
                    Modifier titleMod = BackgroundKt.b(
                            SizeKt.h(companion, 0.0F, 1, null), AppColors.getOverlay(), null, 2, null);
                    float horizontalPadding = 20;
                    float startPadding = Dp.g(horizontalPadding);
                    float endPadding = Dp.g(horizontalPadding);
                    float verticalPadding = 15;
                    // The title is placed with alignment.n(), the same alignment the box itself
                    // was built with.
                    Modifier alignedMod = boxScopeInstance.b(PaddingKt.l(titleMod, startPadding, Dp.g(verticalPadding), endPadding, Dp.g(verticalPadding)), alignment.n());
                    TextStyle textStyle = TextStyles.bodyStyle$default(15, false, 2, null);
                    TextKt.b(detail3, alignedMod, Color.b.g(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 384, 0, 65528);
                }
                restartComposer.K();
                restartComposer.K();
                restartComposer.L();
                restartComposer.K();
                restartComposer.K();
            }
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        ScopeUpdateScope updateRecord = restartComposer.v();
        if (updateRecord != null) {
            final class MapScreenLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int i) {
                    mapScreenForSlots(
                            modifier, card, composer,
                            RecomposeScopeImplKt.a(changed | 1)
                    );
                }

                MapScreenLambda() {
                    super(2);
                }
            }
            updateRecord.a(new MapScreenLambda());
        }
    }

    /**
     * Draws the pick-up window text inside a highlighted box, or nothing when text is null. Empty
     * text is not filtered out here. CardDetails does that check before calling.
     */
    public static final void pickUpWindowRow(Modifier modifier, String text, Composer composer, int changed) {
        int flags;
        Intrinsics.g(modifier, "modifier");
        Composer restartComposer = composer.p(-1543101154);
        if ((changed & 0xe) == 0) {
            flags = (restartComposer.O(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= restartComposer.O(text) ? 32 : 16;
        }
        // Same skip test as in mapUi: 0x5b masks the modifier and text fields, and 18 requires the
        // false-branch value in both.
        if ((flags & 0x5b) == 18 && restartComposer.s()) {
            restartComposer.y();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(-1543101154, changed, -1, "com.syrivel.courier.prod.delivery.ui.PickUpWindowRow (MyJobsFutureSlotCards.kt:134)");
            }
            if (text != null) {
                // The rounded background comes before the padding, so the highlight spans the text
                // plus 5 of padding on the start, top and bottom sides and 10 on the end side.
                Modifier bgMod = BackgroundKt.a(modifier, AppColors.getHighlightBackground(), RoundedCornerShapeKt.c(Dp.g(4)));
                float pad = 5;
                float startPadding = Dp.g(pad);
                float endPadding = Dp.g(10);
                Modifier pickUpMod = SizeKt.h(
                        PaddingKt.l(bgMod, startPadding, Dp.g(pad), endPadding, Dp.g(pad)), 0.0F, 1, null);
                TextStyle pickUpStyle = TextStyles.pickUpStyle$default(16, false, 2, null);
                compose.TextKt.b(text, pickUpMod, AppColors.getHighlight(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pickUpStyle, restartComposer, 384, 0, 65528);
            }
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        ScopeUpdateScope updateRecord = restartComposer.v();
        if (updateRecord != null) {
            final class PickUpWindowLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int i) {
                    pickUpWindowRow(
                            modifier, text, composer,
                            RecomposeScopeImplKt.a(changed | 1)
                    );
                }

                PickUpWindowLambda() {
                    super(2);
                }
            }
            updateRecord.a(new PickUpWindowLambda());
        }
    }

    /**
     * Draws a location icon, a city name and, when present, a street name in one row, or nothing
     * when the address is null. It computes no skip flags, so changed is used only for the trace
     * and for rowFlags.
     */
    public static final void AddressRow(Modifier modifier, AddressModel addressDetail, Composer composer, int changed) {
        Intrinsics.g(modifier, "modifier");
        Composer restartComposer = composer.p(1115883305);
        if (ComposerKt.G()) {
            ComposerKt.S(1115883305, changed, -1, "com.syrivel.courier.prod.delivery.ui.AddressRow (MyJobsFutureSlotCards.kt:146)");
        }
        if (addressDetail != null) {
            // A null city name becomes "tbc", so the row always has city text once an address
            // exists.
            String detail = addressDetail.getCityName();
            if (detail == null) {
                detail = "tbc";
            }
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.a.n(Dp.g(10));
            Alignment.Companion alignment = Alignment.a;
            Alignment.Vertical verticalAlignment = alignment.a();
            // Same derivation as the other rows: the modifier's field plus 0x1b0, giving 54 for
            // RowKt.a whatever the modifier bits are.
            int rowFlags = changed & 0xe | 0x1b0;
            restartComposer.e(693286680);
            int shiftedFlags = rowFlags >> 3;
            MeasurePolicy rowPolicy = RowKt.a(
                    horizontalArrangement, verticalAlignment, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);
            restartComposer.e(-1323940314);
            int compositeHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap compositionContext = restartComposer.C();
            ComposeUiNode.Companion node = ComposeUiNode.t;
            Function0 rowDetails = node.a();
            Function3 rowDetailsCompose = LayoutKt.b(modifier);
            int contentFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.f(rowDetails);
            } else {
                restartComposer.E();
            }
            Composer composer2 = Updater.a(restartComposer);
            Updater.c(composer2, rowPolicy, node.c());
            Updater.c(composer2, compositionContext, node.e());
            Function2 block = node.b();
            if (composer2.m() || !Intrinsics.b(composer2.g(), compositeHash)) {
                composer2.F(compositeHash);
                composer2.Q(compositeHash, block);
            }
            rowDetailsCompose.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, contentFlags >> 3 & 0x70);
            restartComposer.e(2058660585);
            RowScope rowScope = RowScopeInstance.a;
            Modifier.Companion companion = Modifier.a_5;

            // ICON
            Modifier icon = rowScope.b(companion, alignment.h());
            ImageKt.a(PainterResources_androidKt.d(R.drawable.ic_location_detail, restartComposer, 0), "Address", icon, null, null, 0.0F, null, restartComposer, 56, 120);

            // CITY CELL
            TextStyle date = TextStyles.bodyStyle$default(19, false, 2, null);
            // The color is chosen by m_2.s(detail, "tbc", true): the muted color when it returns
            // true, the primary color otherwise. The "tbc" fallback above feeds this same check.
            long color = m_2.s(detail, "tbc", true) ? AppColors.getTextMuted() : AppColors.getTextPrimary();
            TextAlign.Companion textAlign = TextAlign.b;
            TextKt.b(detail, null, color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.f()), 0L, 0, false, 0, 0, null, date, restartComposer, 0, 0, 65018);
            restartComposer.e(842749973);
            CharSequence streetName = addressDetail.getStreetName();
            // The street text appears only when non-empty. It is fetched again below, and a null
            // from that second call falls back to "".
            if (streetName != null && streetName.length() != 0) {
                String street = addressDetail.getStreetName();
                String streetText = street == null ? "" : street;
                TextStyle time = TextStyles.bodyStyle$default(15, false, 2, null);
                long streetColor = AppColors.getTextMuted();
                int start = textAlign.f();
                TextKt.b(streetText, PaddingKt.m(companion, 0.0F, 0.0F, 0.0F, Dp.g(1), 7, null), streetColor, 0L, null, null, null, 0L, null, TextAlign.h(start), 0L, 0, false, 0, 0, null, time, restartComposer, 432, 0, 65016);
            }
            restartComposer.K();
            restartComposer.K();
            restartComposer.L();
            restartComposer.K();
            restartComposer.K();
        }
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        ScopeUpdateScope updateRecord = restartComposer.v();
        if (updateRecord != null) {
            final class AddressRowLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int i) {
                    AddressRow(
                            modifier, addressDetail, composer,
                            RecomposeScopeImplKt.a(changed | 1)
                    );
                }

                AddressRowLambda() {
                    super(2);
                }
            }

            updateRecord.a(new AddressRowLambda());
        }
    }

    /**
     * Draws the stops and distance entries and, when the ride info has no items, the due-date
     * price. It draws nothing when the ride info or its item detail is null. Clicks on a SLOT
     * card's price reach the listener the same way as in drawablesAndPriceRow.
     */
    public static final void stopsAndDistanceCell(
            Modifier modifier,
            final DeliveryCardData rideInfo,
            final CardType type,
            final DeliveryIconListener deliveryIconListener,
            Composer composer,
            int changed
    ) {
        Intrinsics.g(modifier, "modifier");
        Composer restartComposer = composer.p(355722498);
        if (ComposerKt.G()) {
            ComposerKt.S(355722498, changed, -1, "com.syrivel.courier.prod.delivery.ui.StopsAndDistanceCell (MyJobsFutureSlotCards.kt:181)");
        }
        // rideInfo is non-null whenever detail is non-null, which is why rideInfo.getItems() and
        // rideInfo.getItemDetail() are called below without a check.
        DeliveryCardDetails detail = rideInfo != null ? rideInfo.getItemDetail() : null;
        if (detail != null) {

            // MAIN ROW
            Arrangement.HorizontalOrVertical spacing = Arrangement.a.n(Dp.g(10));
            Alignment.Vertical verticalAlignment = Alignment.a.h();
            int rowFlags = changed & 0xe | 0x1b0;
            restartComposer.e(693286680);
            int shiftedFlags = rowFlags >> 3;
            MeasurePolicy row = RowKt.a(
                    spacing, verticalAlignment, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);
            restartComposer.e(-1323940314);
            // slotCard is never reassigned, so it stays false throughout.
            boolean slotCard = false;
            int compositeHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap compositionContext = restartComposer.C();
            ComposeUiNode.Companion node = ComposeUiNode.t;
            Function0 rowDetails = node.a();
            Function3 rowDetailsCompose = LayoutKt.b(modifier);
            int contentFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.f(rowDetails);
            } else {
                restartComposer.E();
            }
            Composer composer2 = Updater.a(restartComposer);
            Updater.c(composer2, row, node.c());
            Updater.c(composer2, compositionContext, node.e());
            Function2 block = node.b();
            if (composer2.m() || !Intrinsics.b(composer2.g(), compositeHash)) {
                composer2.F(compositeHash);
                composer2.Q(compositeHash, block);
            }
            rowDetailsCompose.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, contentFlags >> 3 & 0x70);
            restartComposer.e(2058660585);

            // ROW
            RowScopeInstance rowScope = RowScopeInstance.a;

            // STOPS
            restartComposer.e(-628296374);
            CharSequence stopsText = detail.getStops();
            // Each of the two entries is independent: a null or empty value leaves out that entry
            // only. The stops use the ic_stop icon and the getDetail() text uses the ic_distance
            // icon.
            if (stopsText != null && stopsText.length() != 0) {
                FindJobsListScreenKt.IconText(Modifier.a_5, R.drawable.ic_stop, detail.getStops(), restartComposer, 6);
            }
            restartComposer.K();

            // DISTANCE
            restartComposer.e(-628296207);
            CharSequence distanceText = detail.getDetail();
            if (distanceText != null && distanceText.length() != 0) {
                FindJobsListScreenKt.IconText(Modifier.a_5, R.drawable.ic_distance, detail.getDetail(), restartComposer, 6);
            }
            restartComposer.K();

            // PRICE (shown here only when the card has no drawables)
            restartComposer.e(1410776367);
            Collection collection = (Collection) rideInfo.getItems();
            // A null or empty item list means drawablesAndPriceRow draws nothing, so the price is
            // drawn here instead. With a non-empty list this block is skipped and that function
            // shows the price.
            if (collection == null || collection.isEmpty()) {
                String detail2 = detail.getDueDate();
                if (detail2 != null) {
                    Modifier.Companion companion = Modifier.a_5;
                    // The 0.4F factor and start padding of 20 are built once for the plain price
                    // and again inside the SLOT branch, so both forms match.
                    Modifier titleMod = e0_2.a(rowScope, companion, 0.4F, false, 2, null);
                    float startPadding = 20;
                    Modifier extension = PaddingKt.m(titleMod, Dp.g(startPadding), 0.0F, 0.0F, 0.0F, 14, null);
                    restartComposer.e(-628295715);
                    CardType slot = CardType.SLOT;
                    if (type == slot) {
                        restartComposer.e(-492369756);
                        Object interactionSource = restartComposer.g();
                        // As in drawablesAndPriceRow, a new interaction source is created and
                        // stored only when the value read back equals Composer.a.a(). Otherwise
                        // the earlier object is cast and reused.
                        if (interactionSource == Composer.a.a()) {
                            interactionSource = InteractionSourceKt.a();
                            restartComposer.F(interactionSource);
                        }
                        restartComposer.K();
                        MutableInteractionSource source = (MutableInteractionSource) interactionSource;
                        final class StopClickLambda extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                onClick();
                                return Unit.a;
                            }

                            public final void onClick() {
                                DeliveryIconListener it = deliveryIconListener;
                                if (it != null) {
                                    // The listener gets the ride info's item detail, which is
                                    // non-null at this point because the block is reached only
                                    // when detail was non-null.
                                    it.onIconStateChanged(rideInfo.getItemDetail());
                                }
                            }

                            StopClickLambda() {
                                super(0);
                            }
                        }

                        extension = ClickableKt.c(PaddingKt.m(e0_2.a(rowScope, companion, 0.4F, false, 2, null), Dp.g(startPadding), 0.0F, 0.0F, 0.0F, 14, null), source, null, false, null, null, new StopClickLambda(), 28, null);
                    }
                    restartComposer.K();
                    long color = AppColors.getHighlight();
                    // Because slotCard is always false, the second argument reduces to type ==
                    // slot.
                    TextStyle priceStyle = TextStyles.priceStyle(22, type == slot ? true : slotCard);
                    compose.TextKt.b(detail2, extension, color, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.b()), 0L, 0, false, 0, 0, null, priceStyle, restartComposer, 384, 0, 65016);
                }
            }
            // The first closing call ends the price block. The rest end the main row opened at the
            // top of this function.
            restartComposer.K();
            restartComposer.K();
            restartComposer.L();
            restartComposer.K();
            restartComposer.K();
        }
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // The lambda calls stopsAndDistanceCell with the captured arguments and the original
        // changed with bit 0 set, routed through RecomposeScopeImplKt.a.
        ScopeUpdateScope updateRecord = restartComposer.v();
        if (updateRecord != null) {
            final class StopsAndDistanceLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int i) {
                    stopsAndDistanceCell(
                            modifier, rideInfo, type,
                            deliveryIconListener, composer,
                            RecomposeScopeImplKt.a(changed | 1)
                    );
                }

                StopsAndDistanceLambda() {
                    super(2);
                }
            }
            updateRecord.a(new StopsAndDistanceLambda());
        }
    }

    /**
     * Forwards all arguments unchanged to the private drawablesAndPriceRow. It is also the
     * function that private method's update lambda calls, so the two must keep the same parameter
     * list.
     */
    public static final void drawablesAndPriceRowPublic(
            Modifier modifier,
            DeliveryCardData rideInfo,
            CardType type,
            DeliveryIconListener deliveryIconListener,
            Composer composer,
            int changed
    ) {
        drawablesAndPriceRow(modifier, rideInfo, type, deliveryIconListener, composer, changed);
    }
}

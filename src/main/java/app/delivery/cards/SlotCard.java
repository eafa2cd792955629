/*
 * Wraps a nullable DeliveryCardData as a TimedCard whose type is always SLOT. The label comes from
 * the item detail's card label, the start time from its due date, and the address text from the
 * run id, with an empty string as the fallback. Equality and hashing delegate to the wrapped data.
 * Because the instanceof check is on SlotCard, a SlotCard never equals a DeliveryCard that wraps
 * the same data.
 */
package app.delivery.cards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.delivery.CardType;
import app.delivery.TimedCard;

import java.util.Date;

public final class SlotCard implements TimedCard {

    @Nullable
    private DeliveryCardData card;

    public SlotCard(@Nullable DeliveryCardData card) {
        this.card = card;
    }

    @Nullable
    @Override
    public DeliveryCardData getRideInfo() {
        return this.card;
    }

    @Nullable
    @Override
    public String getLabel() {
        DeliveryCardData data = this.card;
        // The detail is held as BaseCardDetails, so getCardLabel comes from the base type.
        BaseCardDetails itemDetail = null;
        if (data != null) {
            itemDetail = data.getItemDetail();
        }
        if( itemDetail == null) return null;
        return itemDetail.getCardLabel();
    }

    @Nullable
    @Override
    public Date getStartTime() {
        DeliveryCardData data = card;
        DeliveryCardDetails detail = null;

        if (data != null) {
            detail = data.getItemDetail();
        }

        if(detail != null){
            // The due date serves as the start time, as it does in DeliveryCard.
            return detail.getDueDate();
        }
        return null;
    }

    @NonNull
    @Override
    public String getAddressText() {
        DeliveryCardData data = card;
        String runId = null;

        if (data != null) {
            runId = data.getRunId();
        }

        // A missing card or run id yields an empty string, never null.
        if( runId == null){
            runId = "";
        }
        return runId;
    }

    @NonNull
    @Override
    public String getId() {
        return TimedCard.TimedCardHelper.resolveId(this);
    }

    @NonNull
    @Override
    public CardType getType() {
        // Fixed type, whatever state the wrapped data holds.
        return CardType.SLOT;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SlotCard)) {
            return false;
        } else {
            SlotCard slotCard = (SlotCard)other;
            // Equal exactly when the wrapped data is equal, with two nulls counting as equal.
            return Intrinsics.areEqual(this.card, slotCard.card);
        }
    }

    @Override
    public int hashCode() {
        DeliveryCardData data = this.card;
        return data == null ? 0 : data.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "MySlotCard(card=" + this.card + ")";
    }

}

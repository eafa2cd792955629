/*
 * Adapts a nullable DeliveryCardData to the TimedCard interface. The card type comes from the
 * data's active and selected flags. The label is the customer name, the start time is the due date
 * and the address text is the run id, each read through null checks. Equality and hashing depend
 * only on the wrapped data object.
 */
package app.delivery.cards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.delivery.CardType;
import app.delivery.TimedCard;

import java.util.Date;

public final class DeliveryCard implements TimedCard {


    @Nullable
    private DeliveryCardData card;

    @NonNull
    @Override
    public CardType getType() {
        DeliveryCardData data = this.card;
        CardType type;
        // Missing data counts as neither active nor selected. Examples: null gives NOW_JOB;
        // inactive and selected gives NOW_RUN; active and unselected gives FUTURE_JOB; active and
        // selected gives FUTURE_RUN.
        if (data == null || !data.isActive()) {
            type = (data == null || !data.isSelected()) ? CardType.NOW_JOB : CardType.NOW_RUN;
        } else {
            type = (data == null || !data.isSelected()) ? CardType.FUTURE_JOB : CardType.FUTURE_RUN;
        }
        return type;
    }

    public DeliveryCard(@Nullable DeliveryCardData card) {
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

        DeliveryCardDetails itemDetail = null;
        if (data != null) {
            itemDetail = data.getItemDetail();
        }
        if (itemDetail != null) {
            // Returns null when the data, its item detail or the customer name is missing.
            return itemDetail.getCustomerName();
        }
        return null;
    }

    @Nullable
    @Override
    public Date getStartTime() {
        DeliveryCardData data = card;
        DeliveryCardDetails detail = null;

        if (data != null) {
            detail = data.getItemDetail();
        }

        if(detail != null) {
            // Uses the detail's due date as the card's start time, not its startTime field.
            return detail.getDueDate();
        }
        return null;
    }

    @NonNull
    @Override
    public String getAddressText() {
        DeliveryCardData data = this.card;
        String runId = null;
        if (data != null) {
            runId = data.getRunId();
        }
        // Never returns null: a missing card or run id becomes an empty string.
        if( runId == null){
            runId = "";
        }
        return runId;
    }


    @NonNull
    @Override
    public String getId() {
        // The id is built by the TimedCard helper from this card rather than stored.
        return TimedCard.TimedCardHelper.resolveId(this);
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeliveryCard)) {
            return false;
        } else {
            DeliveryCard deliveryCard = (DeliveryCard)other;
            // Two cards are equal when both wrap equal data, including when both wrap null.
            return Intrinsics.areEqual(this.card, deliveryCard.card);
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
        return "MyDeliveryCard(card=" + this.card + ")";
    }

}

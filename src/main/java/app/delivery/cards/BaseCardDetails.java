/*
 * An abstract base holding two nullable values; its accessors are final, so subclasses can add
 * fields but can't change how label and date are kept.
 */
package app.delivery.cards;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * What every card's detail shares: the label a card shows and the date it is for. Both start
 * null.
 */
public abstract class BaseCardDetails {
    @Nullable
    private String cardLabel;
    @Nullable
    private Date date;

    @Nullable
    public final String getCardLabel() {
        return cardLabel;
    }

    public final void setCardLabel(@Nullable String value) {
        this.cardLabel = value;
    }

    @Nullable
    public final Date getDate() {
        return date;
    }

    /**
     * Keeps the given Date reference as it is, so later changes made to that Date show here too.
     */
    public final void setDate(@Nullable Date value) {
        this.date = value;
    }
}

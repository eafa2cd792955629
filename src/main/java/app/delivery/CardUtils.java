/*
 * Static helper that returns a card's id after rejecting a null card.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;

public abstract class CardUtils {
    public static final String getCardId(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        return card.getId();
    }
}

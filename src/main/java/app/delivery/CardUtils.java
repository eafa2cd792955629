package app.delivery;

import bj.Intrinsics;

public abstract class CardUtils {
    /**
     * Rejects a null card before reading its id.
     */
    public static final String getCardId(Card card) {
        Intrinsics.g(card, "card");
        return card.getId();
    }
}

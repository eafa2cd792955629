/*
 * Static helper that returns a card's id by calling Card.getId.
 */
package app.delivery.cards;

import org.jetbrains.annotations.NotNull;

import app.delivery.Card;

public abstract class CardIdsKt {


    @NotNull
    public static final String cardIdOf(@NotNull Card card) {
        return card.getId();
    }
}

/*
 * Base contract for every card: an id string and a CardType.
 */
package app.delivery;

public interface Card {
    String getId();
    CardType getType();
}

/*
 * Card that also exposes HistoryCardData details through getDetails.
 */
package app.delivery;

import delivery.HistoryCardData;

public interface DetailedCard extends Card {
    HistoryCardData getDetails();
}

/*
 * Card with a start time, address text, label and DeliveryCardData ride info; its id comes from
 * that ride info.
 */
package app.delivery;

import app.delivery.cards.DeliveryCardData;
import java.util.Date;

public interface TimedCard extends Card {
    Date getStartTime();
    String getAddressText();
    DeliveryCardData getRideInfo();
    String getLabel();
    String getId();

    abstract class TimedCardHelper {
        /**
         * Returns the empty string when the ride info or its id is null.
         */
        public static String resolveId(TimedCard card) {
            DeliveryCardData ri = card.getRideInfo();
            if (ri != null) {
                String id = ri.getId();
                if (id != null) {
                    return id;
                }
            }
            return "";
        }
    }
}

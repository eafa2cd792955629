/*
 * Timed entry holding DataCard items; hasItems is true only when the list is non-null and
 * non-empty.
 */
package app.delivery;

import java.util.List;

public final class SlotSchedule extends TimedEntry {
    private List<DataCard> items;

    public final List<DataCard> getItems() { return items; }
    public final void setItems(List<DataCard> l) { items = l; }

    public boolean hasItems() { return (items != null ? items.size() : 0) > 0; }
}

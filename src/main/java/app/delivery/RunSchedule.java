/*
 * Timed entry with a raw item list; hasItems needs the list to be non-null and non-empty.
 */
package app.delivery;

import java.util.List;

public final class RunSchedule extends TimedEntry {
    private List items;

    public final List getItems() { return items; }
    public final void setItems(List l) { items = l; }

    public boolean hasItems() { return (items != null ? items.size() : 0) > 0; }
}

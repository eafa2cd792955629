/*
 * An immutable holder that pairs a title with its items and a selection mode. The item list is
 * kept by reference, so ticking an item changes this group's contents too. Java serialization of a
 * group also needs that list instance to be serializable.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A titled choice list shown in the sign-up list dialog, e.g. "Preferred Work Days" with multiple
 * selection or "Weekly Hours" with single selection.
 */
public class SelectionGroup implements Serializable {
    private final String title;
    private final List<SelectionItem> items;
    private final SelectionType type;

    public SelectionGroup(String title, List<SelectionItem> items, SelectionType type) {
        this.title = title;
        this.items = items;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public List<SelectionItem> getItems() {
        return items;
    }

    public SelectionType getType() {
        return type;
    }
}

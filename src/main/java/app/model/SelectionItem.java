/*
 * The name is fixed at construction and only the selected flag can change, through setSelected.
 * Nothing here enforces SelectionType, so keeping a single tick in a single-selection list is up
 * to the caller.
 */
package app.model;

import java.io.Serializable;

/**
 * One entry of a choice list: its label and whether it is ticked.
 */
public class SelectionItem implements Serializable {
    private final String name;
    private boolean selected;

    public SelectionItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

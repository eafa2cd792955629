/*
 * This is the mode a SelectionGroup stores; the group does not enforce it.
 */
package app.model;

/**
 * Whether a choice list lets the courier pick one item or several.
 */
public enum SelectionType {
    SINGLE_SELECTION,
    MULTIPLE_SELECTION
}

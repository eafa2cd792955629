/*
 * Names the two reminder positions, first and second, as enum constants.
 */
package app.ui;

public enum ReminderSlot {
    SLOT_FIRST_REMINDER,
    SLOT_SECOND_REMINDER,
}

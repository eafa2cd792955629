/*
 * Lists three button style constants; the enum carries no data or behaviour.
 */
package app.delivery.recipient;

public enum ButtonStyle {
    BUTTON_SIMPLE,
    BUTTON_WITH_DRAWABLE,
    BUTTON_ROW
}

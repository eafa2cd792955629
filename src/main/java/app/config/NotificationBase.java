/*
 * Declares an empty abstract class with no fields, methods or behaviour.
 */
package app.config;

public abstract class NotificationBase {


}

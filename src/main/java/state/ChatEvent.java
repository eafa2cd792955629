/*
 * Abstract class with no members; it cannot be instantiated, so it only serves as a common
 * supertype.
 */
package state;

public abstract class ChatEvent {
}

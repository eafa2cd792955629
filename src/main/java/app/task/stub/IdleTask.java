/*
 * Another empty StubTask implementation, adding no fields or methods.
 */
package app.task.stub;

public class IdleTask implements StubTask {
}

/*
 * A marker implementation of StubTask that declares no members of its own.
 */
package app.task.stub;

public class DefaultTask implements StubTask {
}

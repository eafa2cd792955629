/*
 * Enum of three modes: blocking, non-blocking and passed, and other.
 */
package app.training;

public enum BlockMode {
    BLOCKING,
    NON_BLOCKING_AND_PASSED,
    OTHER
}

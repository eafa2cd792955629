/*
 * Card kinds; job and run cards choose NOW or FUTURE by visibility.
 */
package app.delivery;

public enum CardType {
    NOW_JOB,
    NOW_RUN,
    FUTURE_JOB,
    FUTURE_RUN,
    SLOT,
    JOB,
    RUN
}

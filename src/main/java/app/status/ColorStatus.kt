/*
 * A three-level lateness scale; declaration order runs from on time to late.
 */
package app.status

/**
 * Colour of a stop's time label on a run's route (green on time, orange close to its deadline,
 * red late).
 */
enum class ColorStatus {
    GREEN,
    ORANGE,
    RED
}

/*
 * These are plain state values for Find Jobs; NONE in either enum means nothing blocks the list.
 */
package app.jobs

import app.delivery.DataCard

/**
 * Why Find Jobs cannot use the courier's location: NO_GPS (location off or unknown) or MOCK_GPS
 * (a mock location provider in production).
 */
enum class GpsState {
    NONE,
    NO_GPS,
    MOCK_GPS
}

/**
 * Blocking state of the Find Jobs list: FACE_MASK_REQUIRED when the server refuses jobs until the
 * courier has a face covering.
 */
enum class DialogState {
    NONE,
    FACE_MASK_REQUIRED
}

/**
 * Outcome of accepting a job, run or slot: success, the message to show and the card it was
 * about (model), which an undo acts on.
 */
class JobActionResult(
    val success: Boolean?,
    val message: String?,
    card: DataCard? = null
) {
    /**
     * model exposes the constructor's card, which defaults to null.
     */
    val model: DataCard? = card
}

/*
 * Draws one calendar day by passing the slot, its selected flag and the click callback straight to
 * JobCardUIStub.render.
 */
package widgets

import androidx.compose.runtime.Composable
import app.delivery.TimedEntry
import app.ui.JobCardUIStub

/**
 * One day of the My Jobs calendar row; the same day chip as the Find Jobs date strip.
 */
@Composable
fun CalendarUI(slot: TimedEntry, isSelected: Boolean, onClick: (TimedEntry) -> Unit) {
    JobCardUIStub.render(slot, isSelected, onClick)
}

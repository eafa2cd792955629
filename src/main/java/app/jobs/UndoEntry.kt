package app.jobs

import app.delivery.DataCard

/**
 * What the UNDO snackbar after accepting a card needs: its text and the card to give back.
 */
class UndoEntry(val dateText: String?, val cardId: DataCard?)

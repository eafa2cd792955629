package jobs

/**
 * Message shown in the delivery snackbar; undoable adds an UNDO action to it.
 */
class JobNotice(val message: String?, val undoable: Boolean = false)

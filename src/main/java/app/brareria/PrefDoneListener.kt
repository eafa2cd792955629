/*
 * A one-method callback interface, so a lambda works, plus an adapter whose onPrefDone just
 * forwards to onSelected.
 */
package app.brareria

/**
 * Told by BrareRiaChoosePrefDialog once the "On my way" navigation choice has been saved, just
 * before the dialog closes.
 */
fun interface PrefDoneListener {
    fun onPrefDone()
}

/**
 * PrefDoneListener for callers that override onSelected instead.
 */
abstract class BrareRiaPrefListener : PrefDoneListener {
    abstract fun onSelected()

    override fun onPrefDone() = onSelected()
}

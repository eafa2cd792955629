/*
 * A single-method callback that BatchActionInfoDialog holds as an optional constructor argument.
 */
package myjobs.ui

/**
 * Told when the courier confirms "Run batch action" in BatchActionInfoDialog.
 */
interface BatchActionListener {
    fun onConfirm()
}

/*
 * Shows each observed string in a cancelable alert with one OK button.
 */
package app.delivery.ui

import androidx.lifecycle.Observer
import app.config.DialogHelper
import app.util.ErrorReporter

internal object ErrorDialogObserver : Observer<String> {
    fun showError(_it: String?)
    {
        // Exceptions while showing the dialog go to ErrorReporter instead of escaping onChanged.
        try
        {
            DialogHelper.showCancelableAlert("Oh-oh…",_it,arrayOf<CharSequence>("OK"), null)
        }
        catch (_error: Exception)
        {ErrorReporter.report(_error)}
    }

    override fun onChanged(value: String) = showError(value)
}

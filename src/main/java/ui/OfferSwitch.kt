/*
 * Wraps a Material Switch around shared MutableState holders, where enabled gates input. A toggle
 * writes checked before calling onCheckedChange, so the switch moves at once whatever the callback
 * does.
 */
package ui

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The toolbar's "Notify me" switch. The state is flipped at once and the change is handed to
 * onCheckedChange, which reverts it through the view model when the update fails.
 */
@Composable
fun OfferSwitch(
    checked: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit,
    enabled: MutableState<Boolean>
) {
    Switch(
        checked = checked.value,
        onCheckedChange = { isChecked ->
            checked.value = isChecked
            onCheckedChange(isChecked)
        },
        enabled = enabled.value
    )
}

/*
 * Draws the on-my-way choice as two radio rows in a ComposeView and writes each tap straight to
 * SecurePrefs. The two stored booleans are always written together as opposites, so exactly one of
 * them is true after any tap. The initial selection is read from on_my_way_ignore_navigation
 * alone.
 */
package com.syrivel.courier.prod.account

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.delivery.util.SecurePrefs
import com.syrivel.courier.prod.R

/**
 * The on-my-way preference: open the default maps app (0) or remain in the app (1). A choice is
 * stored at once ("on_my_way_open_maps" / "on_my_way_ignore_navigation") and the screen's result
 * becomes RESULT_OK, so the preferences screen shows it on return.
 */
class DeliveryPrefDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // remember keeps the choice across recompositions, so the stored preference is
                // read only when the view first composes. When it reads false, row 0 (open maps)
                // is shown.
                val selected = remember {
                    mutableStateOf(if (SecurePrefs.getBoolean("on_my_way_ignore_navigation")) 1 else 0)
                }
                Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
                    Text(text = stringResource(R.string.when_button_is_tapped))
                    // save treats the list index as the choice, so reordering this list would
                    // change which preference each row stores.
                    listOf(R.string.open_default_maps, R.string.do_not_open_navigation).forEachIndexed { index, text ->
                        Row(
                            Modifier.fillMaxWidth().clickable { selected.value = index; save(index) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = stringResource(text), modifier = Modifier.weight(1f))
                            // The row and its radio button run the same update, so either tap
                            // selects and saves. Tapping the row that is already chosen writes the
                            // same values again.
                            RadioButton(selected = selected.value == index, onClick = { selected.value = index; save(index) })
                        }
                    }
                }
            }
        }

    private fun save(choice: Int) {
        SecurePrefs.putBoolean(context, "on_my_way_open_maps", choice == 0)
        SecurePrefs.putBoolean(context, "on_my_way_ignore_navigation", choice == 1)
        // The result is set on every tap, so even a re-tap of the current choice reports
        // RESULT_OK. When the fragment has no activity, no result is set.
        activity?.setResult(Activity.RESULT_OK)
    }
}

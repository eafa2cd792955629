/*
 * Renders the delivery's job id as one text inside a row.
 */
package app.delivery.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrivel.courier.prod.R
import k2.s1_2
import q3.j_2

internal class FutureJobToolbarContent(
    private val scope: RowScope,
    private val fragment: DeliveryDetailsFragment
) {
    @Composable
    operator fun invoke() {
        // Takes 70% of the row's spare width through RowScope.weight, and formats job_id_value
        // with the delivery id, or an empty string when no delivery is loaded.
        Text(
            modifier = with(scope) { Modifier.weight(0.7f) },
            text = String.format(fragment.getString(R.string.job_id_value),
                fragment.delivery?.id ?: ""),
            style = FeatherFont.bodySemibold(fontSize = 18),
            color = s1_2.b.g(),
            textAlign = j_2.b.a()
        )
    }
}

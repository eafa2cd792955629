package findjobs.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrivel.courier.prod.common.model.EJOModel
import findjobs.EJOView

/**
 * The exclusive job offer pushed while a trip detail shows: the offer's card with its countdown;
 * tapping it hands the offer on to be accepted (onAccept).
 */
@Composable
fun AcceptButton(modifier: Modifier, ejo: EJOModel, onAccept: (EJOModel) -> Unit) {
    EJOView(modifier, ejo, onAccept)
}

/*
 * Ignores the requested class and always builds a DeliveryPodViewModel2 from the given model, cast
 * unchecked to T.
 */
package app.delivery3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrivel.courier.prod.Models.SBDeliveryModel

class ModelFactory(private val model: SBDeliveryModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeliveryPodViewModel2(model) as T
    }
}

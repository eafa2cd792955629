/*
 * Returns DeliveryDetailMapper.findChanges for the fragment's current delivery, possibly null, and
 * the updated model.
 */
package app.delivery.ui

import app.delivery2.DeliveryDetailMapper
import com.syrivel.courier.prod.Models.SBDeliveryModel

internal suspend fun  submitEta(fragment: DeliveryDetailsFragment, updated: SBDeliveryModel) = DeliveryDetailMapper.findChanges(fragment.delivery,updated)

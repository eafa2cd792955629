/*
 * Serializable wrapper that stores the send-once campaign id list as one object.
 */
package factories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.SendOnceCampaignsStorage")
internal data class SendOnceCampaignsStorage(
    val campaignIds: List<String>
)

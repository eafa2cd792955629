/*
 * Pairs an integration id with the platform it targets. Both fields are required when decoding
 * because neither has a default.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Integration")
data class Integration(
    val id: String,
    val type: IntegrationType
)

/*
 * Lists the three platforms an integration can target. Each is written as a lowercase name in
 * serialized form.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.model.IntegrationType")
enum class IntegrationType {
    @SerialName("android")
    ANDROID,

    @SerialName("ios")
    IOS,

    @SerialName("web")
    WEB
}

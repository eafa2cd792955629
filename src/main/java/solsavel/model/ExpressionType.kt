/*
 * Kind of an expression. Only CALL has a serialized name, and UNKNOWN keeps its constant name.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.model.ExpressionType")
enum class ExpressionType {
    @SerialName("call")
    CALL,

    UNKNOWN
}

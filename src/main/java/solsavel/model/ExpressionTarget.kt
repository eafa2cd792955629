/*
 * Names the visitor or device attribute that an expression reads, and maps each constant to a path
 * string in serialized form.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.model.ExpressionTarget")
enum class ExpressionTarget {
    @SerialName("/visitor/path")
    PATH,

    @SerialName("/visitor/page_title")
    PAGE_TITLE,

    @SerialName("/visitor/type")
    USER_TYPE,

    @SerialName("/device/language")
    LANGUAGE,


    /**
     * UNKNOWN has no SerialName, so it is written under its own constant name.
     */
    UNKNOWN
}

/*
 * Models a condition as a tree. BoolValue is a constant leaf, while ExpressionClass applies a
 * function to a target, with nested Expression arguments.
 */
package solsavel.model

import app.serialization.enums.ExpressionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding of the whole sealed hierarchy go through ExpressionSerializer instead of
 * the generated polymorphic serializer.
 */
@Serializable(with = ExpressionSerializer::class)
sealed class Expression {
    @Serializable
    @SerialName("BoolValue")
    class BoolValue(val value: Boolean) : Expression()

    /**
     * Each element of args is itself an Expression, so calls can nest to any depth.
     */
    @Serializable
    @SerialName("ExpressionClass")
    data class ExpressionClass(
        val type: ExpressionType,
        val function: ExpressionFunction,
        val target: ExpressionTarget,
        val args: List<Expression>
    ): Expression()
}

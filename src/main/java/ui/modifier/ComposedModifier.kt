/*
 * Lets a modifier defer building its elements until composition: composed wraps a factory in a
 * ComposedModifier. Composer.materialize later replaces each such element with the factory's
 * output, left to right, and keeps plain elements as they are.
 */
package ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

fun Modifier.composed(
    inspector: InspectorInfo.() -> Unit = NoInspectorInfo,
    factory: @Composable Modifier.() -> Modifier
) = this then ComposedModifier(inspector, factory)

fun Composer.materialize(modifier: Modifier): Modifier {
    // Short circuit if nothing to materialize
    if (modifier.all { it !is ComposedModifier }) return modifier
    // Wraps the factory calls in a replaceable group, closed by endReplaceableGroup, so
    // composition treats them as one unit.
    startReplaceableGroup(1219399079)
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        acc.then(
            if (element is ComposedModifier) {
                @Suppress("UNCHECKED_CAST")
                val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                val composedModifier = factory(Modifier, this, 0)
                // Recurses because the factory output may itself hold composed elements; A then
                // composed(f) then B becomes A, then f's materialized result, then B.
                materialize(composedModifier)
            } else {
                element
            }
        )
    }
    endReplaceableGroup()
    return result
}

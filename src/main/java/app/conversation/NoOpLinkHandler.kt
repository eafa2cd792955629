/*
 * Supplies a shared do-nothing default for the link-click callback parameter.
 */
package app.conversation

import app.conversation.model.LinkAnnotation

internal object NoOpLinkHandler : (LinkAnnotation) -> Unit {
    override fun invoke(link: LinkAnnotation) = Unit
}

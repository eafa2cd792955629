/*
 * Immutable display values for a conversation header: a title that defaults to empty, plus an
 * optional description, image and colors.
 */
package conversationheader

import android.net.Uri

data class ConversationHeaderState(
    val title: String = "",
    val description: String? = null,
    val imageUrl: Uri? = null,
    val backgroundColor: Int? = null,
    val statusBarColor: Int? = null,
    val titleColor: Int? = null,
    val backButtonColor: Int? = null
)

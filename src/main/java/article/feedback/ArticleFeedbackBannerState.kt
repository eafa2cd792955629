package article.feedback

import ho.FeedbackBannerOption

/**
 * Colors and options of the article feedback banner.
 */
data class ArticleFeedbackBannerState(
    val textColor: Int = 0,
    val backgroundColor: Int = 0,
    val buttonColor: Int = 0,
    val options: List<FeedbackBannerOption>? = null
)

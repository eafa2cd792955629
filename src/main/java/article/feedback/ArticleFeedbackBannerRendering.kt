/*
 * Holds a feedback banner's state and its option-click callback, both fixed at construction from
 * the nested Builder. toBuilder copies both values into a new Builder, updateState derives the
 * next state from the current one, and build turns the Builder back into a rendering. The
 * no-argument constructor yields a default ArticleFeedbackBannerState and a callback that only
 * logs.
 */
package article.feedback

import ho.FeedbackBannerOption
import wm.Logger

class ArticleFeedbackBannerRendering(builder: Builder) {

    val onFeedbackBannerOptionClicked: (FeedbackBannerOption) -> Unit = builder.onFeedbackBannerOptionClicked
    val state: ArticleFeedbackBannerState = builder.state

    constructor() : this(Builder())

    fun toBuilder(): Builder {
        return Builder(this)
    }

    class Builder {

        /**
         * The default only writes a log entry under LOG_TAG, and any rendering built without
         * calling setOnFeedbackBannerOptionClicked keeps it.
         */
        var onFeedbackBannerOptionClicked: (FeedbackBannerOption) -> Unit = {
            Logger.log(
                LOG_TAG,
                "FeedbackBannerOptionClicked == null"
            )
        }
            private set
        var state: ArticleFeedbackBannerState = ArticleFeedbackBannerState()
            private set

        constructor()

        constructor(rendering: ArticleFeedbackBannerRendering) : this() {
            onFeedbackBannerOptionClicked = rendering.onFeedbackBannerOptionClicked
            state = rendering.state
        }

        fun setOnFeedbackBannerOptionClicked(onFeedbackBannerOptionClicked: (option: FeedbackBannerOption) -> Unit): Builder {
            this.onFeedbackBannerOptionClicked = onFeedbackBannerOptionClicked
            return this
        }

        /**
         * The lambda receives the current state, so chained calls compose, with each update seeing
         * the result of the one before it.
         */
        fun updateState(stateUpdate: (state: ArticleFeedbackBannerState) -> ArticleFeedbackBannerState): Builder {
            this.state = stateUpdate.invoke(state)
            return this
        }

        fun build(): ArticleFeedbackBannerRendering {
            return ArticleFeedbackBannerRendering(this)
        }
    }

    private companion object {
        const val LOG_TAG = "ArticleFeedbackBannerRendering"
    }
}

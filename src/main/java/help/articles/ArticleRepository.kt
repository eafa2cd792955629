/*
 * Loads a help-center article for a locale. It serves the cached copy when its locale matches;
 * otherwise it fetches metadata and content from the API in parallel, maps them into an article
 * and caches it. Failures come back as Result values, with API codes 404 and 401 turned into
 * domain exceptions. Feedback goes straight to the API.
 */
package help.articles

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import errors.ArticleNotFoundException
import errors.UnauthorizedException
import network.ApiException
import app.message.map.MessageMapper
import api.HelpCenterApi
import model.Article
import model.ArticleQuery

internal class ArticleRepository(
    private val helpCenterApi: HelpCenterApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val articleInMemoryDataSource: ArticleInMemoryDataSource) {
    suspend fun fetchArticle(
        articleId: Long,
        query: ArticleQuery
    ): Result<Article> = supervisorScope {
        val cachedArticle = articleInMemoryDataSource.getArticle(articleId)

        // A cached article is only reused when it was loaded for the same locale.
        if (cachedArticle != null && query.locale == cachedArticle.locale) {
            Result.success(cachedArticle)
        } else {
            val articleMetaDeferred = async { helpCenterApi.getArticleMetadata(query.locale, articleId) }
            val articleContentDeferred = async { helpCenterApi.getArticleContent(query.locale, articleId) }

            try {
                val articleMeta = articleMetaDeferred.await()
                val articleContent = articleContentDeferred.await()

                // Mapping runs on the injected I/O dispatcher.
                val mappedArticleMessage = withContext(ioDispatcher) {
                    MessageMapper.toMessage(articleMeta, MessageMapper.toReplyOptions(articleContent))
                }

                // This replaces any cached copy for the id, so fetching another locale overwrites
                // the previous locale's entry.
                articleInMemoryDataSource.saveArticle(mappedArticleMessage)
                Result.success(mappedArticleMessage)
            } catch (apiError: ApiException) {
                Result.failure(
                    when (apiError.code()) {
                        404 -> ArticleNotFoundException(query.locale, articleId)
                        401 -> UnauthorizedException(query.locale, articleId)
                        else -> apiError
                    }
                )
            } catch (error: Exception) {
                // Exceptions from mapping or caching are also wrapped rather than rethrown.
                Result.failure(error)
            }
        }
    }

    suspend fun submitArticleFeedback(
        articleId: Long,
        query: ArticleQuery
    ) = try {
        helpCenterApi.submitArticleFeedback(articleId, query.locale)
        Result.success(Unit)
    } catch (error: Exception) {
        Result.failure(error)
    }
}

/*
 * Caches articles in memory by id, with one mutex serializing reads and writes.
 */
package help.articles

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.Article

class ArticleInMemoryDataSource {
    private val articles = mutableMapOf<Long, Article>()
    private val mutex = Mutex()

    suspend fun getArticle(articleId: Long) = mutex.withLock {
        articles[articleId]
    }

    suspend fun saveArticle(article: Article) {
        mutex.withLock {
            // A later save with the same id replaces the earlier entry.
            articles[article.id] = article
        }
    }
}

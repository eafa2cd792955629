/*
 * Reads and rewrites the stored list of send-once campaign ids under one fixed key. The list is
 * wrapped in SendOnceCampaignsStorage, and every storage access runs on persistenceDispatcher.
 */
package factories

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.KeyValueStorage

class SendOnceCampaignRepository(
    private val storage: KeyValueStorage,
    private val persistenceDispatcher: CoroutineDispatcher
) {

    suspend fun getSendOnceCampaignIds(): List<String> = withContext(persistenceDispatcher) {
        val key = "SolsaVelStorage.KEY_SEND_ONCE_CAMPAIGN_IDS"
        val obj = storage.get(key, SendOnceCampaignsStorage::class.java)
        // When storage.get returns null, the result is an empty list.
        obj?.campaignIds ?: listOf()
    }

    suspend fun removeSendOnceCampaign(campaignId: String): Unit = withContext(persistenceDispatcher) {
        val campaignIds = getSendOnceCampaignIds()
        // Drops every occurrence of campaignId: for example, [a, b, a] minus a saves [b]. An id
        // that isn't stored rewrites the list unchanged.
        val campaignIdsUpdated = campaignIds.filter { id -> id != campaignId }
        // This must equal the key read in getSendOnceCampaignIds, or later reads would not see the
        // removal.
        val key = "SolsaVelStorage.KEY_SEND_ONCE_CAMPAIGN_IDS"
        storage.put(key, SendOnceCampaignsStorage(campaignIdsUpdated), SendOnceCampaignsStorage::class.java)
    }

    private companion object
}

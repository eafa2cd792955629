/*
 * Implements the conversation store interface over a vl.ConversationKitStore. Most operations wrap
 * their arguments in a vl.ConversationAction and pass it to the store's suspending dispatch.
 * Listener registration, event dispatch, conversation fetching and connection refresh call the
 * store directly instead. Expression-bodied methods return whatever the store returns, and
 * block-bodied ones return Unit. Only loadConversationSummary takes the mutex, so all other calls
 * may run alongside it.
 */
package conversation.bridge

import am.ConversationMetadataService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import zendesk.conversationkit.android.model.Message

/**
 * Default binding to the ConversationKit SDK.
 */
class ConversationKitFacade constructor(
    private val conversationKitStore: vl.ConversationKitStore,
    private val conversationMetadataService: ConversationMetadataService
) : conversation.bridge.ConversationStore {
    /**
     * Held only inside loadConversationSummary, so concurrent summary loads dispatch one at a
     * time.
     */
    private val mutex = Mutex()

    private val conversationState = conversationKitStore.conversationState()

    override fun addListener(listener: conversation.bridge.ConversationListener) {
        conversationKitStore.addListener(listener)
    }

    override fun removeListener(listener: conversation.bridge.ConversationListener) {
        conversationKitStore.removeListener(listener)
    }

    /**
     * A null value is placed in the action as it is, with no check here.
     */
    override suspend fun setMetadata(
        key: String,
        value: String?
    ) = conversationKitStore.dispatch(vl.ConversationAction.SetMetadata(key, value))

    override suspend fun updateAuthor(
        author: app.conversation.mapping.Author?,
        authorId: String
    ) {
        conversationKitStore.dispatch(vl.ConversationAction.UpdateAuthor(author, authorId))
    }

    /**
     * The action takes id first and status second, which is the reverse of this method's parameter
     * order.
     */
    override suspend fun updateStatus(
        status: Int?,
        id: String
    ) = conversationKitStore.dispatch(vl.ConversationAction.UpdateStatus(id, status))

    /**
     * The dispatch result is cast to ContactSupportDialog, and any other result type throws
     * ClassCastException inside the lock, which withLock still releases.
     */
    override suspend fun loadConversationSummary(index: Int?): ContactSupportDialog {
        return mutex.withLock {
            (conversationKitStore.dispatch(vl.ConversationAction.LoadConversationSummary(index)) as ContactSupportDialog)
        }
    }

    /**
     * Not suspending. The single event is wrapped in a one-element list because the store accepts
     * a list of events.
     */
    override fun dispatchEvent(event: conversation.bridge.ConversationEvent) {
        conversationKitStore.dispatchEvent(listOf(event))
    }

    override suspend fun setCount(count: Int) {
        conversationKitStore.dispatch(vl.ConversationAction.SetCount(count))
    }

    override suspend fun setNumericField(
        field: String,
        value: Double
    ) = conversationKitStore.dispatch(vl.ConversationAction.SetNumericField(field, value))

    override suspend fun selectIndex(index: Int) =
        conversationKitStore.dispatch(vl.ConversationAction.SelectIndex(index))

    override suspend fun resetConversation() {
        conversationKitStore.dispatch(vl.ConversationAction.ResetConversation)
    }

    override suspend fun setLocale(locale: app.conversation.mapping.Locale?) {
        conversationKitStore.dispatch(vl.ConversationAction.SetLocale(locale))
    }

    override suspend fun sendMessage(
        message: Message,
        conversationId: String
    ) = conversationKitStore.dispatch(vl.ConversationAction.SendMessage(message, conversationId))

    /**
     * Bypasses dispatch and returns the store's own fetch result.
     */
    override suspend fun fetchConversations() = conversationKitStore.fetchConversations()

    override suspend fun removeMessage(index: Int) =
        conversationKitStore.dispatch(vl.ConversationAction.RemoveMessage(index))

    /**
     * Works on the store's connection object rather than sending an action.
     */
    override suspend fun refreshConnection() = conversationKitStore.connection().refresh()

    override suspend fun setTitle(title: String) {
        conversationKitStore.dispatch(vl.ConversationAction.SetTitle(title))
    }

    override suspend fun logout() = conversationKitStore.dispatch(vl.ConversationAction.Logout)

    override suspend fun setRating(rating: Int?) =
        conversationKitStore.dispatch(vl.ConversationAction.SetRating(rating))

    override suspend fun setSessionId(sessionId: String) =
        conversationKitStore.dispatch(vl.ConversationAction.SetSessionId(sessionId))

    override suspend fun clearConversation() {
        conversationKitStore.dispatch(vl.ConversationAction.ClearConversation)
    }
}

/*
 * Converts REST conversation DTOs into Conversation models and rebuilds the message list of an
 * existing Conversation. The response-level toConversation forwards to the ConversationDto
 * version, passing along message entries, the older-messages flag and events metadata. The DTO
 * version builds the Conversation, turns the type and status strings into enums, and maps
 * participants through toParticipant.
 */
package app.conversation.mapping

import zendesk.conversationkit.android.internal.rest.model.ConversationDto
import zendesk.conversationkit.android.internal.rest.model.ConversationResponseDto
import zendesk.conversationkit.android.internal.rest.model.MessageDto
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.h_2
import zendesk.core.android.internal.toLocalDateTime

/**
 * Returns a copy of this [Conversation] with each of its messages mapped against it.
 */
internal fun Conversation.mapMessages(): Conversation {
  // Each entry is passed to h_2.b together with this conversation. Only the returned copy holds
  // the results, so the receiver keeps its old list.
  val messages: List<Message> =
    k().map { message -> h_2.b(message, this) }

  return copy(
    messages = messages,
  )
}

/**
 * Type is PERSONAL only for the exact string "personal"; any other value, null included, gives
 * GROUP. Status follows the same rule: only "active" gives ACTIVE, otherwise IDLE. currentUser is
 * the first participant whose a() equals currentUserId, or null when there is no match or no
 * participant list. Null participants or message entries give empty lists.
 */
internal fun ConversationDto.toConversation(
  currentUserId: String,
  metadata: Map<String, Any?> = emptyMap(),
  messageEntries: List<MessageDto>? = h(),
  hasOlderMessages: Boolean = false,
  eventsMetadata: Map<String, Any?>? = null,
): Conversation {
  return Conversation(
    id = f(),
    title = d(),
    description = c(),
    imageUrl = e(),
    type = if (l() == "personal") ConversationType.PERSONAL else ConversationType.GROUP,
    isAutoResolutionDisabled = m(),
    avatarUrls = b() ?: emptyList(),
    creationDate = a()
      .toLocalDateTime(),
    g(),
    currentUser = j()?.find { it.a() == currentUserId }?.toParticipant(),
    participants = j()?.map { participant -> participant.toParticipant() } ?: emptyList(),
    messages = messageEntries?.map { h_2.f(it) } ?: emptyList(),
    hasOlderMessages = hasOlderMessages,
    status = when (k()) {
      "active" -> ConversationStatus.ACTIVE
      else -> ConversationStatus.IDLE
    },
    eventsMetadata = eventsMetadata,
  )
}

/**
 * hasOlderMessages becomes false when d() is null.
 */
internal fun ConversationResponseDto.toConversation(currentUserId: String): Conversation {
  return c().toConversation(
    currentUserId = currentUserId,
    metadata = b() + (this.a().d() to this.a()),
    messageEntries = this.e(),
    hasOlderMessages = this.d() ?: false,
    eventsMetadata = this.c().i(),
  )
}

/*
 * Maps a websocket activity event into a KeyValueStore for one conversation, picking enum values
 * by matching the event's raw fields.
 */
package app.conversation.mapping

import zendesk.conversationkit.android.internal.faye.WsActivityEventDto
import zendesk.core.android.internal.toLocalDateTime

/**
 * If no recipient or author type matches, that field is null. For a BUSINESS author the time comes
 * from the caller's lastRead; for any other author it comes from this.b().b().
 */
internal fun WsActivityEventDto.toMessage(conversationId: String, lastRead: Double?) = KeyValueStore(
  conversationId = conversationId,
  recipientId = AlcoholRecipientIdCheck.values().firstOrNull { it.type == this.d() },
  topic = this.a(),
  coreApp = this.b().c(),
  codecId = this.b().a(),
  authorType = zendesk.conversationkit.android.model.c_2.values()
    .firstOrNull { it.value == this.c() },
  sectionFrequency = if (zendesk.conversationkit.android.model.c_2.BUSINESS.value == this.c()) lastRead.toLocalDateTime() else this.b().b().toLocalDateTime(),
)

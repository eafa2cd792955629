package app.conversation.mapping

import zendesk.conversationkit.android.internal.rest.model.ParticipantDto
import zendesk.conversationkit.android.model.Participant
import zendesk.core.android.internal.toLocalDateTime

/**
 * Map a [ParticipantDto] into a [Participant].
 */
fun ParticipantDto.toParticipant(): Participant = Participant(
  participantId = b(),
  user = a(),
  lastRead = this.d() ?: 0,
  joinedDate = c().toLocalDateTime(),
)

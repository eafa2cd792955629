/*
 * Converts a conversations response DTO into a ConversationsPagination by mapping each
 * conversation DTO for the given user. The mapped list is then paired with a value taken from the
 * response's d() part.
 */
package conversation;

import app.conversation.mapping.ConversationMappingKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import zendesk.conversationkit.android.internal.rest.model.ConversationDto;
import zendesk.conversationkit.android.internal.rest.model.ConversationsResponseDto;
import zendesk.conversationkit.android.model.ConversationsPagination;

public abstract class ConversationsPaginationMapper {
    public static final ConversationsPagination toPagination(ConversationsResponseDto dto, String currentUserId) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        Iterable iterable = (Iterable) dto.c();
        // The list is presized to the iterable's size when it is a collection, otherwise to 10.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ConversationDto conversationDto : (Iterable<ConversationDto>) iterable) {
            // Each conversation is converted with currentUserId and then passed through
            // mapMessages. The output keeps the input order.
            list.add(ConversationMappingKt.mapMessages(ConversationMappingKt.toConversation(conversationDto, currentUserId, null, null, false, null, 30, null)));
        }
        return new ConversationsPagination(list, dto.d().a());
    }
}

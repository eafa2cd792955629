/*
 * Enum of conversation event kinds. Each @Json name is the string Moshi uses for that constant,
 * and getEntries returns one cached EnumEntries list.
 */
package conversation;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConversationEventType {
    @Json(name = "conversation:start")
    CONVERSATION_START,
    @Json(name = "solsaVel")
    PROACTIVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConversationEventType> getEntries() {
        return $ENTRIES;
    }
}

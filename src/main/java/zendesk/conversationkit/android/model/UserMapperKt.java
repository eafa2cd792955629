/*
 * Builds the User model from an app-user REST response. Identity fields are copied, and each
 * conversation is mapped with the app user's id and the client id. Realtime and typing settings
 * are converted by the helpers here, and the authentication type decides which credential field is
 * filled. toUser$default lets callers derive that authentication type from the response's session
 * token instead of passing one. isOtherUser compares a message author with the user.
 */
package zendesk.conversationkit.android.model;

import intrinsics.Intrinsics;

import conversation.ConversationMapperKt;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionsKt;

import zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto;
import zendesk.conversationkit.android.internal.rest.model.ConversationDto;
import zendesk.conversationkit.android.internal.rest.model.RealtimeSettingsDto;
import zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto;

public abstract class UserMapperKt {
    public static final boolean isOtherUser(User user, Author author) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        Intrinsics.checkNotNullParameter(author, "author");
        // Returns true whenever the author's user id and the user's id differ, including when only
        // one of them is null, since areEqual compares null safely.
        return !Intrinsics.areEqual(author.getUserId(), user.getId());
    }

    public static final RealtimeSettings toRealtimeSettings(RealtimeSettingsDto realtimeSettingsDto, String appId, String userId) {
        Intrinsics.checkNotNullParameter(realtimeSettingsDto, "<this>");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The null value together with mask 32 (bit 5) leaves the sixth constructor argument at
        // its default, while the app id and user id are stored next to the server's connection
        // values.
        return new RealtimeSettings(realtimeSettingsDto.getEnabled(), realtimeSettingsDto.getBaseUrl(), realtimeSettingsDto.getRetryInterval(), realtimeSettingsDto.getMaxConnectionAttempts(), realtimeSettingsDto.getConnectionDelay(), null, appId, userId, 32, null);
    }

    public static final TypingSettings toTypingSettings(TypingSettingsDto typingSettingsDto) {
        Intrinsics.checkNotNullParameter(typingSettingsDto, "<this>");
        return new TypingSettings(typingSettingsDto.getEnabled());
    }

    public static final User toUser(AppUserResponseDto appUserResponseDto, String appId, AuthenticationType authenticationType) {
        Intrinsics.checkNotNullParameter(appUserResponseDto, "<this>");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
        String id = appUserResponseDto.getAppUser().getId();
        String userId = appUserResponseDto.getAppUser().getUserId();
        String givenName = appUserResponseDto.getAppUser().getGivenName();
        String surname = appUserResponseDto.getAppUser().getSurname();
        String email = appUserResponseDto.getAppUser().getEmail();
        String locale = appUserResponseDto.getAppUser().getLocale();
        String signedUpAt = appUserResponseDto.getAppUser().getSignedUpAt();
        List<ConversationDto> conversations = appUserResponseDto.getConversations();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(conversations, 10));
        for (ConversationDto conversationDto : conversations) {
            // Mask 28 (bits 2, 3 and 4) leaves the third to fifth toConversation parameters at
            // their defaults, so each conversation is given only the app-user id and the client id
            // from this response.
            arrayList.add(ConversationMapperKt.toConversation$default(conversationDto, appUserResponseDto.getAppUser().getId(), appUserResponseDto.getClientId(), null, false, null, 28, null));
        }
        // The realtime settings receive the app-user id read above, not the separate userId field.
        RealtimeSettings realtimeSettings = toRealtimeSettings(appUserResponseDto.getSettings().getRealtime(), appId, id);
        TypingSettings typingSettings = toTypingSettings(appUserResponseDto.getSettings().getTyping());
        // At most one credential is set: Jwt fills the jwt field, Token fills the token field, and
        // any other type, such as Anonymous, leaves both null.
        AuthenticationType.Jwt jwt = authenticationType instanceof AuthenticationType.Jwt ? (AuthenticationType.Jwt) authenticationType : null;
        String jwtValue = jwt == null ? null : jwt.getJwt();
        AuthenticationType.Token token = authenticationType instanceof AuthenticationType.Token ? (AuthenticationType.Token) authenticationType : null;
        // The final flag is copied from the response's conversation pagination hasMore value.
        return new User(id, userId, givenName, surname, email, locale, signedUpAt, arrayList, realtimeSettings, typingSettings, token == null ? null : token.getToken(), jwtValue, appUserResponseDto.getConversationsPagination().getHasMore());
    }

    // When bit 2 of the mask is set, the authentication type comes from the session token, or is anonymous without one.
    public static User toUser$default(AppUserResponseDto appUserResponseDto, String appId, AuthenticationType tokenAuthentication, int mask, Object obj) {
        // With this flag set, the passed authentication argument is discarded. For example, a
        // response holding a session token yields a Token, so toUser fills the token field and
        // leaves jwt null.
        if ((mask & 2) != 0) {
            if (appUserResponseDto.getSessionToken() != null) {
                tokenAuthentication = new AuthenticationType.Token(appUserResponseDto.getSessionToken());
            } else {
                tokenAuthentication = AuthenticationType.Anonymous.INSTANCE;
            }
        }
        // Without the flag, the caller's authentication type is used unchanged.
        return toUser(appUserResponseDto, appId, tokenAuthentication);
    }
}

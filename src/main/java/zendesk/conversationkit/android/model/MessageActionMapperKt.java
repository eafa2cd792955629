/*
 * Maps a REST MessageActionDto onto the MessageAction subtype named by its type string, with one
 * switch case per action kind. Every case copies id and metadata, and each replaces absent
 * optional values with neutral defaults such as empty strings, an empty map, zero or false. An
 * unrecognised type string returns null rather than failing, while an unrecognised web view size
 * string does make the call throw.
 */
package zendesk.conversationkit.android.model;

import intrinsics.Intrinsics;

import conversation.PurchaseState;

import java.util.Locale;
import java.util.Map;

import exceptions.NoWhenBranchMatchedException;

import collections.MapsKt;

import zendesk.conversationkit.android.internal.rest.model.MessageActionDto;
import zendesk.core.ui.android.internal.model.MessageActionSize;

public abstract class MessageActionMapperKt {
    public static final MessageAction toMessageAction(MessageActionDto messageActionDto) {
        Intrinsics.checkNotNullParameter(messageActionDto, "<this>");
        MessageActionType messageActionType = MessageActionType.Companion.fromValue(messageActionDto.getType());
        // fromValue yields null for type strings it does not recognise, and the action is then
        // dropped by returning null instead of throwing.
        if (messageActionType == null) {
            return null;
        }
        switch (messageActionType) {
            case BUY:
                String idValue = messageActionDto.getId();
                Map<String, String> metadataValue = messageActionDto.getMetadata() == null ? MapsKt.emptyMap() : messageActionDto.getMetadata();
                String textValue = messageActionDto.getText() == null ? "" : messageActionDto.getText();
                String uriValue = messageActionDto.getUri() == null ? "" : messageActionDto.getUri();
                // A missing amount becomes a price of 0, and a missing currency becomes an empty
                // string.
                long priceValue = messageActionDto.getAmount() == null ? 0L : messageActionDto.getAmount().longValue();
                String currencyValue = messageActionDto.getCurrency() == null ? "" : messageActionDto.getCurrency();
                // Only the exact state "paid" marks the purchase as paid; null or any other value,
                // including a differently cased "PAID", maps to OFFERED.
                PurchaseState purchaseState = Intrinsics.areEqual(messageActionDto.getState(), "paid") ? PurchaseState.PAID : PurchaseState.OFFERED;
                return new MessageAction.Buy(idValue, metadataValue, textValue, uriValue, priceValue, currencyValue, purchaseState);
            case LINK:
                String idValue2 = messageActionDto.getId();
                Map<String, String> metadataValue2 = messageActionDto.getMetadata() == null ? MapsKt.emptyMap() : messageActionDto.getMetadata();
                String textValue2 = messageActionDto.getText() == null ? "" : messageActionDto.getText();
                String uriValue2 = messageActionDto.getUri() == null ? "" : messageActionDto.getUri();
                // An absent default flag is read as false.
                boolean defaultValue = messageActionDto.getDefault() == null ? false : messageActionDto.getDefault().booleanValue();
                return new MessageAction.Link(idValue2, metadataValue2, textValue2, uriValue2, defaultValue);
            case LOCATION_REQUEST:
                String idValue3 = messageActionDto.getId();
                Map<String, String> metadataValue3 = messageActionDto.getMetadata() == null ? MapsKt.emptyMap() : messageActionDto.getMetadata();
                String textValue3 = messageActionDto.getText() == null ? "" : messageActionDto.getText();
                return new MessageAction.LocationRequest(idValue3, metadataValue3, textValue3);
            case REPLY:
                String idValue4 = messageActionDto.getId();
                Map<String, String> metadataValue4 = messageActionDto.getMetadata() == null ? MapsKt.emptyMap() : messageActionDto.getMetadata();
                String textValue4 = messageActionDto.getText() == null ? "" : messageActionDto.getText();
                // Unlike the other text values, the icon URL is passed through as is and may stay
                // null.
                String iconUrlValue = messageActionDto.getIconUrl();
                // The DTO payload becomes the reply's postback data, or an empty string when
                // absent.
                String postbackDataValue = messageActionDto.getPayload() == null ? "" : messageActionDto.getPayload();
                return new MessageAction.Reply(idValue4, metadataValue4, textValue4, iconUrlValue, postbackDataValue);
            case POSTBACK:
                String idValue5 = messageActionDto.getId();
                Map<String, String> metadataValue5 = messageActionDto.getMetadata() == null ? MapsKt.emptyMap() : messageActionDto.getMetadata();
                String textValue5 = messageActionDto.getText() == null ? "" : messageActionDto.getText();
                String postbackDataValue2 = messageActionDto.getPayload() == null ? "" : messageActionDto.getPayload();
                // The last constructor argument is always false for actions mapped here.
                return new MessageAction.Postback(idValue5, metadataValue5, textValue5, postbackDataValue2, false);
            case SHARE:
                String idValue6 = messageActionDto.getId();
                Map<String, String> metadataValue6 = messageActionDto.getMetadata() == null ? MapsKt.emptyMap() : messageActionDto.getMetadata();
                // Share actions carry only id and metadata; any text or URI on the DTO is not
                // used.
                return new MessageAction.Share(idValue6, metadataValue6);
            case WEBVIEW:
                String idValue7 = messageActionDto.getId();
                Map<String, String> metadataValue7 = messageActionDto.getMetadata() == null ? MapsKt.emptyMap() : messageActionDto.getMetadata();
                String textValue6 = messageActionDto.getText() == null ? "" : messageActionDto.getText();
                String uriValue3 = messageActionDto.getUri() == null ? "" : messageActionDto.getUri();
                String fallbackUrlValue = messageActionDto.getFallback() == null ? "" : messageActionDto.getFallback();
                boolean defaultValue2 = messageActionDto.getDefault() == null ? false : messageActionDto.getDefault().booleanValue();
                boolean openOnReceiveValue = messageActionDto.getOpenOnReceive() != null ? messageActionDto.getOpenOnReceive().booleanValue() : false;
                // Upper-casing with Locale.ROOT makes the match against enum constant names
                // independent of the device locale, so "full" becomes "FULL" everywhere.
                String upperCase = messageActionDto.getSize() == null ? null : messageActionDto.getSize().toUpperCase(Locale.ROOT);
                if (upperCase == null) {
                    // A missing size defaults to FULL.
                    upperCase = String.valueOf(MessageActionSize.FULL);
                }
                // Enum valueOf throws IllegalArgumentException when no constant matches the
                // upper-cased string, so an unknown size makes the whole mapping throw instead of
                // returning null.
                MessageActionSize sizeValue = MessageActionSize.valueOf(upperCase);
                return new MessageAction.WebView(idValue7, metadataValue7, textValue6, uriValue3, fallbackUrlValue, defaultValue2, openOnReceiveValue, sizeValue);
            default:
                // Reached only if MessageActionType has a constant without a case above.
                throw new NoWhenBranchMatchedException();
        }
    }
}

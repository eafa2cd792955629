/*
 * Converts between REST message-field DTOs and the Field model in both directions. toField reads a
 * MessageFieldDto, picks a Field subtype from its type string and fills absent optional values
 * with defaults. toSendFieldResponseDto turns a filled-in Field back into the matching
 * SendFieldResponseDto. Both handle the same three subtypes (text, email and select) and share no
 * state.
 */
package zendesk.conversationkit.android.model;

import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import exceptions.NoWhenBranchMatchedException;

import collections.CollectionsKt;

import zendesk.conversationkit.android.internal.rest.model.MessageFieldDto;
import zendesk.conversationkit.android.internal.rest.model.MessageFieldOptionDto;
import zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto;
import zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto;

public abstract class FieldMapperKt {
    public static final Field toField(MessageFieldDto messageFieldDto) {
        Intrinsics.checkNotNullParameter(messageFieldDto, "<this>");
        // The raw type string decides the branch; any type other than TEXT, EMAIL or SELECT falls
        // through to the null return at the end, so callers must handle a null Field.
        FieldType fieldType = FieldType.Companion.fromValue(messageFieldDto.getType());
        if (fieldType == FieldType.TEXT) {
            // Missing values get defaults: placeholder and current text become empty strings,
            // minimum size 1 and maximum size 128, so a DTO carrying only id, name and label
            // yields a text field limited to 1 to 128 characters.
            return new Field.Text(messageFieldDto.getId(), messageFieldDto.getName(), messageFieldDto.getLabel(), messageFieldDto.getPlaceholder() == null ? "" : messageFieldDto.getPlaceholder(), messageFieldDto.getMinSize() == null ? 1 : messageFieldDto.getMinSize().intValue(), messageFieldDto.getMaxSize() == null ? 128 : messageFieldDto.getMaxSize().intValue(), messageFieldDto.getText() == null ? "" : messageFieldDto.getText());
        }
        if (fieldType == FieldType.EMAIL) {
            return new Field.Email(messageFieldDto.getId(), messageFieldDto.getName(), messageFieldDto.getLabel(), messageFieldDto.getPlaceholder() == null ? "" : messageFieldDto.getPlaceholder(), messageFieldDto.getEmail() == null ? "" : messageFieldDto.getEmail());
        }
        if (fieldType == FieldType.SELECT) {
            // A null option or selection list is treated as empty, so the Select always holds
            // non-null lists; collectionSizeOrDefault presizes each list to the source size, or to
            // 10 when the source is not a Collection.
            List<MessageFieldOptionDto> options = messageFieldDto.getOptions() != null ? messageFieldDto.getOptions() : CollectionsKt.<MessageFieldOptionDto>emptyList();
            ArrayList<FieldOption> optionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (MessageFieldOptionDto option : options) {
                optionList.add(new FieldOption(option.getName(), option.getLabel()));
            }
            List<MessageFieldOptionDto> selected = messageFieldDto.getSelect() != null ? messageFieldDto.getSelect() : CollectionsKt.<MessageFieldOptionDto>emptyList();
            ArrayList<FieldOption> selectedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (MessageFieldOptionDto option : selected) {
                selectedList.add(new FieldOption(option.getName(), option.getLabel()));
            }
            // The selection size defaults to 1 when the DTO leaves it out.
            return new Field.Select(messageFieldDto.getId(), messageFieldDto.getName(), messageFieldDto.getLabel(), messageFieldDto.getPlaceholder() == null ? "" : messageFieldDto.getPlaceholder(), optionList, messageFieldDto.getSelectSize() == null ? 1 : messageFieldDto.getSelectSize().intValue(), selectedList);
        }
        return null;
    }

    public static final SendFieldResponseDto toSendFieldResponseDto(Field field) {
        Intrinsics.checkNotNullParameter(field, "<this>");
        if (field instanceof Field.Text) {
            // Only the entered value goes back to the server; placeholder and size limits are not
            // part of the response.
            return new SendFieldResponseDto.Text(field.getId(), field.getName(), field.getLabel(), ((Field.Text) field).getText());
        }
        if (field instanceof Field.Email) {
            return new SendFieldResponseDto.Email(field.getId(), field.getName(), field.getLabel(), ((Field.Email) field).getEmail());
        }
        if (field instanceof Field.Select) {
            // The Select response receives id, name and label in the same argument order as Text
            // and Email, and each chosen option is reduced to its name and label.
            String idValue = field.getId();
            String labelValue = field.getName();
            String nameValue = field.getLabel();
            List<FieldOption> selectedOptions = ((Field.Select) field).getSelect();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedOptions, 10));
            for (FieldOption fieldOption : selectedOptions) {
                arrayList.add(new SendFieldSelectDto(fieldOption.getName(), fieldOption.getLabel()));
            }
            return new SendFieldResponseDto.Select(idValue, labelValue, nameValue, arrayList);
        }
        // Reached only for a Field that is none of the three subtypes handled above.
        throw new NoWhenBranchMatchedException();
    }
}

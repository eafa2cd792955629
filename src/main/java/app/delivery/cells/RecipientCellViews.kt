/*
 * Compose cells for the recipient form: a section header, a text field that moves or clears focus,
 * a tick-box row, a note field and a row of tag labels. Text fields and tick boxes read a
 * MutableState that the caller owns. Input goes back either by writing that state
 * (customTextField) or only through a callback or model method (the tick boxes and NoteCell), and
 * in the second case the caller must update the state before the screen changes.
 */
package app.delivery.cells

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.delivery.recipient.DeliveryTagModel
import app.delivery.recipient.OptionalNoteModel
import theme.AppColors
import typography.boldTextStyle
import typography.mediumTextStyle
import typography.regularTextStyle
import typography.tagTextStyle

/*
 * Kotlin versions of the recipient form cells whose decompiled Java (RecipientCells.java,
 * CheckBoxTextCell.java, NoteCell.java, InfoCells.java) stays out of the build; each keeps the
 * left-out file's layout and behaviour.
 */

/** Section title and text fields of the POD recipient form. */
object RecipientCells {
    /**
     * Shows the title in bold 18 with the title colour; the top-level headerRow below forwards
     * here.
     */
    @Composable
    fun headerRow(modifier: Modifier, title: String) {
        Text(modifier = modifier, text = title, color = AppColors.title(), style = boldTextStyle(18))
    }

    /**
     * Outlined single field bound to [value]; Next moves the focus on, Done clears it.
     */
    @Composable
    fun customTextField(
        focusManager: FocusManager,
        value: MutableState<String>,
        onTextChanged: (String) -> Unit,
        modifier: Modifier,
        hint: String,
        singleLine: Boolean = true,
        errorTextColor: Color = AppColors.border(),
        keyboardOption: KeyboardOptions = KeyboardOptions.Default,
    ) {
        // Typing writes the new text into value before calling onTextChanged, so the field updates
        // even if the callback ignores the text. errorTextColor colours only the unfocused border;
        // the focused border stays primary.
        OutlinedTextField(
            value = value.value,
            onValueChange = { text ->
                value.value = text
                onTextChanged(text)
            },
            modifier = modifier,
            singleLine = singleLine,
            placeholder = { Text(hint, style = regularTextStyle(15), color = AppColors.subtitle()) },
            textStyle = regularTextStyle(15),
            keyboardOptions = keyboardOption,
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onDone = { focusManager.clearFocus() },
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AppColors.text(),
                backgroundColor = AppColors.fieldBackground(),
                focusedBorderColor = AppColors.primary(),
                unfocusedBorderColor = errorTextColor,
                cursorColor = AppColors.primary(),
            ),
        )
    }
}

/** The section title used by the scan cells. */
@Composable
fun headerRow(modifier: Modifier, title: String) = RecipientCells.headerRow(modifier, title)

/** A tick box in the app's colours. */
@Composable
fun CustomCheckbox(checked: MutableState<Boolean>, onCheckedChange: (Boolean) -> Unit) {
    // checked is only read here. A tap only calls onCheckedChange, so the caller must write
    // checked before the box changes.
    Checkbox(
        checked = checked.value,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(
            checkedColor = AppColors.primary(),
            uncheckedColor = AppColors.border(),
        ),
    )
}

/** A bordered row with a title, a subtitle and a tick box on the right. */
object CheckBoxTextCell {
    /**
     * Taps on both the row and its tick box reach the caller through onCheck, so there is one path
     * for a tap anywhere in the cell.
     */
    @Composable
    fun checkBoxTextCell(
        modifier: Modifier,
        title: String,
        subTitle: String?,
        icon: Int,
        isChecked: MutableState<Boolean>,
        onCheck: (Boolean) -> Unit,
    ) {
        // The modifier order sets the spacing: the 15 dp top gap sits outside the border, the
        // click area is the bordered box, and the 12 dp padding sits inside it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
                .border(1.dp, AppColors.border(), RoundedCornerShape(5.dp))
                .clickable { onCheck(!isChecked.value) }
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column all the width the tick box leaves, which keeps the
            // box at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = AppColors.title(), style = mediumTextStyle(15))
                // A null or empty subtitle draws no second line, so the row shrinks to the title
                // alone.
                if (!subTitle.isNullOrEmpty()) {
                    Text(text = subTitle, color = AppColors.subtitle(), style = regularTextStyle(13))
                }
            }
            // The box passes onCheck its own new value, and the row passes !isChecked.value. The
            // two agree as long as isChecked matches what the box shows.
            CustomCheckbox(isChecked, onCheck)
        }
    }
}

/** The optional note field. */
object NoteCell {
    @Composable
    fun noteCell(modifier: Modifier, model: OptionalNoteModel) {
        val text = model.noteText as MutableState<String>
        // Edits go only through model.updateNoteText, and the shown text comes from noteText, so
        // the text changes only if that method updates it. The field is not single-line, so a note
        // can wrap, and a null hint gives an empty placeholder.
        OutlinedTextField(
            value = text.value ?: "",
            onValueChange = { value -> model.updateNoteText(value) },
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            placeholder = { Text(model.hint ?: "", style = regularTextStyle(15), color = AppColors.subtitle()) },
            textStyle = regularTextStyle(15),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AppColors.text(),
                backgroundColor = AppColors.fieldBackground(),
                focusedBorderColor = AppColors.primary(),
                unfocusedBorderColor = AppColors.border(),
            ),
        )
    }
}

/** The job's tags (ATL, fragile, alcohol ...) as a row of labels; tapping one shows its info. */
@Composable
fun infoView(modifier: Modifier, info: List<DeliveryTagModel>?) {
    // Tags sit 8 dp apart in one row; a null list draws an empty row.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        info?.forEach { tag -> messageRow(tag) }
    }
}

/**
 * One tag label: it shows tagName, and a tap passes that same name to model.onClick.
 */
@Composable
fun messageRow(model: DeliveryTagModel) {
    // border comes before clickable and padding, so the whole rounded label, padding included,
    // takes taps.
    Text(
        modifier = Modifier
            .border(1.dp, AppColors.border(), RoundedCornerShape(12.dp))
            .clickable { model.onClick.invoke(model.tagName) }
            .padding(horizontal = 10.dp, vertical = 4.dp),
        text = model.tagName,
        style = tagTextStyle(12),
    )
}

/*
 * Compose cells for the recipient-details part of a delivery screen, with PODRecipientDetails
 * choosing which cells appear from a RecipientCellModel's predicates. The cells cover a recipient
 * or ID-type dropdown, first and last name fields, a date of birth, an intoxication yes/no, an
 * over-25 check, an underage return, and an availability/ATL checkbox. Each cell reads values held
 * in the model's MutableState fields and reports user input through the model's callbacks, so the
 * model owns the data. A shared MutableState<ScanAction> is passed down, and while it holds
 * ScanAction.Validate, empty required fields are outlined in the primary colour.
 */
package delivery.ui.cells

import android.app.DatePickerDialog
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.syrivel.courier.prod.R
import app.delivery.cells.CheckBoxTextCell
import app.delivery.cells.CustomCheckbox
import app.delivery.cells.NoteCell
import app.delivery.cells.RecipientCells
import typography.mediumTextStyle
import typography.regularTextStyle
import app.delivery.recipient.DateOfBirth
import app.delivery2.DropDownItem
import app.delivery.recipient.DropDownModel
import app.delivery.recipient.OptionsModel as IntoxicationCheck
import app.delivery.recipient.RecipientAvailability
import app.delivery.recipient.RecipientCellModel
import app.delivery.recipient.RecipientName
import app.delivery.recipient.RecipientOver25
import app.delivery.recipient.RecipientUnderage
import app.pod.state.ScanAction
import theme.AppColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Read-only dropdown. Tapping the field or its arrow toggles the menu and calls onClick on both
 * opening and closing. Picking an item stores its name locally and reports the item's index, not
 * its name, through model.onValueChange.
 */
@Composable
fun CustomDropDownMenu(
    modifier: Modifier,
    model: DropDownModel,
    state: MutableState<ScanAction>,
    onClick: () -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // remember has no key, so this reads model.existingText once. Later changes to existingText
    // don't reach the field while it stays composed. A non-String value starts the field empty.
    var selectedText by remember { mutableStateOf((model.existingText.value as? String) ?: "") }
    // Pixel size of the text field from its last layout. It stays Size.Zero until the first layout
    // and sizes the menu to match the field.
    var dropDnWidth by remember { mutableStateOf(Size.Zero) }
    val icon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
    Column(modifier = modifier
        .padding(top = 15.dp)) {

        // The field is disabled so it can't be typed into, and the clickable modifier handles taps
        // instead. disabledTextColor is set so the chosen text still shows in the normal text
        // colour.
        OutlinedTextField(
            value = selectedText,
            onValueChange = {
                selectedText = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .border(
                    1.dp,
                    if (state.value is ScanAction.Validate && selectedText.isEmpty()) AppColors.primary()
                    else AppColors.border(),
                    RoundedCornerShape(5.dp)
                )
                .background(AppColors.fieldBackground(), RoundedCornerShape(5.dp))
                .onGloballyPositioned { coordinates ->
                    dropDnWidth = coordinates.size.toSize()
                }
                .clickable {   expanded=!expanded
                    // onClick runs on every toggle, so callers can't tell opening from closing.
                    onClick()  },
            enabled = false,
            readOnly = true,
            placeholder = {
                Text(text = model.hintText, color = AppColors.subtitle(), style = regularTextStyle(15))
            },
            trailingIcon = {
                Icon(
                    icon,
                    "contentDescription",
                    Modifier.clickable {
                        // The arrow icon repeats the field's own toggle, so either target opens or
                        // closes the menu.
                        expanded = !expanded
                        onClick()
                    },
                    tint = AppColors.subtitle()
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = AppColors.text(),
                backgroundColor = AppColors.fieldBackground(),
                focusedBorderColor = AppColors.primary(),
                unfocusedBorderColor = if (state.value is ScanAction.Validate) AppColors.primary() else AppColors.unfocused(),
                errorBorderColor = AppColors.primary()
            )
        )
        // The menu width converts the measured pixel width to dp. model.reasons is cast unchecked
        // to List<DropDownItem>, and the index passed to onValueChange is the position in that
        // list. For example, tapping the third item calls onValueChange(2).
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded=false
            },
            modifier = modifier.width(with(LocalDensity.current) { dropDnWidth.width.toDp() })
        ) {
            (model.reasons as List<DropDownItem>).forEachIndexed { index, uiPickerOption ->
                DropdownMenuItem(
                    onClick = {
                        selectedText = uiPickerOption.name
                        expanded = false
                        model.onValueChange.invoke(index)
                    }
                ) {
                   // Each item draws its name on a white background in the title colour.
                   Text(
                       text = uiPickerOption.name,
                       modifier = Modifier.background(Color.White),
                       color = AppColors.title()
                   )

                }
            }
        }

        // The note cell appears only when the shown text is exactly "Other", a case-sensitive
        // match, and the model has a selectedOption. Because the text is local, this condition
        // reacts both to picks and to the initial existingText.
        if(selectedText=="Other" && model.selectedOption!=null)
        {
            NoteCell.noteCell(
                modifier,
                model.selectedOption!!
            )
        }



    }
}


/**
 * Date-of-birth field. The model holds up to eight raw digits, and DateVisualTransformation
 * formats them for display. Entering the eighth digit runs model.parseDate, which either clears
 * focus or raises the error. The calendar icon opens the platform DatePickerDialog as a second way
 * to enter the date.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DatePicker(
    modifier: Modifier,
    model: DateOfBirth,
    state: MutableState<ScanAction>,
) {
    val context= LocalContext.current
    // Local flag that drives both isError and the error text below the field. It changes only
    // inside onValueChange.
    var showInvalidDate by remember { mutableStateOf(false) }
    val focusManager=LocalFocusManager.current
    // This is remembered across recompositions. The modifier and the
    // focus callback read the same instance.
    val requester= remember { BringIntoViewRequester() }
    val coroutineScope= rememberCoroutineScope()
    // Tracks focus so the age-restriction hint shows only while the field is focused.
    var isFocused by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        OutlinedTextField(
            value = (model.text.value as? String) ?: "",
            onValueChange = {
                if (it.length <= 8) {
                    // An edit longer than eight characters is rejected whole, so the model keeps
                    // its previous text. The checks below still look at the rejected input.
                    model.text.value = it
                }
                // Validate once all eight digits are entered
                if (it.length == 8) {
                    // showInvalidDate becomes the negation of parseDate's result for the
                    // eight-character input.
                    showInvalidDate = !model.parseDate(it)
                    if (!showInvalidDate) {
                        // Clearing focus closes the keyboard and sets isFocused to false, which
                        // also hides the age hint.
                        focusManager.clearFocus()
                    }
                } else if (it.isNotEmpty()) {
                    // Any partial, non-empty edit clears an earlier error. An empty field leaves
                    // showInvalidDate as it was.
                    showInvalidDate = false
                }
            },
            modifier = modifier
                .padding(top = 15.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .bringIntoViewRequester(requester)
                .onFocusChanged {
                    isFocused = it.isFocused
                    if (it.isFocused) {
                        // Each time the field gains focus, a coroutine waits 250 ms and then asks
                        // parents to scroll the field into view. A focus change during the wait
                        // doesn't cancel it.
                        coroutineScope.launch {
                            delay(250)
                            requester.bringIntoView()
                        }
                    }
                },
            label = { Text(text = "Date of birth") },
            placeholder = { Text(text = "DDMMYYYY") },
            trailingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_date),
                    contentDescription = "contentDescription",
                    modifier = Modifier.clickable {
                        // The dialog opens on model.year, model.month and model.day. Its callback
                        // month is zero-based (January is 0) and goes to setDate unchanged.
                        DatePickerDialog(
                            context,
                            R.style.DatePickerTheme,
                            { _, year, month, dayOfMonth ->
                                focusManager.clearFocus()
                                // This path doesn't touch showInvalidDate, so an earlier error
                                // stays visible until the text is edited again.
                                model.setDate(year, month, dayOfMonth)
                            },
                            model.year,
                            model.month,
                            model.day
                        ).show()
                    },
                    colorFilter = ColorFilter.tint(AppColors.subtitle())
                )
            },
            isError = showInvalidDate,
            visualTransformation = DateVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = AppColors.text(),
                backgroundColor = AppColors.fieldBackground(),
                cursorColor = Color.Black,
                errorCursorColor = Color.Black,
                focusedIndicatorColor = AppColors.primary(),
                unfocusedIndicatorColor = AppColors.border(),
                errorIndicatorColor = AppColors.error(),
                focusedLabelColor = AppColors.primary(),
                unfocusedLabelColor = AppColors.unfocused(),
                errorLabelColor = AppColors.error()
            )
        )
        // The error takes precedence over the age hint. model.errorMessage is used when it is
        // non-null, otherwise the resource string.
        if (showInvalidDate) {
            Text(
                text = model.errorMessage ?: stringResource(R.string.invalid_date_please_enter_dd_mm_yyyy),
                color = AppColors.error(),
                style = mediumTextStyle(14)
            )
        } else if (isFocused && !model.ageRestrictionText.isNullOrEmpty()) {
            // The age-restriction hint appears only when there is no error, the field is focused,
            // and the text is non-empty.
            Text(
                text = model.ageRestrictionText ?: "",
                color = AppColors.primary(),
                style = mediumTextStyle(14)
            )
        }
    }
 }


/**
 * Row with a "Not safe to leave item(s)" title, a tappable "Unsure? Call the recipient" line, and
 * a checkbox. It is shown by RecipientAvailabilityCell under the ATL checkbox.
 */
@Composable
fun UnsureToLeaveItemsCell(
    modifier: Modifier,
    model: RecipientAvailability,
) {
    // Remembered without a key, so callbacks keep going to the first model's cannotLeaveItem even
    // if a different model is passed later.
    val cannotLeaveItem = remember { mutableStateOf(model.cannotLeaveItem) }
    // The initial value is read once. The cast throws if isChecked doesn't hold a non-null
    // Boolean.
    val checked = remember { mutableStateOf(model.cannotLeaveItem.isChecked.value as Boolean) }

    Row(
        modifier = modifier.padding(top = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = modifier.weight(0.8f)) {
            //StatusTitle
            Text(text = "Not safe to leave item(s)",
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(bottom = 5.dp),
                color = AppColors.title(),
                fontSize = 15.sp)
            //SubTitle
            Row(
                modifier = Modifier.clickable { model.cannotLeaveItem.onUnderlineTextClicked.invoke() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Unsure? ",
                    modifier = modifier.wrapContentHeight(),
                    color = AppColors.subtitle(),
                    fontSize = 14.sp)
                val subTitle = "Call the recipient"
                Text(
                    text = subTitle,
                    modifier = modifier.wrapContentHeight(),
                    color = AppColors.title(),

                    fontSize = 14.sp,
                    style = TextStyle(textDecoration = TextDecoration.Underline)
                    )
            }
        }
        //CheckBox
        CustomCheckbox(
            checked,
            { isChecked ->
                checked.value = isChecked
                // The local state is updated first so the checkbox redraws, then the new value is
                // forwarded.
                cannotLeaveItem.value.onCheckChange.invoke(checked.value)
            }
        )
    }
}


/**
 * Lays out the recipient section in a fixed top-to-bottom order. Each block is gated by model
 * predicates, so several can appear at once or none at all.
 */
@Composable
fun PODRecipientDetails(
    modifier: Modifier,
    model: RecipientCellModel
) {
      Column(modifier = modifier) {

          // The "Recipient details" header appears only when return is not allowed.
          if(!model.isReturnAllowed()) {

              RecipientCells.headerRow(modifier.padding(top = 20.dp), "Recipient details")
          }

          // The intoxication question appears only when the recipient is unavailable and the
          // delivery is alcohol. A null intoxication model shows nothing.
          if (model.isNotAvailable() && model.isAlcoholDelivery()) {
              model.ageVerification.intoxication?.let { ShowIntoxication(modifier, it, model.state) }
          }

          if (model.isHandoverOnly()) {
              if (model.isRestrictedWithoutForceSight()) {
                  // The over-25 check uses the same predicate as the availability cell at the end,
                  // so both show together in a handover-only delivery.
                  GuessAge(modifier, model.ageVerification.over25)
              }
              //SpecifiedRecipient
              if (model.isCheckIdRequired()) {
                  // When an ID check is required, the fixed recipient name is shown read-only
                  // instead of the dropdown and name fields.
                  val subtitle = model.recipientName.fullName
                  infoCell(
                      modifier.padding(top = 20.dp),
                      SpecifiedRecipientInfo("This delivery must be handed to", subtitle)
                  )
              } else if (model.isHandoverOnly()) {
                  // Inside this block isHandoverOnly() is already true, so this branch runs
                  // whenever an ID check isn't required. NoOpAction means toggling the menu has no
                  // side effect.
                  CustomDropDownMenu(modifier, model.recipientDropDown, model.state, NoOpAction)
                  FirstAndLastName(modifier, model.recipientName, model.state)
              }
              // The ID-type dropdown and date of birth appear only while the value of
              // nameCheckState() is true.
              if (model.nameCheckState().value) {
                  if (model.hasAnyCheck()) {
                      // A null idTypeDropDown shows nothing. NoOpSelection makes menu taps affect
                      // only the menu.
                      model.ageVerification.idTypeDropDown?.let { CustomDropDownMenu(modifier, it, model.state, NoOpSelection) }
                  }
                  if (model.isAgeRestrictedOrAlcohol() || model.isForceSightId()) {
                      // A null dateOfBirth shows nothing.
                      model.ageVerification.dateOfBirth?.let { DatePicker(modifier, it, model.state) }
                  }
              }
          }

          if ((model.isAgeRestrictedOrAlcohol() || model.isCheckIdRequired()) && model.isAttendanceRequired()) {
              // This check sits outside the handover block. UnderAge itself tolerates a null
              // underage model.
              UnderAge(modifier, model.ageVerification.underage)
          }

          //RecipientAvailability
          if (model.isRestrictedWithoutForceSight()) {
              val recipientAvailability = model.recipientAvailability
              // The availability/ATL checkbox appears last, under the same condition as the
              // over-25 check.
              RecipientAvailabilityCell(modifier,recipientAvailability)
          }

      }
}

/**
 * The ATL checkbox's text and icon follow model.isSelected. For example, statusText "Reception"
 * gives "Reception is not available", and a null or empty statusText gives "No one is available to
 * accept".
 */
@Composable
fun RecipientAvailabilityCell(
    modifier: Modifier,
    model: RecipientAvailability
) {
    val description = if (model.isSelected) "Authority to Leave (ATL) if safe"
    else "No Authority to Leave (ATL)"

    val thumb = if (model.isSelected) R.drawable.ic_pod_yes
    else R.drawable.ic_pod_no

    val subtitle = if (model.statusText.isNullOrEmpty()) "No one is available to accept"
    else "${model.statusText} is not available"

    // isChecked is cast unchecked to MutableState<Boolean>. Unlike UnderAge and GuessAge, this
    // cell writes the new value into the model itself before forwarding it.
    CheckBoxTextCell.checkBoxTextCell(
        modifier,
      subtitle,
       description,
        thumb,
        model.isChecked as MutableState<Boolean>,
        onCheck = {
            model.isChecked.value = it
            model.onCheckChange.invoke(it)
        }
    )

    // Comparing with == true covers a non-Boolean or null value in isChecked. The follow-up row
    // appears only when ATL is selected and the box is ticked.
    if (model.isSelected && model.isChecked.value == true) {
        UnsureToLeaveItemsCell(
            modifier,
            model
        )
    }

}

/**
 * Row of equally weighted option buttons. A tap only calls onSelectionChange, so the caller must
 * update selectedText for the highlight to move to the tapped option.
 */
@Composable
fun YesNoCell(
    modifier: Modifier,
    title: String,
    subTitle: String,
    options: List<String>,
    selectedText: MutableState<String>,
    onSelectionChange: (String) -> Unit,
    state: MutableState<ScanAction>
) {
    Column(
        modifier = modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        Text(text = title, color = AppColors.title(), style = mediumTextStyle(16))
        // An empty subtitle is left out rather than drawn as a blank line.
        if (subTitle.isNotEmpty()) {
            Text(text = subTitle, color = AppColors.subtitle(), style = regularTextStyle(15))
        }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            options.forEach { option ->
                val textStyle = regularTextStyle()
                // The selected option is filled with the primary colour and has white text. The
                // others use the field background and title colour.
                val textColor = if (option == selectedText.value) Color.White else AppColors.title()
                // Trace of the rule: a selected option always gets the primary border. Under
                // Validate, every non-empty option also gets it whether or not one is chosen, and
                // otherwise unselected options get the normal border.
                val borderColor =
                    if (option != selectedText.value && (state.value !is ScanAction.Validate || option.isEmpty())) AppColors.border()
                    else AppColors.primary()
                Text(option,
                    modifier = modifier
                        .fillMaxWidth()
                        .weight(0.5f)
                        .clip(RoundedCornerShape(5.dp))
                        .clickable {
                                // Each tap is logged under the tag "POD" before it is forwarded.
                                Log.d("POD", "POD -Clicked $option")
                                onSelectionChange(option)
                        }
                        .border(1.dp, borderColor, RoundedCornerShape(5.dp))
                        .background(if (option == selectedText.value) AppColors.primary() else AppColors.fieldBackground())
                        .padding(10.dp),
                    color=textColor,
                    textAlign = TextAlign.Center,
                    style = textStyle
                )

            }
        }
    }
}

/**
 * Intoxication yes/no question. options and selectedValue are cast unchecked, and
 * model.onSelectionChange must update selectedValue for the highlight to change.
 */
@Composable
fun ShowIntoxication(
    modifier: Modifier,
    model: IntoxicationCheck,
    state: MutableState<ScanAction>
) {
            //YesNo
            YesNoCell(
                modifier,
                title = stringResource(R.string.is_intoxicated_text),
                subTitle = "",
                options = model.options as List<String>,
                selectedText = model.selectedValue as MutableState<String>,
                onSelectionChange = { model.onSelectionChange.invoke(it) },
                state
            )

}


/**
 * Underage-or-ID-issue checkbox. A null model renders nothing. onCheck only forwards the value, so
 * the model must update isUnderAge itself.
 */
@Composable
fun UnderAge(
    modifier: Modifier,
    model: RecipientUnderage?
) {
    model?.let {


        //Underage
        CheckBoxTextCell.checkBoxTextCell(
            modifier,
            "Underage or issues with ID",
            "Log a paid return to store",
            0,
            model.isUnderAge as MutableState<Boolean>,
            onCheck = { model.onCheckChanged.invoke(it) })
    }
}

/**
 * Over-25 checkbox. It follows the same pattern as UnderAge: a null model renders nothing, and
 * isAgeAboveSpecified changes only through the model's callback.
 */
@Composable
fun GuessAge(
    modifier: Modifier,
    model: RecipientOver25?
) {
    model?.let {
        //CheckBox
        CheckBoxTextCell.checkBoxTextCell(
            modifier,
            "Recipient is clearly over 25",
            "Unsure? Don’t guess, sight their ID",
            0,
            model.isAgeAboveSpecified as MutableState<Boolean>,
            onCheck = { model.onCheckChanged.invoke(it) })
    }
}

/**
 * First-name and surname fields side by side, each with weight 1 so they split the row evenly.
 * Edits go through setFirstName and setLastName on the remembered model.
 */
@Composable
fun FirstAndLastName(
    modifier: Modifier,
    model: RecipientName,
    state: MutableState<ScanAction>,
) {
    // Remembered without a key, so it keeps the first RecipientName even if a different model is
    // passed later.
    val recipientName = remember { mutableStateOf(model) }
    Row(modifier = modifier
        .fillMaxWidth()
        .padding(top = 15.dp)) {
        val focusManager=LocalFocusManager.current
        // This reads the current model argument, while the fields below read the remembered one.
        // The first name is highlighted under Validate when it is empty or not a String.
        val errorTextColor = if (state.value is ScanAction.Validate && (model.firstName.value as? String).isNullOrEmpty()) AppColors.primary() else AppColors.border()

        // The IME action is Next on the first name and Done on the surname.
        RecipientCells.customTextField(focusManager =focusManager,
           value= recipientName.value.firstName as MutableState<String>,
            onTextChanged={ recipientName.value.setFirstName(it) },
            modifier=Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(end = 10.dp),
            hint="First name",
            singleLine = true,
            errorTextColor=errorTextColor,
            keyboardOption = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next
            )
        )
        // The surname uses the same highlight rule as the first name.
        val surnameErrorColor = if (state.value is ScanAction.Validate && (recipientName.value.lastName.value as? String).isNullOrEmpty()) AppColors.primary() else AppColors.border()
        RecipientCells.customTextField(focusManager =focusManager,
        value= recipientName.value.lastName as MutableState<String>,
        onTextChanged={ recipientName.value.setLastName(it) },
        modifier=Modifier
            .fillMaxWidth()
            .weight(1f),
        hint="Surname",
        singleLine = true,
        errorTextColor=surnameErrorColor,
        keyboardOption = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done
        )
        )

    }
}

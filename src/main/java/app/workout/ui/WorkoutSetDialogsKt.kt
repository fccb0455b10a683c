/*
 * Builds a full-screen dialog for editing one set (or lap) of a workout exercise, with three
 * editable loads: volume, intensity and effort, each a free-text value paired with a unit type.
 * showEditSetDialog owns all editable state and passes it down through editSetContent to one row
 * per load (showVolumeDialog, showIntensityDialog, showEffortDialog). Each row combines a value
 * text field with a dropdown that lists every enum type. Value edits travel back up as a (isValid,
 * text) pair and type picks as the new enum. These update the state, the error labels and the
 * per-load edited flags, and Save stays disabled until one of those flags is true. The *Display
 * functions choose the field's length and keyboard from the selected type, and the dropdowns swap
 * some unit labels when the regional settings are not metric.
 */
package app.workout.ui

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buttons.secondaryButton
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import app.ui.components.ToolbarConfig
import commonui.dropdownTextField
import commonui.separatorLine
import commonui.toolbarView
import buttons.primaryButton
import picker.PickerStyle
import picker.listPicker
import app.ui.theme.errorTextStyle
import app.ui.theme.titleTextStyle

/**
 * Holds the working copy of the set and reports it through onSaveClick as an EditSerieResult only
 * when the user saves. The callback gets every value and type, not just the changed ones. Back,
 * outside taps and Cancel all call onBackClick, and none of them report the edits.
 */
@Composable
fun showEditSetDialog(
    showDialog: Boolean,
    idWorkoutExercise: String,
    numberOfSerie: Int,
    volumenValue: String?,
    intensityValue: String?,
    effortValue: String?,
    volumenType: WorkoutVolumenType?,
    intensityType: WorkoutIntensityType?,
    effortType: WorkoutEffortType?,
    showLaps: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    settings: RegionalConfigurationDataSettings,
    onBackClick: () -> Unit,
    onSaveClick: (EditSerieResult) -> Unit
) {
    // All state below is remembered inside this branch. When showDialog becomes false, that state
    // leaves the composition and is dropped, so the next time the dialog opens it starts again
    // from the parameters.
    if (showDialog) {
        // remember has no key here, so a change to volumenValue (or the other parameters) while
        // the dialog is open does not reset these working copies.
        val newVolumenValueState = remember { mutableStateOf(volumenValue) }
        val newIntensityValueState = remember { mutableStateOf(intensityValue) }
        val newEffortValueState = remember { mutableStateOf(effortValue) }
        val newVolumenTypeSelected = remember { mutableStateOf(volumenType) }
        val newIntensityTypeSelected = remember { mutableStateOf(intensityType) }
        val newEffortTypeSelected = remember { mutableStateOf(effortType) }
        // Each edited flag compares the working value and type with the original parameters.
        // Typing "12" over an original "10" sets the flag to true, and typing "10" again with the
        // same type sets it back to false.
        val isVolumenEdited = remember { mutableStateOf(false) }
        val isIntensityEdited = remember { mutableStateOf(false) }
        val isEffortEdited = remember { mutableStateOf(false) }
        // These flags are set only from the validity half of the latest value change. A type
        // change leaves them as they are.
        val showVolumenLabelError = remember { mutableStateOf(false) }
        val showIntensityLabelError = remember { mutableStateOf(false) }
        val showEffortLabelError = remember { mutableStateOf(false) }
        // usePlatformDefaultWidth = false removes the platform width limit, so editSetContent's
        // fillMaxSize can cover the whole window.
        Dialog(
            onDismissRequest = onBackClick,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // showLaps picks the lap wording over the set wording. The chosen string is then used
            // as a format pattern with numberOfSerie as its only argument.
            val newSerieName = stringResource(
                if (!showLaps) R.string.txt_serie_count else R.string.txt_lap_count
            )
            // The value callbacks destructure the Pair as (isValid, newValue). Each type callback
            // receives the current working value from editSetContent, so its edited flag checks
            // both halves. Save is enabled while any of the three flags is true.
            editSetContent(
                title = String.format(newSerieName, numberOfSerie),
                volumenValue = newVolumenValueState.value,
                intensityValue = newIntensityValueState.value,
                effortValue = newEffortValueState.value,
                volumenType = newVolumenTypeSelected.value,
                intensityType = newIntensityTypeSelected.value,
                effortType = newEffortTypeSelected.value,
                showVolumenError = showVolumenLabelError.value,
                showIntensityError = showIntensityLabelError.value,
                showEffortError = showEffortLabelError.value,
                settings = settings,
                isSaveEnabled = isVolumenEdited.value || isIntensityEdited.value || isEffortEdited.value,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                onBackClick = onBackClick,
                onVolumenChange = { (isValid, newValue) ->
                    showVolumenLabelError.value = !isValid
                    newVolumenValueState.value = newValue
                    isVolumenEdited.value =
                        newValue != volumenValue || newVolumenTypeSelected.value != volumenType
                },
                onVolumenTypeChange = { value, newType ->
                    newVolumenTypeSelected.value = newType
                    isVolumenEdited.value = value != volumenValue || newType != volumenType
                },
                onIntensityChange = { (isValid, newValue) ->
                    showIntensityLabelError.value = !isValid
                    newIntensityValueState.value = newValue
                    isIntensityEdited.value =
                        newValue != intensityValue || newIntensityTypeSelected.value != intensityType
                },
                onIntensityTypeChange = { value, newType ->
                    newIntensityTypeSelected.value = newType
                    isIntensityEdited.value = value != intensityValue || newType != intensityType
                },
                onEffortChange = { (isValid, newValue) ->
                    showEffortLabelError.value = !isValid
                    newEffortValueState.value = newValue
                    isEffortEdited.value =
                        newValue != effortValue || newEffortTypeSelected.value != effortType
                },
                onEffortTypeChange = { value, newType ->
                    newEffortTypeSelected.value = newType
                    isEffortEdited.value = value != effortValue || newType != effortType
                },
                onSave = {
                    onSaveClick(
                        EditSerieResult(
                            idWorkoutExercise = idWorkoutExercise,
                            numberOfSerie = numberOfSerie,
                            volumenValue = newVolumenValueState.value,
                            volumenType = newVolumenTypeSelected.value,
                            intensityValue = newIntensityValueState.value,
                            intensityType = newIntensityTypeSelected.value,
                            effortValue = newEffortValueState.value,
                            effortType = newEffortTypeSelected.value
                        )
                    )
                }
            )
        }
    }
}

/**
 * Renders the effort row. A null effortType falls back to REPS_IN_RESERVE for both the keyboard
 * settings and the dropdown, and a null value is shown as an empty field.
 */
@Composable
fun showEffortDialog(
    value: String?,
    showError: Boolean,
    effortType: WorkoutEffortType?,
    onValueChange: (Pair<Boolean, String>) -> Unit,
    onTypeChange: (WorkoutEffortType) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The value column and the dropdown column have equal weights, so each takes half of
            // the row width that is left after the 8.dp spacer.
            Column(
                modifier = Modifier.weight(1f, true)
            ) {
                loadValueTextField(
                    value = value ?: "",
                    label = R.string.txt_effort,
                    showError = showError,
                    keyboardConfig = effortDisplay(effortType ?: WorkoutEffortType.REPS_IN_RESERVE),
                    onValueChange = onValueChange
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier.weight(1f, true)
            ) {
                // The lambda passes on only the new type. editSetContent attaches the current
                // value before the edit state sees it.
                effortDropdown(
                    effortType = effortType ?: WorkoutEffortType.REPS_IN_RESERVE,
                    onSelected = { newTypeSelected ->
                        onTypeChange(newTypeSelected)
                    }
                )
            }
        }
        // Shows the shared invalid-value message under the row only while showError is true.
        // Otherwise the text is empty.
        Text(
            text = if (showError) stringResource(R.string.txt_msg_invalid_value) else "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            style = errorTextStyle()
        )
    }
}

/**
 * Renders the intensity row. It works like the effort row, but null falls back to KILOGRAMS, and
 * settings are passed on so the dropdown can relabel the kilogram entry.
 */
@Composable
fun showIntensityDialog(
    value: String?,
    showError: Boolean,
    intensityType: WorkoutIntensityType?,
    onValueChange: (Pair<Boolean, String>) -> Unit,
    settings: RegionalConfigurationDataSettings,
    onTypeChange: (WorkoutIntensityType) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.weight(1f, true)
            ) {
                // The keyboard settings follow the intensity type, so picking a different type
                // changes the allowed length and keyboard of this field.
                loadValueTextField(
                    value = value ?: "",
                    label = R.string.txt_intensity_label,
                    showError = showError,
                    keyboardConfig = intensityDisplay(intensityType ?: WorkoutIntensityType.KILOGRAMS),
                    onValueChange = onValueChange
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier.weight(1f, true)
            ) {
                intensityDropdown(
                    intensityType = intensityType ?: WorkoutIntensityType.KILOGRAMS,
                    settings = settings,
                    onSelected = { newTypeSelected ->
                        onTypeChange(newTypeSelected)
                    }
                )
            }
        }
        Text(
            text = if (showError) stringResource(R.string.txt_msg_invalid_value) else "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            style = errorTextStyle()
        )
    }
}

/**
 * Renders the volume row, where a null type falls back to REPETITIONS. Unlike the other two rows,
 * value goes to the text field as received, without a "" fallback.
 */
@Composable
fun showVolumeDialog(
    value: String?,
    showError: Boolean,
    volumenType: WorkoutVolumenType?,
    onValueChange: (Pair<Boolean, String>) -> Unit,
    settings: RegionalConfigurationDataSettings,
    onTypeChange: (WorkoutVolumenType) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.weight(1f, true)
            ) {
                loadValueTextField(
                    value = value,
                    label = R.string.txt_volumen_dialog_title,
                    showError = showError,
                    keyboardConfig = volumeDisplay(volumenType ?: WorkoutVolumenType.REPETITIONS),
                    onValueChange = onValueChange
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier.weight(1f, true)
            ) {
                volumeDropdown(
                    volumenType = volumenType ?: WorkoutVolumenType.REPETITIONS,
                    settings = settings,
                    onSelected = { newTypeSelected ->
                        onTypeChange(newTypeSelected)
                    }
                )
            }
        }
        Text(
            text = if (showError) stringResource(R.string.txt_msg_invalid_value) else "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            style = errorTextStyle()
        )
    }
}

/**
 * Read-only text field showing the chosen effort label, plus a menu that holds a list picker of
 * every WorkoutEffortType. Picking an entry updates the shown label, reports the enum and closes
 * the menu.
 */
@Composable
fun effortDropdown(
    effortType: WorkoutEffortType,
    onSelected: (WorkoutEffortType) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    val pickerStyle = remember { mutableStateOf(PickerStyle(3, 7)) }

    // Labels are built in values() order, so a picker index maps straight back to
    // workoutEffortTypes[index].
    val workoutEffortTypes = WorkoutEffortType.values()
    val effortItems = workoutEffortTypes.map { stringResource(it.resourceString) }
    // Uses idWorkoutEffortType as an index into effortItems, which requires each type's id to
    // equal its position in values(). The label is remembered once, so afterwards only picks made
    // in this menu change it, not a new effortType argument.
    val selectedItem = remember { mutableStateOf(effortItems[effortType.idWorkoutEffortType]) }
    // Starts at Size.Zero, so the menu and the picker have zero width until the field has been
    // laid out once.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // Arrow icon turns upside down while the menu is open
    val rotation = animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )

    // onGloballyPositioned stores the field's measured pixel size, which the menu below converts
    // to dp so it matches the field's width.
    dropdownTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .onGloballyPositioned { coordinates ->
                textFieldSize.value = coordinates.size.toSize()
            },
        value = selectedItem.value,
        readOnly = true,
        onValueChange = {},
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .clickable { expanded.value = !expanded.value }
                    .rotate(rotation.value)
            )
        }
    )

    // The fixed 200.dp height applies to both the menu and the picker inside it. Tapping outside
    // closes the menu through onDismissRequest.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .height(200.dp)
            .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
    ) {
        // onItemSelected sets the label first, then reports the enum at the same index, then
        // closes the menu.
        listPicker(
            items = effortItems,
            modifier = Modifier
                .height(200.dp)
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            style = pickerStyle.value,
            onItemSelected = { index ->
                selectedItem.value = effortItems[index]
                onSelected(workoutEffortTypes[index])
                expanded.value = false
            }
        )
    }
}

/**
 * Same pattern as effortDropdown for WorkoutIntensityType, except that the kilogram entry is
 * relabelled from the regional settings.
 */
@Composable
fun intensityDropdown(
    intensityType: WorkoutIntensityType,
    settings: RegionalConfigurationDataSettings,
    onSelected: (WorkoutIntensityType) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    val pickerStyle = remember { mutableStateOf(PickerStyle(3, 7)) }

    // Any centimetersText other than exactly "cm", including a different case or extra spaces,
    // counts as imperial.
    val isImperial = settings.centimetersText != "cm"
    val intensityTypes = WorkoutIntensityType.values()
    // The list is made mutable only so the regional label can replace one entry in place. Its
    // order still follows values().
    val intensityItems = intensityTypes.map { stringResource(it.resourceString) }.toMutableList()
    // Non-metric regions show pounds instead of kilograms
    if (isImperial) {
        intensityItems[WorkoutIntensityType.KILOGRAMS.idWorkoutIntensityType] =
            stringResource(R.string.txt_pounds_label)
    }
    // Reads from the already-relabelled list, so when the type is KILOGRAMS in an imperial region,
    // the field starts on the pounds label.
    val selectedItem = remember { mutableStateOf(intensityItems[intensityType.idWorkoutIntensityType]) }
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    val rotation = animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )

    dropdownTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .onGloballyPositioned { coordinates ->
                textFieldSize.value = coordinates.size.toSize()
            },
        value = selectedItem.value,
        readOnly = true,
        onValueChange = {},
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .clickable { expanded.value = !expanded.value }
                    .rotate(rotation.value)
            )
        }
    )

    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .height(200.dp)
            .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
    ) {
        // Only the label changes in imperial regions: picking the pounds entry still reports
        // WorkoutIntensityType.KILOGRAMS.
        listPicker(
            items = intensityItems,
            modifier = Modifier
                .height(200.dp)
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            style = pickerStyle.value,
            onItemSelected = { index ->
                selectedItem.value = intensityItems[index]
                onSelected(intensityTypes[index])
                expanded.value = false
            }
        )
    }
}

/**
 * Same pattern for WorkoutVolumenType, where an imperial region relabels the meter and kilometer
 * entries. The reported enums stay METERS and KILOMETERS.
 */
@Composable
fun volumeDropdown(
    volumenType: WorkoutVolumenType,
    settings: RegionalConfigurationDataSettings,
    onSelected: (WorkoutVolumenType) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    val pickerStyle = remember { mutableStateOf(PickerStyle(3, 7)) }

    val isImperial = settings.centimetersText != "cm"
    val volumeTypes = WorkoutVolumenType.values()
    val volumeItems = volumeTypes.map { stringResource(it.resourceString) }.toMutableList()
    // Non-metric regions show yards and miles instead of meters and kilometers
    if (isImperial) {
        volumeItems[WorkoutVolumenType.METERS.idWorkoutVolumenType] = stringResource(R.string.txt_yards_label)
        volumeItems[WorkoutVolumenType.KILOMETERS.idWorkoutVolumenType] = stringResource(R.string.txt_miles_label)
    }
    // Requires idWorkoutVolumenType to match each type's position in values(), the same way the
    // other dropdowns do.
    val selectedItem = remember { mutableStateOf(volumeItems[volumenType.idWorkoutVolumenType]) }
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // isExpanded only reads the state's value, so this behaves the same as reading expanded.value
    // directly.
    val rotation = animateFloatAsState(
        targetValue = if (isExpanded(expanded)) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )

    // Here the whole field toggles the menu on tap, as well as the trailing icon, which has its
    // own toggle.
    dropdownTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .onGloballyPositioned { coordinates ->
                textFieldSize.value = coordinates.size.toSize()
            }
            .clickable { expanded.value = !isExpanded(expanded) },
        value = selectedItem.value,
        readOnly = true,
        onValueChange = {},
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .clickable { expanded.value = !expanded.value }
                    .rotate(rotation.value)
            )
        }
    )

    DropdownMenu(
        expanded = isExpanded(expanded),
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .height(200.dp)
            .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
    ) {
        // The index maps to volumeTypes[index], so an entry shown as yards reports METERS and one
        // shown as miles reports KILOMETERS.
        listPicker(
            items = volumeItems,
            modifier = Modifier
                .height(200.dp)
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            style = pickerStyle.value,
            onItemSelected = { index ->
                selectedItem.value = volumeItems[index]
                onSelected(volumeTypes[index])
                expanded.value = false
            }
        )
    }
}

/**
 * Plain read of the flag. Because it reads a State value, a composable that calls it still
 * recomposes when the flag changes.
 */
fun isExpanded(expanded: MutableState<Boolean>): Boolean = expanded.value

/**
 * Stateless layout for the whole dialog: a toolbar, the set title, the three load rows, then Save
 * and Cancel. Everything it shows comes from its parameters, and every change goes back out
 * through the callbacks.
 */
@Composable
fun editSetContent(
    title: String,
    volumenValue: String?,
    intensityValue: String?,
    effortValue: String?,
    volumenType: WorkoutVolumenType?,
    intensityType: WorkoutIntensityType?,
    effortType: WorkoutEffortType?,
    showVolumenError: Boolean,
    showIntensityError: Boolean,
    showEffortError: Boolean,
    settings: RegionalConfigurationDataSettings,
    isSaveEnabled: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    onBackClick: () -> Unit,
    onVolumenChange: (Pair<Boolean, String>) -> Unit,
    onVolumenTypeChange: (String?, WorkoutVolumenType) -> Unit,
    onIntensityChange: (Pair<Boolean, String>) -> Unit,
    onIntensityTypeChange: (String?, WorkoutIntensityType) -> Unit,
    onEffortChange: (Pair<Boolean, String>) -> Unit,
    onEffortTypeChange: (String?, WorkoutEffortType) -> Unit,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
    ) {
        // The toolbar's back action calls the same onBackClick as Cancel and dismissing the
        // dialog.
        toolbarView(
            ToolbarConfig(
                titleText = stringResource(R.string.txt_dialog_edit_loads),
                isBack = true,
                onClickBack = onBackClick,
                colorComponent = colorResource(R.color.white)
            ),
            0
        )
        separatorLine()
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            style = titleTextStyle()
        )

        // Each onTypeChange wrapper passes the row's current value along with the new type, so the
        // caller can tell whether the load as a whole still differs from the original.
        showVolumeDialog(
            value = volumenValue,
            showError = showVolumenError,
            volumenType = volumenType,
            onValueChange = onVolumenChange,
            settings = settings,
            onTypeChange = { newType -> onVolumenTypeChange(volumenValue, newType) }
        )
        showIntensityDialog(
            value = intensityValue,
            showError = showIntensityError,
            intensityType = intensityType,
            onValueChange = onIntensityChange,
            settings = settings,
            onTypeChange = { newType -> onIntensityTypeChange(intensityValue, newType) }
        )
        showEffortDialog(
            value = effortValue,
            showError = showEffortError,
            effortType = effortType,
            onValueChange = onEffortChange,
            onTypeChange = { newType -> onEffortTypeChange(effortValue, newType) }
        )

        // This column takes the height left below the load rows, and Bottom arrangement places the
        // buttons at its lower edge. The 100.dp top padding keeps a gap above them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 100.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Save is disabled while isSaveEnabled is false. A value flagged invalid does not
            // disable it, so a set can be saved while an error message is showing.
            primaryButton(
                text = stringResource(R.string.btn_txt_save),
                backgroundColor = primaryColor,
                contentColor = secondaryColor,
                enabled = isSaveEnabled,
                onClick = onSave
            )
            Spacer(modifier = Modifier.height(24.dp))
            secondaryButton(
                text = stringResource(R.string.btn_txt_cancel),
                color = primaryColor,
                onClick = onBackClick
            )
        }
    }
}

// Max length and keyboard of the value field for each effort type
fun effortDisplay(type: WorkoutEffortType): Pair<Int, KeyboardType> {
    // Keyed by enum constant. The else branch covers every effort type not listed, giving it up to
    // 4 digits on a number keyboard.
    return when (type) {
        // REPS_IN_RESERVE, which is also the null fallback in showEffortDialog, allows a single
        // digit.
        WorkoutEffortType.REPS_IN_RESERVE -> Pair(1, KeyboardType.Number)
        WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT -> Pair(2, KeyboardType.Number)
        WorkoutEffortType.VELOCITY_LOSS -> Pair(3, KeyboardType.Number)
        // OTHER is the only effort type that opens a text keyboard, with room for up to 10
        // characters.
        WorkoutEffortType.OTHER -> Pair(10, KeyboardType.Text)
        else -> Pair(4, KeyboardType.Number)
    }
}

// Max length and keyboard of the value field, by position of the intensity type
fun intensityDisplay(type: WorkoutIntensityType): Pair<Int, KeyboardType> {
    // Matches on position in values(), not on constants. Reordering or inserting intensity types
    // therefore changes which settings each type gets.
    return when (type.ordinal) {
        // Ordinals 0 and 5 are the only ones that get a decimal keyboard, allowing 3 and 2
        // characters respectively.
        0 -> Pair(3, KeyboardType.Decimal)
        1 -> Pair(3, KeyboardType.Number)
        2 -> Pair(3, KeyboardType.Number)
        3 -> Pair(3, KeyboardType.Number)
        4 -> Pair(3, KeyboardType.Number)
        5 -> Pair(2, KeyboardType.Decimal)
        6 -> Pair(3, KeyboardType.Number)
        7 -> Pair(3, KeyboardType.Number)
        // Ordinal 8 allows 10 characters of text. Any type with an ordinal above 8 falls through
        // to the exception below, which the text field's caller does not catch.
        8 -> Pair(10, KeyboardType.Text)
        else -> throw NoWhenBranchMatchedException()
    }
}

// Max length and keyboard of the value field for each volume type
fun volumeDisplay(type: WorkoutVolumenType): Pair<Int, KeyboardType> {
    // The else branch covers REPETITIONS (the null fallback) and every unlisted volume type,
    // giving up to 4 digits on a number keyboard.
    return when (type) {
        WorkoutVolumenType.SECONDS -> Pair(3, KeyboardType.Number)
        WorkoutVolumenType.MINUTES -> Pair(3, KeyboardType.Number)
        // KILOMETERS allows only 2 characters but with a decimal keyboard. A value like "5" fits,
        // while "10.5" does not.
        WorkoutVolumenType.KILOMETERS -> Pair(2, KeyboardType.Decimal)
        WorkoutVolumenType.OTHER -> Pair(10, KeyboardType.Text)
        else -> Pair(4, KeyboardType.Number)
    }
}

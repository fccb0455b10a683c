/*
 * Draws the save-workout screen as a lazy column: the save sheet content, then photo options while
 * the picker flag is on, then a spinner while loading. State flows one way. The view model's
 * uiStateFlow drives every shown value, and edits go back as calls: the name through
 * UpdateWorkoutNameLambda, the favourite switch and Save as coroutines on the view model scope.
 * Once the state reports the save confirmed, an effect calls onSaved.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.gym.PermissionRevocationState
import app.workout.coroutines.SaveFavoriteTemplateCoroutine
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.coroutines.UpdateWorkoutNameLambda
import app.workout.coroutines.saveToMyWorkoutsCoroutine
import com.proyecto.elcomplex.tgcustom.R
import kotlinx.coroutines.launch

/** The sheet's session-name placeholder. */
val sessionNamePlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.txt_workout_name)) }

/**
 * Saves the workout among the member's own workouts (SaveWorkoutSessionActivity's only screen):
 * the first commit's SaveSessionSheetContent draws the name, the photo, the favourite switch, Save
 * and Discard, fed by the view model. Its photo button opens the take/choose options here (a
 * refused permission is handed back through [onRequestPermissions]); once the service has the
 * workout [onSaved] ends the flow.
 */
@Composable
fun SaveWorkoutScreen(
    viewModel: SaveToMyWorkoutsViewModel,
    onBack: () -> Unit,
    onSaved: () -> Unit,
    onRequestPermissions: (PermissionRevocationState) -> Unit,
    onLoadPhoto: (PhotoAction) -> Unit,
) {
    // collectAsState recomposes the screen for each new state the flow emits.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Remembered here and handed to the sheet content, so whatever flips it there shows or hides
    // the photo options further down.
    val photoPickerVisible = remember { mutableStateOf(false) }
    // Remembered so that the same FocusRequester instance survives recompositions.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the confirm flag, the effect reruns only when the flag changes, so onSaved is
    // called on the change to true and not on each recomposition. A state that is already true
    // runs it on entry.
    LaunchedEffect(uiState.onSavedWorktoutConfirm) {
        if (uiState.onSavedWorktoutConfirm) onSaved()
    }

    LazyColumn(Modifier.fillMaxSize()) {
        item {
            // The sheet content's result is invoked with this LazyListScope. Favourite changes and
            // Save are launched on viewModelScope, so they keep running if this composition ends.
            SaveSessionSheetContent(
                onDiscard = onBack,
                text = uiState.myWorkoutData.name,
                onTextChange = { UpdateWorkoutNameLambda(viewModel, it)() },
                changedFlags = 0,
                keyboardController = keyboardController,
                focusRequester = focusRequester,
                imageUri = uiState.imageUri,
                photoPickerVisible = photoPickerVisible,
                textColor = colorResource(R.color.black),
                iconColor = colorResource(R.color.white),
                isFavourite = uiState.myWorkoutData.isFavorite,
                onFavouriteChange = { favorite ->
                    viewModel.viewModelScope.launch { SaveFavoriteTemplateCoroutine(viewModel, favorite)() }
                },
                switchFlags = 0,
                onSave = { viewModel.viewModelScope.launch { viewModel.saveToMyWorkoutsCoroutine() } },
            )(this)
        }
        // Photo options appear only while the flag is on, and which buttons show depends on the
        // permission state.
        if (photoPickerVisible.value) item {
            when (val permissions = uiState.permissions) {
                // Both revoked states, temporary and permanent, show a single button that hands
                // that exact state to onRequestPermissions, which lets the caller tell them apart.
                PermissionRevocationState.SOME_OR_ALL_PERMISSIONS_REVOCATED,
                PermissionRevocationState.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT ->
                    OutlinedButton(onClick = { onRequestPermissions(permissions) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        Text(stringResource(R.string.txt_allow_photo_access))
                    }
                else -> Row(Modifier.padding(horizontal = 16.dp)) {
                    // Any other permission state gives two equal-width buttons, take a photo or
                    // choose from the gallery, and each passes its PhotoAction to onLoadPhoto.
                    OutlinedButton(onClick = { onLoadPhoto(PhotoAction.TakePhotoAction) }, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.txt_take_photo))
                    }
                    OutlinedButton(onClick = { onLoadPhoto(PhotoAction.ChoosePhotoGalleryAction) }, modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                        Text(stringResource(R.string.txt_choose_photo_gallery))
                    }
                }
            }
        }
        // While loading, the spinner is added after the other items instead of replacing them, so
        // the form stays visible.
        if (uiState.loading) item {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
    }
}

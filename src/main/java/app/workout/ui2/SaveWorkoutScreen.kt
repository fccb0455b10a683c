package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.gym.PermissionRevocationState
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.workout.coroutines.SaveFavoriteTemplateCoroutine
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.coroutines.UpdateWorkoutNameLambda
import app.workout.coroutines.saveToMyWorkoutsCoroutine
import com.proyecto.elcomplex.tgcustom.R
import kotlinx.coroutines.launch

/**
 * Saves the workout among the member's own workouts (SaveWorkoutSessionActivity's only screen,
 * written from its callers): the name, the favourite mark and the photo (taken or chosen, handed
 * to the activity; a refused permission is handed back through [onRequestPermissions]); Save sends
 * it through the view model, and once the service has it [onSaved] ends the flow.
 */
@Composable
fun SaveWorkoutScreen(
    viewModel: SaveToMyWorkoutsViewModel,
    onBack: () -> Unit,
    onSaved: () -> Unit,
    onRequestPermissions: (PermissionRevocationState) -> Unit,
    onLoadPhoto: (PhotoAction) -> Unit,
) {
    val uiState by viewModel.uiStateFlow.collectAsState()

    LaunchedEffect(uiState.onSavedWorktoutConfirm) {
        if (uiState.onSavedWorktoutConfirm) onSaved()
    }

    Column(Modifier.fillMaxSize()) {
        header(
            toolbarConfig = ToolbarConfig(
                titleText = stringResource(R.string.txt_option_save_to_my_workouts),
                isBack = true,
                onClickBack = onBack
            )
        )
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(
                value = uiState.myWorkoutData.name,
                onValueChange = { UpdateWorkoutNameLambda(viewModel, it)() },
                label = { Text(stringResource(R.string.txt_workout_name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // the whole row (box and label) marks or unmarks the favourite
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.toggleable(value = uiState.myWorkoutData.isFavorite) { favorite ->
                    viewModel.viewModelScope.launch { SaveFavoriteTemplateCoroutine(viewModel, favorite)() }
                }
            ) {
                Checkbox(checked = uiState.myWorkoutData.isFavorite, onCheckedChange = null)
                Text(stringResource(R.string.txt_mark_as_favorite))
            }
            when (val permissions = uiState.permissions) {
                PermissionRevocationState.SOME_OR_ALL_PERMISSIONS_REVOCATED,
                PermissionRevocationState.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT ->
                    OutlinedButton(onClick = { onRequestPermissions(permissions) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.txt_allow_photo_access))
                    }
                else -> Row {
                    OutlinedButton(onClick = { onLoadPhoto(PhotoAction.TakePhotoAction) }, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.txt_take_photo))
                    }
                    OutlinedButton(onClick = { onLoadPhoto(PhotoAction.ChoosePhotoGalleryAction) }, modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                        Text(stringResource(R.string.txt_choose_photo_gallery))
                    }
                }
            }
            if (uiState.loading) {
                CircularProgressIndicator(Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
            }
            Button(
                onClick = { viewModel.viewModelScope.launch { viewModel.saveToMyWorkoutsCoroutine() } },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.black),
                    contentColor = colorResource(R.color.white)
                ),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) {
                Text(stringResource(R.string.btn_txt_save))
            }
        }
    }
}

/*
 * Profile screen that shows the name and photo from ProfileNameViewModel's state flow in a lazy
 * list with a header, a tab bar and the body of the selected tab. Changing the photo runs a chain
 * of activity launchers. A click on edit photo requests camera and storage permissions, and a full
 * grant opens the gallery-or-camera picker. The captured or picked image goes to the image editor,
 * and the URI the editor returns is written into the view model state. A denial opens either a
 * retry dialog or a go-to-settings dialog, chosen from the permission rationale flags.
 */
package app.profile2

import android.Manifest
import android.app.Activity
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import app.imagepicker.EditImageContract
import app.imagepicker.EditImageObject
import app.imagepicker.PickImageContract
import app.training.CalendarLog
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import levelresult.ConfirmDialog
import levelresult.PhotoPickerButton
import profile.progress.ProfileNameViewModel

/**
 * All navigation callbacks pass straight through to ProfileContent except
 * onClickPermissionSettings, which only the settings dialog's confirm button calls.
 */
@Composable
fun ProfileScreen(
    profileViewModel: ProfileNameViewModel,
    activity: Activity,
    onClickQR: () -> Unit,
    onClickSettings: () -> Unit,
    onClickWallet: () -> Unit,
    onClickOption: (HealthTestArguments) -> Unit,
    onClickRegisterWeight: (shouldGoBack: Boolean) -> Unit,
    onClickManualRegisterWeight: () -> Unit,
    onClickWorkout: (sessionId: String) -> Unit,
    onClickSession: (session: CalendarLog) -> Unit,
    onClickActivityOrSport: (exercise: Exercise) -> Unit,
    onAddNewActivity: (centerResource: Long) -> Unit,
    onClickPermissionSettings: () -> Unit
) {
    // Collecting the flow recomposes the screen on every emission; its value is destructured
    // further down into name and photo.
    val stateFlow by profileViewModel.stateFlow.collectAsState()
    val settingsRepository = profileViewModel.settingsRepository
    // Colors are read from settings on every recomposition rather than remembered.
    val primaryColor = settingsRepository.colors.primaryColor()
    val secondaryColor = settingsRepository.colors.secondaryColor()

    // Each flag drives one dialog below. remember keeps the flags across recompositions but not
    // across activity recreation, so an open dialog closes on a configuration change.
    var showCameraDialog by remember { mutableStateOf(false) }
    var showInfoDialog by remember { mutableStateOf(false) }
    var showPermissionsAcceptedDialog by remember { mutableStateOf(false) }

    // The storage permission depends on the API level: READ_MEDIA_IMAGES from TIRAMISU (Android
    // 13) on, READ_EXTERNAL_STORAGE before it.
    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        },
    )
    // The result maps each requested permission to whether it was granted. If both are already
    // granted, the request returns at once, so a repeat edit click goes straight to the picker.
    val permissionsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val deniedList = result.filter { !it.value }
        // Any denied entry, or an empty result, counts as failure; the photo source picker opens
        // only when both are granted.
        if (result.isNotEmpty() && deniedList.isEmpty()) {
            showPermissionsAcceptedDialog = true
        } else {
            // Uses the same API-level choice as the request array, so the rationale check looks at
            // the permission that was actually asked for.
            val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            // These calls return false for a granted permission and for one the system will no
            // longer prompt for.
            val shouldShowStoragePermissionRational = ActivityCompat.shouldShowRequestPermissionRationale(activity, storagePermission)
            val shouldShowCameraPermissionRational = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)

            // The settings dialog opens only when neither permission can show a rationale.
            // Example: camera granted and storage denied for good gives false for both, so it
            // opens; camera denied once gives true for camera, so the retry dialog opens instead.
            if (!shouldShowStoragePermissionRational && !shouldShowCameraPermissionRational) {
                // Permission is permanently denied
                showInfoDialog = true
            } else {
                // Permission denied
                showCameraDialog = true
            }
        }
    }

    val editImageLauncher = rememberLauncherForActivityResult(
        contract = EditImageContract()
    ) { uri ->
        if (uri != null) {
            // "CLOSE_VIEW" marks an editor that was closed without a result
            if (uri.toString() != "CLOSE_VIEW") {
                // Replaces the whole state and reads personal data twice to build the name as
                // first name, a space and last name. The name is rebuilt even though only the
                // photo changed.
                profileViewModel.state.value = ProfileNameViewModel.State(
                    profileName = profileViewModel.settingsRepository.getPersonalData().name + " " + profileViewModel.settingsRepository.getPersonalData().lastName,
                    profilePhoto = uri.toString()
                )
            }
        } else {
            // A null editor result is reported with the image-too-large toast.
            Toast.makeText(activity, R.string.txt_image_very_big, Toast.LENGTH_SHORT).show()
        }
    }

    // TakePicture writes into the URI given at launch and returns only a success flag. The URI is
    // therefore read back from profileViewModel.photoUri, which onClickCamera must set before
    // launching.
    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            profileViewModel.photoUri?.let {
                editImageLauncher.launch(EditImageObject(it, 1))
            }
        }
    }

    // A null result, such as a cancelled pick, is ignored without any message.
    val pickFileLauncher = rememberLauncherForActivityResult(
        contract = PickImageContract()
    ) { uri ->
        if (uri != null) {
            editImageLauncher.launch(EditImageObject(uri, 1))
        }
    }

    // Destructuring takes the state's first two components, in order: name, then photo.
    val (name, photoUri) = stateFlow

    // Edit photo always starts with the permission request, so the picker can open only from the
    // permission callback.
    ProfileContent(
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        profileName = name,
        profilePhoto = photoUri,
        onClickQR = onClickQR,
        onClickSettings = onClickSettings,
        onClickWallet = onClickWallet,
        onClickOption = onClickOption,
        onClickRegisterWeight = onClickRegisterWeight,
        onClickManualRegisterWeight = onClickManualRegisterWeight,
        onClickWorkout = onClickWorkout,
        onClickSession = onClickSession,
        onClickActivityOrSport = onClickActivityOrSport,
        onAddNewActivity = onAddNewActivity,
        onClickEditPhoto = {
            permissionsLauncher.launch(permissions)
        }
    )
    // Retry dialog: its confirm button requests the same permissions again. Its color is the
    // packed Compose Color value converted to Long.
    ConfirmDialog(
        show = showCameraDialog,
        title = stringResource(id = R.string.txt_information_label),
        text = stringResource(id = R.string.txt_permission_change_profile_picture),
        confirmText = stringResource(id = R.string.btn_txt_accept),
        onConfirm = {
            showCameraDialog = false
            permissionsLauncher.launch(permissions)
        },
        dismissText = stringResource(id = R.string.btn_txt_cancel),
        onDismiss = {
            showCameraDialog = false
        },
        color = primaryColor.value.toLong()
    )
    // Settings dialog for permissions that can no longer be requested; its confirm button hands
    // off to onClickPermissionSettings.
    ConfirmDialog(
        show = showInfoDialog,
        title = stringResource(id = R.string.txt_information_label),
        text = stringResource(id = R.string.txt_force_permission_change_profile_picture),
        confirmText = stringResource(id = R.string.btn_txt_settings),
        onConfirm = {
            showInfoDialog = false
            onClickPermissionSettings.invoke()
        },
        dismissText = stringResource(id = R.string.btn_txt_cancel),
        onDismiss = {
            showInfoDialog = false
        },
        color = primaryColor.value.toLong()
    )
    // Photo source picker. Each choice closes it first. The camera choice creates an image file,
    // turns it into a URI and stores that URI on the view model before TakePicture is launched.
    PhotoPickerButton(
        title = stringResource(id = R.string.txt_change_profile_picture_title),
        show = showPermissionsAcceptedDialog,
        color = primaryColor,
        onDismiss = {
            showPermissionsAcceptedDialog = false
        },
        onClickGallery = {
            showPermissionsAcceptedDialog = false
            pickFileLauncher.launch(0)
        },
        onClickCamera = {
            showPermissionsAcceptedDialog = false
            val uri = DateUtils.getUriForFile(activity, DateUtils.createImageFile(activity))
            profileViewModel.photoUri = uri
            takePictureLauncher.launch(uri)
        }
    )
}

/**
 * Stateless except for the selected tab. Every item object is rebuilt on each recomposition and
 * invoked at once with its item scope.
 */
@Composable
fun ProfileContent(
    primaryColor: Color,
    secondaryColor: Color,
    profileName: String,
    profilePhoto: String?,
    onClickQR: () -> Unit,
    onClickSettings: () -> Unit,
    onClickWallet: () -> Unit,
    onClickOption: (HealthTestArguments) -> Unit,
    onClickRegisterWeight: (shouldGoBack: Boolean) -> Unit,
    onClickManualRegisterWeight: () -> Unit,
    onClickWorkout: (sessionId: String) -> Unit,
    onClickSession: (session: CalendarLog) -> Unit,
    onClickActivityOrSport: (exercise: Exercise) -> Unit,
    onAddNewActivity: (centerResource: Long) -> Unit,
    onClickEditPhoto: () -> Unit,
) {
    // The tab index is remembered but not saved, so it resets to 0 when the activity is recreated.
    // ProfileTabsItem receives the MutableState itself so it can switch tabs.
    val selectedTab = remember { mutableStateOf(0) }
    LazyColumn {
        item {
            ProfileActionsItem(
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                title = profilePhoto,
                onClickQr = onClickQR,
                onClickSettings = onClickSettings,
                onClickWallet = onClickWallet,
                onClickEditPhoto = onClickEditPhoto,
            ).invoke(this)
        }
        item {
            ProfileTabsItem(
                profileName = profileName,
                primaryColor = primaryColor,
                selectedTab = selectedTab
            ).invoke(this)
        }
        // Index 0 shows the progress body and 1 the activity body. Any other value shows only the
        // header and the tab bar.
        when (selectedTab.value) {
            0 -> item {
                ProfileProgressItem(
                    onClickOption = onClickOption,
                    onClickRegisterWeight = onClickRegisterWeight,
                    onClickManualRegisterWeight = onClickManualRegisterWeight
                ).invoke(this)
            }
            1 -> item {
                ProfileActivityItem(
                    onClickWorkout = onClickWorkout,
                    onClickSession = onClickSession,
                    onClickActivityOrSport = onClickActivityOrSport,
                    onAddNewActivity = onAddNewActivity
                ).invoke(this)
            }
        }
    }
}

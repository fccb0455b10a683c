/*
 * Shows a facial-ID setup screen and runs its capture flow: camera permission, then camera
 * capture, then an image edit step, then an upload. FacialIdScreen holds the state, the launchers
 * and the dialogs, and passes plain callbacks and colors to FacialIdContent, which only draws. The
 * photo URI must be created before the camera starts, because the capture callback later reads
 * viewModel.photoUri to find the image. One dialog covers a denied permission, and another opens
 * when the upload calls back with success.
 */
package app.facerecognition

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.components.InfoDialog
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import app.ui.components.LoadingView
import app.ui.components.PrimaryButton
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import app.imagepicker.CameraCaptureContract
import app.facerecognition2.FaceRecognitionConfigViewModel
import app.imagepicker.EditImageContract
import app.imagepicker.EditImageObject
import org.koin.androidx.compose.getViewModel

/**
 * Stateless layout: a header with back navigation, a scrolling list of instructions and a start
 * button pinned as the bottom bar. It only forwards onClickBack and onStartClick, and starts no
 * work itself.
 */
@Composable
fun FacialIdContent(
    onClickBack: () -> Unit,
    onStartClick: () -> Unit,
    color: Color,
    textColor: Color,
) {

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            header(
                ToolbarConfig(
                    titleText = stringResource(id = R.string.txt_id_facial),
                    isBack = true,
                    onClickBack = onClickBack,
                    colorComponent = colorResource(id = R.color.white),
                )
            )
        },
        bottomBar = {
            PrimaryButton(
                buttonText = stringResource(id = R.string.btn_txt_start),
                currentColor = color,
                contentColor = textColor,
                onClickButton = onStartClick
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // The icon is tinted with the color passed in, and its null contentDescription keeps
            // accessibility services from announcing it.
            Image(
                painter = painterResource(id = R.drawable.ic_face_recognition),
                contentDescription = null,
                modifier = Modifier
                    .padding(39.dp)
                    .size(45.dp)
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(color)
            )

            Text(
                text = stringResource(id = R.string.txt_before_config_id_facial),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = titleTextStyle()
            )
            Spacer(Modifier.height(24.dp))

            // These resource ids are shown in this order. The loop below treats index 3 as the
            // last entry, so adding or reordering messages changes which one gets the suffix.
            val messages = arrayOf(
                R.string.txt_before_config_id_facial_msg_1,
                R.string.txt_before_config_id_facial_msg_2,
                R.string.txt_before_config_id_facial_msg_3,
                R.string.txt_before_config_id_facial_msg_4
            )

            // Each message becomes a row holding a tinted check icon and its text, and every row,
            // the last one included, is followed by 16dp of space.
            messages.forEachIndexed { index, message ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = color
                    )
                    Spacer(Modifier.width(8.dp))
                    // The last message ends with a smiley
                    val text = if (index == 3) {
                        // The "%s %s" format joins the localized text and the suffix with a single
                        // space.
                        String.format(
                            "%s %s",
                            stringResource(id = message),
                            "\uD83D\uDE03"
                        )
                    } else {
                        stringResource(id = message)
                    }
                    Text(text = text, modifier = Modifier.fillMaxWidth(), style = bodyTextStyle())
                }
                Spacer(Modifier.height(16.dp))

            }

            Spacer(Modifier.height(102.dp))
        }
    }
}

/**
 * Connects the view model to the UI and owns the local dialog flags. Each launcher and the
 * permission state is remembered across recompositions, so a callback that arrives later still
 * reaches this screen's state.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun FacialIdScreen(
    onBackPressed: () -> Unit,
    onNavWithPhoto: () -> Unit,
    viewModel: FaceRecognitionConfigViewModel = getViewModel()
) {

    val context = LocalContext.current
    // True while the success dialog should be visible.
    var showSuccessDialog by remember { mutableStateOf(false) }
    // collectAsState makes the screen recompose whenever isLoading changes, which switches between
    // the loader and the content.
    val loading = viewModel.isLoading.collectAsState()
    // primary tints the icon, the check marks, the loader and both dialogs. secondary is used only
    // as the button's content color.
    val primary = viewModel.settingsRepository.colors.primary
    val secondary = viewModel.settingsRepository.colors.secondary

    // Final step of the chain. It receives the edited image as a possibly null URI and hands it to
    // uploadPhoto, along with a callback that opens the success dialog.
    val editImageLauncher = rememberLauncherForActivityResult(
        EditImageContract()
    ) { uri: Uri? ->
        viewModel.uploadPhoto(uri, context) { showSuccessDialog = true }
    }

    // Declared after editImageLauncher because its callback launches that launcher. The contract
    // reports only a Boolean, so the image location comes from viewModel.photoUri. If the capture
    // fails or photoUri is null, the flow stops without any message.
    val cameraLauncher = rememberLauncherForActivityResult(CameraCaptureContract()) { ok ->
        if (ok) {
            viewModel.photoUri?.let { uri ->

                editImageLauncher.launch(
                    EditImageObject(
                        imageUri = uri,
                        typeImageAction = 2
                    )
                )
            }
        }
    }

    var showPermissionDialog by remember { mutableStateOf(false) }

    // This callback is the only path to the camera. On a grant it creates a fresh photo URI and
    // launches the capture with it. On a denial it shows the permission dialog.
    val permissionState = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        if (granted) {
            showPermissionDialog = false
            cameraLauncher.launch(viewModel.createPhotoUri(context))
        } else {
            showPermissionDialog = true
        }
    }

    // The dialogs below sit outside this branch, so they stay composed while the loader is
    // showing.
    if (loading.value) {
        LoadingView(color = primary)
    } else {
        // The start button always goes through a permission request. The request's result
        // callback, not this lambda, decides whether the camera opens.
        FacialIdContent(
            onClickBack = onBackPressed,
            onStartClick = {
                permissionState.launchPermissionRequest()
            },
            color = primary,
            textColor = secondary
        )
    }

    // The message, the confirm text and the confirm action all check shouldShowRationale. When it
    // is true the dialog explains the need and asks again. When it is false after a denial, the
    // confirm button sends the user to system settings instead.
    InfoDialog(
        show = showPermissionDialog,
        title = stringResource(id = R.string.txt_information_label),
        message = stringResource(
            id = if (permissionState.status.shouldShowRationale) R.string.txt_permission_take_photo_facial_id
            else R.string.txt_permission_take_photo_facial_id_settings
        ),
        confirmText = stringResource(
            id = if (permissionState.status.shouldShowRationale) R.string.txt_ok
            else R.string.btn_txt_settings
        ),
        onConfirm = {
            if (permissionState.status.shouldShowRationale) {
                // A new request returns through the permissionState callback, which hides this
                // dialog if the permission is granted.
                permissionState.launchPermissionRequest()
            } else {
                // The permission can no longer be requested, so open the app's system settings
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // This flag lets startActivity work even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A "package" scheme URI built from this app's package name points the settings
                // screen at this app's own details page.
                intent.data = Uri.fromParts("package", context.packageName, null)
                // showPermissionDialog is not cleared here, so the dialog is still showing when
                // the user comes back from settings.
                context.startActivity(intent)
            }
        },
        cancelText = stringResource(id = R.string.btn_txt_cancel),
        onCancel = { showPermissionDialog = false },
        color = primary
    )

    // Opens once uploadPhoto calls its success callback. The title is empty, so only the subtitle
    // and the body carry text.
    LevelResultDialog(
        isVisible = showSuccessDialog,
        dialogScreenConfig = ErrorScreenState(
            title = "",
            subtitle = stringResource(id = R.string.txt_is_your_best_photo),
            body = stringResource(id = R.string.txt_facialid_is_ok),
            primaryText = stringResource(id = R.string.btn_txt_it_is_understood),
            onPrimary = {
                onNavWithPhoto()
                showSuccessDialog = false
            }
        ),
        type = LevelResultScreen.SUCCESS,
    )
}

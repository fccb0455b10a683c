/*
 * Screen for one virtual-class video. It shows a back toolbar, a lazy list (preview, subtitle, tab
 * header, description) and a bottom button whose state comes from the view model. Tapping the
 * preview opens the URL and enables validation. The enabled button then calls ValidateVideoAction.
 * Each resume pushes the state into the view model again, and an error flag shows a blocking
 * dialog.
 */
package app.classes.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.dalvotix.viewmodel.DalvoTixDetailsViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import org.koin.androidx.compose.koinViewModel
import app.ui.components.ButtonState
import toolbar.header
import app.ui.components.ToolbarConfig
import app.ui.components.TextButton

@Composable
fun VirtualClassScreen(
    onClickBack: () -> Unit,
    virtualClass: Video,
    viewModel: DalvoTixDetailsViewModel = koinViewModel()
) {
    // uiState is a pair: first is the allow-validation flag and second carries validated and
    // error.
    val uiState by viewModel.uiState.collectAsState()
    // Splitting keeps every part, so "A|B|C" gives three entries. A null title gives an empty
    // list, which makes the subtitle empty.
    val listTitle = virtualClass.title?.split("|") ?: emptyList()
    val context = LocalContext.current
    // Both colours are read from the repository as colour ints and wrapped into Compose colours.
    val colorComponent = Color(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
    val colorIcons = Color(viewModel.settingsRepository.customAppRepository.getButtonTextColor())
    Scaffold(
        topBar = {
            header(
                toolbarConfig = ToolbarConfig(
                    isBack = true,
                    onClickBack = onClickBack,
                    colorIcons = R.color.white
                ),
                0
            )
        },
        bottomBar = {
            // The first value of the state tells whether validation is currently allowed
            if (uiState.second.validated) {
                // An already validated video shows a disabled button with the "validated" label in
                // the app colours.
                TextButton(
                    stringResource(id = R.string.txt_btn_virtual_classes_validated),
                    ButtonState.DISABLED,
                    Modifier.padding(16.dp),
                    noOpAction,
                    colorComponent,
                    colorIcons
                )
            } else if (!uiState.second.validated && uiState.first) {
                // Only when the video is not validated and validation is allowed does the button
                // become enabled and green and call ValidateVideoAction.
                TextButton(
                    stringResource(id = R.string.btn_txt_validate_label),
                    ButtonState.ENABLED,
                    Modifier.padding(16.dp),
                    ValidateVideoAction(viewModel, virtualClass),
                    colorResource(id = R.color.status_green),
                    Color.White
                )
            } else {
                // Otherwise the validate label is shown disabled. It stays disabled until opening
                // the video's URL succeeds and sets the allow flag.
                TextButton(
                    stringResource(id = R.string.btn_txt_validate_label),
                    ButtonState.DISABLED,
                    Modifier.padding(16.dp),
                    noOpCallback,
                    colorComponent,
                    colorIcons
                )
            }
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        ) {
            // The item order fixes the layout: preview, subtitle, tab header, then description.
            item { VideoPreviewItem(context, virtualClass, viewModel) }
            item { VideoSubtitleItem(listTitle) }
            item { VideoDescriptionTabsItem(colorComponent) }
            item { VideoDescriptionItem(virtualClass) }
        }
    }
    // The dialog stays visible while the error flag is true. Its only button calls
    // closeErrorDialog.
    if (uiState.second.error) {
        LevelResultDialog(
            isVisible = true,
            dialogScreenConfig = ErrorScreenState(
                title = stringResource(id = R.string.txt_ops),
                subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
                body = stringResource(id = R.string.txt_read_qr_error),
                detail = stringResource(id = R.string.txt_cant_reservation_message),
                primaryText = stringResource(id = R.string.btn_txt_try_again),
                onPrimary = {
                    viewModel.closeErrorDialog()
                }
            ),
            type = LevelResultScreen.ERROR
        )
    }
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // On every resume, including a return from the Custom Tab, this passes the current
            // allow flag together with the video argument's own isValidated value as the validated
            // argument.
            viewModel.setIsEnableValidate(uiState.first, virtualClass.isValidated)
        }
    }
}

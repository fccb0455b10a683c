/*
 * Shows the detail of a requested reward and lets the user cancel that request. RedeemRewardScreen
 * reads the colours, the regional date setting and the center time zone from the view model's
 * settings repository, then hands them with the reward data to RedeemRewardContent for rendering.
 * Cancelling goes through a warning dialog, then the view model's cancelRedeem, then either
 * navigation back or an error dialog. The warning flag lives in the content composable, while the
 * error flag lives in the screen and is passed down as a plain Boolean.
 */
package app.rewards2

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import app.rewards.viewmodel.RedeemViewModel
import app.ui.support.DateUtils
import app.ui.theme.bodyTextStyle
import app.ui.theme.boldTextStyle
import app.ui.theme.smallTextStyle
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import components.BottomButton
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import org.koin.androidx.compose.koinViewModel
import widgets.AppDivider
import widgets.Toolbar
import widgets.ToolbarData

/**
 * The caller's onBackClick is passed on as onCancelClick, for the toolbar back arrow, and is also
 * called after a successful cancel. The content's own onBackClick only hides the error dialog, so
 * keep these two apart when rewiring navigation.
 */
@Composable
internal fun RedeemRewardScreen(
    data: RedeemViewData?,
    viewModel: RedeemViewModel = koinViewModel(),
    onBackClick: () -> Unit,
) {
    // Visibility of the error dialog shown when cancelling the request fails
    val showDialog = remember { mutableStateOf(false) }
    // The primary colour becomes the cancel button's background and the secondary colour becomes
    // its text colour.
    val points = viewModel.settingsRepository.colors.primaryColor()
    val pointsBackground = viewModel.settingsRepository.colors.secondaryColor()

    // With null data nothing is drawn. LaunchedEffect keyed on Unit runs onBackClick once when it
    // enters composition, and recomposition does not repeat the navigation.
    data?.let {
        // The regional date setting and the IANA zone are used only by DateUtils.reformat to
        // render the request date.
        val date = viewModel.settingsRepository.getRegionalSettings().date
        val timeZoneData = viewModel.settingsRepository.getCenterSettings()
        // onConfirm captures the ids of this reward, and cancelRedeem reports a success flag. True
        // leaves the screen, and false raises showDialog so the error dialog appears.
        RedeemRewardContent(
            data = it,
            date = date,
            timeZoneData = timeZoneData,
            showDialog = showDialog.value,
            points = points,
            pointsBackground = pointsBackground,
            onBackClick = {
                showDialog.value = false
            },
            onCancelClick = onBackClick,
            onConfirm = {
                viewModel.cancelRedeem(it.idRewardRedeem, it.idRedeem) { success ->
                    if (success) onBackClick() else showDialog.value = true
                }
            },
        )
    } ?: LaunchedEffect(Unit) { onBackClick() }
}

/**
 * Stateless apart from showWarning. The error dialog's visibility is controlled entirely by the
 * caller through showDialog.
 */
@Composable
internal fun RedeemRewardContent(
    data: RedeemViewData,
    date: String,
    timeZoneData: TimeZoneData,
    showDialog: Boolean,
    points: Color,
    pointsBackground: Color,
    onBackClick: () -> Unit,
    onCancelClick: () -> Unit,
    onConfirm: () -> Unit,
) {

    // Visibility of the confirmation dialog shown before cancelling the request
    val showWarning = remember { mutableStateOf(false) }

    // The bottom button is always enabled and never cancels directly. It only opens the warning
    // dialog, so every cancel needs a second confirmation.
    Scaffold(
        bottomBar = {
            val cancelButton = stringResource(id = R.string.btn_txt_detail_rewards_requested_cancel)
            BottomButton(
                text = cancelButton,
                backgroundColor = points,
                textColor = pointsBackground,
                onClick = {
                    showWarning.value = true
                },
                isEnabled = true,
            )
        },
    ) {
        // padding(it) keeps the content clear of the bottom bar, and verticalScroll lets a long
        // description scroll.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState()),
        ) {
            val tvRequested = stringResource(id = R.string.txt_detail_rewards_requested)
            // The back arrow calls onCancelClick, which leaves the screen without cancelling the
            // request.
            Toolbar(
                ToolbarData(
                    title = tvRequested,
                    showBackButton = true,
                    onBackClick = onCancelClick,
                    backgroundColor = colorResource(id = R.color.white),
                ),
            )
            AppDivider()

            // The photo loads asynchronously into a fixed 192 dp high box. Fit scales it to show
            // the whole image without cropping.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(data.photo)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(192.dp),
                contentScale = ContentScale.Fit,
            )
            // SpaceBetween pushes the points to the start edge and the request date to the end
            // edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_general_low),
                        end = dimensionResource(id = R.dimen.margin_general_medium),
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.txt_points_count, data.points),
                    style = boldTextStyle(),
                )
                // The raw data.date is reformatted with the regional setting and the center's IANA
                // zone before it is inserted into the string resource.
                Text(
                    text = stringResource(
                        R.string.txt_rewards_detail_requested_date,
                        DateUtils.reformat(data.date, date, timeZoneData.timeZoneByIana),
                    ),
                    style = smallTextStyle(),
                )
            }
            Text(
                text = data.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_general_low),
                        end = dimensionResource(id = R.dimen.margin_general_medium),
                    ),
                style = titleTextStyle(),
            )
            Text(
                text = stringResource(R.string.txt_description),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = 45.dp,
                    end = dimensionResource(id = R.dimen.margin_general_medium),
                ),
                style = subtitleTextStyle(),
            )
            Text(
                text = data.description,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = 24.dp,
                    end = dimensionResource(id = R.dimen.margin_general_medium),
                ),
                style = bodyTextStyle(),
            )
            // Adds trailing space after the description at the end of the scrolling column.
            Spacer(modifier = Modifier.height(150.dp))

            // In the warning dialog, Yes hides the dialog before calling onConfirm, so the dialog
            // is gone while the request runs. No and the close icon only hide it.
            LevelResultDialog(
                isVisible = showWarning.value,
                dialogScreenConfig = ErrorScreenState(
                    title = stringResource(R.string.txt_warning),
                    subtitle = stringResource(R.string.txt_cancel_requested_rewards),
                    body = stringResource(R.string.txt_cancel_requested_rewards_warning),
                    primaryText = stringResource(R.string.btn_txt_yes),
                    secondaryText = stringResource(R.string.btn_txt_no),
                    onPrimary = {
                        showWarning.value = false
                        onConfirm()
                    },
                    onSecondary = {
                        showWarning.value = false
                    },
                    isClose = true,
                    onClickClose = {
                        showWarning.value = false
                    },
                ),
                type = LevelResultScreen.WARNING,
            )

            // Try again and close both call onBackClick, which clears the screen's showDialog.
            // Neither one retries the request, so the user has to press the cancel button again.
            LevelResultDialog(
                isVisible = showDialog,
                dialogScreenConfig = ErrorScreenState(
                    title = "",
                    subtitle = stringResource(R.string.txt_weigh_error_title),
                    body = stringResource(R.string.txt_msg_modal_error_try_again),
                    primaryText = stringResource(R.string.btn_txt_try_again),
                    onPrimary = onBackClick,
                    isClose = true,
                    onClickClose = {
                        onBackClick()
                    },
                ),
                type = LevelResultScreen.ERROR,
            )
        }
    }
}

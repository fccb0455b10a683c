/*
 * Shows the referrals screen for an ambassador. AmbassadorScreen reads the view model's UI state
 * and the primary and secondary colors, then hands plain values to ReferralsContent, which holds
 * no state of its own. ReferralsContent builds a Scaffold with a bottom button that shares the
 * ambassador URL as text. It shows a progress indicator while loading, and a scrolling list with a
 * header followed by one row per referral.
 */
package app.rewards2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rewards.viewmodel.ReferralsViewModel
import app.ui.components.HeaderDoubleText
import app.ui.components.ToolbarConfig
import app.ui.components.header
import utils.shareText
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun AmbassadorScreen(
    onBackClick: () -> Unit,
    urlAmbassador: String,
    viewModel: ReferralsViewModel = koinViewModel()
) {
    // collectAsState makes each new uiState emission recompose this function, so the loading flag
    // and referral list passed below follow the latest state.
    val state by viewModel.uiState.collectAsState()

    // The colors come from the settings repository rather than from uiState.
    val primaryColor = viewModel.settingsRepository.colors.primaryColor()
    val secondaryColor = viewModel.settingsRepository.colors.secondaryColor()

    // The loading flag is passed as showDivider, and ReferralsContent uses it only to decide
    // whether to draw the progress indicator.
    ReferralsContent(
        onBackClick = onBackClick,
        showDivider = state.loading,
        urlAmbassador = urlAmbassador,
        referrals = state.referrals,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ReferralsContent(
    onBackClick: () -> Unit,
    showDivider: Boolean = false,
    urlAmbassador: String,
    referrals: List<ReferralData> = emptyList(),
    primaryColor: Color,
    secondaryColor: Color
) {
    // The context is captured during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Scaffold(
        bottomBar = {
            IconTextButton(
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                icon = painterResource(id = R.drawable.ic_gift),
                title = stringResource(R.string.txt_share_my_link),
                onClick = {
                    context.shareText(urlAmbassador)
                }
            )
        },
        content = {
            if (showDivider) {
                // The Box fills the width so that the centered spinner sits in the horizontal
                // middle of the content area.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = primaryColor
                    )
                }
            }
            LazyColumn {
                // The header is the first lazy item, so it scrolls away with the rows instead of
                // staying fixed at the top.
                item {
                    val toolbarConfig = ToolbarConfig(
                        titleText = stringResource(R.string.txt_referrals_title),
                        isBack = true,
                        onClickBack = onBackClick,
                        colorComponent = colorResource(R.color.white),
                    )
                    header(
                        toolbarConfig = toolbarConfig,
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                }
                // With an empty list, a single empty item follows the header; otherwise there is
                // one row per referral, in list order.
                if (referrals.isEmpty()) {
                    item {

                    }
                } else {
                    // The subtitle, icon and color of each row all come from the resource ids of
                    // the referral's type, so rows of the same type differ only in their name.
                    items(referrals) { item: ReferralData ->
                        HeaderDoubleText(
                            title = item.nameReferral,
                            subtitle = stringResource(item.typeReferrals.resourceText),
                            icon = painterResource(item.typeReferrals.resourceIcon),
                            color = colorResource(item.typeReferrals.colorResource)
                        )
                    }
                }
                item {

                }
            }
        }
    )
}

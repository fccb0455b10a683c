/*
 * Builds the rewards home section with Jetpack Compose. RewardsHome collects UI state from the
 * view model's flow and reads settings from its settings repository. It turns the section's
 * nullable texts into empty strings and passes everything to RewardsContent, which keeps no state.
 * RewardsContent shows either a loading indicator or a column whose cards and buttons depend on
 * the tutorial and ambassador flags. Requested rewards are drawn through RedeemItem. Colors come
 * in as Long ARGB values and are wrapped in Color wherever they are used.
 */
package app.rewards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import androidx.compose.ui.graphics.Color
import app.ui.components.ConfigItemCard
import app.ui.components.PrimaryButton
import app.ui.components.CenteredLoadingIndicator
import app.ui.components.PhotoTitle
import components.ToolbarAdapters
import org.koin.androidx.compose.koinViewModel
import app.ui.support.DateUtils
import utils.shareText
import app.ui.theme.titleTextStyle
import app.rewards.viewmodel.RewardsHomeViewModel

/**
 * Entry point with navigation callbacks. The view model defaults to the one Koin provides, and the
 * two Long colors set the button and accent colors of every child.
 */
@Composable
fun RewardsHome(
    clickShowRewards: () -> Unit,
    clickGoToRewards: () -> Unit,
    clickGoToRewardsRequested: (RedeemViewData) -> Unit,
    viewModel: RewardsHomeViewModel = koinViewModel(),
    section: HomeTabSection,
    pointsButtonColor: Long,
    pointsButtonTextColor: Long,
) {
    // collectAsState recomposes this function each time uiStateFlow emits, so loading, points and
    // the reward list always show the latest emission.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    // This flag is read from settings on each recomposition and is not observed. A change only
    // appears after something else recomposes this function, and it also gates the reload on
    // resume below.
    val tutorial = viewModel.settingsRepository.getSettings().isTutorialDone
    // The photo falls back to a drawable resource id when the section image or its url is null,
    // which is why photoAmbassador is typed Any. The share lambda reads uiState.urlAmbassador when
    // it is clicked, so it shares the URL from the state current at that composition.
    RewardsContent(
        title = section.name ?: "",
        cardTitle = section.cardTitle ?: "",
        cardSubTitle = section.cardSubtitle ?: "",
        textStartButton = section.button1Text ?: "",
        textRewardPointsButton = section.button2Text ?: "",
        photoAmbassador = section.image?.url ?: R.drawable.photo_redeem_points,
        loading = uiState.loading,
        listRedeem = uiState.listRedeem,
        points = uiState.points.toString(),
        isActiveAmbassador = uiState.isActiveAmbassador,
        isTutorialDone = tutorial,
        timeZone = viewModel.settingsRepository.getRegionalSettings().date,
        timeZoneData = viewModel.settingsRepository.getCenterSettings(),
        onShareRewardsWithYourFriendsClick = {
            context.shareText(uiState.urlAmbassador)
        },
        onShowRewards = clickShowRewards,
        onGoToRewards = clickGoToRewards,
        onGoToRewardsRequested = clickGoToRewardsRequested,
        pointsButtonColor = pointsButtonColor,
        pointsButtonTextColor = pointsButtonTextColor,
    )

    // Reload the rewards data on every resume once the tutorial is done
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME && tutorial) {
            // Runs on every resume, not just the first. Resumes before the tutorial is done send
            // no request, so the view model's current state is left as it is.
            viewModel.requestRewardsSettingsCoroutine()
        }
    }
}

/**
 * Stateless layout. What appears depends only on its arguments, so it can be previewed or tested
 * without a view model.
 */
@Composable
fun RewardsContent(
    title: String,
    cardTitle: String,
    cardSubTitle: String,
    textStartButton: String,
    textRewardPointsButton: String,
    photoAmbassador: Any,
    loading: Boolean,
    listRedeem: List<RedeemViewData>,
    points: String,
    isActiveAmbassador: Boolean,
    isTutorialDone: Boolean,
    timeZone: String,
    timeZoneData: TimeZoneData,
    onShareRewardsWithYourFriendsClick: () -> Unit,
    onShowRewards: () -> Unit,
    onGoToRewards: () -> Unit,
    onGoToRewardsRequested: (RedeemViewData) -> Unit,
    pointsButtonColor: Long,
    pointsButtonTextColor: Long,

    ) {
    // This is the empty Modifier. Each child chains its own padding onto it, and since modifiers
    // are immutable, no padding leaks from one child to the next.
    val modifier = Modifier
    // While loading, the whole column is replaced, so no partial content is shown.
    if (loading) {
        CenteredLoadingIndicator(color = Color(pointsButtonColor))
    } else {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = titleTextStyle()
            )
            // The points card and its count only appear once the tutorial is done. Tapping it
            // calls onShowRewards.
            if (isTutorialDone) {
                ConfigItemCard(
                    modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    configItemCard = ConfigItemCard(
                        title = stringResource(R.string.txt_points_earned),
                        infoAction = stringResource(R.string.txt_request_rewards),
                        infoCount = points
                    ),
                    color = Color(pointsButtonColor),
                    onClickCard = onShowRewards
                )
            }

            // The share button needs both flags. An active ambassador who has not finished the
            // tutorial does not see it.
            if (isActiveAmbassador && isTutorialDone) {
                PrimaryButton(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.margin_general_medium),
                            top = dimensionResource(R.dimen.margin_general_medium),
                            end = dimensionResource(R.dimen.margin_general_medium)
                        ),
                    buttonText = textStartButton,
                    currentColor = Color(pointsButtonColor),
                    contentColor = Color(pointsButtonTextColor),
                    onClickButton = onShareRewardsWithYourFriendsClick
                )
            }
            when {
                // With no requested rewards, the list area renders nothing and the photo card
                // follows straight after the header content.
                listRedeem.isEmpty() -> {

                }

                // With more than one reward, a horizontal row is used. Spacer items of 16dp at
                // both ends act as side margins, and each card is 300dp wide with 4dp padding on
                // each side. For example, two rewards span 16 + 2 × 308 + 16 = 648dp and scroll
                // horizontally on narrower screens.
                listRedeem.size > 1 -> {
                    LazyRow(
                        modifier = modifier.padding(top = 16.dp)
                    ) {
                        item {
                            Spacer(
                                modifier = Modifier
                                    .width(16.dp)
                            )
                        }
                        items(
                            items = listRedeem,
                        ) { reward ->
                            RedeemItem(
                                modifier = Modifier
                                    .width(300.dp)
                                    .padding(horizontal = 4.dp),
                                redeemViewData = reward,
                                date = timeZone,
                                timeZoneData = timeZoneData,
                                titleButtonColor = pointsButtonColor,
                                onRewardClick = onGoToRewardsRequested
                            )
                        }
                        item {
                            Spacer(
                                modifier = Modifier
                                    .width(16.dp)
                            )
                        }
                    }
                }

                else -> {
                    // With exactly one reward, it fills the width with the same 16dp margins as
                    // the other cards. first() cannot throw here because the empty case is handled
                    // above.
                    RedeemItem(
                        modifier = modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        redeemViewData = listRedeem.first(),
                        date = timeZone,
                        timeZoneData = timeZoneData,
                        titleButtonColor = pointsButtonColor,
                        onRewardClick = onGoToRewardsRequested
                    )
                }
            }
            // The photo card is always shown, whatever the tutorial and ambassador state.
            PhotoTitle(
                modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                photo = photoAmbassador,
                title = cardTitle,
                subtitle = cardSubTitle
            )
            // Before the tutorial is done, the bottom button shows the fixed start label instead
            // of the section's text. It calls onGoToRewards in both cases.
            val labelButton =
                if (isTutorialDone) textRewardPointsButton else stringResource(R.string.btn_txt_start)
            PrimaryButton(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_medium),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                buttonText = labelButton,
                currentColor = Color(pointsButtonColor),
                contentColor = Color(pointsButtonTextColor),
                onClickButton = onGoToRewards
            )
        }
    }
}

/**
 * One requested reward as a card. The date string and time zone data decide how the reward's date
 * is displayed.
 */
@Composable
fun RedeemItem(
    redeemViewData: RedeemViewData,
    date: String,
    timeZoneData: TimeZoneData,
    modifier: Modifier = Modifier,
    titleButtonColor: Long,
    onRewardClick: (RedeemViewData) -> Unit

) {
    // The raw reward date is reformatted with DateUtils using the regional date setting and the
    // center's IANA time zone, then inserted into the requested-reward string. A click passes the
    // whole RedeemViewData back to the caller.
    ToolbarAdapters(
        modifier = modifier,
        img = redeemViewData.photo,
        title = redeemViewData.name,
        description = stringResource(
            R.string.txt_requested_reward,
            DateUtils.reformat(redeemViewData.date, date, timeZoneData.timeZoneByIana)
        ),
        onClickListener = { onRewardClick(redeemViewData) },
        textButton = stringResource(R.string.txt_show_details),
        textColorButton = titleButtonColor
    )
}

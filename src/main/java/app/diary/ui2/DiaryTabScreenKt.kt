/*
 * Renders the diary home tab: a pull-to-refresh list with a toolbar and customizable sections,
 * with an ads banner, a poll sheet, an error dialog and a facial-recognition set-up prompt layered
 * over it. State flows one way, from TabDiaryViewModel's uiStateFlow into the composables. User
 * input goes back either as view-model calls or as HomeAction values handed to onActionInTab. Ad
 * clicks are routed by the action's ordinal, and four of those ordinals set a local scroll target
 * that TabScreenContent consumes once and then clears through onTapActionView. Lifecycle events
 * reset the state on create and refresh it on each resume.
 */
package app.diary.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import app.ads.ui.AdsBanner
import app.diary.viewmodel.TabDiaryViewModel
import urls.buildWalletUrl
import app.faceconfig.showConfigPrompt
import app.gym.ConfigAction
import app.photos.DiaryCard
import app.poll2.showPollSheet
import app.ui.components.Toolbar
import app.ui.components.LoadingView
import app.home.HomeAction
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog

@Composable
fun DiaryTabScreen(
    tabDiaryViewModel: TabDiaryViewModel,
    onActionInTab: (HomeAction) -> Unit
) {
    // Collecting the flow as state makes every new emission recompose the whole screen, so each
    // branch below reflects the latest state.
    val uiState by tabDiaryViewModel.uiStateFlow.collectAsState()
    val settingsRepository = tabDiaryViewModel.settingsRepository
    val primaryColor = settingsRepository.colors.primaryColor()
    val secondaryColor = settingsRepository.colors.secondaryColor()
    // Set to true by a swipe, and set back to false only when the loaded branch composes, so the
    // indicator spins until the view model leaves the loading state.
    var refreshing by remember { mutableStateOf(false) }

    val swipeRefreshState = rememberSwipeRefreshState(
        isRefreshing = refreshing
    )
    val context = LocalContext.current
    // Index of the list item to scroll to, -1 when there is nothing to scroll to
    var selectedSectionIndex by remember { mutableStateOf(-1) }

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            refreshing = true
            tabDiaryViewModel.refreshState()
        },
        indicator = { state, trigger ->
            SwipeRefreshIndicator(
                state = state, refreshTriggerDistance = trigger,
                scale = true,
                contentColor = primaryColor
            )
        }
    ) {
        if (uiState.isLoading) {
            LoadingView(color = primaryColor)
            if (uiState.expiredSession) {
                // Keyed on Unit, the session-expired action fires once while the loading branch
                // stays composed, and fires again if the branch is left and re-entered.
                LaunchedEffect(Unit) { onActionInTab(HomeAction.SessionExpired()) }
            }
            // The reward prompt opens the rewards tutorial once per state, which goes on to the rewards.
            if (uiState.showReward) LaunchedEffect(uiState) { onActionInTab(HomeAction.OpenRewardsTutorialEvent(true)) }
        } else {
            // Clearing the flag here stops the swipe indicator once content is on screen after a
            // refresh.
            refreshing = false
            val centerPermission = tabDiaryViewModel.settingsRepository.permissions.centerPermission
            val memberPermission = tabDiaryViewModel.settingsRepository.getMemberPermissionDataSettings()
            // Any exception thrown while reading the permissions falls back to false, so the
            // toolbar still renders without rewards.
            val hasRewards = try {
                centerPermission.isActiveLoyalty ||
                    (centerPermission.isActivePremium && memberPermission.isActiveServicePremiun)
            } catch (e: Exception) {
                false
            }
            TabScreenContent(
                isReceptionHome = hasRewards,
                changeHeight = tabDiaryViewModel.isOnBoardingPending(),
                scrollIndex = selectedSectionIndex,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                onTapActionView = { selectedSectionIndex = -1 },
                onTapAction = onActionInTab,
                homeTabCustomization = uiState.customization
            )
        }
    }
    // The banner is composed only when the state carries ads; a null value shows nothing.
    uiState.ads?.let {
        AdsBanner(
            enabled = true,
            ads = it,
            startTime = 0L,
            endTime = 0L,
            onClickCommercial = { idAdvertiser, action, uri ->

                tabDiaryViewModel.adsRepository.saveIdAdsCache(idAdvertiser)
                if (uri != null) {
                    // The advertiser id is cached before any routing, and a uri takes precedence
                    // over an action when both are present.
                    onActionInTab(HomeAction.WebViewEvent(uri))
                } else if (action != null) {
                    // Routing depends on the enum constant's position, so reordering or inserting
                    // constants in that enum silently changes which branch each ad click takes.
                    when (action.ordinal) {
                        0 -> onActionInTab(HomeAction.ElbeMexEvent(null))

                        1 -> {
                            // The token and center id are read at click time, so the wallet URL
                            // uses the current session rather than one captured when the banner
                            // was composed.
                            val token = tabDiaryViewModel.loginRepository.currentToken()
                            val idCenter = tabDiaryViewModel.centersRepository.getCenterId().toInt()
                            onActionInTab(HomeAction.WebViewEvent(buildWalletUrl(idCenter, context, token)))
                        }

                        2 -> onActionInTab(HomeAction.ElbeMexEvent(null))

                        // Ordinals 3 and 4 build the same wallet URL as ordinal 1, then append a
                        // string resource suffix to it.
                        3 -> {
                            val token = tabDiaryViewModel.loginRepository.currentToken()
                            val idCenter = tabDiaryViewModel.centersRepository.getCenterId().toInt()
                            onActionInTab(
                                HomeAction.WebViewEvent(
                                    buildWalletUrl(idCenter, context, token) +
                                        context.getString(R.string.url_base_easy_query_redirect_fee)
                                )
                            )
                        }

                        4 -> {
                            val token = tabDiaryViewModel.loginRepository.currentToken()
                            val idCenter = tabDiaryViewModel.centersRepository.getCenterId().toInt()
                            onActionInTab(
                                HomeAction.WebViewEvent(
                                    buildWalletUrl(idCenter, context, token) +
                                        context.getString(R.string.url_base_easy_query_redirect_services)
                                )
                            )
                        }

                        5 -> onActionInTab(HomeAction.ShopEvent)

                        // The URL arrives through a callback; when it is null, the click falls
                        // back to checking rewards and polls instead of opening a page.
                        6 -> tabDiaryViewModel.loadCheckInUrl { url ->
                            if (url != null) {
                                onActionInTab(HomeAction.WebViewEvent(url))
                            } else {
                                tabDiaryViewModel.checkRewardAndPolls()
                            }
                        }

                        7 -> onActionInTab(HomeAction.RewardsEvent)

                        8 -> tabDiaryViewModel.loadStoreUrl { url ->
                            onActionInTab(HomeAction.WebViewEvent(url))
                        }

                        9 -> {
                            // A null capacity URL makes the elvis branch run checkRewardAndPolls,
                            // so the click still triggers something.
                            val publicCapacityUrl =
                                tabDiaryViewModel.settingsRepository.permissions.centerSetting.publicCapacityUrl
                            publicCapacityUrl?.let { url ->
                                onActionInTab(HomeAction.WebViewEvent(url))
                            } ?: tabDiaryViewModel.checkRewardAndPolls()
                        }

                        10 -> onActionInTab(HomeAction.OpenChallenges)

                        11 -> onActionInTab(HomeAction.OpenCalendar)

                        12 -> onActionInTab(HomeAction.ChatEvent)

                        13 -> onActionInTab(HomeAction.ProfileEvent)

                        14, 15, 16, 17 -> {
                            // The customization is read from the view model here, not from
                            // uiState.customization. For ordinal 15 with sections [DIARY,
                            // TRAINING], indexOfFirst returns 1 and the scroll target becomes 2.
                            val index = tabDiaryViewModel.getHomeCustomization().sections.indexOfFirst { section ->
                                when (action.ordinal) {
                                    14 -> section.type == HomeTabCustomizationType.DIARY
                                    15 -> section.type == HomeTabCustomizationType.TRAINING
                                    16 -> section.type == HomeTabCustomizationType.BODY_COMPOSITION
                                    17 -> section.type == HomeTabCustomizationType.DIET
                                    else -> false
                                }
                            }
                            // The list starts with the toolbar item before the sections
                            selectedSectionIndex = if (index >= 0) {
                                // A section found at index 2 becomes list item 3.
                                index + 1
                            } else {
                                -1
                            }
                            // Rewards and polls are checked even after a scroll target is set, so
                            // section shortcuts behave like the other fallbacks.
                            tabDiaryViewModel.checkRewardAndPolls()
                        }

                        else -> {
                            tabDiaryViewModel.checkRewardAndPolls()
                        }
                    }
                } else {
                    // When the click carries neither a uri nor an action, the only effect after
                    // caching the advertiser id is the rewards and polls check.
                    tabDiaryViewModel.checkRewardAndPolls()
                }
            }
        )
    }
    // The sheet is visible exactly when the state holds a poll; closing, skipping and sending each
    // go back to the view model with the poll id or params.
    showPollSheet(
        isVisible = uiState.poll != null,
        pollItem = uiState.poll,
        formatDate = settingsRepository.getRegionalSettings().date,
        timeZoneData = settingsRepository.getCenterSettings(),
        centerName = tabDiaryViewModel.centersRepository.getCenterName(),
        onClickClose = { idPoll ->
            tabDiaryViewModel.removePoll(idPoll)
        },
        onSendCustomPoll = { params ->
            tabDiaryViewModel.requestSearchPoll(params)
        },
        onClickSkipPoll = { idPoll ->
            tabDiaryViewModel.requestSkipPoll(idPoll)
        },
        rewardsAppSetting = settingsRepository.getRewardsConfig(),
        idCenter = settingsRepository.colors.primaryColor().value.toLong(),
        idMember = settingsRepository.colors.secondaryColor().value.toLong()
    )
    // Both the primary button and the close control call retryLoad, so dismissing the error also
    // retries the load.
    LevelResultDialog(
        type = LevelResultScreen.ERROR,
        isVisible = uiState.showError,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            body = stringResource(R.string.msg_impossible_to_perform_the_action),
            detail = stringResource(R.string.msg_remember_connection_status),
            primaryText = stringResource(R.string.btn_txt_try_again),
            onPrimary = {
                tabDiaryViewModel.retryLoad()
            },
            isClose = true,
            onClickClose = {
                tabDiaryViewModel.retryLoad()
            }
        )
    )
    // CANCEL only sends HomeAction.None. Every other choice is persisted by passing its ordinal to
    // updateSettings, and only CONFIG_NOW also navigates.
    showConfigPrompt(
        showPrompt = uiState.showFacialRecognition,
        onClickAction = { clubsAction ->
            if (clubsAction == ConfigAction.CANCEL) {
                onActionInTab(HomeAction.None)
            } else {
                tabDiaryViewModel.updateSettings(clubsAction.ordinal)
                // "Set up now" opens the face set-up through NavigationActionHandler.
                if (clubsAction == ConfigAction.CONFIG_NOW) onActionInTab(HomeAction.FaceRecognitionEvent)
            }
        },
        color = settingsRepository.colors.primaryColor(),
        contentColor = settingsRepository.colors.secondaryColor()
    )
    OnLifecycleEvent { event ->
        when (event) {
            // ON_CREATE resets the state before the first resume.
            Lifecycle.Event.ON_CREATE -> tabDiaryViewModel.resetState()
            // ON_RESUME refreshes the state on every return to the foreground, not only the first
            // time.
            Lifecycle.Event.ON_RESUME -> tabDiaryViewModel.refreshState()
            else -> {}
        }
    }
}

@Composable
fun HomeTabSectionItem(
    section: HomeTabSection,
    colorIcon: Color,
    disabledColor: Color,
    onAction: (HomeAction) -> Unit,
    animate: Boolean = false
) {

    // A tap on the card itself sends HomeAction.None, while actions raised inside the card are
    // forwarded unchanged; the call in TabScreenContent leaves animate at false.
    DiaryCard(
        section = section,
        colorIcon = colorIcon,
        disabledColor = disabledColor,
        animation = animate,
        onTapAction = { onAction(it) },
        onTapCard = { onAction(HomeAction.None) }
    )
}

/**
 * Lays out the toolbar as list item 0 and the sections from item 1 on, which is why scroll targets
 * are section index plus one. scrollIndex is -1 for no scroll.
 */
@Composable
fun TabScreenContent(
    isReceptionHome: Boolean,
    changeHeight: Boolean,
    scrollIndex: Int,
    primaryColor: Color,
    secondaryColor: Color,
    onTapActionView: () -> Unit,
    onTapAction: (HomeAction) -> Unit,
    homeTabCustomization: HomeTabCustomization?
) {
    // The list state is remembered so that the scroll effect below can drive the same list the
    // user sees.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        item {
            Toolbar(
                isResponse = isReceptionHome,
                changeHeight = changeHeight,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                onTapAction = onTapAction
            )
        }
        // A null customization renders only the toolbar item.
        items(homeTabCustomization?.sections.orEmpty()) { section ->
            HomeTabSectionItem(
                section = section,
                colorIcon = primaryColor,
                disabledColor = secondaryColor,
                onAction = onTapAction
            )
        }
    }
    // Keyed on scrollIndex, the effect reruns only when the value changes.
    LaunchedEffect(scrollIndex) {
        if (scrollIndex >= 0) {
            listState.animateScrollToItem(scrollIndex)
            // Resetting to -1 after scrolling lets the same section be requested again later,
            // because otherwise the key would not change and the effect would not rerun.
            onTapActionView()
        }
    }
}

/*
 * Renders the centre tab. It collects the view model's UI state and shows a loading view while
 * loading. Once loading ends, it shows a lazy list of header, centre name, sections and contacts,
 * with a centre-choice dialog and a diet message dialog drawn over it. Pulling to refresh, each
 * resume and a matching notification broadcast all call refresh() on the view model. Clicks go to
 * small action classes that hold the view model and the remembered dialog MutableStates, so those
 * states are the shared switches between the list and the dialogs.
 */
package app.centertab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent

import app.ads.ui.CenterSelection
import app.center.CenterViewModel
import app.ui.components.LoadingView

/**
 * Callbacks are handed on unchanged to the list, header and dialogs, except onOpenAccountSelector,
 * which is reached only through PreferenceCheckAction.
 */
@Composable
fun TabCenter(
    mainCenterViewModel: CenterViewModel,
    onClickContactAction: (CenterContactData) -> Unit,
    onClickOptionCenterAction: (CenterTabSection) -> Unit,
    onClickDietOptionAction: (DietTodayData) -> Unit,
    onClickQR: () -> Unit,
    onOpenAccountSelector: () -> Unit,
    onClickWallet: () -> Unit
) {
    val state by mainCenterViewModel.state.collectAsState()
    val colors = mainCenterViewModel.settings.colors
    val primaryColor = colors.primaryColor()
    val secondaryColor = colors.secondaryColor()
    // Drives the swipe indicator: it is set true by a pull and set back to false only by a
    // composition that finds loading finished.
    val isRefreshing = remember { mutableStateOf(false) }
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing.value)
    // The receiver is remembered, so the instance registered on resume is the one unregistered
    // on dispose.
    val receiverRegistered = remember { mutableStateOf(false) }
    val filter = IntentFilter("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
    val receiver = remember { object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (intent != null && action == "com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION") {
                // The extra defaults to false when absent, and the flag is written on the view
                // model before refresh() is called.
                mainCenterViewModel.thereAreNotifications =
                    intent.getBooleanExtra("THERE_NOTIFICATIONS", false)
                mainCenterViewModel.refresh()
            }
        }
    } }
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }
    val showDietDialog = remember { mutableStateOf(false) }

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            isRefreshing.value = true
            mainCenterViewModel.refresh()
        },
        indicator = { refreshState, trigger ->
            SwipeRefreshIndicator(
                refreshState,
                trigger,
                scale = true,
                contentColor = primaryColor
            )
        }
    ) {
        if (state.isLoading) {
            LoadingView(primaryColor)
        } else {
            // While state.isLoading is true this branch is skipped, so a pull keeps the indicator
            // spinning until a composition sees loading finished.
            isRefreshing.value = false
            // Token and flag are read from shared preferences on every composition of this branch.
            val prefs = mainCenterViewModel.contactDetailsCenterRepository.prefs
            // Shown when no token is stored, or when a token is stored and the flag is set
            val showPreference =
                if ((prefs.preferences.getString(prefs.tokenKey, "") ?: "").isNotBlank()) {
                    val storedPrefs = mainCenterViewModel.contactDetailsCenterRepository.prefs
                    (storedPrefs.preferences.getString(storedPrefs.tokenKey, "") ?: "").isNotBlank() &&
                        storedPrefs.preferences.getBoolean(storedPrefs.flagKey, false)
                } else {
                    true
                }

            // Arguments are positional: showActions is always true here, and sections are
            // clickable only when the last load did not end in error.
            LazyTabCenterContent(
                onClickQR,
                onClickWallet,
                PreferenceCheckAction(mainCenterViewModel, onOpenAccountSelector, showDialog),
                showPreference,
                true,
                state.shouldScrollToContact,
                state.selectedIndex,
                !state.isError,
                mainCenterViewModel.getCenterName(),
                state.mainCenterOptions,
                state.secondaryCenterOptions,
                state.contacts,
                onClickContactAction,
                SectionClickAction(
                    mainCenterViewModel,
                    onClickOptionCenterAction,
                    onClickDietOptionAction,
                    showDietDialog
                )
            )
        }
        // Drawn outside the loading check, so it can show over LoadingView; its visibility is
        // showDialog, which PreferenceCheckAction sets true and AccountDialogDismissAction also
        // receives.
        CenterSelection(
            enabled = showDialog.value,
            startTime = primaryColor.value.toLong(),
            endTime = secondaryColor.value.toLong(),
            onClickQR = onClickQR,
            onSaveSelectCenter = AccountDialogDismissAction(mainCenterViewModel, showDialog)
        )
        // Visible while showDietDialog is true; SectionClickAction and DietDialogConfirmAction
        // both receive that same state.
        MessageDialog(
            show = showDietDialog.value,
            title = stringResource(R.string.txt_not_diet),
            message = stringResource(R.string.txt_contract_diet_message),
            confirmText = stringResource(R.string.txt_ok),
            cancelText = "",
            color = primaryColor,
            onConfirm = DietDialogConfirmAction(mainCenterViewModel, showDietDialog),
            onCancel = {}
        )
    }

    // Keyed on Unit, so onDispose runs once, when the tab leaves composition. The registered check
    // matters because unregisterReceiver throws IllegalArgumentException for a receiver that is
    // not registered.
    DisposableEffect(Unit) {
        onDispose {
            if (receiverRegistered.value) {
                context.unregisterReceiver(receiver)
                receiverRegistered.value = false
            }
        }
    }

    OnLifecycleEvent { event ->
        when (event) {
            // A fresh UiState with isLoading = true shows LoadingView until the view model
            // replaces the state.
            Lifecycle.Event.ON_CREATE -> {
                mainCenterViewModel.mutableState.value = CenterViewModel.UiState(isLoading = true)
            }
            Lifecycle.Event.ON_RESUME -> {
                // Every resume reloads, the first one after create included.
                mainCenterViewModel.refresh()
                // Registration happens on the first resume only; later resumes find the receiver
                // already registered, and it is unregistered once on dispose.
                if (!receiverRegistered.value) {
                    context.registerReceiver(receiver, filter)
                    receiverRegistered.value = true
                }
            }
            else -> {}
        }
    }
}

/**
 * Builds the list in a fixed order: header, centre name, main sections, secondary sections, then
 * the contacts title and contacts when there are any, and the bottom space last. Item positions
 * after the title therefore shift with the number of sections.
 */
@Composable
fun LazyTabCenterContent(
    onClickQR: () -> Unit,
    onClickWallet: () -> Unit,
    onClickSettings: () -> Unit,
    showPreference: Boolean = false,
    showActions: Boolean = false,
    scrollToSection: Boolean = false,
    sectionIndex: Int = 0,
    sectionsEnabled: Boolean = false,
    centerName: String = "",
    mainCenterSections: List<CenterTabSection> = emptyList(),
    secondaryCenterSections: List<CenterTabSection> = emptyList(),
    centerContact: List<CenterContactData> = emptyList(),
    onClickContactAction: (CenterContactData) -> Unit,
    onClickOptionCenterAction: (CenterTabSection) -> Unit
) {
    val listState = rememberLazyListState()
    LazyColumn(state = listState) {
        item {
            CenterHeader(showPreference, showActions, onClickQR, onClickSettings, onClickWallet)
        }
        item {
            CenterTitle(centerName)
        }
        if (mainCenterSections.isNotEmpty()) {
            items(mainCenterSections) { section ->
                CenterSectionItem(section, onClickOptionCenterAction, sectionsEnabled)
            }
        }
        if (secondaryCenterSections.isNotEmpty()) {
            items(secondaryCenterSections.toMutableList()) { section ->
                CenterSectionItem(section, onClickOptionCenterAction, sectionsEnabled)
            }
        }
        if (centerContact.isNotEmpty()) {
            item {
                ContactsTitle()
            }
            items(centerContact) { contact ->
                CenterContactItem(contact, onClickContactAction)
            }
        }
        item {
            BottomSpace()
        }
    }
    // Keyed on scrollToSection only, so a new sectionIndex with the flag unchanged does not scroll
    // again. When the flag flips, the running effect is cancelled and restarted.
    LaunchedEffect(scrollToSection) {
        TabCenterScrollEffect(scrollToSection, listState, sectionIndex)()
    }
}

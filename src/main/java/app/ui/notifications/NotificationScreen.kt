/*
 * Shows the notification history held by NotificationsHistoryViewModel as a scrolling list of date
 * headers and notification rows, with an error dialog and a popup for a single notification. The
 * view model's state flows drive what is drawn. The popup's visibility and content live in local
 * remembered state. Tapping a row marks it read through the view model and opens the popup.
 * Closing the popup marks it read again and hides it. Each resume of the screen's lifecycle
 * reloads the history.
 */
package app.ui.notifications

import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.notifications.PushNotification
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import app.notifications.DateLabel
import app.notifications.NotificationItem
import app.notifications.NotificationsContent
import app.notifications.ShowMoreButton
import km.NotificationsHistoryViewModel
import km.NotificationsHistoryViewModel.NotificationHistoryUiState
import app.ui.components.CenteredLoadingIndicator
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import org.koin.androidx.compose.koinViewModel

/**
 * isFromPushNotification and notificationPushConfig only set the popup's initial state, so the
 * screen can open with a push notification already showing.
 */
@Composable
fun NotificationPushScreen(
    viewModel: NotificationsHistoryViewModel = koinViewModel(),
    isFromPushNotification: Boolean = false,
    notificationPushConfig: NotificationPushConfig,
    onClickBack: () -> Unit,
) {

    // collectAsState makes this function recompose whenever either flow emits.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val hasPushNotificationPending by viewModel.hasPushNotificationPendingFlow.collectAsState()
    // remember has no keys, so new argument values on later recompositions don't reset the popup.
    // first is visibility and second is the content to show.
    val showPushNotificationPair = remember {
        mutableStateOf<Pair<Boolean, NotificationPushConfig?>>(Pair(isFromPushNotification, notificationPushConfig))
    }
    val primaryColor = viewModel.settingsRepository.colors.primaryColor()
    val secondaryColor = viewModel.settingsRepository.colors.secondaryColor()
    val context = LocalContext.current
    // This runs in the composition body, so the broadcast is sent again on every recomposition,
    // for example each time uiState or the pending flag changes.
    val broadCastNotificationIntent = Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").apply {
        putExtra("THERE_NOTIFICATIONS", hasPushNotificationPending) // true if there are pending notifications
    }
    context.sendBroadcast(broadCastNotificationIntent)

    // While loading, only the indicator is drawn: no header, list or show-more button.
    if (uiState.loading) {
        CenteredLoadingIndicator(color = primaryColor)
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                NotificationsContent(onClickBack = onClickBack)
            }

            // Rows are built by index over the flattened data. A null entry, or one of any other
            // class, matches neither branch and renders an empty slot.
            items(uiState.data.size) { itemIndex ->
                val item = uiState.data[itemIndex]
                // Items are matched by their exact class: date headers are Strings, entries are PushNotifications
                if (item?.javaClass == String::class.java) {
                    DateLabel(
                        dateString = item as String,
                        timeZoneData = viewModel.settingsRepository.getCenterSettings(),
                        color = primaryColor
                    )
                } else if (item?.javaClass == PushNotification::class.java) {
                    val notification = item as PushNotification
                    Row(modifier = Modifier) {
                        // A tap marks the notification read first, then opens the popup with that
                        // notification's id and message.
                        NotificationItem(
                            notificationHistory = notification,
                            readColor = primaryColor,
                            onClickNotification = {
                                val idPush = notification.idPush
                                viewModel.markNotificationAsRead(notificationId = idPush)
                                showPushNotificationPair.value = Pair(
                                    true,
                                    NotificationPushConfig(idPush, notification.message)
                                )
                            }
                        )
                    }
                }
            }
            // The button is appended after the last data row, and no click handler is passed to it
            // here.
            item {
                ShowMoreButton(
                    containerColor = primaryColor,
                    contentColor = secondaryColor
                )
            }
        }

    }

    val isErrorOpened = uiState.showError
    // Both buttons replace the whole uiState with a new NotificationHistoryUiState built from
    // flattenNotifications(), so every other field takes its default. Neither button reloads from
    // the repository.
    LevelResultDialog(
        isVisible = isErrorOpened,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            detail = stringResource(id = R.string.msg_remember_connection_status),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            isClose = true,
            onClickClose = {
                viewModel.uiState.value = NotificationHistoryUiState(
                    data = viewModel.flattenNotifications()
                )
            },
            onPrimary = {
                viewModel.uiState.value = NotificationHistoryUiState(
                    data = viewModel.flattenNotifications()
                )
            }
        ),
        type = LevelResultScreen.ERROR
    )

    // On close, the popup marks the given id read when it isn't null, then clears the pair back to
    // hidden with no config.
    NotificationPushContent(
        show = showPushNotificationPair.value.first,
        config = showPushNotificationPair.value.second,
        onClickClose = { idPush ->
            idPush?.let { viewModel.markNotificationAsRead(notificationId = it) }
            showPushNotificationPair.value = Pair(false, null)
        }
    )

    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // isFirstLoad = false tells the view model this is a reload rather than the first
                // fetch. Every other lifecycle event is ignored.
                viewModel.getNotificationHistory(isFirstLoad = false)
            }
            else -> {}
        }
    }
}

/*
 * Loads a paged notification history from a repository, groups the notifications by their date
 * key, and publishes them as one flat list of date headers and notifications through state flows.
 * Pages are fetched fifty at a time. loadMore advances the offset before it fetches, and a failed
 * load-more moves the offset back. Marking one notification or all notifications as read clears
 * the groups and refetches, in a single request from zero, everything loaded so far. First loads
 * also fetch settings to publish whether a push notification is pending.
 */
package km

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.notifications.PushNotification
import app.notifications.LoadMoreState
import app.repository.SettingsRepository
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.NotificationsHistoryRepository

class NotificationsHistoryViewModel(
    val settingsRepository: SettingsRepository,
    private val notificationsHistoryRepository: NotificationsHistoryRepository
) : ViewModel() {

    /**
     * Starts from the default state, and init then sets it to loading until the first result
     * arrives.
     */
    val uiState = MutableStateFlow(NotificationHistoryUiState())
    val uiStateFlow = uiState
    /**
     * Stays SHOW_MORE until a successful page comes back empty, and is LOADING while the fetch for
     * loadMore runs.
     */
    private val showMoreState = MutableStateFlow(LoadMoreState.SHOW_MORE)
    val showMoreStateFlow = showMoreState
    private val hasPushNotificationPending = MutableStateFlow(false)
    val hasPushNotificationPendingFlow = hasPushNotificationPending

    data class NotificationHistoryUiState(
        val loading: Boolean = false,
        val data: ArrayList<Any?> = arrayListOf(),
        val showError: Boolean = false
    )

    init {
        uiState.value = NotificationHistoryUiState(loading = true)
    }

    /**
     * Offset of the newest page requested. loadMore raises it by pageSize, and a failed load-more
     * lowers it again.
     */
    private var offset = 0
    private val pageSize = 50

    /**
     * Keyed by each entry's dateSent string. Each set merges the notifications that arrive for the
     * same key across pages.
     */
    private val notificationMap = HashMap<String, HashSet<PushNotification>>()

    // Date headers (newest first), each followed by its notifications (newest first)
    fun flattenNotifications(): ArrayList<Any?> {
        val flatList = arrayListOf<Any?>()

        // Compares the keys as plain strings, in descending order.
        val sortedKeys = notificationMap.keys.sortedWith(ReverseDateKeyComparator())
        sortedKeys.forEach { key ->
            flatList.add(key)
            notificationMap[key]?.let {
                val sortedList = it.sortedWith(PushDateSentComparator())
                flatList.addAll(sortedList)
            }
        }
        return flatList
    }

    private fun checkNotificationsRead() {
        CoroutineScope(Dispatchers.IO).launch {
            // Any result other than Success, or a cast that throws, yields false.
            val result = withContext(Dispatchers.IO) { settingsRepository.fetchSettings() }
            val hasPushNotificationPending = try {
                if (result is Result.Success) {
                    (result.data as SettingsData).notifications.hasPushNotificationPending
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }

            this@NotificationsHistoryViewModel.hasPushNotificationPending.value = hasPushNotificationPending
        }
    }

    fun getNotificationHistory(
        isFirstLoad: Boolean,
        offset: Int? = null,
        pageSize: Int? = null
    ) {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    // Explicit arguments override the stored paging values without changing them,
                    // so a reload after marking as read leaves offset as it was.
                    notificationsHistoryRepository.getNotificationHistory(
                        offset = offset ?: this@NotificationsHistoryViewModel.offset,
                        pageSize = pageSize ?: this@NotificationsHistoryViewModel.pageSize
                    )
                }

            if (result is Result.Success) {
                // Entries are merged into existing groups, so each further page adds to them
                // instead of replacing them.
                result.data.forEach { entry ->
                    if (notificationMap.containsKey(entry.dateSent)) {
                        notificationMap[entry.dateSent]?.addAll(entry.push)
                    } else {
                        notificationMap[entry.dateSent] =
                            HashSet<PushNotification>().apply { addAll(entry.push) }
                    }
                }
                uiState.value = NotificationHistoryUiState(data = flattenNotifications())
                // An empty page means nothing is left to load, so the load-more control is hidden.
                showMoreState.value = if (result.data.isEmpty()) {
                    LoadMoreState.NOT_SHOW_MORE
                } else {
                    LoadMoreState.SHOW_MORE
                }
                // Only first loads, including the reloads after marking as read, refresh the
                // pending flag.
                if (isFirstLoad) {
                    checkNotificationsRead()
                }
            } else if (result is Result.Failure) {
                // A failed load keeps the rows already held and flags the error; a failed
                // load-more also steps the offset back and restores the load-more control.
                if (!isFirstLoad && offset == null) {
                    // Reverses the step taken in loadMore, so a retry asks for the same page
                    // again.
                    this@NotificationsHistoryViewModel.offset -= this@NotificationsHistoryViewModel.pageSize
                    showMoreState.value = LoadMoreState.SHOW_MORE
                }
                uiState.value = NotificationHistoryUiState(data = flattenNotifications(), showError = true)
            }
        }
    }

    /** The next page of the history, after the rows loaded so far. */
    fun loadMore() {
        // Advanced before the fetch, because getNotificationHistory reads the field when no offset
        // is passed.
        offset += pageSize
        showMoreState.value = LoadMoreState.LOADING
        getNotificationHistory(false)
    }

    fun markAllAsRead() {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    notificationsHistoryRepository.markAllNotificationsAsRead()
                }

            if (result is Result.Success) {
                notificationMap.clear()
                // Reload from the start everything that was loaded so far
                val offset = 0
                // After two load-mores the offset is 100, so one request of 150 rows from 0 covers
                // all three pages shown.
                val pageSize = if (this@NotificationsHistoryViewModel.offset != 0) {
                    this@NotificationsHistoryViewModel.pageSize + this@NotificationsHistoryViewModel.offset
                } else {
                    this@NotificationsHistoryViewModel.pageSize
                }

                getNotificationHistory(true, offset, pageSize)
            } else if (result is Result.Failure) {
                // Publishes the error with an empty list. The map keeps its groups until the next
                // successful call.
                uiState.value = NotificationHistoryUiState(showError = true)
            }
        }
    }

    fun markNotificationAsRead(notificationId: Int) {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    notificationsHistoryRepository.markNotificationAsRead(notificationId = notificationId)
                }

            if (result is Result.Success) {
                notificationMap.clear()
                // Reload from the start everything that was loaded so far
                val offset = 0
                // Same sizing as in markAllAsRead: an offset of 50 gives one request of 100 rows
                // from 0.
                val pageSize = if (this@NotificationsHistoryViewModel.offset != 0) {
                    this@NotificationsHistoryViewModel.pageSize + this@NotificationsHistoryViewModel.offset
                } else {
                    this@NotificationsHistoryViewModel.pageSize
                }

                getNotificationHistory(true, offset, pageSize)
            } else if (result is Result.Failure) {
                // Publishes the error with an empty list. The grouped map is left unchanged.
                uiState.value = NotificationHistoryUiState(showError = true)
            }
        }
    }

    class ReverseDateKeyComparator : Comparator<String> {
        override fun compare(key1: String, key2: String): Int {
            // Swapping the arguments gives descending string order.
            return compareValues(key2, key1)
        }
    }

    class PushDateSentComparator : Comparator<PushNotification> {
        override fun compare(pushNotification1: PushNotification, pushNotification2: PushNotification): Int {
            // Swapping the arguments orders notifications by dateSent in descending order.
            return compareValues(pushNotification2.dateSent, pushNotification1.dateSent)
        }
    }
}

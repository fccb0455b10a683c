/*
 * Builds the home screen's bottom-navigation state and publishes it through uiStateFlow.
 * processHomeData loads the tab list and any pending push config on the IO dispatcher. It then
 * replaces the whole HomeUiState with those results, the saved pending-notification flag and the
 * cached chat-message flag. setPushNotificationPending and checkHasNewMessage first update their
 * source, the settings or the atomic flag, and then call processHomeData so the rebuild picks up
 * the new value. Incoming chat messages take a separate path and are forwarded as one-shot events
 * on newMessages.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.prefs.CenterLocalPreferences
import app.repository.ConversationActiveRepository
import app.repository.NotificationPushRepository
import app.repository.SettingsRepository
import app.repository.TokenRegisterRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.customapp.ChatCustomization
import com.zalnerix.common.entities.api.customapp.toCenterTabCustomization
import com.zalnerix.common.entities.api.customapp.toHomeTabCustomization
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import home.navigation.HomeNavigationItem
import home.navigation.HomeTabCommands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class HomeViewModel(
    private val notificationPushRepositoryImpl: NotificationPushRepository,
    val registerTokenRepository: TokenRegisterRepository,
    private val conversationActiveRepository: ConversationActiveRepository,
    private val centerLocalPreferences: CenterLocalPreferences,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    data class HomeUiState(
        val positionSelected: Int = 0,
        val hasNotification: Boolean = false,
        val hasChatMessage: Boolean = false,
        val data: List<HomeNavigationItem> = listOf(),
        val notificationActive: NotificationPushConfig? = null
    )

    /**
     * Each rebuild builds a new HomeUiState without passing positionSelected, so it goes back to 0
     * on every processHomeData call.
     */
    private val uiState = MutableStateFlow(HomeUiState())
    val uiStateFlow = uiState.asStateFlow()

    val newMessages = SingleLiveEvent<String?>()

    /**
     * Holds the last result of checkHasNewMessage and starts as false; processHomeData only reads
     * it.
     */
    private val hasNewMessage = AtomicBoolean(false)

    fun processHomeData() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                loadHomeTabs()
            }
            val notification = withContext(Dispatchers.IO) {
                loadPushConfig()
            }
            // notificationActive keeps the previous value when loadPushConfig returned null, so a
            // push already in the state survives rebuilds until onNotificationOpened clears it.
            uiState.value = HomeUiState(
                hasNotification = settingsRepository.getSettings().notifications.hasPushNotificationPending,
                hasChatMessage = hasNewMessage.get(),
                data = data,
                notificationActive = notification ?: uiState.value.notificationActive
            )
        }
    }

    /**
     * The base order is diary, center, profile. Shop is inserted at index 2 and chat is appended,
     * so with both active the tabs are diary, center, marketplace, profile, chat. Missing
     * customization names become empty strings, and the marketplace label is null.
     */
    private fun loadHomeTabs(): MutableList<HomeNavigationItem> {
        val customAppRepository = settingsRepository.customAppRepository
        val homeCustomization =
            customAppRepository.customApp?.start?.toHomeTabCustomization()
        val homeTab = homeCustomization?.name ?: ""
        val centerCustomization =
            customAppRepository.customApp?.center?.toCenterTabCustomization()
        val centerTab =
            centerCustomization?.name ?: ""
        val profileTab =
            customAppRepository.getProfileTabCustomization()?.name ?: ""
        val lstItems: MutableList<HomeNavigationItem> = arrayListOf(
            HomeNavigationItem(
                HomeTabCommands.tabDiary, R.drawable.ic_have_today, homeTab
            ),
            HomeNavigationItem(
                HomeTabCommands.tabCenter, R.drawable.ic_my_center, centerTab
            ),
            HomeNavigationItem(
                HomeTabCommands.tabProfile, R.drawable.ic_my_profile, profileTab
            )
        )
        if (settingsRepository.permissions.centerPermission.isActiveShop) {
            lstItems.add(
                2,
                HomeNavigationItem(HomeTabCommands.tabMarketplace, R.drawable.ic_shop, null)
            )
        }
        if (settingsRepository.permissions.centerPermission.isActiveChat) {
            val chatCustomization =
                customAppRepository.customApp?.chat ?: ChatCustomization()
            lstItems.add(
                HomeNavigationItem(
                    HomeTabCommands.tabChat, R.drawable.ic_chat_menu, chatCustomization.name
                )
            )
        }
        return lstItems
    }

    /**
     * Returns the stored push config and calls clearNotificationPush only when one was present, so
     * a read consumes the stored value.
     */
    private fun loadPushConfig(): NotificationPushConfig? {
        val idPush = notificationPushRepositoryImpl.notificationPush
        return if (idPush != null) {
            notificationPushRepositoryImpl.clearNotificationPush()
            idPush
        } else null
    }

    /**
     * The pending push was opened: the state stops carrying it.
     */
    fun onNotificationOpened() {
        uiState.value = uiState.value.copy(notificationActive = null)
    }

    /**
     * The flag is saved before the rebuild because processHomeData reads
     * hasPushNotificationPending back through getSettings.
     */
    fun setPushNotificationPending(notificationPending: Boolean) {
        val settings = settingsRepository.getSettings()
        settings.notifications.hasPushNotificationPending = notificationPending
        settingsRepository.saveSettings(settings)
        processHomeData()
    }

    fun checkHasNewMessage() {
        viewModelScope.launch {
            // The flag is set inside the same coroutine before processHomeData runs, so the
            // rebuild sees the fresh result.
            hasNewMessage.set(withContext(Dispatchers.IO) {
                conversationActiveRepository.hasNewMessage()
            })
            processHomeData()
        }
    }

    fun processNewMessage(newMessage: NewMessage) {
        viewModelScope.launch {
            // The repository's result, which may be null, is emitted as a single event for
            // observers.
            newMessages.value = conversationActiveRepository.processNewMessage(newMessage)
        }
    }
}

/*
 * Draws the chat screen: a pull-to-refresh list with a conversations tab and a professionals tab,
 * plus an incoming video-call overlay. ChatScreen collects state from three view models. It picks
 * the starting tab and works out search visibility, tab labels and premium status, then hands them
 * to ChatTabLayout, which draws the header and the chosen list. The tab choice and search text
 * live in MutableState objects shared by the ContentTypeSelected, SearchQueryChanged and
 * ShowProfessionalsAction callbacks and the broadcast receiver, so each of them acts on the same
 * current tab and query. Lifecycle events order the work: create loads data, resume refreshes and
 * registers the receiver, and pause undoes the registration and resets stored display preferences.
 */
package app.ui.chat

import app.home2.ChatAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import app.ui.calls.VideoCallIncoming
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.customapp.ChatCustomization
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import app.inbox.InboxCategory
import app.ui.components.LoadingIndicator
import app.prefs.ChatScreenDisplay
import org.koin.androidx.compose.getViewModel
import chat.viewmodels.MyChatViewModel
import chat.viewmodels.TimerGetVideoCallViewModel
import chat.viewmodels.VideoCallIncomingViewModel

@Composable
fun ChatScreen(
    onActionInTab: (ChatAction) -> Unit,
    chatViewModel: MyChatViewModel = getViewModel(),
    roomViewModel: TimerGetVideoCallViewModel = getViewModel(),
    videoCallViewModel: VideoCallIncomingViewModel = getViewModel()
) {
    // Both flows are read with collectAsState, so every new emission recomposes the screen; a
    // non-null roomState is what makes the call overlay appear.
    val uiState by chatViewModel.uiState.collectAsState()
    val roomState by roomViewModel.roomActiveFlow.collectAsState()
    val settingsRepository = chatViewModel.settingsRepository
    val primaryColor = settingsRepository.appTheme.primaryColor()
    val textColor = settingsRepository.appTheme.textColor()

    var searchActive by remember { mutableStateOf(false) }
    // The refresh state takes its refreshing flag from searchActive, so the spinner shows from a
    // pull, which sets it true, until the loaded branch below sets it false again.
    val swipeRefreshState = rememberSwipeRefreshState(searchActive)
    val searchText = remember { mutableStateOf("") }
    // Declared var because the loaded branch replaces it with a state remembered there; before
    // that, the receiver and callbacks see professionals.
    var contentType = remember { mutableStateOf(InboxCategory.PROFESSIONALS) }
    val context = LocalContext.current

    // Kept across recompositions, so the instance registered on resume is the one unregistered
    // on pause or dispose.
    val receiverRegistered = remember { mutableStateOf(false) }
    // Reacts only to the new-messages action when it carries a message id; a null intent, any
    // other action or a missing extra does nothing.
    val receiver = remember { object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.action == "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES") {
                    val idMessage = it.getStringExtra("ID_NEW_MESSAGE")
                    idMessage?.let { id ->
                        val idParticipant = id
                        // Reads the query and tab current when the broadcast arrives, marks the
                        // participant active, then reruns the same filter the search box uses so
                        // the list keeps the typed query; with "an" on the inbox tab this calls
                        // launchFilterConversations("an").
                        searchText.value.let { text ->
                            contentType.value.let { type ->
                                chatViewModel.launchUpdateActive(idParticipant)
                                when (type) {
                                    InboxCategory.INBOX -> chatViewModel.launchFilterConversations(text)
                                    InboxCategory.PROFESSIONALS -> chatViewModel.launchFilterProfessionals(text)
                                }
                            }
                        }
                    }
                }
            }
        }
    } }
    // Matches only the action that onReceive checks.
    val filter = IntentFilter("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")

    // A pull does the same work as resuming: launchResume, recording the conversation list as the
    // displayed screen with no conversation id, and turning the spinner on.
    val toolbarOnRefresh: () -> Unit = {
        chatViewModel.launchResume()
        chatViewModel.chatPreferences.markChatDisplayed(ChatScreenDisplay.CONVERSATION_LIST, null)
        searchActive = true
    }

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = toolbarOnRefresh,
        indicator = { state, trigger ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = trigger,
                scale = true,
                contentColor = primaryColor
            )
        }
    ) {
        // While loading, only the spinner is drawn; the tabs, search and badge broadcast wait for
        // the loaded branch.
        if (uiState.isLoading) {
            LoadingIndicator(color = primaryColor)
        } else {
            // Runs on every composition of the loaded branch, clearing the refresh flag and
            // broadcasting a badge update each time.
            searchActive = false
            context.sendBroadcast(Intent("com.Zaltalin.TgApp.UPDATE_CHAT_BADGE"))
            // Opens on the inbox tab only when there are conversations to show
            contentType = remember {
                mutableStateOf(
                    if (uiState.conversations.isEmpty()) InboxCategory.PROFESSIONALS else InboxCategory.INBOX
                )
            }
            // Falls back to a default ChatCustomization when the theme has no custom app or chat
            // settings, so the title and tab labels become empty strings rather than failing.
            val chat = chatViewModel.settingsRepository.appTheme.customApp?.chat ?: ChatCustomization()
            val title = chat.name ?: ""
            val theme = chatViewModel.settingsRepository.appTheme
            val iconRes = theme.iconRes()
            val layoutTextColor = theme.textColor()
            val text = searchText.value
            val type = contentType.value
            // Counts chatViewModel's allConversations or allProfessionals, not the uiState lists,
            // for the active tab: 4 entries hide the search box, 5 show it.
            val showSearch = if (type == InboxCategory.INBOX) {
                chatViewModel.allConversations.size >= 5
            } else {
                chatViewModel.allProfessionals.size >= 5
            }
            // Index 0 is the conversations tab, enabled only when uiState has conversations; index
            // 1 is the staff tab, always enabled. ContentTypeSelected turns a tapped index into an
            // InboxCategory by enum position, so this order has to match the enum's.
            val tabs = listOf(
                ((theme.customApp?.chat ?: ChatCustomization()).conversationListText ?: "") to
                    uiState.conversations.isNotEmpty(),
                ((theme.customApp?.chat ?: ChatCustomization()).staffListText ?: "") to true
            )
            val selectedType = contentType.value
            val centerPermission = chatViewModel.settingsRepository.permissions.centerPermission
            val memberPermissions = chatViewModel.settingsRepository.getMemberPermissionDataSettings()
            // Premium means loyalty is active, or both the center's premium and the member's
            // premium service are active; any exception while reading these counts as not premium.
            val isPremium = try {
                centerPermission.isActiveLoyalty ||
                    (centerPermission.isActivePremium && memberPermissions.isActiveServicePremiun)
            } catch (e: Exception) {
                false
            }

            // The callbacks are objects holding the shared states, so a tab tap or query typed in
            // the layout updates the same state the receiver reads.
            ChatTabLayout(
                title = title,
                iconRes = iconRes,
                textColor = layoutTextColor,
                searchText = text,
                onSearchChange = SearchQueryChanged(contentType, chatViewModel, searchText),
                showSearch = showSearch,
                tabs = tabs,
                contentType = selectedType,
                onTabChange = ContentTypeSelected(contentType),
                isPremium = isPremium,
                onEvent = onActionInTab,
                onShowProfessionals = ShowProfessionalsAction(contentType),
                categories = uiState.categories,
                conversations = uiState.conversations,
                timeZone = chatViewModel.settingsRepository.getCenterSettings()
            )
        }
    }

    AnimatedVisibility(visible = roomState != null) {
        // The empty-string fallbacks keep the overlay composable during its exit animation, when
        // roomState has already turned null.
        val completeName = roomState?.completeName ?: ""
        val urlPhoto = roomState?.urlPhoto ?: ""
        val idRoom = roomState?.idRoom ?: ""
        VideoCallIncoming(
            completeName,
            urlPhoto,
            idRoom,
            textColor,
            { videoCallViewModel.acceptCall(roomViewModel, context, onActionInTab) },
            { videoCallViewModel.declineCall(roomViewModel) }
        )
    }

    // Keyed on Unit, so it is set up once. On leaving composition it unregisters the receiver if
    // still registered, since unregistering an unregistered receiver throws
    // IllegalArgumentException, and drops any pending roomViewModel post.
    DisposableEffect(Unit) {
        onDispose {
            if (receiverRegistered.value) {
                context.unregisterReceiver(receiver)
                receiverRegistered.value = false
            }
            roomViewModel.handler.removeCallbacks(roomViewModel)
        }
    }

    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // initData runs only on create; later returns go through launchResume.
                chatViewModel.initData()
            }
            Lifecycle.Event.ON_RESUME -> {
                chatViewModel.launchResume()
                chatViewModel.chatPreferences.markChatDisplayed(ChatScreenDisplay.CONVERSATION_LIST, null)
                if (!receiverRegistered.value) {
                    context.registerReceiver(receiver, filter)
                    receiverRegistered.value = true
                }
                // Each resume posts roomViewModel to the handler to run after 10000 ms; pause
                // leaves this post in place, and only dispose removes it.
                roomViewModel.handler.postDelayed(roomViewModel, 10000L)
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (receiverRegistered.value) {
                    context.unregisterReceiver(receiver)
                    receiverRegistered.value = false
                }
                // Each value is written with its own edit and apply, so three separate
                // asynchronous commits set notifications allowed, no displayed conversation id,
                // and screen -1.
                val prefs = chatViewModel.chatPreferences
                val sharedPreferences = prefs.preferences
                sharedPreferences.edit().putBoolean(prefs.canShowNotificationsKey, true).apply()
                sharedPreferences.edit().putString(prefs.idConversationDisplayedKey, null).apply()
                sharedPreferences.edit().putInt(prefs.screenDisplayedKey, -1).apply()
            }
            else -> {}
        }
    }
}

/**
 * Stateless: everything it draws comes from its parameters, and taps go back out only through
 * onTabChange with the tab index and onEvent with a ChatAction.
 */
@Composable
fun ChatTabLayout(
    title: String,
    iconRes: Int,
    textColor: Color,
    searchText: String,
    onSearchChange: (String) -> Unit,
    showSearch: Boolean,
    tabs: List<Pair<String, Boolean>>,
    contentType: InboxCategory,
    onTabChange: (Int) -> Unit,
    isPremium: Boolean,
    onEvent: (ChatAction) -> Unit,
    onShowProfessionals: () -> Unit,
    categories: List<ProfessionalCategory>,
    conversations: List<ConversationActive>,
    timeZone: TimeZoneData
) {
    // The layout's body is missing from the sources: the title, the two tabs (a disabled one can't
    // be chosen) and the chosen tab's list; a row opens its conversation or professionals.
    LazyColumn {
        item {
            Text(text = title, modifier = Modifier.padding(16.dp), style = titleTextStyle())
            Row {
                // A tab is highlighted when its index equals contentType.ordinal; a disabled tab
                // is still drawn, but its clicks are ignored.
                tabs.forEachIndexed { index, (label, enabled) ->
                    Text(
                        text = label,
                        color = if (index == contentType.ordinal) textColor else Color.Gray,
                        modifier = Modifier.clickable(enabled = enabled) { onTabChange(index) }.padding(16.dp)
                    )
                }
            }
        }
        // Only the chosen category's list is built, so switching tabs swaps the whole item set.
        if (contentType == InboxCategory.INBOX) {
            items(conversations) { conversation ->
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { onEvent(ChatAction.OpenConversationAction(conversation)) }
                        .padding(16.dp)
                ) {
                    // A null name or message is shown as empty text, so the row keeps its two
                    // lines.
                    Text(text = conversation.name ?: "", style = titleTextStyle())
                    Text(text = conversation.message ?: "", style = subtitleTextStyle())
                }
            }
        } else {
            items(categories) { category ->
                Text(
                    text = category.name,
                    style = titleTextStyle(),
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onEvent(ChatAction.OpenProfessionalAction(category)) }
                        .padding(16.dp)
                )
            }
        }
    }
}

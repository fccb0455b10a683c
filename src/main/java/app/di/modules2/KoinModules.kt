/*
 * Wires the chat and video-call dependency graph for Koin: shared repositories and preferences,
 * repositories rebuilt for each consumer, and the ViewModels that use them. Each get() looks up a
 * constructor argument by its type in the same container when the enclosing definition is built,
 * so singletons are created on first request. Three ViewModels need a runtime argument that the
 * caller passes with parametersOf at lookup.
 */
package app.di.modules2

import app.chat.repository.ChatAuthRepository
import app.chat.repository.ChatRepository
import app.chat.repository.ScheduledVideoCallRepository
import app.chat.repository.VideoCallRepository
import app.prefs.ChatPreferences
import app.repository.ConversationActiveRepository
import androidx.lifecycle.MutableLiveData
import chat.viewmodels.ChatViewModel
import chat.viewmodels.ConversationViewModel
import chat.viewmodels.ConversationSettingsViewModel
import chat.viewmodels.MyChatViewModel
import chat.viewmodels.ProfessionalForNewChatViewModel
import chat.viewmodels.ScheduledVideoCallViewModel
import chat.viewmodels.TimerGetVideoCallViewModel
import chat.viewmodels.VideoCallGroupViewModel
import chat.viewmodels.VideoCallIncomingViewModel
import chat.viewmodels.VideoCallViewModel
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import legacy.chat.viewmodels.LegacyTimerGetVideoCallViewModel
import legacy.chat.viewmodels.LegacyVideoCallIncomingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions are resolved by type on demand rather than in declaration order, so the order of
 * blocks here does not matter.
 */
val module: Module = module {

    // single keeps one instance for the whole container, so ChatViewModel and
    // ConversationViewModel share the same ChatAuthRepository.
    single {
        ChatAuthRepository(
            context = get(),
            chatApi = get(),
        )
    }

    single {
        ConversationActiveRepository(
            context = get(),
            chatApi = get(),
            loginRepository = get()
        )
    }

    single {
        ChatPreferences(
            context = get()
        )
    }

    // factory builds a new ChatRepository on every get(), so MyChatViewModel, ChatViewModel and
    // ConversationViewModel each hold their own instance rather than a shared one.
    factory {
        ChatRepository(
            context = get(),
            chatApi = get(),
            loginRepository = get()
        )
    }

    // A fresh VideoCallRepository per consumer: the legacy and current timer and incoming-call
    // ViewModels each receive a separate one.
    factory {
        VideoCallRepository(
            context = get(),
            videoCallApi = get(),
        )
    }

    factory {
        ScheduledVideoCallRepository(
            context = get(),
            scheduledVideoCallApi = get(),
        )
    }

    viewModel {
        MyChatViewModel(
            settingsRepository = get(),
            chatPreferences = get(),
            chatRepository = get(),
            conversationRepository = get(),
        )
    }

    // The String argument must be supplied with parametersOf when this ViewModel is requested; the
    // value bound as userId is stored as idConversation.
    viewModel {
        (userId: String) ->
        ChatViewModel(
            idConversation = userId,
            context = get(),
            chatAuthRepository = get(),
            chatRepository = get(),
            conversationRepository = get(),
            settingsRepository = get(),
            loginRepository = get(),
            chatPreferences = get()
        )
    }

    // The conversation's pages and connection: needs the conversation's ChatViewModel, parametersOf(chatViewModel),
    // whose client it connects.
    viewModel {
        (chatViewModel: ChatViewModel) ->
        ConversationViewModel(
            chatAuthRepository = get(),
            chatRepository = get(),
            twilioChatHelper = chatViewModel.twilioChatHelper,
            conversationLiveData = MutableLiveData(),
            booleanLiveData = MutableLiveData(),
            chatViewModel = chatViewModel
        )
    }

    // The list supplied at lookup is passed straight through as listProfessionals, while
    // ConversationActiveRepository here is the shared single instance.
    viewModel {
        (userId: List<ProfessionalForNewChat>) ->
        ProfessionalForNewChatViewModel(
            listProfessionals = userId,
            settingsRepository = get(),
            conversationActiveRepository = get(),
            loginRepository = get()
        )
    }

    viewModel {
        LegacyTimerGetVideoCallViewModel(
            videoCallRepository = get()
        )
    }

    viewModel {
        TimerGetVideoCallViewModel(
            videoCallRepository = get()
        )
    }

    viewModel {
        LegacyVideoCallIncomingViewModel(
            videoCallRepository = get()
        )
    }

    viewModel {
        VideoCallIncomingViewModel(
            videoCallRepository = get()
        )
    }

    viewModel {
        VideoCallViewModel(
            settingsRepository = get(),
            videoCallRepository = get()
        )
    }

    viewModel {
        ScheduledVideoCallViewModel(
            settings = get(),
            taskServiceRepository = get(),
            scheduledVideoCallRepository = get(),
            loginRepository = get(),
            centersRepository = get()
        )
    }

    viewModel {
        VideoCallGroupViewModel(
            context = get(),
            settingsRepository = get()
        )
    }

    viewModel {
        ConversationSettingsViewModel(
            settingsRepository = get(),
            conversationActiveRepository = get()
        )
    }

}

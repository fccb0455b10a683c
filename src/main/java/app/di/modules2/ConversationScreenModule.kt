package app.di.modules2

import app.chat.repository.ChatAuthRepository
import app.chat.repository.ChatRepository
import app.chat.repository.VideoCallRepository
import chat.viewmodels.ChatViewModel
import chat.viewmodels.MyChatViewModel
import chat.viewmodels.TimerGetVideoCallViewModel
import chat.viewmodels.VideoCallIncomingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The chat tab's and the conversation screen's definitions, as KoinModules.kt (this package's
 * `module`) writes them, until that module can join App's list: it also defines the scheduled and
 * group video-call repositories and view models (J24) and the legacy ones, which are not in the
 * build yet. ConversationActiveRepository, ChatPreferences and
 * the settings and login repositories come from the modules already registered.
 */
val conversationScreenModule: Module = module {

    single {
        ChatAuthRepository(
            context = get(),
            chatApi = get(),
        )
    }

    factory {
        ChatRepository(
            context = get(),
            chatApi = get(),
            loginRepository = get()
        )
    }

    factory {
        VideoCallRepository(
            context = get(),
            videoCallApi = get(),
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

    viewModel {
        TimerGetVideoCallViewModel(
            videoCallRepository = get()
        )
    }

    viewModel {
        VideoCallIncomingViewModel(
            videoCallRepository = get()
        )
    }

    // Needs the conversation's sid at resolution: parametersOf(id).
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
}

package chat.viewmodels

import app.result.Result
import com.zalnerix.common.entities.api.chat.auth.UsersMember
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfessionalForNewChatViewModel.newConversationWithStaff(
    idMember: Int,
    idStaff: Int
) {
    // The repository call runs on the IO dispatcher; the LiveData is set back in the caller's
    // context.
    val result = withContext(Dispatchers.IO) {
        conversationActiveRepository.newConversation(UsersMember(idMember, idStaff))
    }
    // The flag tells success apart; a failure always carries null data.
    when (result) {
        is Result.Success -> pendingConversationLiveData.value = Pair(true, result.data)
        is Result.Failure -> pendingConversationLiveData.value = Pair(false, null)
    }
}

/**
 * Starts the member's conversation with the professional [idStaff], as launched on the view model's
 * scope by the new chat's lookup observer (app/callbacks2/FragmentCallback case 4, with the
 * screen's last professional and count) when the lookup found none. Missing from the sources.
 */
class NewConversationWithStaff(
    private val viewModel: ProfessionalForNewChatViewModel,
    private val idStaff: Int,
    @Suppress("UNUSED_PARAMETER") count: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.newConversationWithStaff(viewModel.memberId, idStaff)
}

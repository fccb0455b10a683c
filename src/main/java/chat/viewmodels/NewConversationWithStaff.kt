package chat.viewmodels

import app.result.Result
import com.zalnerix.common.entities.api.chat.auth.UsersMember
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

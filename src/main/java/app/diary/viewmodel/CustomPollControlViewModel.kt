/*
 * Holds a custom poll's questions and chosen answers and publishes them as a StateFlow. Each entry
 * point launches a suspend helper in viewModelScope: newAnswer sets one question's answer, and
 * pollAnswerResult turns the poll into ParamsAnswerPoll.
 */
package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.Question
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CustomPollControlViewModel : ViewModel() {
    val stateFlow = MutableStateFlow(CustomPollState())
    val state: StateFlow<CustomPollState> = stateFlow.asStateFlow()

    /**
     * pollAnswerResult sends this unchanged as idPoll, so it stays "-1" unless a caller assigns
     * it.
     */
    var idPoll: String = "-1"
    /**
     * The helpers read and replace this working copy, and stateFlow is set to it after each
     * change.
     */
    var customPoll: CustomPollState = CustomPollState()

    /**
     * The member chose [answer] for [question]: the poll shows it selected.
     */
    fun customPollAnswerContinuation(question: Question, answer: Answer) {
        viewModelScope.launch { newAnswer(question, answer) }
    }

    /**
     * Collects the answers chosen and hands them to [onAnswer].
     */
    fun pollAnswerResultContinuation(onAnswer: (ParamsAnswerPoll) -> Unit) {
        viewModelScope.launch { pollAnswerResult(onAnswer) }
    }
}

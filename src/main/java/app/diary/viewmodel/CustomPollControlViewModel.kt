package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds one custom poll at a time; the continuation functions replace customPoll and then publish
 * it to stateFlow.
 */
class CustomPollControlViewModel : ViewModel() {
    val stateFlow = MutableStateFlow(CustomPollState())
    val state: StateFlow<CustomPollState> = stateFlow.asStateFlow()

    /**
     * Stays "-1" unless a caller sets it before the answers are collected.
     */
    var idPoll: String = "-1"
    var customPoll: CustomPollState = CustomPollState()
}

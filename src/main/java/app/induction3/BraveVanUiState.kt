package app.induction3

import com.zalnerix.common.entities.api.home.AssistantProgressData

/** State of the induction assistant's card (BraveVanViewModel): loading until its data arrives. */
data class BraveVanUiState(
    val isLoading: Boolean = false,
    /** The member's progress in the induction assistant, once fetched. */
    val completed: AssistantProgressData? = null,
    /** The progress is being fetched. */
    val inProgress: Boolean = false,
)

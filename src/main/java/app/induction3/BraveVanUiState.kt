package app.induction3

/** State of the induction assistant's card (BraveVanViewModel): loading until its data arrives. */
data class BraveVanUiState(
    val isLoading: Boolean = false,
)

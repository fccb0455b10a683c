package app.workout.ui

/**
 * orderToEdit is -1 and nameToEdit is null unless an existing block is being edited.
 */
data class CreateAndEditBlockConfig(
    val showDialog: Boolean,
    val isEdition: Boolean = false,
    val orderToEdit: Int = -1,
    val nameToEdit: String? = null
)

package app.workout.ui

/**
 * orderToEdit is -1 and nameToEdit is null unless an existing block is being edited.
 */
data class CreateAndEditBlockConfig(
    val showDialog: Boolean,
    val isEdition: Boolean = false,
    val orderToEdit: Int = -1,
    val nameToEdit: String? = null
) {
    companion object {
        /**
         * The config under the names BlockActionHandler builds it with (written from that caller): [blockIsSelected]
         * shows the dialog, [isEdit] edits the block of order [blockId] named [name].
         */
        operator fun invoke(blockId: Int, name: String?, blockIsSelected: Boolean, isEdit: Boolean) =
            CreateAndEditBlockConfig(
                showDialog = blockIsSelected,
                isEdition = isEdit,
                orderToEdit = blockId,
                nameToEdit = name
            )
    }
}

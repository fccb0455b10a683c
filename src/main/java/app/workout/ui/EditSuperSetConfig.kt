package app.workout.ui

/**
 * Configuración para el diálogo de edición de un super set.
 *
 * @property showDialog Si el diálogo de edición del super set está visible.
 * @property orderToEdit Orden del super set que se está editando.
 * @property name Nombre pre-cargado del super set.
 * @property numLaps Número de vueltas pre-cargado.
 * @property restTime Tiempo de descanso pre-cargado.
 */
data class EditSuperSetConfig(
    val showDialog: Boolean = false,
    val orderToEdit: Int = -1,
    val name: String? = null,
    val numLaps: Int = 0,
    val restTime: Int = 0
)

package app.workout.ui

/**
 * Devuelve `null` como tipo de contenido de cada ítem.
 */
object NullMapper : Function1<Any?, Any?> {
  /**
   * Every item gets the same null content type, so all items share one type for reuse.
   */
  override fun invoke(item: Any?): Any? = null
}

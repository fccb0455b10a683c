/*
 * Applies mapper to items[index]; a NullResultLambda mapper yields null, and an out-of-range index
 * throws.
 */
package app.workout.ui

internal class ListItemMapperLambda(
    private val items: List<Any?>,
    mapper: NullResultLambda
) : Function1<Int, Any?> {
    private val mapper: Function1<Any?, Any?> = mapper

    override fun invoke(index: Int): Any? = mapper.invoke(items.get(index))
}

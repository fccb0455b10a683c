/*
 * Returns the mapper's result for items[index]. With NullResultMapper, that result is always null.
 */
package app.workout.ui

internal class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: NullResultMapper
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper.invoke(item)
    }
}

/*
 * Maps a list position to its element, passed through mapper.
 */
package app.weight.ui

internal class IndexedItemMapper(
    private val list: List<Any?>,
    private val mapper: Function1<Any?, Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(list[index])
}

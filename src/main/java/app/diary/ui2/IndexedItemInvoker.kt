/*
 * Turns an index into items[index] and passes that item to onItemSelected, returning its result.
 */
package app.diary.ui2

internal class IndexedItemInvoker<T>(
    private val items: List<T>,
    private val onItemSelected: (T) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return onItemSelected(items[index])
    }
}

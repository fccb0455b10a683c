/*
 * Maps a list index to the content type of the item at that array position.
 */
package app.workout.ui2

class IndexedItemLambda(private val contentType: (Any?) -> Any?, private val items: Array<Any?>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val arrayItem = items[index]
        return contentType.invoke(arrayItem)
    }
}

/*
 * Maps a list index to the content type of the item at that list position.
 */
package app.workout.ui2

class ListItemLambda(private val items: List<Any?>, private val contentType: (Any?) -> Any?) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType.invoke(item)
    }
}

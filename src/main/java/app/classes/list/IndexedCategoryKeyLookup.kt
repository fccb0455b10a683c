/*
 * Turns a per-category key selector into a lookup by list index, so position i yields the
 * selector's key for categories[i].
 */
package app.classes.list

import com.zalnerix.common.entities.api.Category

internal class IndexedCategoryKeyLookup(
    private val categories: List<Category>,
    private val keySelector: Function1<Category, Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val category = categories[index]
        return keySelector.invoke(category)
    }
}

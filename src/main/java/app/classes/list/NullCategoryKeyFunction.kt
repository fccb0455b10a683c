/*
 * Key selector that ignores its category and always returns null.
 */
package app.classes.list

import com.zalnerix.common.entities.api.Category

internal object NullCategoryKeyFunction : Function1<Category, Any?> {
    override fun invoke(category: Category): Any? {
        return null
    }
}

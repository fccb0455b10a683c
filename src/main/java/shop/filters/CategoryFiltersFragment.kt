package shop.filters

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import shop.dialog.CategoryFilterDialog

/**
 * The categories list's "filter in category" header (app.messaging.ViewClickListener kind 22): with a
 * category chosen, its click opens the category's filter dialog, whose choice goes to [listener].
 */
class CategoryFiltersFragment(
    view: View,
    @JvmField val selectedCategory: SelectedCategoryState,
    @JvmField val categories: ShopCategoriesDto,
    @JvmField val listener: CategoryFilterDialog.FilterChangeListener,
    @JvmField val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(view) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}

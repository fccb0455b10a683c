/*
 * Publishes a name-filtered copy of the given centres to the view model's centers. An empty text
 * publishes the list unchanged. Any other text runs the nested filter on the IO dispatcher, and
 * the result is published back on the caller's context.
 */
package app.login.viewmodel

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterCenterByTextCoroutine (
    private val filterText: String,
    private val viewModel: SignUpSelectorCenterViewModel,
    private val centers: ArrayList<CentersToRegisterItem>,
) {

    suspend operator fun invoke() {
        if (filterText.isEmpty()) viewModel.centers.value =
            centers
        else {
            val response = withContext(Dispatchers.IO) {
                CenterNameFilterCoroutine(filterText, centers)()
            }
            viewModel.centers.value = response
        }
    }

    class CenterNameFilterCoroutine(
        private val filterText: String,
        private val centers: ArrayList<CentersToRegisterItem>,
    ) {

        /**
         * Keeps input order and ignores case: the text "ark" keeps "Park Center" and "DARK" but
         * drops "Parque". A text made only of spaces is not empty, so it reaches this filter.
         */
        operator fun invoke(): List<CentersToRegisterItem> {
            val result = ArrayList<CentersToRegisterItem>()
            for (center in centers) {
                if (center.name.contains(filterText, ignoreCase = true)) result.add(center)
            }
            return result
        }
    }
}

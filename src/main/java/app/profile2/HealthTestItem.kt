package app.profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments

/**
 * Callable lazy list item that only forwards its three callbacks to WeightSection; the scope is
 * unused.
 */
private class HealthTestItem(
    private val onTestClick: (HealthTestArguments) -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        WeightSection(
            onTestClick = onTestClick,
            onCheckedChange = onCheckedChange,
            onDismiss = onDismiss,
        )
    }
}

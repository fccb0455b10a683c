package app.profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments

/**
 * The profile's progress tab (ProfileContent's ProfileProgressItem): a callable lazy list item that only forwards its three callbacks to WeightSection; the scope is
 * unused.
 */
class ProfileProgressItem(
    private val onClickOption: (HealthTestArguments) -> Unit,
    private val onClickRegisterWeight: (Boolean) -> Unit,
    private val onClickManualRegisterWeight: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        WeightSection(
            onClickOption = onClickOption,
            onClickRegisterWeight = onClickRegisterWeight,
            onClickManualRegisterWeight = onClickManualRegisterWeight,
        )
    }
}

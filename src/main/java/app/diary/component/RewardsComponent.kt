/*
 * Diary rewards component that sets the composable rewards content on a ComposeView in submit. If
 * the view is not a ComposeView or setContent throws, it asks the hosting MainDiaryFragment to
 * remove the REWARDS controller. That cast throws in turn if the lifecycle owner is not that
 * fragment.
 */
package app.diary.component

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import app.diary.DiaryComponentCallback
import app.repository.SettingsRepository
import app.rewards.viewmodel.RewardsHomeViewModel
import androidx.navigation.NavController
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.ui.MainDiaryFragment

class RewardsComponent(
    private val lifecycle: LifecycleOwner,
    owner: NavController?,
    settingsRepository: SettingsRepository,
    viewModel: RewardsHomeViewModel,
): DiaryComponentCallback {

    override fun getDiaryComponent() = DiaryComponentEnum.REWARDS

    override fun <T : Any?> submit(view: T) {
        try {
            (view as ComposeView).setContent(DiaryComposables.rewardsContent)
        } catch (ex: Exception) {
            (lifecycle as MainDiaryFragment).removeController(DiaryComponentEnum.REWARDS)
        }
    }

    override fun refresh() {

    }
}

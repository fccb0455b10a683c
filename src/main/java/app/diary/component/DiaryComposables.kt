/*
 * Composable lambdas for the diary, where the rewards content wraps the empty placeholder content
 * in ScreenScaffold.
 */
package app.diary.component

import androidx.compose.runtime.Composable
import com.zalnerix.commonfunctions.composable.ScreenScaffold

object DiaryComposables {
    val placeholderContent: @Composable () -> Unit = {
    }

    val rewardsContent: @Composable () -> Unit = {
        ScreenScaffold(
            content = placeholderContent
        )
    }

}

/*
 * Builds the pager's per-index content lambda. Each index selects its page and is flagged last
 * when it equals size minus one, so index 3 of four pages. Each page gets a TutorialDoneCheck that
 * reports the close result to onResult.
 */
package app.rewards2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.rewards.viewmodel.RewardsTutorialPage
import app.rewards.viewmodel.RewardsTutorialViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@OptIn(ExperimentalPagerApi::class)
fun TutorialPagerContent(
    pages: List<RewardsTutorialPage>,
    backgroundColor: Color,
    viewModel: RewardsTutorialViewModel,
    onResult: (Boolean) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { index ->
    TutorialPage(
        page = pages[index],
        isLast = index == pages.size - 1,
        backgroundColor = backgroundColor,
        closeTutorial =
            TutorialDoneCheck(viewModel, onResult),
    )
}

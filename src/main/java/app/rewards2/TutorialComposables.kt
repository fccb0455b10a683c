/*
 * Renders a swipeable four-page rewards tutorial. RewardsTutorial builds the page list and reads
 * the primary color from the view model's settings repository. It shares one remembered pager
 * state between the HorizontalPager and the PagerIndicator in the bottom bar, so the indicator
 * follows swipes. TutorialPagerContent draws each page with TutorialPage and decides which page is
 * last. Only the last page sets the toolbar's isClose flag, and tapping close runs the
 * tutorial-done check, which passes a Boolean on to closeTutorial.
 */
package app.rewards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.rewards.viewmodel.RewardsTutorialPage
import app.rewards.viewmodel.RewardsTutorialViewModel
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.PagerIndicator
import app.ui.components.ToolbarConfig
import app.ui.components.TrainingGymLabel
import app.ui.components.header
import app.ui.theme.descriptionTextStyle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.compose.koinViewModel

/**
 * Stacks one page vertically: toolbar, title and subtitle, icon, then message. Each field of page
 * is a resource id, resolved here with stringResource or painterResource. backgroundColor only
 * tints the icon; RewardsTutorial replaces the corporate-color default with the settings primary
 * color.
 */
@Composable
fun TutorialPage(
    page: RewardsTutorialPage,
    isLast: Boolean,
    backgroundColor: Color = colorResource(R.color.corporate_color),
    closeTutorial: () -> Unit,
) =
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // isLast becomes the toolbar's isClose flag, and closeTutorial is its close handler.
        header(
            ToolbarConfig(
                isClose = isLast,
                onClickClose = closeTutorial,
            ),
        )
        HeaderDoubleText(
            HeaderDoubleTextConfig(
                title = stringResource(page.title),
                subtitle = stringResource(page.subtitle),
            ),
        )
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(page.icon),
                contentDescription = null,
                modifier = Modifier.size(58.dp, 63.dp),
                tint = backgroundColor,
            )
        }
        Text(
            text = stringResource(page.message),
            modifier = Modifier.padding(32.dp),
            textAlign = TextAlign.Center,
            style = descriptionTextStyle(),
        )
    }


/**
 * closeTutorial gets false when settings already record the tutorial as done; otherwise it gets
 * whatever markTutorial reports.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RewardsTutorial(
    viewModel: RewardsTutorialViewModel = koinViewModel(),
    closeTutorial: (Boolean) -> Unit,
) {
    // Remembered so the current page survives recomposition; the same state drives both pager and
    // indicator.
    val pagerState = rememberPagerState()

    // List order is swipe order, and the size of four sets both the pager count and the dot count.
    val pages =
        listOf(
            RewardsTutorialPage(
                title = R.string.txt_present,
                subtitle = R.string.txt_only_rewards,
                icon = R.drawable.ic_cup,
                message = R.string.txt_rewards_tutorial_description_1,
            ),
            RewardsTutorialPage(
                title = R.string.txt_how_to_get_points,
                subtitle = R.string.txt_rewards_share_and_gain,
                icon = R.drawable.ic_user,
                message = R.string.txt_rewards_tutorial_description_2,
            ),
            RewardsTutorialPage(
                title = R.string.txt_how_to_share,
                subtitle = R.string.txt_very_easy,
                icon = R.drawable.ic_share,
                message = R.string.txt_rewards_tutorial_description_3,
            ),
            RewardsTutorialPage(
                title = R.string.txt_what_else_can_i_do,
                subtitle = R.string.txt_total_control,
                icon = R.drawable.ic_line_visibility,
                message = R.string.txt_rewards_tutorial_description_4,
            ),
        )

    // The same color tints the page icons and the indicator.
    val backgroundColor = viewModel.settingsRepository.colors.primaryColor()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            Column {
                PagerIndicator(
                    pageCount = pages.size,
                    pagerState = pagerState,
                    modifier = Modifier.padding(top = 24.dp, bottom = 42.dp),
                    color = backgroundColor,
                )
                TrainingGymLabel()
            }
        },
    ) { paddingValues ->
        HorizontalPager(
            count = pages.size,
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            state = pagerState,
            content = TutorialPagerContent(pages, backgroundColor, viewModel, closeTutorial),
        )
    }
}

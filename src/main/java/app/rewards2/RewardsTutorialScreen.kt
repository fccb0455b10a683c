/*
 * Shows the rewards welcome screen: TutorialContent reads colors and the welcome points from
 * SettingsRepository, which Koin supplies unless a caller passes one. It lays out a toolbar, a
 * welcome header, a centered description and a button that calls onClickShowTutorial, above a
 * rewards bottom bar.
 */
package app.rewards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.header
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.ToolbarConfig
import app.repository.SettingsRepository
import app.ui.theme.bodyTextStyle
import app.widgets.MainButton
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.compose.get

@Composable
fun TutorialContent(
    settingsRepository: SettingsRepository = get(),
    onClickShowTutorial: () -> Unit
) {

    val primaryColor = settingsRepository.colors.primaryColor()
    val secondaryColor = settingsRepository.colors.secondaryColor()

    // This points value decides the header subtitle below; any value of zero or less falls back to
    // the plain tutorial title.
    val points = settingsRepository.getRewardsConfig().pointsWelcomeGitfMember

    // Scaffold passes padding values that account for the bottom bar, and applying them to the
    // Column keeps the content from lying under it.
    Scaffold(
        bottomBar = { RewardsBottomBar() }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            val toolbar = ToolbarConfig()
            header(toolbarConfig = toolbar)

            // For example, with points = 50 the subtitle is txt_give_you_points formatted with 50,
            // and with points = 0 it is txt_rewards_tutorial_title; the title is the welcome
            // string in both cases.
            val descriptionHeader = if (points > 0){
                HeaderDoubleTextConfig(
                    title = stringResource(R.string.txt_welcome),
                    subtitle = stringResource(R.string.txt_give_you_points, points),
                )
            } else {
                HeaderDoubleTextConfig(
                    title = stringResource(R.string.txt_welcome),
                    subtitle = stringResource(R.string.txt_rewards_tutorial_title),
                )
            }
            HeaderDoubleText(headerDobleTextConfig = descriptionHeader)
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                stringResource(R.string.txt_rewards_tutorial_description),
                modifier = Modifier.padding(horizontal = 48.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )
            // Inside the Column, this Box fills the height left below the description, so
            // Alignment.Center places the button in the middle of that remaining area.
            Box(
                Modifier
                    .fillMaxSize()
            ) {
                // The button uses the primary color as its background and the secondary color for
                // its text, and it is always enabled.
                MainButton(
                    text = stringResource(R.string.btn_view_tutorial),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.margin_general_medium),
                            top = 32.dp,
                            end = dimensionResource(R.dimen.margin_general_medium),
                            bottom = 32.dp
                        )
                        .align(Alignment.Center),
                    backgroundColor = primaryColor,
                    textColor = secondaryColor,
                    enabled = true,
                    onClick = onClickShowTutorial,
                )
            }
        }
    }
}

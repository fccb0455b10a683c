package app.rewards2

import androidx.compose.runtime.Composable
import app.ui.components.TrainingGymLabel

/** The rewards tutorial intro's bottom bar: the app's brand label, as the tutorial pager ends with. */
@Composable
fun RewardsBottomBar() {
    TrainingGymLabel()
}

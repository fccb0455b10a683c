/*
 * Holds two lazy-list item bodies for the rewards tutorial. One is a centered description text
 * with 32dp padding on every side, and the other is a 150dp spacer.
 */
package app.rewards2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import app.ui.theme.descriptionTextStyle

object RewardsTutorialLambdas {
    /**
     * Reads the text from a string resource and styles it with descriptionTextStyle, so the
     * wording and look change through resources and the theme.
     */
    val TutorialDescriptionLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(32.dp),
            text = stringResource(id = R.string.txt_rewards_tutorial_description_2),
            textAlign = TextAlign.Center,
            style = descriptionTextStyle(),
        )
    }

    /**
     * Draws no button, only a 150dp gap, leaving room below the description.
     */
    val TutorialSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(150.dp))
    }
}

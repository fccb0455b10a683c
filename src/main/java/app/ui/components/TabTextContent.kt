/*
 * A composable lambda object that shows the first element of a tab pair as text in the tab text
 * style.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.theme.tabTextStyle

internal class TabTextContent(
    private val tab: Pair<String, Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = tab.first,
            style = tabTextStyle()
        )
    }
}

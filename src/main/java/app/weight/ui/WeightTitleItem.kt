/*
 * Holds a title string and exposes it as a lazy-list item body that draws the text with 16 dp
 * padding and the shared title style.
 */
package app.weight.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.titleTextStyle

class WeightTitleItem(

    private val title: String
    
) {

    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(16.dp),
            text = title,
            style = titleTextStyle(),
        )
    }
}

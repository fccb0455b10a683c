/*
 * Keeps two composable lambdas, where the second wraps the first search icon inside an icon
 * button.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

object ToolbarComposables {
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = ""
        )
    }

    /**
     * Reuses searchIconLambda as the button's content, so the icon is defined in only one place.
     */
    val contentLambda: @Composable () -> Unit = {
        IconButton(onClick = { }, content = searchIconLambda)
    }
}

/*
 * Holds a lazy-list header item that shows the tags title in headerTextStyle. It has 16dp side
 * padding, 26dp above and 36dp below.
 */
package app.workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import app.ui.theme.headerTextStyle

internal object TagsComposables {
    /**
     * Because it lives in an object, every list that adds this header shares one lambda instance.
     */
    val tagsHeader: @Composable LazyItemScope.() -> Unit = {
        val text = stringResource(R.string.txt_tags)
        val style = headerTextStyle()
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 36.dp),
            style = style
        )
    }
}

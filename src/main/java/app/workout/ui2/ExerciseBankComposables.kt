package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.ui.theme.headerTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * Collection of Composable building blocks for the Exercise Bank screen.
 */
object ExerciseBankComposables {

    /**
     * "Import exercises from…" label rendered at the top of the library,
     * padded on every side but the bottom.
     */
    @Composable
    fun ImportLabelItem() {
        // No bottom padding, so whatever follows sits directly under the label.
        Text(
            text = stringResource(id = R.string.txt_load_import_from),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            fontWeight = FontWeight.Bold,
            style = headerTextStyle(),
        )
    }

    /**
     * Vertical spacer (150.dp) placed in the exercise list.
     */
    @Composable
    fun SpacerItem() {
        // Height matches EmptySearchResult, giving the list the same bottom space as the empty
        // state.
        Spacer(modifier = Modifier.height(150.dp))
    }
}

/**
 * Item contents used by the exercise list; they delegate to
 * [ExerciseBankComposables].
 */
val importLabelLambda: @Composable LazyItemScope.() -> Unit = {
    ExerciseBankComposables.ImportLabelItem()
}

/**
 * Top-level values keep one stable lambda instance, so the list items don't get a new function
 * object on every recomposition.
 */
val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    ExerciseBankComposables.SpacerItem()
}

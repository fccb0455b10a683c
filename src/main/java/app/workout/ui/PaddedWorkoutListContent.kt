/*
 * Builds the padded list body: invoke applies the incoming PaddingValues, then a white background,
 * to a LazyColumn whose items come from a WorkoutListContent made from the stored callbacks, item
 * ids, selected id and padding.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.elcomplex.tgcustom.R

internal class PaddedWorkoutListContent(
    private val onAddClick: () -> Unit,
    private val itemIds: List<Int>,
    private val selectedId: Long,
    private val onItemClick: (Int) -> Unit,
    private val onItemLongClick: (Int) -> Unit,
    private val padding: Int
) {
    @Composable
    fun invoke(paddingValues: PaddingValues) {
        // Padding comes before background, so the inset area is left unpainted and only the inner
        // area turns white.
        val modifier = Modifier.padding(paddingValues).background(colorResource(R.color.white))
        LazyColumn(
            modifier = modifier,
            content = WorkoutListContent(
                onAddClick = onAddClick,
                itemIds = itemIds,
                selectedId = selectedId,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                padding = padding
            )
        )
    }
}

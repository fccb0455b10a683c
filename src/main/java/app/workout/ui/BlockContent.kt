package app.workout.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.components.ToolbarConfig
import app.ui.components.header
import com.proyecto.elcomplex.tgcustom.R

/**
 * The exercise bank's muscle-group filter (written from BlockContentDelegate's call): a toolbar whose back runs
 * [onBackClick]; the groups, each switched on ([onItemClick] with its id) or off ([onItemLongClick]), checked while
 * [itemIdsAlt] (the choice being made) holds it, under a "filter by" action ([onAddClick]: the filters are
 * cleared); at the bottom "remove filter" ([onAddClick], while [itemIds], the filters in force, are any) and confirm
 * ([onSaveClick], once the choice is some groups and differs from the filters in force). [selectedId] and
 * [padding] are the buttons' colour and their text's colour (ARGB).
 */
@Composable
fun BlockContent(
    onBackClick: () -> Unit,
    selectedId: Long,
    padding: Long,
    itemIds: List<Int>,
    itemIdsAlt: List<Int>,
    onAddClick: () -> Unit,
    onSaveClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onItemLongClick: (Int) -> Unit
) {
    Scaffold(
        topBar = {
            header(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_muscle_group),
                    isBack = true,
                    onClickBack = onBackClick,
                    colorComponent = colorResource(R.color.white)
                )
            )
        },
        bottomBar = {
            FilterSheetContent(itemIds, Color(selectedId), onAddClick, itemIdsAlt, Color(padding), onSaveClick)
        },
        content = { paddingValues ->
            PaddedWorkoutListContent(onAddClick, itemIdsAlt, selectedId, onItemClick, onItemLongClick, 0).invoke(paddingValues)
        }
    )
}

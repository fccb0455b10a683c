/*
 * Shows a full-width dialog for choosing a center that the user cannot dismiss, fed by
 * SelectMyCenterViewModel's state flow. CenterSelection starts the center load and collects the
 * state. It passes the full list, the filtered list and the selected center down to CenterList,
 * which builds a Scaffold with a confirm bar and hands the body to CentersScreenContent. User
 * input goes back through action objects: typing runs SearchCentersAction, tapping a row runs
 * CenterSelectAction, and the bottom button runs CenterConfirmAction. The Long startTime and
 * endTime end up as the confirm bar's container and content colors.
 */
package app.ads.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import org.koin.androidx.compose.koinViewModel
import viewmodels.SelectMyCenterViewModel
import viewmodels.getCenters
import app.ui.components.SeparatorLine
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle

@Composable
fun CenterSelection(
    enabled: Boolean,
    startTime: Long,
    endTime: Long,
    viewModel: SelectMyCenterViewModel = koinViewModel(),
    onClickQR: () -> Unit,
    onSaveSelectCenter: () -> Unit,
) {
    // Returning before emitting anything removes the dialog, the load effect and the remembered
    // query from the composition. Showing the dialog again therefore starts all three fresh.
    if (!enabled) return
    // Keyed on Unit, so the load runs once each time the dialog enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.getCenters() }
    // Recomposes on every new State the view model emits, and the actions below replace that State
    // as a whole.
    val state by viewModel.state.collectAsState()
    // The typed text is held here rather than in the view model state. SearchCentersAction writes
    // it first, so the search field echoes the input even while filtering.
    val searchQuery = remember { mutableStateOf("") }

    // Back presses and outside taps go to EmptyAction, which does nothing, so only the caller
    // setting enabled to false closes the dialog. Turning off the platform default width lets it
    // span the screen.
    Dialog(
        onDismissRequest = EmptyAction,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The view model's loading flag is passed in as enabled, and CenterList hands it on as
        // loading.
        CenterList(
            enabled = state.loading,
            centers = state.listCenters,
            filteredCenters = state.filterCenters,
            selectedCenter = state.cencterSelected,
            query = searchQuery.value,
            startTime = startTime,
            endTime = endTime,
            onQueryChange = SearchCentersAction(viewModel, searchQuery),
            onCenterClick = CenterSelectAction(viewModel),
            onConfirm = CenterConfirmAction(viewModel, onSaveSelectCenter),
            onRetry = onClickQR
        )
    }
}

/**
 * Supplies the localized access label to ActionButtonContent and passes the Long color values
 * straight through.
 */
@Composable
fun AccessButton(
    enabled: Boolean = true,
    containerColor: Long,
    contentColor: Long,
    onClick: () -> Unit,
) = ActionButtonContent(
    text = stringResource(R.string.btn_txt_to_access),
    enabled = enabled,
    containerColor = containerColor,
    contentColor = contentColor,
    onClick = onClick
)

/**
 * Holds no state, since all data and callbacks come from the caller. startTime serves as both the
 * confirm bar's container color and the content's centersTimerMs, and selectedIndex is always 0.
 */
@Composable
fun CenterList(
    enabled: Boolean = false,
    centers: CentersDataList?,
    filteredCenters: CentersDataList?,
    selectedCenter: CentersData?,
    query: String,
    startTime: Long,
    endTime: Long,
    onQueryChange: (String) -> Unit,
    onCenterClick: (CentersData) -> Unit,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
) {
    Scaffold(
        bottomBar = {
            ActionButtonWrapper(
                containerColor = startTime,
                contentColor = endTime,
                onClick = onConfirm
            )
        }
    ) { padding ->
        CentersScreenContent(
            padding = padding,
            loading = enabled,
            centersTimerMs = startTime,
            selectedIndex = 0,
            searchResults = filteredCenters,
            onRetry = onRetry,
            centers = centers,
            query = query,
            onQueryChange = onQueryChange,
            selectedCenter = selectedCenter,
            onCenterClick = onCenterClick
        )
    }
}

/**
 * enabled is the checked state. A row that is already checked ignores taps, so onCenterClick fires
 * only to select a center, never to clear one.
 */
@Composable
fun CenterItem(
    modifier: Modifier = Modifier,
    center: CentersData,
    timeMillis: Long,
    enabled: Boolean = false,
    onCenterClick: (CentersData) -> Unit,
) {
    // Padding comes before clip and clickable, so the rounded clip and the tap area cover only the
    // inset region, not the 16 dp side margins.
    Row(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable { if (!enabled) onCenterClick(center) }
    ) {
        // The checkbox uses the same guard as the row, so tapping either one behaves the same.
        Checkbox(
            checked = enabled,
            onCheckedChange = { if (!enabled) onCenterClick(center) },
            // The color arrives as the packed value of a Compose Color
            colors = CheckboxDefaults.colors(checkedColor = Color(timeMillis.toULong()))
        )
        Column(modifier = Modifier.padding(10.dp)) {
            Text(text = center.name, style = titleTextStyle())
            Spacer(Modifier.height(16.dp))
            // A missing address is shown as a single space, so the body Text is still emitted.
            Text(text = center.address ?: " ", style = bodyTextStyle())
            SeparatorLine(modifier = Modifier.padding(top = 16.dp))
        }
    }
    // This gap is emitted after the Row, not inside it, so it spaces rows within whatever layout
    // hosts CenterItem.
    Spacer(Modifier.height(16.dp))
}

package weight

import androidx.compose.runtime.Composable
import app.weight.ui.WeightScreen

/**
 * The classic scale's "save weighing" screen's content (absent from the sources, written from WeightDetailsFragment):
 * the weighing's detail with its save button (app.weight.ui.WeightScreen). Back and a saved weighing return to the
 * weighing screen; the settings arrow opens the member's personal data.
 */
@Composable
fun WeightDetailsContent(
    args: PlaceMapHost,
    onNavigateToWeighingScreen: () -> Unit,
    onNavigateToPersonalDataScreen: () -> Unit
) {
    WeightScreen(
        weightData = args.weightData,
        onClickSettings = onNavigateToPersonalDataScreen,
        onNavSuccess = onNavigateToWeighingScreen,
        onBackPressed = onNavigateToWeighingScreen
    )
}

/**
 * The pro scale's "save weighing" screen's content (under its R8 name; absent from the sources, written from
 * WeightDetailsProFragment): the reading's body composition with its save button (app.weight.ui.WeightScreen). Back
 * and a saved reading return to the weighing screen; the settings arrow opens the member's personal data.
 */
@Composable
fun ClickableKt(
    args: WeighingHistoryViewModel,
    onNavigateToWeighingScreen: () -> Unit,
    onNavigateToPersonalDataScreen: () -> Unit
) {
    WeightScreen(
        weightData = args.weightData,
        onClickBack = onNavigateToWeighingScreen,
        onClickSettings = onNavigateToPersonalDataScreen,
        onNavSuccess = onNavigateToWeighingScreen
    )
}

package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.TwoTextRow

/**
 * A bottom bar with a left (cancel) and a right (confirm) button, the right one enabled as told;
 * drawn by the UI kit's two-button row in the centre's colours.
 */
@Composable
fun BottomBarLeftRightDesign1(
    bottomBarLeftRightDesign1Text: String,
    bottomBarLeftRightDesign1Action: () -> Unit,
    bottomBarLeftRightDesign1RightActionText: String,
    bottomBarLeftRightDesign1RightActionEnable: Boolean,
    bottomBarLeftRightDesign1BackgroundColor: Color,
    bottomBarLeftRightDesign1ContentColor: Color,
    bottomBarLeftRightDesign1RightAction: () -> Unit,
) {
    TwoTextRow(
        leftText = bottomBarLeftRightDesign1Text,
        onClickLeft = bottomBarLeftRightDesign1Action,
        rightText = bottomBarLeftRightDesign1RightActionText,
        rightEnabled = bottomBarLeftRightDesign1RightActionEnable,
        leftColor = bottomBarLeftRightDesign1BackgroundColor,
        rightColor = bottomBarLeftRightDesign1ContentColor,
        onClickRight = bottomBarLeftRightDesign1RightAction,
    )
}

/*
 * Shows a full-screen rating dialog built from a DialogRatingBarConfig. RatingDialog decides
 * whether to show it and blocks dismissal. RatingDialogContent owns the star count in a remembered
 * state: StarRating reads it and writes it through RatingStateSetter. The send button passes the
 * count to onClickButton1 through RatingSubmitAction, while the omit, back and close actions come
 * straight from the config.
 */
package rating.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.IconLabelButton
import app.ui.components.PrimaryButton
import app.ui.components.ToolbarConfig
import app.ui.components.TrainingGymLabel
import app.ui.components.header
import com.proyecto.elcomplex.tgcustom.R
import app.ui.theme.additionalMsgTextStyle
import app.ui.theme.descriptionTextStyle

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RatingDialog(
  shouldShow: Boolean,
  dialogConfig: DialogRatingBarConfig,
  primaryColor: Color,
  buttonTextColor: Color,
) {
  // Returning early drops the dialog and its remembered rating, so showing it again starts at zero
  // stars.
  if (!shouldShow) return

  // Back press and outside taps do not dismiss, and the dismiss request does nothing, so the
  // caller hides the dialog by passing shouldShow false; platform width is off so the content can
  // fill the screen.
  Dialog(
    onDismissRequest = DismissRequestNoOp,
    properties = DialogProperties(
      dismissOnBackPress = false,
      dismissOnClickOutside = false,
      usePlatformDefaultWidth = false,
    ),
  ) {
    RatingDialogContent(
      dialogConfig = dialogConfig,
      primaryColor = primaryColor,
      buttonTextColor = buttonTextColor,
    )
  }
}

@Composable
internal fun RatingDialogContent(
  dialogConfig: DialogRatingBarConfig,
  primaryColor: Color,
  buttonTextColor: Color,
) {
  // Starts at 0, so sending without tapping a star reports 0.
  val ratingState: MutableState<Int> = remember { mutableStateOf(0) }
  Column(
    modifier = Modifier.fillMaxSize().background(Color.White),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Whether the back and close icons appear, and what they call, comes from the config flags and
    // callbacks.
    header(
      toolbarConfig = ToolbarConfig(
        isBack = dialogConfig.isBackable,
        onClickBack = dialogConfig.onClickBack,
        isClose = dialogConfig.isClosable,
        onClickClose = dialogConfig.onClickClose,
        colorComponent = colorResource(R.color.gray),
        colorIcons = R.color.black,
      ),
    )
    HeaderDoubleText(
      HeaderDoubleTextConfig(dialogConfig.title, dialogConfig.subtitle, R.color.gray, R.color.black),
    )
    Text(
      text = dialogConfig.descriptionText,
      style = descriptionTextStyle(),
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp),
      textAlign = TextAlign.Center,
    )
    // The extra message is shown only when additionalMsg is non-null.
    dialogConfig.additionalMsg?.let { additionalMsg ->
      Text(
        text = additionalMsg,
        style = additionalMsgTextStyle(),
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        textAlign = TextAlign.Center,
      )
    }
    Spacer(modifier = Modifier.height(24.dp))
    // Remembering the setter keyed on the state keeps the same callback across recompositions, so
    // StarRating's remembered touch handlers are not rebuilt.
    StarRating(
      rating = ratingState.value,
      color = primaryColor,
      onClickStar = remember(ratingState) { RatingStateSetter(ratingState) },
    )
    // Takes all leftover height, pushing the buttons and label to the bottom.
    Spacer(modifier = Modifier.weight(1f))
    Column(
      modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
      verticalArrangement = Arrangement.Center,
    ) {
      // The action reads the rating when tapped; for example, after a touch on the third star,
      // onClickButton1 receives 3.
      PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        buttonText = stringResource(R.string.btn_txt_send_feedback),
        onClickButton = remember(dialogConfig, ratingState) { RatingSubmitAction(dialogConfig, ratingState) },
        currentColor = primaryColor,
        contentColor = buttonTextColor,
      )
      Spacer(modifier = Modifier.height(24.dp))
      // Skipping the rating calls onClickButton2 without any value.
      IconLabelButton(
        containerColor = primaryColor,
        contentColor = primaryColor,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        text = stringResource(R.string.btn_txt_omit_feedback),
        onClick = dialogConfig.onClickButton2,
      )
    }
    TrainingGymLabel(modifier = Modifier.padding(top = 34.dp))
  }
}

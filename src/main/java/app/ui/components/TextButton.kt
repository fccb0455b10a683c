/*
 * Turns a ButtonState into an enabled flag and a color pair, then passes them to ColoredButton
 * with the caller's modifier and onClickButton.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun TextButton(
    text: String,
    state: ButtonState,
    modifier: Modifier = Modifier,
    onClickButton: () -> Unit,
    containerColor: Color,
    contentColor: Color
) {
    // This starts as false, so DISABLED needs no assignment, and only the two enabled states set
    // it to true.
    var enabled = false
    var colorcontainer = containerColor
    var colorcontent = contentColor
    when (state) {
        ButtonState.ENABLED -> {
            enabled = true

        }

        // The button stays disabled, and the caller's colors are replaced by resource colors.
        ButtonState.DISABLED -> {
            colorcontainer = colorResource(R.color.corporate_text_color)
            colorcontent = colorResource(R.color.text_gray_4)
        }

        // The button is clickable, but the passed colors are swapped for the cancel background and
        // white text.
        ButtonState.ENABLEDCANCEL -> {
            enabled = true
            colorcontainer = colorResource(R.color.background_booking_button_cancel)
            colorcontent = colorResource(R.color.white)
        }

    }




    ColoredButton(
        modifier = modifier,
        text = text,
        containerColor = colorcontainer,
        contentColor = colorcontent,
        enabled = enabled,
        onClick = onClickButton
    )

}

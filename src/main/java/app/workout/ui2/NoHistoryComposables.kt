/*
 * Provides a reusable lazy-list item for when there are no historical records. The item lives in
 * an object, so every caller shares the same lambda instance.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.support.colorOf
import app.ui.theme.messageTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * Ítem de lista que se muestra cuando no hay registros históricos: una caja que ocupa todo el
 * espacio disponible, con fondo blanco y un texto centrado.
 */
internal object NoHistoryComposables {
    /**
     * The type matches the content of a lazy list item, so it can be passed directly, as in
     * item(content = noHistoryComposable).
     */
    val noHistoryComposable: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorOf(R.color.white))
        ) {
            // align centers the text block in the box, and TextAlign.Center centers each wrapped
            // line. The 48 dp side and 64 dp vertical padding keep the message away from the
            // edges.
            Text(
                text = stringResource(R.string.txt_msg_not_historical_registers),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 48.dp, vertical = 64.dp),
                textAlign = TextAlign.Center,
                style = messageTextStyle()
            )
        }
    }
}

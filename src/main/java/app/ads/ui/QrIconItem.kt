/*
 * Places a header with the ic_qr icon on its left as a lazy list item, calling onClick when that
 * icon is tapped.
 */
package app.ads.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LazyItemScope.QrIconItem(onClick: () -> Unit) {
    HeaderAssistant(
        headerAssistantConfig = HeaderAssistantConfig(
            iconLeft = R.drawable.ic_qr,
            onClickLeftIcon = onClick
        )
    )
}

/*
 * Fixed lazy-list item bodies are held as top-level values: two add 24 dp of vertical space, and
 * one shows the no-data text with 16 dp padding.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * This is the same 24 dp spacer as spacerComposable, and the two differ only in name.
 */
internal val placeholderComposable: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

internal val spacerComposable: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

internal val noDataComposable: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.txt_not_data_test),
        modifier = Modifier.padding(16.dp),
        style = bodyTextStyle()
    )
}

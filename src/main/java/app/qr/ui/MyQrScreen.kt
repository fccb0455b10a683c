/*
 * Renders a full-screen page with a closable header above a QR area driven by the view model's UI
 * state flow. While the state reports loading, a centered spinner in the view model's main color
 * is shown; otherwise the QR bitmap is drawn if there is one. On every resume event the screen
 * asks the view model for the dynamic QR again.
 */
package app.qr.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.ui.components.LoadingIndicator
import app.ui.components.ToolbarConfig
import app.ui.components.header
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import org.koin.androidx.compose.koinViewModel
import evlerix.BaseEvleRixViewModel

/**
 * The view model defaults to the one resolved by Koin, so callers usually pass only the close
 * action.
 */
@Composable
fun MyQrContent(
    closeActivity: () -> Unit,
    viewModel: BaseEvleRixViewModel = koinViewModel<BaseEvleRixViewModel>()
) {
    // Collecting the flow as state makes this composable recompose whenever the view model emits a
    // new UI state.
    val state by viewModel.getUiState().collectAsState()
    // The color is read once per composition and used only by the loading indicator.
    val loadingColor = viewModel.mainColor.getColor()

    Column(modifier = Modifier.fillMaxSize()) {
        header(
            toolbarConfig = ToolbarConfig(
                titleText = stringResource(id = R.string.txt_my_qr),
                isClose = true,
                onClickClose = closeActivity,
                colorComponent = Color.White
            )
        )

        Box(modifier = Modifier.fillMaxSize()) {
            if (state.loading) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = loadingColor
                )
            } else {
                // When loading is false and qr is null, nothing is drawn below the header; the
                // aspect-ratio modifier keeps a drawn image square inside the padded area.
                state.qr?.let { qrBitmap ->
                    Image(
                        bitmap = qrBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                            .aspectRatio(1f)
                    )
                }
            }
        }
    }

    // Refresh the dynamic QR every time the screen comes back to the foreground
    OnLifecycleEvent(
        dispatch = {
            when (it) {
                // Only ON_RESUME triggers a request; every other lifecycle event falls through to
                // the empty branch.
                Lifecycle.Event.ON_RESUME -> viewModel.requestQrDynamic()
                else -> {}
            }
        })
}

/*
 * Re-exports ConfigPreviewLambda.instance so configScreen hands the same lambda to its Scaffold as
 * the bottom bar on every composition.
 */
package app.faceconfig

import androidx.compose.runtime.Composable

object PreviewSingletons {
    val previewContent: @Composable () -> Unit =
        ConfigPreviewLambda.instance
}

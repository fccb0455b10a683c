/*
 * Holds one composable lambda, created once with the object, that draws TrainingGymLabel with 34
 * dp of top padding. PreviewSingletons exposes it as the config screen's bottom bar.
 */
package app.faceconfig

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.TrainingGymLabel

object ConfigPreviewLambda {
    val instance: @Composable () -> Unit = {
        TrainingGymLabel(
            modifier = Modifier.padding(top = 34.dp)
        )
    }
}

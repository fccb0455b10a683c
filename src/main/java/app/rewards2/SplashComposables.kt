package app.rewards2

import androidx.compose.runtime.Composable
import app.ui.components.TrainingGymLabel

/**
 * Composable content lambda showing the training gym label.
 */
object SplashComposables {
    /**
     * Takes no parameters, so every use renders the same label.
     */
    val splashContent: @Composable () -> Unit = {
        TrainingGymLabel()
    }
}

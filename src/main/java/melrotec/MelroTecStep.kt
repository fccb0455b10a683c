package melrotec

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Adds degreesPerStep to the current value and animates to the sum.
 */
internal suspend fun MelroTecStep(
    animatableRotation: Animatable<Float, AnimationVector1D>,
    degreesPerStep: Float,
) {
    val nextRotation = animatableRotation.value + degreesPerStep
    animatableRotation.animateTo(nextRotation)
}

package melrotec

import s.a_2
import s.k_2

/**
 * Adds degreesPerStep to the value read through d() and passes the sum to f().
 */
internal suspend fun MelroTecStep(
    animatableRotation: a_2<Float, k_2>,
    degreesPerStep: Float,
) {
    val nextRotation = animatableRotation.d() + degreesPerStep
    animatableRotation.f(nextRotation)
}

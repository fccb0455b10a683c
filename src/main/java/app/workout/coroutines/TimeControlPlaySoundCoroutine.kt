/*
 * Plays the long or short beep through the sound manager.
 */
package app.workout.coroutines

import com.proyecto.elcomplex.tgcustom.R

fun TimeControlViewModel.playSound(isLongBeep: Boolean) {
    soundManager.play(if (isLongBeep) R.raw.beep_long else R.raw.beep_short)
}

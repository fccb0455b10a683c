/*
 * Stores a tapped star number into the dialog's shared rating state.
 */
package rating.dialog

import androidx.compose.runtime.MutableState

internal class RatingStateSetter(private val ratingState: MutableState<Int>) : (Int) -> Unit {
  override fun invoke(rating: Int) { ratingState.value = rating }
}

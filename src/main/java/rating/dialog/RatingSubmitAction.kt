/*
 * Calls onClickButton1 with the rating held at tap time, not at composition.
 */
package rating.dialog

import androidx.compose.runtime.MutableState

internal class RatingSubmitAction(private val config: DialogRatingBarConfig, private val ratingState: MutableState<Int>) : () -> Unit {
  override fun invoke() = config.onClickButton1(ratingState.value)
}

package app.effects

import androidx.navigation.NavDirections

/**
 * A one-off effect a screen asks for; EffectDispatcher hands it to a Navigator.
 */
sealed interface UiEffect

/** Go to the destination with this route. */
data class NavigateEffect(val destination: String) : UiEffect

/** Follow these directions. */
class ActionEffect(private val directions: NavDirections) : UiEffect {
    fun target(): NavDirections = directions
}

package app.navigation.effects

import androidx.navigation.NavDirections
import app.effects.UiEffect

/**
 * What EffectDispatcher drives: a route-based and a directions-based navigation.
 */
interface Navigator {
    fun navigateTo(destination: String)

    fun navigateWith(directions: NavDirections)
}

/**
 * Makes one EffectDispatcher per navigator and effect.
 */
interface EffectDispatcherFactory {
    fun create(router: Navigator, effect: UiEffect): EffectDispatcher
}

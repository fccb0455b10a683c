/*
 * Turns a UiEffect into a call on the Navigator it was built with. Factory creates a new
 * dispatcher for each effect, and nothing happens until dispatch() is called.
 */
package app.navigation.effects

import app.effects.ActionEffect
import app.effects.NavigateEffect
import app.effects.UiEffect

class EffectDispatcher(
    @JvmField val router: Navigator,
    @JvmField val effect: UiEffect,
) {

    fun dispatch() {
        // An effect of any other UiEffect subtype matches no branch and is ignored.
        when (effect) {
            is NavigateEffect -> router.navigateTo(effect.destination)
            is ActionEffect -> router.navigateWith(effect.target())
        }
    }

    class Factory : EffectDispatcherFactory {
        override fun create(router: Navigator, effect: UiEffect): EffectDispatcher {
            return EffectDispatcher(router, effect)
        }

        // Factories hold no state, so any two of them are interchangeable.
        override fun equals(other: Any?): Boolean = other is Factory

        /**
         * Every Factory returns the same hash, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int = Factory::class.java.hashCode()
    }
}

package app.swiperefresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the indicator offset and refresh flags; offset writes go through the mutex so a drag and
 * an animation never run at once.
 */
@Stable
class SwipeRefreshState(
    isRefreshing: Boolean
) {
    /**
     * Set by the caller while a drag is under way.
     */
    var isSwipeInProgress by mutableStateOf(false)

    /**
     * Backing state for [indicatorOffset]
     */
    private val offsetAnimatable = Animatable(0f)

    /**
     * A value representing the current offset from the start.
     */
    val indicatorOffset: Float
        get() = offsetAnimatable.value

    /**
     * A state representing whether a refresh is currently in progress or not.
     */
    var isRefreshing by mutableStateOf(isRefreshing)

    /**
     * Guards changes to the indicator offset.
     */
    internal val mutatorMutex = MutatorMutex()

    /**
     * Starting this cancels any running offset change held by the mutex, so the latest call wins.
     */
    internal suspend fun animateOffsetTo(offset: Float) {
        mutatorMutex.mutate {
            offsetAnimatable.animateTo(targetValue = offset)
        }
    }

    /**
     * Adds delta to the current offset with no animation; an animation in flight is cancelled
     * first.
     */
    internal suspend fun dispatchScrollDelta(delta: Float) {
        mutatorMutex.mutate {
            offsetAnimatable.snapTo(offsetAnimatable.value + delta)
        }
    }
}

package workout

/**
 * The time control's sound player (TimeControlViewModel's `soundManager`): plays a raw sound resource.
 */
interface WorkoutFilterStore {
    fun play(resId: Int)
}

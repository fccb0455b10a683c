/*
 * A shared callback for nullable LevelResult values that ignores its argument and always returns
 * null.
 */
package app.workout.ui

internal object NullResultCallback : (LevelResult?) -> Any? {
    override fun invoke(p1: LevelResult?): Any? {
        return null
    }
}

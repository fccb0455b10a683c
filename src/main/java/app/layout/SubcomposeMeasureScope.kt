package app.layout

import androidx.compose.runtime.Composable

/**
 * Measure scope that can compose content for a slotId while measuring.
 */
public interface SubcomposeMeasureScope : ExerciseWorkoutBinding {

    /**
     * Subcompose the given [content] composable.
     *
     * return a list of [SectionContentLambda]s
     */
    public fun subcompose(
        slotId: Any?,
        content: @Composable () -> Unit,
    ): List<SectionContentLambda>
}

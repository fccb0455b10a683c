package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.ExerciseEditor

/**
 * Factory responsible for creating an [ExerciseEditor] instance.
 * It is used as a lambda in the DI system, hence the 'object' keyword.
 */
object ExerciseEditorFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Ignores scope and params and builds an ExerciseEditor with no dependencies.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return ExerciseEditor()
    }
}

/*
 * Koin module whose only content is what WorkoutModuleInit registers on it.
 */
package workout.di

import org.koin.dsl.module

val workoutModule = module { 
    WorkoutModuleInit(this)
}

package app.gym

/** The exercise bank's muscle groups as the muscle-group filter's list names them (WorkoutListContent, ItemOrderComparator). */
typealias GymItem = app.workout.model.WorkoutMuscleGroups

package model

/** A muscle group as the muscle-group filter's switches name it (TagItemsContent: its id and nameRes). */
typealias ItemTag = app.workout.model.WorkoutMuscleGroups

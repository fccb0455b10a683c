package app.workout.coroutines

/**
 * All fields default, so an instance can be built with no arguments; isFavorite is the only
 * mutable field.
 */
data class BasicDataWorkout(
    val name: String = "",
    val workoutId: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    var isFavorite: Boolean = false
) {
    /** Its photo (the list header's form, WorkoutListItemContent). */
    val photo: String? get() = urlImage

    /** Its title (the list header's form, WorkoutListItemContent). */
    val title: String get() = name
}

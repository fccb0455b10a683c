/*
 * Texts and image URLs for a workout header; the four-argument constructor leaves goal null.
 */
package training.ui

data class HeaderWorkout (
    val title: String,
    val subtitle: String,
    val goal: String?,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?
) {
    constructor(
        title: String,
        subtitle: String,
        urlImageGoal: String?,
        urlImageGoalBackground: String?
    ): this(title,subtitle, null, urlImageGoal, urlImageGoalBackground)
}

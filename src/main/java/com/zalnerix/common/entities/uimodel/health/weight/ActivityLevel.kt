package com.zalnerix.common.entities.uimodel.health.weight

/**
 * The member's activity level (1 to 4, as the personal data stores it) with the factor that turns
 * basal metabolism into the day's calories.
 */
enum class ActivityLevel(val level: Int, val factor: Double) {
    SEDENTARY(1, 1.2),
    LIGHT(2, 1.375),
    MODERATE(3, 1.55),
    INTENSE(4, 1.725);

    companion object {
        /** The level stored as [level]; an unknown or unset level counts as sedentary. */
        fun getType(level: Int): ActivityLevel = entries.firstOrNull { it.level == level } ?: SEDENTARY
    }
}

/** The calories of a day: basal metabolism [tmb] (kcal) times the activity level's factor. */
fun diaryComsumedCalies(activityLevel: ActivityLevel, tmb: Double): Float = (tmb * activityLevel.factor).toFloat()

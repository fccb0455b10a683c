/*
 * Maps body-composition readings to category enums through fixed threshold tables. Each function
 * is a pure lookup with no shared state. BMI and visceral fat use single cutoffs, bone mass splits
 * by a sex code, and body fat and muscle split by sex code and then by age band before the reading
 * is compared. Sex codes other than 0 and 1 yield INDETERMINATED. Branches are tested top to
 * bottom, so where two ranges share a boundary, the first one listed wins.
 */
package app.health

/**
 * Holds no state, so its functions can be called in any order and repeatedly with the same result.
 */
object HealthCalculator {

    // IMC (Índice de Masa Corporal) - Valores fijos
    fun bmiCategory(bmi: Float): BmiCategory {
        // Lower bounds are inclusive: 18.5 and 24.9 give OPTIMAL, 25.0 gives OVERWEIGHT, and 30.0
        // or more gives OBESE.
        return when {
            bmi < 18.5 -> BmiCategory.LOW
            bmi >= 18.5 && bmi < 25.0f -> BmiCategory.OPTIMAL
            bmi >= 25.0f && bmi < 30.0f -> BmiCategory.OVERWEIGHT
            else -> BmiCategory.OBESE
        }
    }

    // Grasa corporal - Según sexo y edad
    fun bodyFatCategory(sex: Int, age: Int, bodyFat: Float): BodyFatCategory {
        // The sex code selects a table, age then picks a band within it, and the reading is
        // compared against that band's thresholds.
        return when (sex) {
            0 -> {
                // The age bands cover every Int, so ages up to 5, negatives included, are LOW
                // whatever the reading.
                when (age) {
                    in Int.MIN_VALUE..5 -> BodyFatCategory.LOW
                    in 6..39 -> when {
                        bodyFat < 8.0f -> BodyFatCategory.LOW
                        bodyFat >= 8.0f && bodyFat < 20.0f -> BodyFatCategory.OPTIMAL
                        // This is a closed range, so 20.0 and 23.0 are both OVERWEIGHT, and
                        // anything above 23.0 falls to OBESE.
                        bodyFat in 20.0..23.0 -> BodyFatCategory.OVERWEIGHT
                        else -> BodyFatCategory.OBESE
                    }
                    in 40..59 -> when {
                        bodyFat < 10.0f -> BodyFatCategory.LOW
                        bodyFat >= 10.0f && bodyFat < 22.0f -> BodyFatCategory.OPTIMAL
                        // Example: sex 0, age 45 and body fat 22.0 fail the OPTIMAL test, which
                        // needs a value under 22.0, and land here as OVERWEIGHT.
                        bodyFat in 22.0..27.0 -> BodyFatCategory.OVERWEIGHT
                        else -> BodyFatCategory.OBESE
                    }
                    in 60..Int.MAX_VALUE -> when {
                        bodyFat < 12.0f -> BodyFatCategory.LOW
                        bodyFat >= 12.0f && bodyFat < 24.0f -> BodyFatCategory.OPTIMAL
                        bodyFat in 24.0..29.0 -> BodyFatCategory.OVERWEIGHT
                        else -> BodyFatCategory.OBESE
                    }
                    else -> BodyFatCategory.INDETERMINATED
                }
            }
            // Same band layout as code 0 but with higher thresholds; for example, age 30 with 31.0
            // is OVERWEIGHT and with 36.5 is OBESE.
            1 -> {
                when (age) {
                    in Int.MIN_VALUE..5 -> BodyFatCategory.LOW
                    in 6..39 -> when {
                        bodyFat < 18.0f -> BodyFatCategory.LOW
                        bodyFat >= 18.0f && bodyFat < 31.0f -> BodyFatCategory.OPTIMAL
                        bodyFat in 31.0..36.0 -> BodyFatCategory.OVERWEIGHT
                        else -> BodyFatCategory.OBESE
                    }
                    in 40..59 -> when {
                        bodyFat < 22.0f -> BodyFatCategory.LOW
                        bodyFat >= 22.0f && bodyFat < 34.0f -> BodyFatCategory.OPTIMAL
                        bodyFat in 34.0..40.0 -> BodyFatCategory.OVERWEIGHT
                        else -> BodyFatCategory.OBESE
                    }
                    in 60..Int.MAX_VALUE -> when {
                        bodyFat < 23.0f -> BodyFatCategory.LOW
                        bodyFat >= 23.0f && bodyFat < 36.0f -> BodyFatCategory.OPTIMAL
                        bodyFat in 36.0..41.0 -> BodyFatCategory.OVERWEIGHT
                        else -> BodyFatCategory.OBESE
                    }
                    else -> BodyFatCategory.INDETERMINATED
                }
            }
            else -> BodyFatCategory.INDETERMINATED // Valor por defecto para sexo desconocido
        }
    }

    // Músculo - Según sexo y edad
    fun muscleCategory(sex: Int, age: Int, muscle: Float): MuscleLevel {
        // Muscle age bands differ from the body fat ones (6..30, 31..60, 61 and up), and anything
        // above a band's NORMAL window is EXCELLENT.
        return when (sex) {
            0 -> {
                when (age) {
                    in Int.MIN_VALUE..5 -> MuscleLevel.LOW
                    in 6..30 -> when {
                        muscle < 43.0f -> MuscleLevel.LOW
                        // Both ends are inclusive: 43.0 and 56.0 are NORMAL, and 56.1 is
                        // EXCELLENT.
                        muscle in 43.0f..56.0f -> MuscleLevel.NORMAL
                        else -> MuscleLevel.EXCELLENT
                    }
                    in 31..60 -> when {
                        muscle < 40.0f -> MuscleLevel.LOW
                        muscle in 40.0f..50.0f -> MuscleLevel.NORMAL
                        else -> MuscleLevel.EXCELLENT
                    }
                    in 61..Int.MAX_VALUE -> when {
                        muscle < 38.0f -> MuscleLevel.LOW
                        muscle in 38.0f..57.0f -> MuscleLevel.NORMAL
                        else -> MuscleLevel.EXCELLENT
                    }
                    else -> MuscleLevel.INDETERMINATED
                }
            }
            // Code 1 uses lower thresholds; for example, age 65 with 30.0 is NORMAL and with 33.5
            // is EXCELLENT.
            1 -> {
                when (age) {
                    in Int.MIN_VALUE..5 -> MuscleLevel.LOW
                    in 6..30 -> when {
                        muscle < 35.0f -> MuscleLevel.LOW
                        muscle in 35.0f..42.0f -> MuscleLevel.NORMAL
                        else -> MuscleLevel.EXCELLENT
                    }
                    in 31..60 -> when {
                        muscle < 33.0f -> MuscleLevel.LOW
                        muscle in 33.0f..38.0f -> MuscleLevel.NORMAL
                        else -> MuscleLevel.EXCELLENT
                    }
                    in 61..Int.MAX_VALUE -> when {
                        muscle < 28.0f -> MuscleLevel.LOW
                        muscle in 28.0f..33.0f -> MuscleLevel.NORMAL
                        else -> MuscleLevel.EXCELLENT
                    }
                    else -> MuscleLevel.INDETERMINATED
                }
            }
            else -> MuscleLevel.INDETERMINATED // Valor por defecto para sexo desconocido
        }
    }

    // Grasa visceral - Valores fijos
    fun visceralFatCategory(level: Float): VisceralFatLevel {
        // The result does not depend on sex or age, and readings below 5.0 are EXCELLENT.
        return when {
            level < 5.0f -> VisceralFatLevel.EXCELLENT
            // The shared edge 10.0 matches this range first, so it is NORMAL rather than
            // IMPROVABLE; 15.0 is IMPROVABLE and 15.1 is DANGEROUS.
            level in 5.0..10.0 -> VisceralFatLevel.NORMAL
            level in 10.0..15.0 -> VisceralFatLevel.IMPROVABLE
            else -> VisceralFatLevel.DANGEROUS
        }
    }

    // Masa ósea - Según sexo
    fun boneMassCategory(sex: Int, boneMass: Float): BoneMassLevel {
        // Bone mass depends only on the sex code, since age is not a parameter.
        return when (sex) {
            0 -> {
                when {
                    boneMass < 50.0f -> BoneMassLevel.LOW
                    // Both ends are inclusive: 50.0 and 65.0 are OPTIMAL, and 65.5 is HIGH.
                    boneMass in 50.0..65.0 -> BoneMassLevel.OPTIMAL
                    else -> BoneMassLevel.HIGH
                }
            }
            1 -> {
                when {
                    boneMass < 45.0f -> BoneMassLevel.LOW
                    // For code 1 the window sits 5 lower, so 44.9 is LOW and 60.0 is still
                    // OPTIMAL.
                    boneMass in 45.0..60.0 -> BoneMassLevel.OPTIMAL
                    else -> BoneMassLevel.HIGH
                }
            }
            else -> BoneMassLevel.INDETERMINATED // Valor por defecto para sexo desconocido
        }
    }
}

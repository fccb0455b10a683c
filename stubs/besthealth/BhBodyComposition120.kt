package com.besthealth.bhBodyComposition120

import kotlin.math.roundToInt

/**
 * Stand-in for the BestHealth body-composition SDK's calculator (vendor SDK, not served): the body
 * composition of a weighing from the weight (kg), the height (cm), age, sex, body model ([BhPeopleType] ordinal)
 * and the body's impedance (ohm). Published formulas, not the vendor's: fat-free mass by bioimpedance (Sun et al.
 * 2003), water 73 % of it, muscle the fat-free mass less bone (about 5 % of it), basal metabolism by
 * Mifflin-St Jeor, the visceral level from the fat percentage; the segments share in [TRUNK], [ARM], [LEG].
 */
class BhBodyComposition120(weight: Float, height: Int, age: Int, sex: BhSex, peopleType: Int, impedance: Int) {

    private val heightSquaredOverR = if (impedance > 0) height * height / impedance.toFloat() else 0f

    private val fatFreeKg: Float = when {
        impedance <= 0 || weight <= 0f -> 0f
        sex == BhSex.MALE -> -10.68f + 0.65f * heightSquaredOverR + 0.26f * weight + 0.02f * impedance
        else -> -9.53f + 0.69f * heightSquaredOverR + 0.17f * weight + 0.02f * impedance
    }.let { if (peopleType == BhPeopleType.ATHLETE.ordinal) it * 1.03f else it }.coerceIn(0f, weight)

    val fatKg: Float = if (fatFreeKg > 0f) weight - fatFreeKg else 0f

    val bodyFatPercentage: Float = if (weight > 0f) fatKg / weight * 100f else 0f

    val waterPercentage: Float = if (weight > 0f) 0.73f * fatFreeKg / weight * 100f else 0f

    val muscleKg: Float = fatFreeKg * 0.95f

    val bmi: Float = if (height > 0) weight / (height / 100f * height / 100f) else 0f

    val bmr: Float = if (weight > 0f) 10f * weight + 6.25f * height - 5f * age + if (sex == BhSex.MALE) 5f else -161f else 0f

    val visceralFat: Float = if (bodyFatPercentage > 0f) ((bodyFatPercentage - 10f) / 2f).roundToInt().coerceIn(1, 30).toFloat() else 0f

    companion object {
        const val TRUNK = 0.5f
        const val ARM = 0.06f
        const val LEG = 0.19f
    }
}

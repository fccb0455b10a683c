package com.zalnerix.common.entities.uimodel.health.weight

/**
 * One classic weighing as the detail screen shows it: weight and muscle mass in kg, bodyFat and
 * percentageWater in percent, imc (BMI), visceralFat as a level, tmb (basal metabolism) in kcal;
 * calories, adiposity and the UTC timestamp as a scale weighing is sent (SaveBasculeDataCoroutine); bone mass,
 * subcutaneous fat and fat-free mass as the smart scale measures them (BasculeMeasureViewModel).
 */
data class WeightData(
    val weight: Float,
    val imc: Float = 0f,
    val bodyFat: Float = 0f,
    val muscleMass: Float = 0f,
    val visceralFat: Float = 0f,
    val percentageWater: Float = 0f,
    val tmb: Float = 0f,
    val calories: Float = 0f,
    val adiposity: Float = 0f,
    val timestamp: String = "",
    val boneMass: Float = 0f,
    val subcutaneousFat: Float = 0f,
    val fatFreeMass: Float = 0f
) : java.io.Serializable

package com.zalnerix.common.entities.api.diet

import java.io.Serializable

/**
 * One intake (meal) of a diet day: its type (idIntake, a DietIntakeType), name, observation,
 * kilocalories, whether the member validated it, its grams of proteins, carbohydrates (hydratos) and
 * fats, and how it is made (making). kcals is kept from the old row when an
 * updated intake replaces it.
 */
data class Intake(
    val idIntake: Int,
    val name: String?,
    val observation: String?,
    var kcals: Int,
    val isValidated: Boolean,
    val proteins: Double = 0.0,
    val hydratos: Double = 0.0,
    val fats: Double = 0.0,
    val making: String? = null
) : Serializable

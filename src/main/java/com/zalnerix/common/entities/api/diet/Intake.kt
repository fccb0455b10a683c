package com.zalnerix.common.entities.api.diet

import java.io.Serializable

/**
 * One intake (meal) of a diet day: its type (idIntake, a DietIntakeType), name, observation,
 * kilocalories and whether the member validated it. kcals is kept from the old row when an
 * updated intake replaces it.
 */
data class Intake(
    val idIntake: Int,
    val name: String?,
    val observation: String?,
    var kcals: Int,
    val isValidated: Boolean
) : Serializable

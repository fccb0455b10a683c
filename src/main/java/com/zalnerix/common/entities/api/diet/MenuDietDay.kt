package com.zalnerix.common.entities.api.diet

import java.io.Serializable

/** The diet menu of a day: its date, observation, and the workout-day and rest-day diets. */
data class MenuDietDay(
    val date: String?,
    val observation: String?,
    val workoutDiet: Diet,
    val restDiet: Diet
) : Serializable

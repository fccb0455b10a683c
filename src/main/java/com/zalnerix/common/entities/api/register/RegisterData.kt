package com.zalnerix.common.entities.api.register

import android.os.Parcelable
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import kotlinx.parcelize.Parcelize

/**
 * The sign-up request body. The sign-up steps fill it in turn (gender, birthday, height, then
 * terms and preference), so it travels between them as a Parcelable navigation argument.
 * gender 0 is male, any other value female; height in centimetres, weight in kilograms.
 */
@Parcelize
data class RegisterData(
    var terms: Terms? = null,
    val email: String,
    var preference: Preference? = null,
    var gender: Int = 0,
    val idLanguage: Int?,
    val name: String,
    val surname: String,
    val phone: String,
    var birthday: String,
    val address: String,
    val password: String,
    var height: Int? = null,
    var weight: Int? = null
) : Parcelable

/** The personal data the settings keep for the member just signed up. */
fun RegisterData.toPersonalData() = PersonalData(
    name, surname, email, birthday, gender,
    PersonalMeasurements((height ?: 0).toDouble(), (weight ?: 0).toDouble())
)

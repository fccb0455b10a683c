package com.zalnerix.common.entities.api.diet

import android.content.Context
import com.proyecto.elcomplex.tgcustom.R

/** The kind of an intake (Intake.idIntake): the meal of the day it is, with its name. */
enum class DietIntakeType(val idIntake: Int, val nameRes: Int) {
    BREAKFAST(1, R.string.txt_intake_breakfast),
    MID_MORNING(2, R.string.txt_intake_mid_morning),
    LUNCH(3, R.string.txt_intake_lunch),
    SNACK(4, R.string.txt_intake_snack),
    DINNER(5, R.string.txt_intake_dinner);

    companion object {
        /** The name of the intake type with that id; an unknown id has no name (empty). */
        fun getResStringWithIntakeType(context: Context, idIntake: Int): String =
            values().firstOrNull { it.idIntake == idIntake }?.let { context.getString(it.nameRes) } ?: ""
    }
}

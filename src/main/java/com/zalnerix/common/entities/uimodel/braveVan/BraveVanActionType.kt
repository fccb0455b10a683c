package com.zalnerix.common.entities.uimodel.braveVan

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

/**
 * State of an onboarding task (OnBoardingTask.state ids), with the icon, tint and date text its
 * row shows; a null colour keeps the icon's own colour, id 1 takes the app's accent colour.
 */
enum class BraveVanActionType(
    val id: Int,
    @DrawableRes val resourceImage: Int,
    @ColorRes val resourceColor: Int?,
    @StringRes val resourceString: Int,
) {
    ACTION_PENDING(1, R.drawable.ic_induction_task_pending, R.color.induction_task_pending, R.string.txt_induction_task_recommended),
    ACTION_ASSIGNED(2, R.drawable.ic_induction_task_assigned, R.color.induction_task_assigned, R.string.txt_induction_task_scheduled),
    ACTION_PERFORMED(3, R.drawable.ic_induction_task_performed, R.color.induction_task_performed, R.string.txt_induction_task_validated),
}

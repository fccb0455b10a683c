package com.zalnerix.common.entities.uimodel.rewards

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

/** The step a referred person reached: signed up in the app, or became a member of the centre. */
enum class TypeReferrals(@StringRes val resourceText: Int, @DrawableRes val resourceIcon: Int, @ColorRes val colorResource: Int) {
    REGISTERED(R.string.txt_referral_registered, R.drawable.ic_check_cicle_line, R.color.status_yellow),
    MEMBER(R.string.txt_referral_member, R.drawable.ic_check_cicle_line, R.color.status_green)
}

package com.zalnerix.common.entities.uimodel.elbemex

import app.dialogs.DialogListener

/**
 * What the fee and credits dialogs show for a booking refused for want of fee or credits: the
 * booking error's code picks the action offered.
 */
data class FeeAndCreditsDialogData(
    val title: String?,
    val message: String?,
    val errorCode: Int,
    val actionFee: String?,
    val actionCredits: String?,
    val listener: DialogListener?
)

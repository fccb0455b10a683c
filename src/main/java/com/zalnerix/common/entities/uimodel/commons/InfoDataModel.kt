package com.zalnerix.common.entities.uimodel.commons

import app.dialogs.InfoDialogFragment

/**
 * Texts of the information dialog (InfoDialogFragment) and what its button reports.
 */
data class InfoDataModel(
    var title: String? = null,
    var subtitle: String? = null,
    var message: String? = null,
    var textButton: String? = null,
    var listener: InfoDialogFragment.InfoClickListener? = null
)

package com.zalnerix.settings.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A text field of the personal data form (PersonalInformationSettingsFragment); [data] is the text
 * it shows.
 */
class QrTextFieldBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    var data: String?
        get() = text?.toString()
        set(value) = setText(value)
}

/*
 * Builds a settings row from XML: styled attributes set the row's label and whether its icon
 * shows, and the inflated item layout becomes the frame's only child, reachable through
 * buttonSettingsBinding.
 */
package com.zalnerix.settings.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.proyecto.elcomplex.tgcustom.R
import databinding.ItemButtonSettingsBinding

class ButtonSettings(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {

    private val _binding: ItemButtonSettingsBinding?

    val buttonSettingsBinding: ItemButtonSettingsBinding
        get() = _binding!!

    init {
        val mind =
            context.obtainStyledAttributes(attributeSet, R.styleable.button_settings)

        val inflater = LayoutInflater.from(context)

        // Inflated against this frame for its layout params but not attached, so the addView below
        // adds it exactly once.
        val view = inflater.inflate(R.layout.item_button_settings, this, false)

        _binding = ItemButtonSettingsBinding.bind(view)

        // Index 1: button text, index 0: hide the icon
        mind.getString(1)?.let {
            buttonSettingsBinding.tvSettingsItemButton.text = it
        }

        buttonSettingsBinding.ivSettingsItemButton.visibility =
            if (mind.getBoolean(0, false))
                View.GONE
            else
                View.VISIBLE

        addView(buttonSettingsBinding.root)
        // Recycled only after both attributes have been read; the TypedArray must not be touched
        // afterwards.
        mind.recycle()
    }

}

/*
 * Wraps a Compose ActionButton in a classic View so XML layouts can use it, driving it from three
 * MutableState holders for color, loading and selection. Each setter writes a state's value, and
 * the composition reads those values, so a change recomposes the button with the new arguments.
 * Clicks inside the composable are forwarded to whatever lambda setClickListener last stored. The
 * label is chosen once from an XML attribute and is not changed afterwards.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.ui.components.ActionButton
import app.ui.components.SelectionState
import com.proyecto.elcomplex.tgcustom.R

class SelectorButtonCustom(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    // -------------COMPOSE --------------

    private var customColorState : MutableState<Color> = mutableStateOf(
      Color(ContextCompat.getColor(context, R.color.corporate_color))
    )
    private var customColor : Color
        get() = customColorState.value
        private set(value) {customColorState.value = value}

    private var loadingState : MutableState<Boolean> = mutableStateOf(false)
    private var loading : Boolean
        get() = loadingState.value
        private set(value) {loadingState.value = value}

    private var stateButtonState : MutableState<SelectionState> = mutableStateOf(SelectionState.UNSELECTED)
    private var stateButton : SelectionState
        get() = stateButtonState.value
        private set(value) {stateButtonState.value = value}

    private val labelString: String

    private var clickListener : (() -> Unit) ?= null

    init {
        val composeView = ComposeView(context)

        val attributes = context.obtainStyledAttributes(attributeSet,
            R.styleable.selector_custom_filter_attrs
        )

        // The attribute defaults to 5, so an unset label shows the strength text; any value other
        // than 0, 5, 6 or 7 gives an empty label.
        val label = attributes.getInteger(0,5)
        labelString = when(label){
            0 -> context.getString(R.string.txt_activity_label)
            6 -> context.getString(R.string.txt_cardio_label)
            7 -> context.getString(R.string.txt_mobility_label)
            5 -> context.getString(R.string.txt_strength_label)
            else -> ""
        }

        composeView.setContent {
            // The listener is read at click time, so one set after init still takes effect; with
            // none set, a click does nothing.
            ActionButton(
                enabled = loading,
                textButton = labelString,
                color = customColor,
                state = stateButton,
                onClickButton = {
                    clickListener?.invoke()
                }
            )
        }

        addView(composeView)
        attributes.recycle()
    }

    // ---------------- FUNCTIONS

    fun disable() {
        stateButton = SelectionState.DISABLE
    }

    fun hideLoading() {
        loading = false
    }

    /**
     * Sets the color and the selection together; unselect and disable leave the last color in
     * place.
     */
    fun select(catColor: Int) {
        customColor = Color(catColor)
        stateButton = SelectionState.SELECTED
    }

    fun showLoading() {
        loading = true
    }

    fun unselect() {
        stateButton = SelectionState.UNSELECTED
    }

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    fun setCustomColor(color: Int) {
        customColor = Color(color)
    }
}

package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A button that adds an element; its click (app/messaging/DispatchingClickListener case 3) is
 * handed to an [AddElementListener]. Written from its users: MyChatFragment implements the
 * listener, the dispatcher reads [DEFAULT_ID] and calls [AddElementListener.onAddClicked].
 */
class AddElementButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when the button is clicked. */
    interface AddElementListener {
        fun onAddClicked()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}

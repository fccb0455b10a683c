/*
 * Inflates the active-conversation layout into this frame at construction time. It keeps no
 * binding reference and has no behaviour of its own.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ConversationActiveBinding

class ConversationActiveComponent(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    init {
        ConversationActiveBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

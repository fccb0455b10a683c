/*
 * Provides a chat input bar: one text field plus send, file-search and reset-files buttons. Each
 * button forwards to the single BottomBarListener, which should be set before the user can tap. A
 * text watcher resizes the field and switches the send button on or off. resetInput puts the bar
 * back to its idle state after a send.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.proyecto.elcomplex.tgcustom.R
import app.databinding.videocall.ChatInputBinding

class BottomBarSendMessageComponent(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    @JvmField
    val binding = ChatInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read only in setupListeners to tint the search button, so a later change takes effect only
     * when setupListeners runs again.
     */
    internal var customColor = ContextCompat.getColor(context, R.color.corporate_color)

    @JvmField
    var listener: BottomBarListener? = null

    init {
        setupListeners()
    }

    fun setupListeners() = with(binding) {
        searchFilesButton.imageTintList = ColorStateList.valueOf(customColor)

        searchFilesButton.setOnClickListener {
            listener?.onSearchFiles()
        }
        sendButton.setOnClickListener {
            // Passes the raw field text, with no trimming, so surrounding spaces reach the
            // listener.
            listener?.onMessageSent(messageInput.text.toString())
        }
        resetFilesButton.setOnClickListener {
            listener?.onResetFiles()
        }

        messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The input grows with its content up to five lines
                val lineCount = messageInput.lineCount
                // Caps the height at five lines: text filling 7 lines gets setLines(5), and text
                // filling 3 lines gets setLines(3).
                if (lineCount > 5) {
                    messageInput.setLines(5)
                } else {
                    messageInput.setLines(lineCount)
                }
                // Posting to the main looper runs the update after the current edit callback
                // returns. Send stays enabled for any non-empty text, including spaces only.
                Handler(Looper.getMainLooper()).post {
                    sendButton.isEnabled = !editable.isNullOrEmpty()
                }
            }
        })
    }

    /**
     * Clearing the text fires the watcher with an empty editable, which also disables the send
     * button.
     */
    fun resetInput() = with(binding) {
        loadingBar.visibility = View.GONE
        sendButton.visibility = View.VISIBLE
        messageInput.text = null
        messageInput.isEnabled = true
        searchFilesButton.visibility = View.VISIBLE
        resetFilesButton.visibility = View.GONE
    }

    fun setCustomColor(color: Int) {
        // Stores the colour only; the search button keeps its current tint.
        customColor = color
    }

    /** Takes the input bar off the screen (the conversation hides it before opening a link). */
    fun hide() {
        visibility = View.GONE
    }

    interface BottomBarListener {
        /**
         * Called with the whole current input text when send is tapped.
         */
        fun onMessageSent(message: String)
        fun onSearchFiles()
        fun onResetFiles()
    }

    companion object {
        /** Class-init constants the dispatchers read before their cases on this bar. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Implements a conversation header holding a back button, title, subtitle, avatar, divider and
 * online-status icon. The back click goes to ToolbarListener. A null listener makes the tap do
 * nothing. Each setter updates one child view and can be called at any time after construction.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import app.databinding.videocall.ToolbarConversationBinding

class ToolbarConversationComponent(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    @JvmField
    val binding = ToolbarConversationBinding.inflate(LayoutInflater.from(context), this, true)
    @JvmField
    var customColor = ContextCompat.getColor(context, R.color.corporate_color)

    @JvmField
    var listener: ToolbarListener? = null

    init {
        binding.backButton.setOnClickListener { listener?.onBackClick() }
    }

    fun setNameConversation(name: String) {
        binding.titleText.text = name
    }

    fun setTypeProfessional(text: String) {
        binding.subtitleText.text = text
    }

    fun setUrlPhoto(url: String?) {
        val avatar = binding.avatarImage
        // A null or failing URL falls through to the error request, which loads a null model.
        Glide.with(avatar).load(url)
            .error(Glide.with(avatar).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(avatar)
    }

    fun setIndicatorVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space in the layout, so the header height
        // stays the same.
        binding.divider.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setCustomColor(color: Int) {
        customColor = color
    }

    /**
     * Null hides the icon. True or false shows it and sets its enabled state, so the drawable's
     * enabled and disabled states must show online and offline.
     */
    fun setIsOnlineStatus(isOnlineStatus: Boolean?) {
        isOnlineStatus?.let {
            binding.statusIcon.isEnabled = it
            binding.statusIcon.isVisible = true
        } ?: run { binding.statusIcon.isVisible = false }
    }

    interface ToolbarListener {
        fun onBackClick()
    }

    /** Class-init constant the app's dispatchers read. */
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

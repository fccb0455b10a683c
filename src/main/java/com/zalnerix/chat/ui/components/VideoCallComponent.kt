/*
 * Shows an incoming video-call prompt with the caller's name and photo plus accept and skip
 * buttons. setConfigComponent stores the room id and sets the click handlers, so the buttons do
 * nothing until it is called.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import databinding.VideoCallBinding

class VideoCallComponent(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Inflating with attachToRoot false and then calling addView attaches the layout once as this
     * frame's child.
     */
    private val binding = VideoCallBinding.bind(LayoutInflater.from(context).inflate(R.layout.component_video_call, this, false).also {
        this.addView(it)
    })

    @JvmField
    var idRoom: String? = null

    fun setConfigComponent(config: VideoCallConfig) {
        this.idRoom = config.idRoom
        with(binding) {
            userName.text = config.name
            Glide.with(userPhoto).load(config.url)
                .error(Glide.with(userPhoto).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(userPhoto)
            // Both handlers receive config.idRoom, so each new config replaces the earlier
            // handlers and room.
            acceptButton.setOnClickListener{config.acceptListener(config.idRoom)}
            skipButton.setOnClickListener{config.cancelListener(config.idRoom)}
        }
    }

    /**
     * The two callbacks take the room id, so one handler pair can serve several calls.
     */
    data class VideoCallConfig(
        val name: String,
        val url: String,
        val idRoom: String,
        val acceptListener: (String) -> Unit,
        val cancelListener: (String) -> Unit
    )

    /** Class-init constant the app's dispatchers read. */
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

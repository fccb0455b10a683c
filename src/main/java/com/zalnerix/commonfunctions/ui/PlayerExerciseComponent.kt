/*
 * Exercise media view that shows a preview image and, when the preview is tapped, plays either a
 * web page in a WebView or a video through its own ExoPlayer. The player is built in init and
 * attached to the PlayerView only when setupMedia receives a video URL; the media is set and
 * prepared on the tap, so nothing streams until the user asks. Callers load the preview and call
 * setupMedia after construction, and call releasePlayer or stop when done, after which this player
 * cannot be used again.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import bindings.LayoutPlayerComponentBinding
import cache.SimpleCacheProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.proyecto.elcomplex.tgcustom.R
import app.messaging.ActionListener
import app.player.PlayerEventListener
import listeners.PlayerEventListenerVisibility

class PlayerExerciseComponent(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    companion object {
        /** No flags (read by listeners2.ClickDispatcher's preview case). */
        const val NONE = 0
    }


    val player: ExoPlayer
    @JvmField internal val playerView: PlayerView
    @JvmField internal val previewContainer: FrameLayout
    private val previewImage: AppCompatImageView
    @JvmField internal val webView: WebView
    val playIcon: AppCompatImageView

    /**
     * Told when playback starts; none by default.
     */
    var listener: ActionListener? = null

    init {
        removeAllViews()
        // Inflated without a parent; the child views are captured into fields before the root is
        // added.
        val binding = LayoutPlayerComponentBinding.inflate(LayoutInflater.from(context))

        // One player exists per component; releasePlayer stops and releases it.
        player = ExoPlayer.Builder(context).build()
        playerView = binding.exoPlayerViewWorkoutDetails
        previewContainer = binding.framePreviewWorkoutDetails
        previewImage = binding.imageViewPreviewWorkoutDetails
        webView = binding.webviewPlayerVideo
        playIcon = binding.ivPlayPreview
        addView(binding.root)
    }

    /**
     * With both URLs blank the nofoto placeholder is shown. Otherwise the still image is the main
     * request with the GIF as its thumbnail, so the GIF can show while the image loads, and the
     * main request is disk cached; a blank image URL with a GIF URL still takes this path.
     */
    fun loadPreviewImage(previewImageUrl: String?, previewGifUrl: String?) {
        val isPreviewImageEmpty = previewImageUrl.isNullOrBlank()
        previewImage.apply {
            if (isPreviewImageEmpty && previewGifUrl.isNullOrBlank()) {
                Glide.with(this).load(R.drawable.nofoto).into(this)
            } else {
                Glide.with(this).load(previewImageUrl)
                    .thumbnail(Glide.with(this@apply).load(previewGifUrl))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this)
            }
        }
    }

    /**
     * A non-null web URL wins and the video URL is ignored; a null web URL with a video URL sets
     * up the player; both null hide the play icon and player view. A non-null empty string still
     * counts as present.
     */
    fun setupMedia(webViewUrl: String?, videoUrlParam: String?){
        webViewUrl?.run {
            previewContainer.setOnClickListener {
                webView.loadUrl(this)
                playIcon.visibility = View.GONE
                playerView.visibility = View.GONE
                previewImage.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }
        } ?: videoUrlParam?.run {
            // With playWhenReady set here, playback starts by itself as soon as the tap prepares
            // the media.
            playerView.player = player
            player.playWhenReady = true
            player.seekTo(0)

            val listener = PlayerEventListener(this@PlayerExerciseComponent)
            player.addListener(listener)

            playerView.setControllerVisibilityListener(
                PlayerEventListenerVisibility(
                    this@PlayerExerciseComponent
                )
            )

            // Reads go through the cache from SimpleCacheProvider first and fall back to HTTP with
            // the user agent "android", so a replayed video can come from the cache.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(SimpleCacheProvider.getSimpleCache(context))
                .setUpstreamDataSourceFactory(
                    DefaultHttpDataSource.Factory().setUserAgent("android")
                )

            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(this))

            // The source is built here but only set and prepared on tap; the preview image's
            // visibility is left unchanged on this path.
            previewContainer.setOnClickListener {
                playIcon.visibility = View.GONE
                playerView.visibility = View.VISIBLE
                player.setMediaSource(mediaSource)
                player.prepare()
            }
        } ?: run {
            playIcon.visibility = View.GONE
            playerView.visibility = View.GONE
        }
    }

    fun releasePlayer(){
        // Stopped, then released; setupMedia does not build a new player, so the component cannot
        // play again afterwards.
        player.stop()
        player.release()
    }

    /** The same stop, and the player's view, as the self-training details call them. */
    fun stop() = releasePlayer()

    val view: View get() = playerView

}

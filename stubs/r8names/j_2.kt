// Stand-in for R8's name of ExoPlayer's ExoPlayerImpl (package-private in exoplayer-core, its media
// metadata private): the app's merged listener lambdas read the player's metadata (B) and a constant (G).
package com.google.android.exoplayer2

class j_2(@JvmField var B: MediaMetadata = MediaMetadata.EMPTY) {
    companion object {
        @JvmField
        var G: Int = 0
    }
}

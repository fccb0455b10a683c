package com.zalnerix.common.entities.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One on-demand class of the virtual classes (VirtualClassApi): a premium class (isFree false)
 * comes with a url only for members whose plan includes it.
 */
@Parcelize
data class Video(
    val idVideo: Int,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val isFree: Boolean = true,
    val isValidated: Boolean = false,
    val image: VideoImage = VideoImage(""),
    val imageSecondary: VideoImage? = null
) : Parcelable

/** A picture of a video, by address. */
@Parcelize
data class VideoImage(val url: String) : Parcelable

/** A group of virtual classes under one title. */
data class Category(
    val title: String? = null,
    val videos: List<Video> = emptyList()
)

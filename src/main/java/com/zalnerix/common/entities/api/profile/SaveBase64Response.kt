package com.zalnerix.common.entities.api.profile

/**
 * Where the utilities service stored the image: the folder (ending in its separator) and the file name.
 */
data class SaveBase64Response(val folder: String, val name: String)

package com.zalnerix.common.entities.uimodel.notifications

import java.io.Serializable

/**
 * A chat message that arrived by push, sent to the open screens with the NEW_MESSAGE broadcast.
 */
data class NewMessage(
    val title: String,
    val message: String,
    val identitySender: String,
    val identityOrigin: String,
    val media: String?
) : Serializable

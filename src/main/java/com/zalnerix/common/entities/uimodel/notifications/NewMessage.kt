package com.zalnerix.common.entities.uimodel.notifications

import java.io.Serializable

/**
 * A chat message announced by push ("com.Zaltalin.TgApp.NEW_MESSAGE" broadcast extra): who sent it
 * and the conversation it belongs to (identityOrigin).
 */
data class NewMessage(
    val title: String?,
    val message: String?,
    val identitySender: String?,
    val identityOrigin: String?,
    val media: String?
) : Serializable

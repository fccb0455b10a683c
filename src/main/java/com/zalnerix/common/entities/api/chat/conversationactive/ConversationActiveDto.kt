package com.zalnerix.common.entities.api.chat.conversationactive

/**
 * The active conversations answer (a JSON array).
 */
class ConversationActiveDto : ArrayList<ConversationActiveDtoItem>()

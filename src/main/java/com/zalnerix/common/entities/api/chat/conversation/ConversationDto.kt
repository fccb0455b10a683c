package com.zalnerix.common.entities.api.chat.conversation

import com.zalnerix.common.entities.api.chat.MessageDto

/**
 * A page of a conversation's messages as the gym's API answers it (ChatRepository.getLastMessages),
 * oldest first.
 */
class ConversationDto(val messages: List<MessageDto> = emptyList())

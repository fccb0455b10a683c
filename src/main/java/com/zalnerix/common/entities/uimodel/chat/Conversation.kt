package com.zalnerix.common.entities.uimodel.chat

/**
 * A conversation as the chat view model publishes it (ChatViewModel.conversationLiveData; nothing
 * posts or reads one yet). Missing from the sources; written from that one caller.
 */
class Conversation

package com.zalnerix.common.entities.api.chat.auth

/**
 * The chat access token the gym's API gives the signed-in member (ChatAuthRepository.getChatAuth);
 * the chat client signs in to the conversations service with it.
 */
data class ChatAuth(val accessToken: String)

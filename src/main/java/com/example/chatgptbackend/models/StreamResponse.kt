package com.example.chatgptbackend.models

import errors.StreamError

/** One line of the assistant's reply, or the error that ended the request. */
data class StreamResponse(
    val threadId: String?,
    val timestamp: String?,
    val message: String?,
    val error: StreamError?
)

/*
 * Wraps the visitor under the key fields, alongside a hash, as Webim visitor JSON.
 */
package com.lorrenex.app.utils.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebimVisitorDto(
    @SerialName("fields") val visitor: WebimVisitor,
    val hash: String,
)

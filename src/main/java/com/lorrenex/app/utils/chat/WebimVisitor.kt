/*
 * Visitor identity sent to Webim, with name serialized under the key display_name.
 */
package com.lorrenex.app.utils.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebimVisitor(
    val id: String,
    @SerialName("display_name") val name: String,
    val phone: String?,
    val email: String?,
)

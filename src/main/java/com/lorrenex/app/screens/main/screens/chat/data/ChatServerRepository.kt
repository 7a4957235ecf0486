/*
 * Answers the purchase query through the chat REST service, turning the response into a
 * HasPurchaseDto via composeToData.
 */
package com.lorrenex.app.screens.main.screens.chat.data

import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.screens.main.screens.chat.rest.ChatApi

import io.reactivex.Single

class ChatServerRepository(private val api: ChatApi) : ChatRepository {

    override fun hasPurchase(): Single<HasPurchaseDto> =
        api.hasPurchase().composeToData()
}

/*
 * Abstracts the server query for whether the user has a purchase.
 */
package com.lorrenex.app.screens.main.screens.chat.data

import io.reactivex.Single

interface ChatRepository {
    fun hasPurchase(): Single<HasPurchaseDto>
}

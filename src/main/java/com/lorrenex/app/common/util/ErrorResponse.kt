/*
 * Classifies failures: HTTP 401 and two MetaMessage codes mean unauthorized, while two other codes
 * mark processing errors.
 */
package com.lorrenex.app.common.util

import com.lorrenex.app.data.models.MetaMessage

import retrofit2.HttpException

fun HttpException.isUnauthorized() = code() == 401

fun MetaMessage.isUnauthorized() =
    code == 1001 || code == 1002

fun MetaMessage.isRequestProcessingError() =
    code == 1005 || code == 1006

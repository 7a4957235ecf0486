/*
 * Plain Exception subclass whose message is optional and defaults to null.
 */
package com.lorrenex.app.utils.auth

class UnauthorizedException(message: String? = null) : Exception(message)

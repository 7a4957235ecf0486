/*
 * Marks a confirmation code as invalid, typed as an IllegalArgumentException.
 */
package com.lorrenex.app.screens.registration.screens.code.domain.exception

class NotValidConfirmCodeException : IllegalArgumentException()

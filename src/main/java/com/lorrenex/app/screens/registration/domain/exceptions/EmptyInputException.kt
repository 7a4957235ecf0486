/*
 * Declares an IllegalArgumentException subtype with no message or cause, so callers can catch it
 * separately.
 */
package com.lorrenex.app.screens.registration.domain.exceptions

class EmptyInputException: IllegalArgumentException()

/*
 * Two gender constants, which Gson writes and reads by their constant names because they carry no
 * annotations.
 */
package com.lorrenex.app.screens.registration.rest.model

enum class GenderEnum {
    MALE,
    FEMALE
}

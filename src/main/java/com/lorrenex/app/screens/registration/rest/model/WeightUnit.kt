/*
 * Lists the two units a profile's weight value can be expressed in.
 */
package com.lorrenex.app.screens.registration.rest.model

enum class WeightUnit {
    KG, LB
}

/*
 * Weight-and-pressure step destination, carrying nullable weight-and-pressure and height values
 * for the step.
 */
package com.lorrenex.app.screens.registration

import com.lorrenex.app.screens.registration.data.Height
import com.lorrenex.app.screens.registration.data.WeightAndPressure

class RegistrationWeightAndPressureScreen(
    val weightAndPressure: WeightAndPressure?, val height: Height?
) : RegistrationFrgScreen(RegistrationFrgTag.WEIGHT_AND_PRESSURE)

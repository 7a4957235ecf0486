/*
 * Registration actions that RegistrationActivity implements: entering the phone, SMS code, name,
 * birthday and gender, weight, pressure and height, moving between steps, Google or Apple sign-in,
 * and leaving. The activity passes most calls to its presenter, while timerInstance, showProgress
 * and hideProgress are handled in the activity itself.
 */
package com.lorrenex.app.screens.registration

import android.content.Intent
import com.lorrenex.app.screens.registration.data.BirthDay
import com.lorrenex.app.screens.registration.data.Height
import com.lorrenex.app.screens.registration.data.WeightAndPressure
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface RegistrationListener {

    fun sendSms(phone: String)

    fun timerInstance(value: Int)

    fun resendSms()

    fun setCode(value: String)

    fun signInGoogle(account: GoogleSignInAccount?)

    fun signInApple()

    fun getGoogleSignInIntent(): Intent

    fun setName(value: String)

    fun setGenderAndBirthDay(value: BirthDay, gender: String)

    fun setWeightAndPressureAndHeight(weightAndPressure: WeightAndPressure, height: Height)

    fun goToNameScreen()

    fun goToBirthScreen()

    fun goToWeightAndPressureScreen()

    fun createProfile()

    fun showProgress()

    fun hideProgress()

    fun openPrivacyPolicy()

    fun leaveRegistration()

}

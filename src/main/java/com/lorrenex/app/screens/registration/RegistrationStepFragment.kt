/*
 * Base for step fragments; the activity calls these empty hooks whenever progress is shown or
 * hidden.
 */
package com.lorrenex.app.screens.registration

import com.lorrenex.app.screens.BaseFragment

abstract class RegistrationStepFragment : BaseFragment() {

    open fun onProgressShown() {}

    open fun onProgressHided() {}
}

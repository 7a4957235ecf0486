/*
 * Navigation actions the instruction presenter can request: closing and opening onboarding.
 */
package com.lorrenex.app.screens.instruction.router

interface InstructionRouter {
    fun close()
    fun openOnBoarding()
}

/*
 * Adds no members; the activity implements it to bind with InstructionPresenter.
 */
package com.lorrenex.app.screens.instruction

import com.lorrenex.app.common.arch.View

interface InstructionView : View

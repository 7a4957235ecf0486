/*
 * Declares no methods of its own; the presenter asks nothing of the screen beyond the base View
 * type.
 */
package com.lorrenex.app.screens.hasdevice

import com.lorrenex.app.common.arch.View

interface HasDeviceView : View {
}

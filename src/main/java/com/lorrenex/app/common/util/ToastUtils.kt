/*
 * Shows a long toast from either a string resource id or literal text.
 */
package com.lorrenex.app.common.util

import android.content.Context
import android.widget.Toast

fun Context.toast(msg: Int){
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Context.toast(msg: String){
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

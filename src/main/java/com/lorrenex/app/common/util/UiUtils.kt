/*
 * View and EditText helpers that tint a background from a color resource, change only chosen
 * padding sides, and keep a prefix out of typed text.
 */
package com.lorrenex.app.common.util

import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.setBackgroundTint(@ColorRes colorRes: Int){
    backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
}

/**
 * Each side defaults to its current padding, so setPaddingJust(top = 8) leaves left, right and
 * bottom unchanged.
 */
fun View.setPaddingJust(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
){
    setPadding(left, top, right, bottom)
}

// Strips the prefix whenever the entered text starts with it.
fun EditText.avoidPrefix(prefix: String){
    addTextChangedListener(object :SimpleTextWatcher(){
        override fun afterTextChanged(text: Editable?) {
            if (text!=null && text.startsWith(prefix)){
                // setText fires this watcher again, so a repeated prefix is stripped one copy per
                // pass.
                setText(text.removePrefix(prefix))
            }
        }
    })
}

/*
 * TextWatcher that reformats height input and passes the result to a listener. In inch mode, typed
 * text is unmasked and re-masked into the ft' in" form. Deletions trim the marks instead. The
 * result reaches the listener only through onChanged; this class never writes to the field itself.
 */
package com.lorrenex.app.utils

import com.lorrenex.app.common.util.SimpleTextWatcher
import com.lorrenex.app.screens.registration.rest.model.HeightUnit

import timber.log.Timber

class HeightMask(private val listener: OnTextChangeListener) : SimpleTextWatcher() {
  var heightUnit: HeightUnit = HeightUnit.CM;

  companion object {
    /**
     * Lives in the companion, so the flag is shared by every HeightMask instance. It stays true
     * while onChanged runs, so a text change fired from inside that call returns early.
     */
    private var isFormatting = false
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    super.onTextChanged(s, start, before, count)
    if (isFormatting) return
    val deleting = before > count
    isFormatting = true

    // Inch input is re-masked as ft' in" while typing; deletions strip the marks step by step
    val resultText = if (heightUnit == HeightUnit.IN) {
      var newText = s.toString()
      if (deleting) {
        // Deleting from "5' " leaves "5'", which has length 2 and is cleared. Deleting the closing
        // quote from "5' 10"" leaves "5' 10", which has length 5 and is cut to "5' 1".
        newText = when (newText.length) {
          2 -> ""
          5 -> newText.substring(0, 4)
          else -> newText
        }
      } else {
        newText = HeightUtils.maskInches(HeightUtils.unmaskInches(newText))
      }
      newText
    } else s.toString()

    Timber.d("Height value: $resultText")
    listener.onChanged(resultText)
    isFormatting = false
  }

  interface OnTextChangeListener {
    fun onChanged(value: String)
  }

}

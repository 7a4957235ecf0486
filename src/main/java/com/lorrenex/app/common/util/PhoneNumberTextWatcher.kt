/*
 * Formats a phone number as the user types it and reports it once it looks complete. On each
 * change, onTextChanged strips separators, prefixes "+", formats the result with PhoneFormat,
 * drops a trailing separator and hands the text to the listener to write back into the field. The
 * isFormatting flag lives in the companion, so every instance shares it.
 */
package com.lorrenex.app.common.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.terrakokupdate.phonematter.PhoneFormat
import timber.log.Timber

class PhoneNumberTextWatcher constructor(context: Context, private val listener: OnTextChangeListener) : TextWatcher {

    companion object {
        private const val MIN_PHONE_LENGTH = 11
        private var isFormatting: Boolean = false
    }

    private val phoneFormat: PhoneFormat = PhoneFormat.getInstance(context)

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            Timber.d("Input Phone: %s", it)
            val purePhone = s.toString().clearPhoneExtraChars()
            // Stripping "+7 (912) 345-67-89" gives "79123456789": 11 characters, so the listener
            // is called, with the unstripped text.
            if (purePhone.length >= MIN_PHONE_LENGTH) {
                listener.onPhoneEntered(s.toString())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not needed
    }

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Writing the formatted text back fires onTextChanged again; the flag makes that nested
        // call return at once.
        if (isFormatting) {
            return
        }
        isFormatting = true

        // clear extra chars
        val phoneRaw = s.toString().clearPhoneExtraChars()

        // prefix with plus before formatting
        var formatedPhone: String = phoneFormat.format(String.format("+%s", phoneRaw))
        // For example, "+7 (912)" ends in ")", which strips to nothing, so it becomes "+7 (912".
        if (needRemoveLastSymbol(formatedPhone)) {
            formatedPhone =
                formatedPhone.trim().substring(0, formatedPhone.length - 1)
                    .trim()
        }
        // set the text new formatted
        listener.onUpdateText(formatedPhone)
        isFormatting = false
    }

    private fun needRemoveLastSymbol(value: String): Boolean {
        val lastSymbol = value.substring(value.length - 1)
        Timber.d("Last symbol: %s", lastSymbol)
        // Any separator the strip removes counts as removable.
        return lastSymbol.clearPhoneExtraChars().isEmpty()
    }

    private fun String.clearPhoneExtraChars(): String {
        return this.trim().replace("+", "")
            .replace("(", "")
            .replace(")", "")
            .replace(" ", "")
            .replace("-", "")
    }

    interface OnTextChangeListener {
        fun onPhoneEntered(phone: String)
        fun onUpdateText(value: String)
    }
}

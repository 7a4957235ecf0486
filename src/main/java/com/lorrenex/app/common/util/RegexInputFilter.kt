package com.lorrenex.app.common.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class RegexInputFilter(regex: String) : InputFilter {

    var wrongTextEntered: (() -> Unit)? = null

    private val pattern: Pattern = Pattern.compile(regex)

    override fun filter(
        source: CharSequence, sourceStart: Int, sourceEnd: Int, destination: Spanned,
        destinationStart: Int, destinationEnd: Int
    ): CharSequence? {
        // Text as it would read after the edit: the part before the replaced range, the inserted
        // source, then the rest.
        val newText = "" + destination.subSequence(0, destinationStart) +
                source.subSequence(sourceStart, sourceEnd) + destination.subSequence(destinationEnd, destination.length)

        val matcher = pattern.matcher(newText)
        // hitEnd also accepts a prefix that could still match. With \d{3}, "12" passes.
        return if (matcher.matches() || matcher.hitEnd()) // we return null to accept the original user input
            null
        else // if the new string doesn't respect the regex, we return an empty string to reject it
        {
            // Runs for every rejected edit, including each rejected paste.
            wrongTextEntered?.invoke()
            ""
        }
    }

}

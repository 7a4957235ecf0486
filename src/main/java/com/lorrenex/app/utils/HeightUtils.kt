/*
 * Converts heights between raw digits, the masked ft' in" text and a total count of inches. Both
 * maskInches and parseInches strip existing marks first and then rebuild them. Typing "510"
 * therefore becomes "5' 10"" whatever marks were present.
 */
package com.lorrenex.app.utils

import com.lorrenex.app.common.util.ftToInches
import com.lorrenex.app.common.util.inchesToFt

import java.util.regex.Pattern

object HeightUtils {
  fun parseInches(height: String): Int {
    val formattedHeight = maskInches(unmaskInches(height))
    val inchesHeight = Pattern.compile(HEIGHT_IN_REGEX).matcher(formattedHeight)

    // hitEnd also accepts partial input that could still grow into a full match. Input that fails
    // returns 0.
    return if (inchesHeight.matches() || inchesHeight.hitEnd()) {
      // The feet value is read from the first character only. The inches are read from index 3
      // onward, after the "5' " prefix. For example, "5' 10"" gives ftToInches(5) + 10.
      val ft = if (height.isEmpty()) 0 else height.substring(0, 1).toIntOrNull() ?: 0
      val inch = if (height.length < 4) 0 else unmaskInches(height.substring(3)).toIntOrNull()
        ?: 0
      ftToInches(ft) + inch
    } else 0
  }

  fun formatInches(height: Int): String {
    val ft = inchesToFt(height)
    val inch = height - ftToInches(ft)
    // Zero feet gives an empty string. Whole feet give "5' ", and inches below 10 get a leading
    // zero, as in "5' 03"".
    return when {
      ft == 0 -> ""
      inch == 0 -> "$ft' "
      inch < 10 -> "$ft' 0$inch\""
      else -> "$ft' $inch\""
    }
  }

  fun unmaskInches(height: String) = height.replace(FT_MARK, "").replace(IN_MARK, "").replace(" ", "")

  fun maskInches(height: String) = height.addFtMark().addInMark()

  private fun String.addFtMark(): String {
    return if (isNotEmpty() && !contains(FT_MARK))
      // The foot mark goes after the first digit: "510" becomes "5' 10".
      substring(0, 1) + FT_MARK + " " + substring(1).trim()
    else this
  }

  private fun String.addInMark(): String {
    // The closing mark is added only once the text reaches five characters, that is a foot digit,
    // the mark, a space and two inch digits.
    return if (length >= 5 && !contains(IN_MARK))
      substring(0, 5) + IN_MARK
    else this
  }
}

private const val FT_MARK = "'"
private const val IN_MARK = "\""
const val HEIGHT_CM_REGEX = "([1-9]\\d?)|([1-2]\\d{2})|(300)"
const val HEIGHT_IN_REGEX = "([1-8][\\d'][\\d\\s]?((0\\d)|(1[0-2]))\")|([9]'\\s[0]{2}\")"

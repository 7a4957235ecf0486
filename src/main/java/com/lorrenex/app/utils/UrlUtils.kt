/*
 * String extensions that read and rewrite the query part of a URL.
 */
package com.lorrenex.app.utils

// Replaces existing queries with the same keys and appends the new ones
fun String.addQueries(vararg queries: Pair<String, String>): String {
  val result = StringBuilder(if (contains('?')) substring(0, indexOf('?')) else this)
  // For example, "a?x=1&y=2".addQueries("x" to "3") keeps y=2, then appends x=3, giving
  // "a?y=2&x=3".
  parseQueries().filter { pair -> queries.none { it.first == pair.first } }.toMutableList().apply {
    addAll(queries)
    for ((key, value) in this) {
      if (!result.contains("?")) result.append("?")
      else result.append("&")
      result.append("$key=$value")
    }
  }

  return result.toString()
}

fun String.parseQueries(): List<Pair<String, String>> {
  val queriesIndex = indexOf('?')
  // Returns an empty list when there is no '?' or when '?' is the last character.
  if (queriesIndex < 0 || queriesIndex >= length - 1) return emptyList()

  return substring(queriesIndex + 1).split(*charArrayOf('&')).mapNotNull {
    val keyValue = it.split(*charArrayOf('='))
    // Entries without '=' are dropped. When a part holds several '=', the first and last pieces
    // are used.
    if (keyValue.size > 1) Pair(keyValue.first(), keyValue.last()) else null
  }
}

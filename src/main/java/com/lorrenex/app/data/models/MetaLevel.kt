/*
 * Defines the three severity levels a MetaMessage can carry, from INFO to ERROR.
 */
package com.lorrenex.app.data.models

enum class MetaLevel { INFO, WARN, ERROR }

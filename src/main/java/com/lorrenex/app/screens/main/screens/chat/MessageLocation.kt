/*
 * Position of a message within a run of grouped bubbles.
 */
package com.lorrenex.app.screens.main.screens.chat

/**
 * Picks the bubble background and which details a row shows.
 */
enum class MessageLocation {
    FIRST,
    MIDDLE,
    LAST,
    SINGLE
}

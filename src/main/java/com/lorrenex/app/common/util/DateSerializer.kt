/*
 * Serializes a Date as the string form of its epoch milliseconds, so Date(1000) becomes "1000",
 * and reads it back by parsing that string as a Long.
 */
package com.lorrenex.app.common.util

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(value.time.toString())
    }

    override fun deserialize(decoder: Decoder): Date {
        // A string that is not a whole number makes toLong throw NumberFormatException.
        return Date(decoder.decodeString().toLong())
    }
}

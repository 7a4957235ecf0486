/*
 * Turns raw measurement bytes into results. storeResultToFs writes them as text to a file under
 * public Downloads, and getRr decodes byte pairs into RR intervals with running start times. The
 * class holds no state, so its methods may be called in any order.
 */
package com.lorrenex.app.screens.measurement.domain

import android.os.Environment
import com.lorrenex.app.utils.BytesUtils
import com.lorrenex.app.utils.RrInterval
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import timber.log.Timber
import kotlin.math.roundToInt

class MeasurementInteractor {

    fun storeResultToFs(value: List<Byte>) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS +
                "/Engy/")

        if (!path.exists()) {
            path.mkdirs()
        }

        val file = File(path, "result.txt")
        // Any earlier result is deleted first, so the file holds only the bytes from the latest
        // call.
        file.delete()

        try {
            file.createNewFile()
            val fOut = FileOutputStream(file)
            val outWriter = OutputStreamWriter(fOut)
            outWriter.append(prepareToStoreResult(value))
            outWriter.close()
            fOut.flush()
            fOut.close()
        } catch (error: IOException) {
            // Write errors are only logged, and the caller gets no signal that the file wasn't
            // written.
            Timber.e(error, "File write failed: $error")
        }
    }

    private fun prepareToStoreResult(value: List<Byte>): String {

        Timber.d("Store Array: %s", value.size)

        val sb = StringBuilder()

        for (b in value) {
            // Kotlin prints a Byte as a signed decimal, so 0xC8 is written as "-56", one value per
            // line.
            sb.append("$b\n")
        }

        return sb.toString()
    }

    // Every two bytes form one RR interval; its time is the sum of the earlier intervals.
    fun getRr(measurementArray: List<Byte>): List<RrInterval> {
        // An empty or one-byte input yields no intervals.
        if (measurementArray.size < 2) {
            return emptyList()
        }
        val rrs = mutableListOf<RrInterval>()
        for (index in measurementArray.indices step 2) {
            // The heart-rate profile gives RR in 1/1024 s; the app works in ms.
            val rr = (BytesUtils.toInt(measurementArray[index + 1], measurementArray[index]) * 1000.0 / 1024).roundToInt()
            // The first interval starts at 0, and each later one starts where the previous one
            // ended. For example, raw values 1024 and 512 give intervals of 1000 and 500 ms at
            // times 0 and 1000.
            val time = when (index) {
                0 -> {
                    0
                }
                else -> {
                    rrs.last().time + rrs.last().interval
                }
            }
            rrs += RrInterval(time = time, interval = rr)
        }
        return rrs
    }
}

/*
 * Timber tree that appends every log call to a per-day text file. log wraps the call in a
 * LogElement and pushes it into a PublishSubject. The subscription made in init moves those
 * elements to the io scheduler, so disk writes happen off the calling thread and one at a time.
 * The tree also registers as a background listener and disposes permissionsDisposable when the app
 * goes to the background.
 */
package com.lorrenex.app.utils

import android.content.Context
import android.os.Environment
import android.util.Log

import com.lorrenex.app.common.util.BackgroundManager

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

class FileLoggingTree(val context: Context) : Timber.Tree(), BackgroundManager.BackgroundStateListener {
  private var permissionsDisposable: Disposable? = null
  private val logBuffer = PublishSubject.create<LogElement>()
  private val SHORT_DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.US)

  init {
    BackgroundManager.addBackgroundListener(this)
    logBuffer.observeOn(Schedulers.io()).subscribe(this::logToFile)
  }

  private fun logToFile(logElement: LogElement) {
    // getExternalFilesDir returns null when external storage is unavailable, so internal filesDir
    // is used instead.
    val baseDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
    val folder = File(baseDir, "/Engy/")
    if (!folder.exists()) folder.mkdirs()
    // The day comes from the element's own timestamp, so each calendar day gets its own
    // logs_dd-MM-yyyy.txt file.
    val formattedDate = SHORT_DATE_FORMAT.format(logElement.time)
    val fileName = "logs_$formattedDate.txt"
    val file = File(folder, fileName)
    try {
      if (!file.exists()) file.createNewFile()
      // Append mode makes entries accumulate in that day's file rather than replacing it.
      val fileOutputStream = FileOutputStream(file, true)
      val outputStreamWriter = OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8)
      outputStreamWriter.append(logElement.toString())
      outputStreamWriter.close()
      fileOutputStream.flush()
      fileOutputStream.close()
    } catch (e: IOException) {
      Log.e("FileLogginTree: ", "File write failed: ", e)
    }
  }

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    logBuffer.onNext(
      LogElement(
        throwable = t?.stackTrace?.toList()?.joinToString("\n"),
        message = message,
        tag = tag,
        priority = priority.getPriorityName(),
        time = Date()
      )
    )
  }

  override fun onBecameForeground() {
  }

  override fun onBecameBackground() {
    permissionsDisposable?.dispose()
  }
}

fun Int.getPriorityName(): String {
  return when (this) {
    Log.VERBOSE -> ""
    Log.DEBUG -> ""
    Log.INFO -> ""
    Log.WARN -> ""
    Log.ERROR -> ""
    Log.ASSERT -> ""
    else -> "?"
  }
}

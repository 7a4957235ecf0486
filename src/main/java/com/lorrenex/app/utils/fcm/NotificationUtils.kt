/*
 * Posts and cancels app notifications built from a BaseNotificationDto, whose id, channel
 * resources, title, body and ongoing flag shape each notification. showNotification builds the
 * notification, makes sure its channel exists, then posts it under the DTO's id with no tag.
 * removeNotification cancels by that same id, so callers pair the two through notificationId.
 */
package com.lorrenex.app.utils.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lorrenex.app.R

fun Context.showNotification(notificationDto: BaseNotificationDto, intent: Intent?) {
    // The notificationId as request code with FLAG_UPDATE_CURRENT gives each notification id its own
    // PendingIntent, so a newer intent only replaces the extras of the notification with the same id.
    val pendingIntent =
        intent?.let { PendingIntent.getActivity(this, notificationDto.notificationId, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) }

    // The channel id and its description are string resources, so one resource id always maps to
    // one channel.
    val channelId = getString(notificationDto.channelDetails.channelId)
    val notification: Notification = NotificationCompat.Builder(this, channelId)
        .setContentTitle(notificationDto.title)
        .setContentText(notificationDto.body)
        .setSmallIcon(R.mipmap.ic_notification)
        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setAutoCancel(true)
        .setOngoing(notificationDto.ongoing)
        .setDefaults(NotificationCompat.FLAG_AUTO_CANCEL)
        .setContentIntent(pendingIntent)
        .setCategory(Notification.CATEGORY_MESSAGE)
        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        .build()

    val notificationManager = NotificationManagerCompat.from(this)
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The channel is created before notify because on Android 8.0 and later a notification posted
    // to a missing channel is not shown.
    manager.createChannelIfNeed(channelId, getString(notificationDto.channelDetails.description))

    // With a null tag, the id alone identifies the notification, which matches the tagless cancel
    // in removeNotification.
    notificationManager.notify(null, notificationDto.notificationId, notification)
}

fun Context.removeNotification(notificationId: Int) {
    val notificationManager = NotificationManagerCompat.from(this)
    notificationManager.cancel(notificationId)
}

private fun NotificationManager.createChannelIfNeed(channelId: String, description: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = getNotificationChannel(channelId)
        // An existing channel is left untouched, so a changed description or importance does not
        // reach devices that already have it.
        if (channel == null) {
            val mChannel = NotificationChannel(
                channelId,
                description,
                NotificationManager.IMPORTANCE_HIGH
            )
            createNotificationChannel(mChannel)
        }
    }
}

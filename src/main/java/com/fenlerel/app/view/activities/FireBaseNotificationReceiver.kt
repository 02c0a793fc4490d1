/*
 * Subscribes the device to the "global" messaging topic when a "registrationComplete" broadcast
 * arrives; "pushNotification" broadcasts are matched but trigger no action.
 */
package com.fenlerel.app.view.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.FirebaseMessaging

class FireBaseNotificationReceiver : BroadcastReceiver() {

    lateinit var activity: AbstractPWActivityNew
    override fun onReceive(context: Context, intent: Intent) {

        if (intent.action == "registrationComplete") {
            FirebaseMessaging.getInstance().subscribeToTopic("global")
        } else if (intent.action == "pushNotification") {
        }
    }
}

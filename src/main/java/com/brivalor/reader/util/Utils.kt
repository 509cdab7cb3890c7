/*
 * Helpers for the app: upgrading a URL scheme, reading this package's version name and code,
 * comparing two timestamps by calendar day, and opening an email app with a subject built from app
 * and device details.
 */
package com.brivalor.reader.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.brivalor.reader.R
import java.util.Calendar

object Utils {
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        return false
    }

    fun replaceHttpWithHttps(url: String): String {
        val httpPrefix = "http://"
        val httpsPrefix = "https://"

        return if (url.startsWith(httpPrefix)) {
            url.replaceFirst(httpPrefix, httpsPrefix)
        } else {
            url
        }
    }


    fun getVersionName(context: Context): String {
        var versionName = "Unknown"  // Default value in case of failure
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // PackageInfo.versionName may be null, and then the Unknown default stays.
            versionName = packageInfo.versionName ?: versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    fun getVersionCode(context: Context): Long {
        try {
            val pi: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28, so older releases widen the int
            // versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                pi.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reached only when the package lookup fails.
        return 0
    }

    fun areTimestampsOnSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        // A zero first timestamp is treated as unset and never matches, even when the second
        // timestamp is also zero.
        if (timestamp1 == 0L) return false
        // Both calendars use the device's default time zone, so the result depends on where the
        // device is set.
        val calendar1 = Calendar.getInstance().apply { timeInMillis = timestamp1 }
        val calendar2 = Calendar.getInstance().apply { timeInMillis = timestamp2 }
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
                calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
    }

    fun sendEmail(cxt: Context, email: String, title: String) {
        try {
            // ACTION_SENDTO with a mailto URI targets apps that handle email.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:$email")
            val applicationName =
                cxt.packageManager.getApplicationLabel(cxt.applicationInfo).toString()
            val versionCode = getVersionCode(cxt)
            val phoneModel = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "$title:$applicationName($versionCode)-$phoneModel($osVersion)"
            )
            // NEW_TASK allows the start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            cxt.startActivity(intent)
        } catch (e: Exception) {
            // Any exception, such as no app being able to handle the intent, ends in this toast.
            Toast.makeText(
                cxt,
                cxt.getString(R.string.the_email_app_is_not_installed_on_the_phone),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}

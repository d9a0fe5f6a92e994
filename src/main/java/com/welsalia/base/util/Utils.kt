/*
 * Small Android helpers for closing a fragment's host activity with or without its transition,
 * getting a stable device id, copying text to the clipboard and checking whether a package is
 * installed. The objects keep no state of their own. The device id helper writes a generated id to
 * the "device" preferences file under "id" whenever it has to make one.
 */
package com.welsalia.base.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import java.util.UUID

object FragmentUtils {
    /** Closes the fragment's screen; without anim the close is not animated. */
    fun finish(anim: Boolean, fragment: Fragment) {
        val activity = fragment.requireActivity()
        activity.finish()
        // overridePendingTransition(0, 0) replaces the closing animation with none, and it must
        // come right after finish to apply to that close.
        if (!anim) activity.overridePendingTransition(0, 0)
    }

    /**
     * Goes through the activity's back handling instead of finishing it outright, so registered
     * back callbacks can act first; anim false drops the transition in the same way.
     */
    fun onBackPressed(anim: Boolean, fragment: Fragment) {
        fragment.requireActivity().onBackPressed()
        if (!anim) fragment.requireActivity().overridePendingTransition(0, 0)
    }
}

object DeviceIdUtil {
    /** ANDROID_ID, or a random id kept in the app's preferences where there is none. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.let { return it }
        val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        // The generated UUID is saved the first time it is needed, so later calls with no
        // ANDROID_ID return that same value.
        return prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
    }
}

object ClipboardHelper {
    fun copy(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}

object AppInstallUtil {
    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, and that becomes
     * false.
     */
    fun isInstalled(context: Context, pkg: String) = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

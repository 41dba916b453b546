// Stands in for MMKV (com.tencent:mmkv), whose native library cannot load on a desktop JVM; kept in SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import java.io.File

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun decodeString(key: String): String? = prefs.getString(key, null)

    /** 0 when the key is missing. */
    fun decodeInt(key: String): Int = prefs.getInt(key, 0)

    fun encode(key: String, value: String): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    companion object {
        private lateinit var context: Context

        /** Returns the folder that holds the store. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context
            // Real MMKV returns its own root folder, files/mmkv by default, not the shared_prefs
            // folder.
            return File(context.dataDir, "shared_prefs").path
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
    }
}

/*
 * Each property delegates to Pref, which stores it in the private preferences file "exhibition"
 * under the property's own name. Each read and write goes through AppContextUtil.appContex, so
 * that context must be set before first access.
 */
package com.zalmerix.exhibition.viewmodel.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's stored session and settings. "-1" in ID, TOKEN and sdkAppID means logged out.
 * Kotlin callers use both the properties and the get/set functions.
 */
object SharedPreferencesUtils {

    /**
     * The preferences are fetched again on every access rather than held.
     */
    private val prefs: SharedPreferences
        get() = AppContextUtil.appContex.getSharedPreferences("exhibition", Context.MODE_PRIVATE)

    private class Pref<T>(private val default: T) : ReadWriteProperty<Any, T> {
        // The default's runtime type picks the getter. Only Boolean, Long and String are handled,
        // and any other type falls to the String branch and fails its cast.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T = when (default) {
            is Boolean -> prefs.getBoolean(property.name, default) as T
            is Long -> prefs.getLong(property.name, default) as T
            else -> prefs.getString(property.name, default as String) as T
        }

        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a set already sees the new value.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = prefs.edit()
            when (value) {
                is Boolean -> editor.putBoolean(property.name, value)
                is Long -> editor.putLong(property.name, value)
                else -> editor.putString(property.name, value as String)
            }
            editor.apply()
        }
    }

    var TOKEN: String by Pref("-1")
    var ID: String by Pref("-1")
    var LANG: String by Pref("zh")
    var USER_NAME: String by Pref("")
    var AVATAR: String by Pref("")
    var sdkAppID: String by Pref("-1")
    var EID: String by Pref("")
    var IS_FIRST_INSTALLATION: Boolean by Pref(false)
    var TEMPORARILY_NOT_UPDATE: Long by Pref(0L)
    var HOME_PAGE_ADDRESS: String by Pref("")

    /**
     * The JvmName renames avoid clashing with the JVM accessors the properties already generate. A
     * null passed to these setters is stored as "", not "-1", so setID(null) does not read as
     * logged out.
     */
    @JvmName("idFn") fun getID(): String = ID
    @JvmName("setIdFn") fun setID(id: String?) { ID = id ?: "" }
    @JvmName("tokenFn") fun getTOKEN(): String = TOKEN
    @JvmName("setTokenFn") fun setTOKEN(token: String?) { TOKEN = token ?: "" }
    @JvmName("setUserNameFn") fun setUSER_NAME(name: String?) { USER_NAME = name ?: "" }
    @JvmName("setAvatarFn") fun setAVATAR(avatar: String?) { AVATAR = avatar ?: "" }
    @JvmName("homePageAddressFn") fun getHOME_PAGE_ADDRESS(): String = HOME_PAGE_ADDRESS
}

package com.alrivio.vow.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings kept in the SharedPreferences file of the given name; each set() is applied at once.
 */
open class BaseSettings(context: Context, name: String) {

    protected val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    protected fun set(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}

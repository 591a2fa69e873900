package com.dallarel.webrtc_listener_library.vow.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings kept in the SharedPreferences file of the given name. Writes made inside
 * executeTransaction are applied together at its end; a set() outside one is applied at once.
 */
abstract class BaseSettings(context: Context, name: String) {

    protected val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private var transaction: SharedPreferences.Editor? = null

    /** The editor of the running transaction. */
    protected val editor: SharedPreferences.Editor
        get() = transaction ?: throw IllegalStateException("editor is only open inside executeTransaction")

    abstract fun clear()

    /** A transaction started inside another joins it. */
    fun executeTransaction(block: () -> Unit) {
        if (transaction != null) return block()
        transaction = preferences.edit()
        try {
            block()
            transaction?.apply()
        } finally {
            transaction = null
        }
    }

    /** The stored value, or default when there is none; default's type says which to read. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is String -> preferences.getString(key, default)
        is Boolean -> preferences.getBoolean(key, default)
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Float -> preferences.getFloat(key, default)
        else -> throw IllegalArgumentException("No preference of type ${default?.let { it::class.simpleName }}")
    } as T

    fun <T> set(key: String, value: T) = executeTransaction {
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("No preference of type ${value?.let { it::class.simpleName }}")
        }
    }
}

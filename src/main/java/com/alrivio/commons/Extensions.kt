/*
 * Small helpers for inflating a view without attaching it, reading LiveData that must already hold
 * a value, and parsing JSON into a reified generic type.
 */
package com.alrivio.commons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}


inline fun <reified T> MutableLiveData<T>.forceValue():T {
    return value ?: throw IllegalStateException("State(${T::class.simpleName}) not initialized")
}

/**
 * The anonymous TypeToken subclass keeps T's generic arguments, such as
 * PresenterMessage<LinkMessage>, which a plain Class object cannot carry.
 */
inline fun <reified T> fromJson(json: String): T = Gson().fromJson(json, object : TypeToken<T>() {}.type)

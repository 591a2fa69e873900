/*
 * The one presenter message type so far; code compares against value.
 */
package com.alrivio.vow.managers.streaming.remote

enum class PresenterMessageType(val value: String) {
    TYPE_FILE("file")
}

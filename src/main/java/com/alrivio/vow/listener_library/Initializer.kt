/*
 * Process-wide singleton holding one mutable logs file path.
 */
package com.alrivio.vow.listener_library

object Initializer {
    var logsFilePath: String = ""
}

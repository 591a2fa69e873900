/*
 * Declares an empty singleton object with no members yet.
 */
package com.alrivio.commons

object AppLogger

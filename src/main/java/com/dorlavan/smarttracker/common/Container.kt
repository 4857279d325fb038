package com.dorlavan.smarttracker.common

/**
 * Wraps an optional value, so a stream can carry "no value" without emitting null.
 */
data class Container<out T>(val value: T?)

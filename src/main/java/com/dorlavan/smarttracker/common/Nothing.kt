package com.dorlavan.smarttracker.common

/**
 * The value of a branch that does nothing.
 */
fun nothing() = Unit

/*
 * Navigation modes a fragment can declare; LOCKED is the annotation's default.
 */
package com.dorlavan.smarttracker.presentation.ui._base

enum class NavigationState {
    LOCKED, ORDERS, HISTORY, PROFILE, ABOUT
}

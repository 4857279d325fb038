/*
 * Marker type that bounds the event parameter of the base fragments.
 */
package com.dorlavan.smarttracker.presentation.ui._base

interface BaseUIEvent

/*
 * Marker type that bounds the view model parameter of the base fragments.
 */
package com.dorlavan.smarttracker.presentation.ui._base

interface BaseViewModel

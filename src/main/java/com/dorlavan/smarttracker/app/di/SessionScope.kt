/*
 * A runtime-retained scope annotation for classes; CiceroneProvider uses it.
 */
package com.dorlavan.smarttracker.app.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SessionScope

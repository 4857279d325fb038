/*
 * Binds objects for a Toothpick scope that holds a MainActivity: the activity itself, an image
 * picker implementation, and a NavigatorHolder obtained through CiceroneProvider.
 */
package com.dorlavan.smarttracker.app.di

import com.dorlavan.smarttracker.domain.interactor.ImagePickerInteractorImpl
import com.dorlavan.smarttracker.presentation.interactor.ImagePickerInteractor
import com.dorlavan.smarttracker.presentation.ui.MainActivity
import com.dorlavan.smarttracker.presentation.ui.MainBinding
import com.dorlavan.smarttracker.presentation.ui.MainNewsListener
import com.github.terrakok.cicerone.NavigatorHolder

import toothpick.config.Module

class ActivityModule(activity: MainActivity) : Module() {
    init {
        bind(MainActivity::class.java).toInstance(activity)
        // MainBinding gets a new instance for each injection, while MainNewsListener below is
        // created once and shared within the scope.
        bind(MainBinding::class.java).instancesInScope()
        bind(MainNewsListener::class.java).singletonInScope()
        bind(ImagePickerInteractor::class.java).to(ImagePickerInteractorImpl::class.java)
        bind(NavigatorHolder::class.java).toProvider(CiceroneProvider::class.java)
    }
}

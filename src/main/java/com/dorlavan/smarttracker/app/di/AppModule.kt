/*
 * Builds the application-wide object graph eagerly and registers every piece with Toothpick as a
 * fixed instance. One preferences object, one scheduler provider, one Retrofit API and one
 * database are created once and shared by the repositories and interactors built below, so each
 * bound interface resolves to the same object for the scope's lifetime. Repositories are never
 * bound directly; each is wrapped in its interactor, and only the interactor interfaces are
 * exposed, along with the error, registration and restore APIs.
 */
package com.dorlavan.smarttracker.app.di

import android.content.Context

import com.dorlavan.smarttracker.data.api.ErrorApiImpl
import com.dorlavan.smarttracker.data.api.PasswordApiImpl
import com.dorlavan.smarttracker.data.api.RegistrationApiImpl
import com.dorlavan.smarttracker.data.api.RestoreApiImpl
import com.dorlavan.smarttracker.data.db.AppDatabase
import com.dorlavan.smarttracker.data.db.DB
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.client.RetrofitClient
import com.dorlavan.smarttracker.data.network.client.RetrofitGeocodeClient
import com.dorlavan.smarttracker.data.preferences.LocalPreferencesImpl
import com.dorlavan.smarttracker.data.repository.CoordinatesRepositoryImpl
import com.dorlavan.smarttracker.data.repository.FirebaseNotificationRepositoryImpl
import com.dorlavan.smarttracker.data.repository.NotificationsRepositoryImpl
import com.dorlavan.smarttracker.data.repository.OrdersRepositoryImpl
import com.dorlavan.smarttracker.data.repository.PhoneCodesRepositoryImpl
import com.dorlavan.smarttracker.data.repository.ProfileRepositoryImpl
import com.dorlavan.smarttracker.data.repository.SyncRepositoryImpl
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.api.ErrorApi
import com.dorlavan.smarttracker.domain.api.PasswordApi
import com.dorlavan.smarttracker.domain.api.RegistrationApi
import com.dorlavan.smarttracker.domain.api.RestoreApi
import com.dorlavan.smarttracker.domain.interactor.CoordinatesInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.FirebaseNotificationsInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.NotificationsInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.OrdersInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.PhoneCodesInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.ProfileInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.ReadSmsInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.RoutesInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.SyncInteractorImpl
import com.dorlavan.smarttracker.domain.preferences.LocalPreferences
import com.dorlavan.smarttracker.domain.repository.CoordinatesRepository
import com.dorlavan.smarttracker.domain.repository.FirebaseNotificationRepository
import com.dorlavan.smarttracker.domain.repository.NotificationsRepository
import com.dorlavan.smarttracker.domain.repository.OrdersRepository
import com.dorlavan.smarttracker.domain.repository.PhoneCodesRepository
import com.dorlavan.smarttracker.domain.repository.ProfileRepository
import com.dorlavan.smarttracker.domain.repository.SyncRepository
import com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.dorlavan.smarttracker.presentation.interactor.ReadSmsInteractor
import com.dorlavan.smarttracker.presentation.interactor.RoutesInteractor
import com.dorlavan.smarttracker.presentation.interactor.SyncInteractor

import toothpick.config.Module

/**
 * Every object is constructed in init, so building this module sets up the network clients and
 * database objects immediately, inside App.onCreate, rather than on first injection.
 */
class AppModule(context: Context) : Module() {

    init {
        bind(Context::class.java).toInstance(context)

        // This single preferences instance goes to the Retrofit client, the profile repository and
        // the coordinates and orders interactors, so they all share one object.
        val preferences = LocalPreferencesImpl(context)
        bind(LocalPreferences::class.java).toInstance(preferences)

        val schedulers = SchedulersProvider()
        bind(SchedulersProvider::class.java).toInstance(schedulers)

        // This one API backs every API wrapper and repository in this module;
        // RetrofitGeocodeClient creates a separate API used only for coordinates.
        val api = RetrofitClient(preferences).api

        bind(ErrorApi::class.java).toInstance(ErrorApiImpl(api))
        bind(RegistrationApi::class.java).toInstance(RegistrationApiImpl(api))
        bind(RestoreApi::class.java).toInstance(RestoreApiImpl(api))

        // The database is obtained once here, and its DAOs feed the phone codes, coordinates,
        // orders and notifications repositories.
        val db = DB(context).get()

        PhoneCodesRepositoryImpl(api, db.phoneCodesDao()).let {
            bind(PhoneCodesInteractor::class.java).toInstance(PhoneCodesInteractorImpl(it))
        }

        FirebaseNotificationRepositoryImpl(api, context).let {
            bind(FirebaseNotificationsInteractor::class.java).toInstance(FirebaseNotificationsInteractorImpl(it))
        }

        // The sync repository is shared: it backs SyncInteractor and is also handed to
        // CoordinatesInteractorImpl, so both work on the same repository object.
        SyncRepositoryImpl(api, context).let { repos ->
            bind(SyncInteractor::class.java).toInstance(SyncInteractorImpl(repos))

            CoordinatesRepositoryImpl(context, api, RetrofitGeocodeClient().api, db.coordinatesDao()).let {
                bind(CoordinatesInteractor::class.java).toInstance(CoordinatesInteractorImpl(it, repos, preferences))
            }
        }

        // PasswordApiImpl is not bound on its own; it is reachable only through
        // ProfileInteractorImpl.
        PasswordApiImpl(api).let { passwordApi ->
            ProfileRepositoryImpl(api, context, preferences).let {
                bind(ProfileInteractor::class.java).toInstance(ProfileInteractorImpl(it, passwordApi))
            }
        }

        // The orders and notifications interactors also receive the shared SchedulersProvider.
        OrdersRepositoryImpl(api, db.ordersDao(), context).let {
            bind(OrdersInteractor::class.java).toInstance(OrdersInteractorImpl(it, preferences, schedulers))
        }

        NotificationsRepositoryImpl(api, db.notificationsDao()).let {
            bind(NotificationsInteractor::class.java).toInstance(NotificationsInteractorImpl(it, schedulers))
        }

        // These two interactors take no repository; they wrap the API or the context directly.
        bind(RoutesInteractor::class.java).toInstance(RoutesInteractorImpl(api))
        bind(ReadSmsInteractor::class.java).toInstance(ReadSmsInteractorImpl(context))
    }
}

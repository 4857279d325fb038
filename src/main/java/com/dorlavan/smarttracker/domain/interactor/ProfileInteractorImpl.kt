/*
 * Wraps a profile repository and a password API in Rx Observables and broadcasts profile changes
 * through one shared PublishSubject. Calls that yield a new profile (login, refresh, avatar and
 * profile edits) push it into the subject as a side effect, and logout pushes an empty Container.
 * The returned streams are cold, so nothing runs and nothing is pushed until they are subscribed.
 */
package com.dorlavan.smarttracker.domain.interactor

import com.dorlavan.smarttracker.common.Container
import com.dorlavan.smarttracker.domain.api.PasswordApi
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.model.Profile
import com.dorlavan.smarttracker.domain.repository.ProfileRepository
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class ProfileInteractorImpl(
    private val mProfileRepository: ProfileRepository,
    private val mPasswordApi: PasswordApi
) : ProfileInteractor {
    /**
     * Hot stream behind changed(); a Container holding null means signed out, and late subscribers
     * miss earlier emissions.
     */
    private val mSubject = PublishSubject.create<Container<Profile>>()

    override fun getProfile(): Observable<Container<Profile>> {
        // An unauthorized user gets Container(null) rather than a local profile read.
        return mProfileRepository.isAuthorized().flatMap {
            if (it)
                mProfileRepository.getLocalProfile().map { profile -> Container(profile) }
            else
                Single.just(Container(null))
        }.toObservable()
    }

    override fun updateProfile(): Observable<Unit> {
        // Pushes twice into the subject, first the cached local profile and then the remote one;
        // if the local read fails, the remote fetch never runs.
        return mProfileRepository.getLocalProfile()
            .doOnSuccess { mSubject.onNext(Container(it)) }
            .flatMap { mProfileRepository.getRemoteProfile() }
            .doOnSuccess { mSubject.onNext(Container(it)) }
            .map { Unit }.toObservable()
    }

    override fun changed(): Observable<Container<Profile>> {
        return mSubject
    }

    override fun login(passport: String, password: String): Observable<Unit> {
        // onNext returns Unit, so this map both publishes the logged-in profile and produces the
        // Unit result.
        return mProfileRepository.login(passport, password).map {
            mSubject.onNext(Container(it))
        }.toObservable()
    }

    override fun logout(ignoreErrors: Boolean): Observable<Unit> {
        // The signed-out Container(null) is pushed only when logout succeeds.
        return mProfileRepository.logout(ignoreErrors).doOnSuccess {
            mSubject.onNext(Container(null))
        }.toObservable()
    }

    override fun setInfoFinished(): Observable<Unit> {
        // These flag calls pass straight through and never touch the subject.
        return mProfileRepository.setInfoFinished().toObservable()
    }

    override fun isInfoFinished(): Observable<Boolean> {
        return mProfileRepository.isInfoFinished().toObservable()
    }

    override fun setTutorialFinished(): Observable<Unit> {
        return mProfileRepository.setTutorialFinished().toObservable()
    }

    override fun isTutorialFinished(): Observable<Boolean> {
        return mProfileRepository.isTutorialFinished().toObservable()
    }

    override fun removeAvatar(): Observable<Unit> {
        // Publishes whatever profile the repository returns after the change, then map { }
        // discards it to Unit.
        return mProfileRepository.removeAvatar().doOnSuccess {
            mSubject.onNext(Container(it))
        }.map { }.toObservable()
    }

    override fun setAvatar(bitmapBase64: String): Observable<Unit> {
        return mProfileRepository.setAvatar(bitmapBase64).doOnSuccess {
            mSubject.onNext(Container(it))
        }.map { }.toObservable()
    }

    override fun change(
        passport: String,
        name: String,
        surname: String,
        secondName: String,
        phoneCode: PhoneCode,
        phoneNumber: String
    ): Observable<Unit> {
        return mProfileRepository.changeProfile(passport, name, surname, secondName, phoneCode, phoneNumber)
            .doOnSuccess { mSubject.onNext(Container(it)) }
            .map { }
            .toObservable()
    }

    override fun changePassword(oldPassword: String, newPassword: String): Observable<Unit> {
        // A password change goes to PasswordApi only and publishes nothing.
        return mPasswordApi.changePassword(oldPassword, newPassword).toObservable()
    }
}

/*
 * Base dialog fragment that is both the source of its UI events and the consumer of its view
 * models, so a binding can connect it to a feature in both directions. onCreate opens a Toothpick
 * scope chain from the application through the session scope, activity and target fragment down to
 * this dialog. It then builds the subclass's module by reflection, installs it and injects the
 * dialog. onDestroy closes the scope again, and every lifecycle callback is logged.
 */
package com.dorlavan.smarttracker.presentation.ui._base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.dorlavan.smarttracker.app.di.SessionScope
import com.riningan.util.Logger
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import toothpick.Toothpick
import toothpick.config.Module
import kotlin.reflect.KClass

abstract class BaseDialogFragment<E : BaseUIEvent, VM : BaseViewModel, M : Module>(
    @LayoutRes contentLayoutId: Int
) : DialogFragment(contentLayoutId), ObservableSource<E>, Consumer<VM> {
    /**
     * Hot subject: events sent through onNext before any observer subscribes are lost, not
     * replayed.
     */
    private val mSource: PublishSubject<E> = PublishSubject.create()

    override fun subscribe(observer: Observer<in E>) {
        Logger.forThis(this).debug()
        mSource.subscribe(observer)
    }

    override fun onAttach(context: Context) {
        Logger.forThis(this).debug()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.forThis(this).debug()
        super.onCreate(savedInstanceState)
        // A retained instance gets no onCreate or onDestroy when its activity is recreated, so its
        // scope and subject stay in place across configuration changes.
        retainInstance = true

        // Requires an attached activity and a set target fragment; each !! throws if either one is
        // missing.
        val scope = Toothpick.openScopes(activity!!.application, SessionScope::class.java, activity!!, targetFragment!!, this)
        // The module class is the third type argument of the direct supertype
        @Suppress("UNCHECKED_CAST")
        val module =
            (this::class.supertypes[0].arguments[2].type!!.classifier as KClass<M>).constructors.iterator().next().call(this)

        // The first constructor that reflection lists is called with this dialog as its only
        // argument, so the module needs such a constructor. For example, a subclass of
        // BaseDialogFragment<E, VM, MyModule> gets MyModule(this) installed here.
        scope.installModules(module)
        Toothpick.inject(this, scope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.forThis(this).debug()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        Logger.forThis(this).debug()
        super.onStart()
    }

    override fun onResume() {
        Logger.forThis(this).debug()
        super.onResume()
    }

    override fun onPause() {
        Logger.forThis(this).debug()
        super.onPause()
    }

    override fun onStop() {
        Logger.forThis(this).debug()
        super.onStop()
    }

    override fun onDestroyView() {
        Logger.forThis(this).debug()
        super.onDestroyView()
    }

    override fun onDestroy() {
        Logger.forThis(this).debug()
        super.onDestroy()
        // Releases the scope that onCreate opened under this instance.
        Toothpick.closeScope(this)
    }

    override fun onDetach() {
        Logger.forThis(this).debug()
        super.onDetach()
    }

    /**
     * The base implementation only logs the view model it receives.
     */
    override fun accept(viewModel: VM) {
        Logger.forThis(this).debug("viewModel", viewModel.toString())
    }

    protected fun onNext(event: E) {
        Logger.forThis(this).debug("event", event.toString())
        mSource.onNext(event)
    }
}

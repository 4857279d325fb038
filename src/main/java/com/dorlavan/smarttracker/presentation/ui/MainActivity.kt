/*
 * Hosts the drawer-based main screen: lifecycle callbacks and fragment view creation become
 * MainUIEvent values pushed through a PublishSubject, and each MainViewModel it receives is drawn
 * onto the status bar, avatar, name and drawer entries. onCreate opens the Toothpick scopes,
 * injects the fields, wires the drawer clicks and finally hands itself to MainBinding, which
 * connects those events to the feature and feeds view models back into accept. The Navigator is
 * attached to the NavigatorHolder only between onResume and onPause. Session-scoped objects
 * outlive a configuration change and are released only when the activity finishes.
 */
package com.dorlavan.smarttracker.presentation.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.di.ActivityModule
import com.dorlavan.smarttracker.app.di.SessionScope
import com.dorlavan.smarttracker.common.AppSignatureHelper
import com.dorlavan.smarttracker.common.DeviceUtil
import com.dorlavan.smarttracker.common.extensions.toBitmap
import com.dorlavan.smarttracker.databinding.ActivityMainBinding
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.common.RxHolder
import com.dorlavan.smarttracker.presentation.route.Navigator
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences
import com.dorlavan.smarttracker.presentation.ui._base.NavigationState
import com.dorlavan.smarttracker.presentation.ui.logout.LogoutDialog
import com.github.terrakok.cicerone.NavigatorHolder
import com.riningan.util.Logger

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import toothpick.Toothpick

class MainActivity : AppCompatActivity(), ObservableSource<MainUIEvent>,
        Consumer<MainViewModel> {
  @Inject lateinit var mDialogHelper: DialogHelper
  @Inject lateinit var mMainBinding: MainBinding
  @Inject lateinit var mNavigatorHolder: NavigatorHolder
  @Inject lateinit var mRouter: Router
  @Inject lateinit var mRxHolder: RxHolder
  /**
   * Hot subject: events emitted before MainBinding subscribes are lost, so setup must run before
   * the first onNext in onPostCreate.
   */
  private val mSource: PublishSubject<MainUIEvent> = PublishSubject.create()
  /**
   * Created in onCreate and cleared in onDestroy; the non-null assertion in onResume relies on
   * that order.
   */
  private var mNavigator: Navigator? = null
  // The binding is looked up from the drawer layout root
  private val viewBinding by viewBinding(ActivityMainBinding::bind, R.id.dlMain)

  /**
   * Lets MainBinding use the activity itself as the event source for the binder.
   */
  override fun subscribe(observer: Observer<in MainUIEvent>) {
    Logger.forThis(this).debug()
    mSource.subscribe(observer)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    Logger.debug()
    // Scopes nest application, then SessionScope, then this activity, and the module is installed
    // before injection; this must come before the inject call.
    val scope = Toothpick.openScopes(application, SessionScope::class.java, this)
        .apply { installModules(ActivityModule(this@MainActivity)) }
    // Passing null instead of savedInstanceState keeps the framework from restoring saved
    // fragments, so fragments come only from navigation.
    super.onCreate(null)
    setContentView(R.layout.activity_main)
    // Injection follows setContentView, so MainBinding, built with this activity, can use views
    // and the lifecycle in setup.
    Toothpick.inject(this, scope)
    // Paired with bind(null) in onDestroy.
    mRxHolder.bind(this)

    mNavigator = Navigator(this, R.id.flMain)
    // The true flag makes nested fragments report too; if a BaseFragment lacks the annotation, the
    // event carries null preferences.
    supportFragmentManager.registerFragmentLifecycleCallbacks(object :
        FragmentManager.FragmentLifecycleCallbacks() {
      override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        if (f is BaseFragment<*, *, *>) {
          val preferences = f.javaClass.getAnnotation(FragmentPreferences::class.java)
          mSource.onNext(MainUIEvent.OnFragmentViewCreated(preferences))
        }
      }
    }, true)

    viewBinding.navigation.ivMainAvatar.setOnClickListener {
      mRouter.newScreenChain(Screens.profile())
    }
    viewBinding.navigation.tvMainOrders.setOnClickListener {
      mRouter.backTo(Screens.orders())
    }
    viewBinding.navigation.tvMainHistory.setOnClickListener {
      mRouter.newScreenChain(Screens.history())
    }
    viewBinding.navigation.tvMainProfile.setOnClickListener {
      mRouter.newScreenChain(Screens.profile())
    }
    viewBinding.navigation.tvMainAbout.setOnClickListener {
      mRouter.newScreenChain(Screens.about())
    }
    viewBinding.navigation.tvMainLogout.setOnClickListener {
      mDialogHelper.show(LogoutDialog.newInstance(false))
    }
    viewBinding.navigation.tvMainDebug.setOnClickListener {
      // Replaces the entry's own label with the first app signature; first() throws if the list is
      // empty.
      viewBinding.navigation.tvMainDebug.text = AppSignatureHelper(this).appSignatures.first()
    }
    viewBinding.navigation.tvMainError.setOnClickListener {
      mRouter.navigateTo(Screens.error())
    }

    // Runs last, after injection and the click wiring, so the binder sees a fully set-up activity.
    mMainBinding.setup(this)
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    Logger.debug()
    super.onPostCreate(savedInstanceState)
    // Sent here rather than in onCreate because setup has already subscribed to the subject by
    // now.
    mSource.onNext(MainUIEvent.OnCreate)
  }

  override fun onStart() {
    Logger.debug()
    super.onStart()
    mSource.onNext(MainUIEvent.OnStart)
  }

  override fun onResume() {
    Logger.debug()
    super.onResume()
    mDialogHelper.bind(this)
    // Cicerone holds commands issued while no navigator is set and applies them once one is
    // attached here.
    mNavigatorHolder.setNavigator(mNavigator!!)
  }

  override fun onPause() {
    Logger.debug()
    mDialogHelper.unbind()
    // Removed while paused so navigation never touches fragments after state may be saved.
    mNavigatorHolder.removeNavigator()
    super.onPause()
  }

  override fun onStop() {
    Logger.debug()
    super.onStop()
    // Sent here, while MainBinding is still bound: by onDestroy the binder has ended and the
    // feature is disposed.
    if (isFinishing) {
      mSource.onNext(MainUIEvent.OnDestroy)
    }
  }

  override fun onDestroy() {
    Logger.debug()
    // The activity scope is always closed. The session scope is closed only when finishing, so a
    // configuration change keeps session-scoped objects.
    Toothpick.closeScope(this)
    if (isFinishing) {
      Toothpick.closeScope(SessionScope::class.java)
    }
    // Drops references to the dying activity so a new instance after a configuration change can
    // take over.
    mRxHolder.bind(null)
    mNavigator = null

    super.onDestroy()
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    Logger.debug()
    with(supportFragmentManager.findFragmentById(R.id.flMain)) {
      // A missing or non-BaseFragment fragment always gets the default back; a BaseFragment gets
      // it only when its own onBackPressed returns true.
      if (this !is BaseFragment<*, *, *> || onBackPressed()) {
        super.onBackPressed()
      }
    }
  }

  /**
   * Receives only changed view models, because MainBinding filters states with
   * distinctUntilChanged.
   */
  override fun accept(viewModel: MainViewModel) {
    Logger.debug()
    window.statusBarColor = viewModel.statusBarColor
    viewBinding.navigation.ivMainAvatar.apply {
      if (viewModel.isAvatarDefault) {
        setImageResource(R.drawable.ic_profile)
        // The default icon gets 10 dp of padding on each side; a custom avatar bitmap fills the
        // view with none.
        val padding = DeviceUtil.fromDpToPx(10)
        setPadding(padding, padding, padding, padding)
      } else {
        setImageBitmap(viewModel.avatarBase64.toBitmap())
        setPadding(0, 0, 0, 0)
      }
    }
    viewBinding.navigation.tvMainName.apply {
      text = viewModel.name
      // INVISIBLE rather than GONE keeps the name's space, so the header layout does not shift.
      visibility = if (viewModel.isNameVisible) View.VISIBLE else View.INVISIBLE
    }
    // LOCKED keeps the drawer closed and unswipeable; each screen state unlocks it, closes it and
    // disables only its own entry; any other state leaves the drawer untouched.
    when (viewModel.navigationState) {
      NavigationState.LOCKED -> viewBinding.dlMain.setDrawerLockMode(
          DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
      NavigationState.ORDERS -> {
        viewBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        viewBinding.dlMain.closeDrawer(GravityCompat.START)
        viewBinding.navigation.tvMainOrders.setEnabled(R.drawable.ic_orders, false)
        viewBinding.navigation.tvMainHistory.setEnabled(R.drawable.ic_history, true)
        viewBinding.navigation.tvMainProfile.setEnabled(R.drawable.ic_profile, true)
        viewBinding.navigation.tvMainAbout.setEnabled(R.drawable.ic_about, true)
      }
      NavigationState.HISTORY -> {
        viewBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        viewBinding.dlMain.closeDrawer(GravityCompat.START)
        viewBinding.navigation.tvMainOrders.setEnabled(R.drawable.ic_orders, true)
        viewBinding.navigation.tvMainHistory.setEnabled(R.drawable.ic_history, false)
        viewBinding.navigation.tvMainProfile.setEnabled(R.drawable.ic_profile, true)
        viewBinding.navigation.tvMainAbout.setEnabled(R.drawable.ic_about, true)
      }
      NavigationState.PROFILE -> {
        viewBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        viewBinding.dlMain.closeDrawer(GravityCompat.START)
        viewBinding.navigation.tvMainOrders.setEnabled(R.drawable.ic_orders, true)
        viewBinding.navigation.tvMainHistory.setEnabled(R.drawable.ic_history, true)
        viewBinding.navigation.tvMainProfile.setEnabled(R.drawable.ic_profile, false)
        viewBinding.navigation.tvMainAbout.setEnabled(R.drawable.ic_about, true)
      }
      NavigationState.ABOUT -> {
        viewBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        viewBinding.dlMain.closeDrawer(GravityCompat.START)
        viewBinding.navigation.tvMainOrders.setEnabled(R.drawable.ic_orders, true)
        viewBinding.navigation.tvMainHistory.setEnabled(R.drawable.ic_history, true)
        viewBinding.navigation.tvMainProfile.setEnabled(R.drawable.ic_profile, true)
        viewBinding.navigation.tvMainAbout.setEnabled(R.drawable.ic_about, false)
      }
      else -> Unit
    }
  }

  fun openDrawer() {
    viewBinding.dlMain.openDrawer(GravityCompat.START)
  }

  /**
   * A disabled entry marks the current screen: it is selected and its icon tinted white, while
   * enabled entries use colorMainNavigationIcon. SRC_IN replaces the icon's colors with the tint
   * but keeps its shape. If the drawable lookup returns null, the entry loses its icon.
   */
  private fun TextView.setEnabled(@DrawableRes iconResId: Int, isEnabled: Boolean) {
    this.isEnabled = isEnabled
    isSelected = !isEnabled
    this.setCompoundDrawables(ResourcesCompat.getDrawable(resources, iconResId, null)?.apply {
      colorFilter = PorterDuffColorFilter(if (isEnabled) {
        ContextCompat.getColor(this@MainActivity, R.color.colorMainNavigationIcon)
      } else {
        Color.WHITE
      }, PorterDuff.Mode.SRC_IN)
      // setCompoundDrawables uses the drawable's own bounds, so without this square icon_size box
      // the icon would not be drawn.
      resources.getDimensionPixelOffset(R.dimen.icon_size).also {
        setBounds(0, 0, it, it)
      }
    }, null, null, null)
  }
}

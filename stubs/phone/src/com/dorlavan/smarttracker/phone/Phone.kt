// Stand-in for the phone (test code, not app code): the start harness under Robolectric. It does the
// host's part that Android does at process start and Robolectric doesn't, shows the screen as text,
// and plays the person and the phone's own parts: touches, system apps (camera, gallery, dialer),
// permission answers, SMS, push, location, the network and the clock. Tests drive the app through it;
// StartPhone runs it from the terminal.

package com.dorlavan.smarttracker.phone

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.AppInitializer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.plugins.RxJavaPlugins

import java.io.BufferedReader
import java.io.File
import java.io.PrintStream
import java.lang.management.ManagementFactory
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

import toothpick.Toothpick

/**
 * The phone around the app. [start] after the Application is created, [reset] after each test.
 * The clock (Robolectric's, which RxJava's timers and WorkManager follow here) moves only in
 * [waitSeconds] and by [stepSeconds] after each step; waiting runs until the app is quiet (main
 * looper idle, no RxJava task running) and real threads have had their turn.
 */
class Phone {
    val app: Application
        get() = RuntimeEnvironment.getApplication()

    /**
     * The launched activity while it lives.
     */
    val activity: Activity?
        get() = mController?.get()?.takeUnless { it.isDestroyed }

    /**
     * Clock time that each step of the person or the phone takes, so that animations and short
     * delays finish as on a device; 0 keeps the clock still between waits.
     */
    var stepSeconds = 2.0

    private var mController: ActivityController<out Activity>? = null
    private val mClock = ClockScheduler()
    private val mBusy = AtomicInteger()
    private var mMedia: MediaStoreProvider? = null
    private var mToastsSeen = 0
    private var mLocation: Location? = null
    private var mLastFix = 0L
    /** Activities started plainly (permission requests) and for a result (system apps). */
    private val mStarted = mutableListOf<Intent>()
    private val mForResult = mutableListOf<ShadowActivity.IntentForResult>()

    companion object {
        const val BASE_URL_PROPERTY = "smarttracker.baseUrl"
        const val GEOCODE_URL_PROPERTY = "smarttracker.geocodeUrl"
        private const val PERMISSION_ACTIVITY = "com.vanniktech.rxpermission.ShadowActivity"
        /** The package's signing certificate: a placeholder, enough for the hash that the app computes. */
        private const val SIGNATURE = "3082010a0282010100c3"
        private const val QUIET_ROUNDS = 6
        private const val ROUND_MILLIS = 5L
        /** Processor time of other threads in a round above which they count as working. */
        private const val BUSY_CPU_NANOS = 500_000L
        /**
         * OkHttp logs to java.util.logging off Android: that is the phone's log, not its screen. Held
         * here because java.util.logging keeps loggers weakly.
         */
        private val sHttpLog = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient")

        /**
         * Points the app at the stand-in server whose root is [serverUrl] ("http://127.0.0.1:port/").
         * App.onCreate builds the Retrofit clients, which read these once per sandbox, so call it
         * before the Application is created (in @BeforeClass).
         */
        @JvmStatic
        fun pointAt(serverUrl: String) {
            System.setProperty(BASE_URL_PROPERTY, serverUrl + "api/")
            System.setProperty(GEOCODE_URL_PROPERTY, serverUrl)
        }
    }

    /**
     * Does the host's part at process start (see GUIDE.md), sets up the phone's own parts, points the
     * app at [serverUrl] and launches the app through its launcher intent.
     */
    fun start(serverUrl: String): Phone {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("phone: uncaught in ${thread.name}: $e")
        }
        app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            .putBoolean("firebase_crashlytics_collection_enabled", false).commit()
        app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
            .putBoolean("auto_init", false).commit()
        for (scheme in arrayOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", Internet.port.toString())
        }
        Internet.up = true
        // A device's Spinner tells its listener of a changed valid selection only, after layout;
        // Robolectric's by default tells it of every setSelection, -1 on an empty list too.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        sHttpLog.level = java.util.logging.Level.OFF
        app.applicationInfo.processName = app.packageName
        // The installed package is signed, as on a device (the SMS retriever's app hash comes from it).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(SIGNATURE))
        @Suppress("DEPRECATION")
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        if (System.getProperty(BASE_URL_PROPERTY) != serverUrl + "api/") {
            System.err.println("phone: the app was created before Phone.pointAt($serverUrl); its clients may use another URL")
        }
        pointAt(serverUrl)

        RxJavaPlugins.setComputationSchedulerHandler { mClock }
        RxJavaPlugins.setScheduleHandler { task ->
            Runnable {
                mBusy.incrementAndGet()
                try {
                    task.run()
                } finally {
                    mBusy.decrementAndGet()
                }
            }
        }
        shadowOf(app).checkActivities(true)
        installSystemApps()
        mMedia = Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(MediaStore.AUTHORITY).get()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest has no launcher activity")
        @Suppress("UNCHECKED_CAST")
        mController = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup()
        step()
        return this
    }

    /**
     * Clears what outlives a test in the sandbox: the activity, WorkManager's and androidx.startup's
     * instances, Firebase's apps, Toothpick's scopes, the permission library's instance, FileProvider's
     * cached roots (the test's folders) and the RxJava hooks.
     */
    fun reset() {
        mController?.takeUnless { it.get().isDestroyed }?.let { runCatching { it.pause().stop().destroy() } }
        mController = null
        setStatic(WorkManagerImpl::class.java, "sDefaultInstance")
        WorkManagerImpl.setDelegate(null)
        setStatic(AppInitializer::class.java, "sInstance")
        FirebaseApp.clearInstancesForTest()
        Toothpick.reset()
        runCatching { setStatic(Class.forName("com.vanniktech.rxpermission.RealRxPermission"), "instance") }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        RxJavaPlugins.reset()
        mClock.clear()
    }

    // The person

    /**
     * Taps [target]: the nearest clickable view from it outwards, or the first link in its text.
     */
    fun tap(target: String) {
        val view = if (target == "nav") navigationButton() else find(target)
        // A touch outside a shown popup closes it first.
        popup()?.takeIf { view.rootView !== it.contentView?.rootView }?.dismiss()
        val clickable = generateSequence(view) { it.parent as? View }
            .firstOrNull { it.isClickable || it.parent is AdapterView<*> } ?: view
        check(clickable.isEnabled) { "$target is disabled" }
        val text = (view as? TextView)?.text as? Spanned
        val link = text?.getSpans(0, text.length, ClickableSpan::class.java)?.firstOrNull()
        val list = clickable.parent as? AdapterView<*>
        when {
            link != null -> link.onClick(view)
            list != null && !clickable.isClickable -> list.getPositionForView(clickable).let {
                list.performItemClick(clickable, it, list.getItemIdAtPosition(it))
            }
            else -> clickable.performClick()
        }
        step()
    }

    fun type(target: String, text: String) {
        val view = find(target) as? EditText ?: error("$target is no text field")
        check(view.isEnabled) { "$target is disabled" }
        view.requestFocus()
        view.setText(text)
        view.setSelection(view.text.length)
        step()
    }

    /**
     * Picks a toolbar menu item (also in a submenu) by id name or title; an item shown as its own
     * view is tapped there.
     */
    fun menu(target: String) {
        for (toolbar in toolbars().asReversed()) {
            val menus = generateSequence(listOf(toolbar.menu)) { level -> level.flatMap { menu ->
                (0 until menu.size()).mapNotNull { menu.getItem(it).subMenu } }.ifEmpty { null } }.flatten()
            for (menu in menus) {
                val item = (0 until menu.size()).map { menu.getItem(it) }.firstOrNull {
                    it.isVisible && (it.title?.toString() == target ||
                        it.itemId != 0 && runCatching { app.resources.getResourceEntryName(it.itemId) }.getOrNull() == target)
                } ?: continue
                check(item.isEnabled) { "$target is disabled" }
                val actionView = item.actionView
                if (actionView != null) actionView.performClick() else (menu as MenuBuilder).performItemAction(item, 0)
                step()
                return
            }
        }
        error("no menu item $target")
    }

    fun select(target: String, position: Int) {
        val view = find(target) as? AdapterView<*> ?: error("$target is no list to select in")
        check(view.isEnabled) { "$target is disabled" }
        require(position in 0 until view.count) { "$target has ${view.count} items" }
        view.setSelection(position)
        step()
    }

    /**
     * Pulls [target] down: shows its spinner and tells its listener, as the gesture does.
     */
    fun refresh(target: String) {
        val view = find(target) as? SwipeRefreshLayout ?: error("$target is no swipe refresh layout")
        check(view.isEnabled) { "$target is disabled" }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(view) as SwipeRefreshLayout.OnRefreshListener?
        view.isRefreshing = true
        listener?.onRefresh()
        step()
    }

    /**
     * Back leaves an open system app (its request gets RESULT_CANCELED), else closes a popup, else
     * goes to the topmost dialog, else to the activity.
     */
    @Suppress("DEPRECATION")
    fun back() {
        drainStarted()
        val request = mForResult.lastOrNull()
        val popup = popup()
        val dialog = dialogs().lastOrNull()
        when {
            request != null -> answer(request, Activity.RESULT_CANCELED, null)
            popup != null -> popup.dismiss()
            dialog != null -> dialog.onBackPressed()
            else -> (activity ?: error("the app is closed")).onBackPressed()
        }
        step()
    }

    /**
     * Moves the clock on by [seconds]: the main looper, RxJava's timers and WorkManager's delays run
     * as their time comes, and the device keeps reporting its location.
     */
    fun waitSeconds(seconds: Double) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = (seconds * 1000).toLong()
        while (left > 0) {
            val step = minOf(left, 100L)
            val next = looper.nextScheduledTaskTime
            val mainDue = next != Duration.ZERO && next.toMillis() <= SystemClock.uptimeMillis() + step
            looper.idleFor(Duration.ofMillis(step))
            left -= step
            frame()
            if (SystemClock.elapsedRealtime() - mLastFix >= 1000) reportLocation()
            // The clock goes on only once what came due has run (network replies included).
            if (mClock.runDue() or mainDue or (mBusy.get() > 0)) settle()
        }
        settle()
    }

    // The phone's own parts

    fun allow() = answerPermissions(true)

    fun deny() = answerPermissions(false)

    /**
     * The camera takes [file] as the photo: writes it to the request's EXTRA_OUTPUT uri and returns
     * RESULT_OK.
     */
    fun camera(file: File) {
        val request = pending(MediaStore.ACTION_IMAGE_CAPTURE) ?: error("the camera is not open")
        @Suppress("DEPRECATION")
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        if (output != null) {
            app.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        }
        answer(request, Activity.RESULT_OK, null)
        step()
    }

    /**
     * The gallery picks [file]: returns RESULT_OK with a content uri of the media store.
     */
    fun gallery(file: File) {
        val request = pending(MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT)
            ?: error("the gallery is not open")
        require(file.isFile) { "no file $file" }
        val data = Intent().setData(mMedia!!.add(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        answer(request, Activity.RESULT_OK, data)
        step()
    }

    /**
     * Play services' SMS retriever hands [text] to the app's SMS_RETRIEVED receivers.
     */
    fun sms(text: String) {
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text)
        val receivers = app.packageManager.queryBroadcastReceivers(intent, 0)
        check(receivers.isNotEmpty()) { "no receiver of ${intent.action}" }
        for (receiver in receivers) {
            (Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver)
                .onReceive(app, intent)
        }
        step()
    }

    /**
     * Firebase delivers a data message with [data] to the app's messaging service.
     */
    fun push(data: Map<String, String>) = messagingService {
        it.onMessageReceived(RemoteMessage.Builder("${app.packageName}@fcm.googleapis.com").setData(data).build())
    }

    fun newToken(token: String) = messagingService { it.onNewToken(token) }

    /**
     * The device is at [latitude], [longitude] with GPS on, and reports it every second from now.
     */
    fun location(latitude: Double, longitude: Double) {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        mLocation = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
        }
        reportLocation()
        step()
    }

    /**
     * The network goes down or comes back: the active network changes, the registered callbacks hear
     * of it, and the internet check (see [Internet]) fails or passes.
     */
    fun network(connected: Boolean) {
        Internet.up = connected
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        val network = ShadowNetwork.newInstance(1)
        manager.networkCallbacks.forEach { if (connected) it.onAvailable(network) else it.onLost(network) }
        step()
    }

    /**
     * Runs the WorkManager work that is due now and waits until no work runs.
     */
    fun runDueWork() {
        reportLocation()
        settle()
        repeat(500) {
            if (workInfos(WorkInfo.State.RUNNING).isEmpty()) return settle()
            reportLocation()
            settle()
        }
    }

    // The screen

    /**
     * The current screen as text: the activity's and each shown dialog's views, the latest toast if
     * new, and what waits for the phone (system apps, permission requests, work).
     */
    fun screen(): String {
        drainStarted()
        val text = StringBuilder()
        val current = activity
        if (current == null) {
            text.append("== (the app is closed)\n")
        } else {
            text.append("== ${current.javaClass.simpleName}").append(fragmentNames(current, false)).append('\n')
            text.append(Views(listOf(current.window.decorView)).text())
            for (dialog in dialogs()) {
                text.append("== dialog").append(fragmentNames(current, true, dialog)).append('\n')
                text.append(Views(listOf(dialog.window!!.decorView)).text())
            }
            popup()?.contentView?.rootView?.let {
                text.append("== popup\n").append(Views(listOf(it)).text())
            }
        }
        if (ShadowToast.shownToastCount() > mToastsSeen) {
            mToastsSeen = ShadowToast.shownToastCount()
            text.append("toast: ").append(Views.quote(ShadowToast.getTextOfLatestToast() ?: "")).append('\n')
        }
        for (intent in mStarted) {
            if (intent.component?.className == PERMISSION_ACTIVITY) {
                text.append("asks permission: ${intent.getStringArrayExtra("permissions").orEmpty().joinToString()}")
                    .append(" (allow / deny)\n")
            } else {
                text.append("started: $intent\n")
            }
        }
        for (request in mForResult) {
            val action = request.intent.action
            text.append("open: ").append(when (action) {
                MediaStore.ACTION_IMAGE_CAPTURE -> "camera (camera <file> / back)"
                MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT -> "gallery (gallery <file> / back)"
                Intent.ACTION_CALL, Intent.ACTION_DIAL -> "dialer, calling ${request.intent.data} (back)"
                else -> "$action ${request.intent.data ?: ""} (back)"
            }).append('\n')
        }
        val now = runCatching { WorkManager.getInstance(app).configuration.clock.currentTimeMillis() }.getOrNull()
        for (work in workInfos(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)) {
            val name = work.tags.firstOrNull { '.' in it }?.substringAfterLast('.') ?: work.id.toString()
            text.append("work: $name ${work.state}")
            if (work.state == WorkInfo.State.ENQUEUED && now != null && work.nextScheduleTimeMillis != Long.MAX_VALUE) {
                text.append(", due in ${maxOf(0, (work.nextScheduleTimeMillis - now) / 1000)} s")
            }
            text.append('\n')
        }
        return text.toString()
    }

    // The terminal

    /**
     * Reads commands from [input], one a line, and prints the screen after each; "help" lists them.
     */
    fun commandLoop(input: BufferedReader, out: PrintStream) {
        out.print(screen())
        while (true) {
            out.print("> ")
            out.flush()
            val line = input.readLine()?.trim() ?: return
            if (line == "quit") return
            if (line.isEmpty()) continue
            val message = try {
                command(line)
            } catch (e: Exception) {
                "! ${e.message ?: e}\n"
            }
            out.print(message + screen())
        }
    }

    /**
     * Runs one command line; returns the help text for "help", else nothing.
     */
    fun command(line: String): String {
        // What finished on other threads while the person typed shows first.
        settle()
        val name = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        val words = rest.split(Regex("\\s+")).filter { it.isNotEmpty() }
        when (name) {
            "tap" -> tap(rest)
            "type" -> type(words.first(), rest.substringAfter(words.first()).removePrefix(" "))
            "menu" -> menu(rest)
            "select" -> select(words[0], words[1].toInt())
            "refresh" -> refresh(rest)
            "back" -> back()
            "wait" -> waitSeconds(rest.toDouble())
            "allow" -> allow()
            "deny" -> deny()
            "camera" -> camera(File(rest))
            "gallery" -> gallery(File(rest))
            "sms" -> sms(rest)
            "push" -> push(words.associate { it.substringBefore('=') to it.substringAfter('=', "") })
            "token" -> newToken(rest)
            "location" -> location(words[0].toDouble(), words[1].toDouble())
            "network" -> network(when (rest) { "on" -> true; "off" -> false; else -> error("network on or off") })
            "work" -> runDueWork()
            "screen" -> settle()
            "help" -> return HELP
            else -> error("unknown command $name; help lists them")
        }
        return ""
    }

    // Inside

    /**
     * The activity's window, then each shown dialog's and a shown popup (menu), bottom to top.
     */
    private fun windows(): List<View> =
        listOfNotNull(activity?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView } +
            listOfNotNull(popup()?.contentView?.rootView)

    private fun toolbars(): List<Toolbar> =
        windows().flatMap { Views(listOf(it)).items }.map { it.view }.filterIsInstance<Toolbar>()

    /**
     * The view that [target] names in the topmost window that has one.
     */
    private fun find(target: String): View =
        if (target.isBlank()) error("name a view") else windows().asReversed().firstNotNullOfOrNull { Views(listOf(it)).find(target) }
            ?: error("no view $target on the screen")

    private fun navigationButton(): View {
        val toolbar = toolbars().lastOrNull { it.navigationIcon != null }
            ?: error("no navigation button on the screen")
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton && it.contentDescription == toolbar.navigationContentDescription }
    }

    /**
     * The display's part of each frame that Robolectric leaves out: views with a running scroll
     * (pagers, drawers) move it on when they are drawn, through computeScroll.
     */
    private fun frame() {
        fun scroll(view: View) {
            view.computeScroll()
            if (view is ViewGroup) for (i in 0 until view.childCount) scroll(view.getChildAt(i))
        }
        windows().forEach(::scroll)
    }

    private fun popup(): PopupWindow? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun fragmentNames(activity: Activity, ofDialogs: Boolean, dialog: Dialog? = null): String {
        fun all(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.let(::all).orEmpty().filter {
            if (ofDialogs) it is DialogFragment && it.dialog === dialog
            else it.isVisible && !(it is DialogFragment && it.showsDialog)
        }
        return if (fragments.isEmpty()) "" else fragments.joinToString(", ", " (", ")") { it.javaClass.simpleName }
    }

    private fun drainStarted() {
        val current = activity
        val requests = mutableListOf<ShadowActivity.IntentForResult>()
        if (current != null) {
            while (true) requests += shadowOf(current).nextStartedActivityForResult ?: break
        }
        // Android's own permission dialog is answered with the request that brought it up.
        mForResult += requests.filter { it.requestCode >= 0 && it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            if (requests.none { it.requestCode >= 0 && it.intent === intent }) mStarted += intent
        }
    }

    private fun pending(vararg actions: String): ShadowActivity.IntentForResult? {
        drainStarted()
        return mForResult.lastOrNull { it.intent.action in actions }
    }

    private fun answer(request: ShadowActivity.IntentForResult, code: Int, data: Intent?) {
        mForResult.remove(request)
        shadowOf(activity ?: error("the app is closed")).receiveResult(request.intent, code, data)
    }

    /**
     * Answers the pending permission request as Android's dialog would: the permissions are granted
     * or denied, then the requesting screen gets the result. A denial leaves the rationale to show,
     * as after a first "deny".
     */
    private fun answerPermissions(granted: Boolean) {
        drainStarted()
        val request = mStarted.firstOrNull { it.component?.className == PERMISSION_ACTIVITY }
            ?: error("no permission request")
        mStarted.remove(request)
        val permissions = request.getStringArrayExtra("permissions").orEmpty()
        if (granted) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        // Android's own permission dialog is not among the apps that the activity check knows.
        shadowOf(app).checkActivities(false)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(PERMISSION_ACTIVITY) as Class<Activity>, request).create()
        shadowOf(app).checkActivities(true)
        val asked = shadowOf(controller.get()).lastRequestedPermission ?: error("the request asked nothing")
        if (!granted) permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(permissions.size) { result })
        runCatching { controller.destroy() }
        step()
    }

    /**
     * Starts the app's messaging service, runs [block] on a thread of its own as Firebase does and
     * stops the service.
     */
    private fun messagingService(block: (FirebaseMessagingService) -> Unit) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = app.packageManager.queryIntentServices(intent, 0).firstOrNull() ?: error("no messaging service")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(Class.forName(info.serviceInfo.name) as Class<Service>, intent).create()
        var failure: Throwable? = null
        val thread = Thread({ try { block(controller.get() as FirebaseMessagingService) } catch (e: Throwable) { failure = e } }, "Firebase-Messaging")
        thread.start()
        while (thread.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            thread.join(ROUND_MILLIS)
        }
        controller.destroy()
        failure?.let { throw it }
        step()
    }

    private fun reportLocation() {
        val location = mLocation ?: return
        mLastFix = SystemClock.elapsedRealtime()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(location).apply {
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    private fun installSystemApps() {
        val packages = shadowOf(app.packageManager)
        fun install(component: ComponentName, vararg filters: IntentFilter) {
            packages.addActivityIfNotPresent(component)
            filters.forEach {
                it.addCategory(Intent.CATEGORY_DEFAULT)
                packages.addIntentFilterForActivity(component, it)
            }
        }
        install(ComponentName("com.android.camera", "com.android.camera.Camera"),
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE))
        install(ComponentName("com.android.photopicker", "com.android.photopicker.MainActivity"),
            IntentFilter(MediaStore.ACTION_PICK_IMAGES),
            IntentFilter(Intent.ACTION_PICK).apply { addDataScheme("content") },
            IntentFilter(Intent.ACTION_GET_CONTENT).apply { addDataType("image/*") })
        install(ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity"),
            IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") },
            IntentFilter(Intent.ACTION_CALL).apply { addDataScheme("tel") })
    }

    private fun workInfos(vararg states: WorkInfo.State): List<WorkInfo> =
        if (!WorkManagerImpl.isInitialized()) emptyList()
        else runCatching { WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*states)).get() }.getOrDefault(emptyList())

    /**
     * Runs the main looper until the app is quiet for a few rounds of real time: nothing due on the
     * main looper, no RxJava task running, and no other thread running Java code or using the
     * processor (libraries' own executors, Firebase's say, are not counted otherwise).
     */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var cpu = otherThreads().first
        var quiet = 0
        repeat(2000) {
            val busy = mBusy.get() > 0 || !looper.isIdle
            looper.idle()
            Thread.sleep(ROUND_MILLIS)
            val (now, running) = otherThreads()
            val working = running || now - cpu > BUSY_CPU_NANOS
            cpu = now
            if (busy || working) quiet = 0 else if (++quiet >= QUIET_ROUNDS) return
        }
    }

    /**
     * The processor time of the other threads, and whether one of them runs Java code now (an idle
     * one waits, or sits in a native poll).
     */
    private fun otherThreads(): Pair<Long, Boolean> {
        val threads = ManagementFactory.getThreadMXBean()
        val self = Thread.currentThread().id
        val others = threads.allThreadIds.filter { it != self }.toLongArray()
        val running = threads.getThreadInfo(others, 1).any {
            it != null && it.threadState == Thread.State.RUNNABLE && it.stackTrace.firstOrNull()?.isNativeMethod == false
        }
        return others.sumOf { maxOf(0L, threads.getThreadCpuTime(it)) } to running
    }

    private fun step() {
        if (stepSeconds > 0) waitSeconds(stepSeconds) else settle()
        // The system stops and destroys a finished activity.
        if (mController?.get()?.let { it.isFinishing && !it.isDestroyed } == true) {
            mController!!.pause().stop().destroy()
            settle()
        }
    }

    private fun setStatic(owner: Class<*>, field: String) {
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
}

private val HELP = """
    |tap <id>[#n] | tap <text> | tap nav     type <id> <text>     menu <item id or title>
    |select <spinner id> <position>     refresh <swipe id>     back     wait <seconds>
    |allow | deny     camera <file>     gallery <file>     sms <text>
    |push key=value ...     token <token>     location <lat> <lng>     network on|off     work
    |screen     quit
    |""".trimMargin()

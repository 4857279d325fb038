package com.dorlavan.smarttracker.order

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView

import androidx.core.content.FileProvider

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.main.SignedInCase
import com.dorlavan.smarttracker.stub.StubState
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

import java.io.File

import org.junit.Before

/**
 * Base of the tests of order ЗК-0102 (in progress; photo 301 approved, 302 not approved), which they
 * open from the orders screen.
 */
abstract class OrderCase : SignedInCase() {
    /** A picture for the camera and the gallery. */
    val picture = File("src/main/res/drawable/ic_info_1.png")

    /**
     * FileProvider keeps the roots it read (the first test's app folders) in a static cache, which
     * outlives a test in the sandbox; the camera's file lies in this test's folders.
     */
    @Before
    fun forgetFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun openOrder(): String {
        phone.tap(Regex("In progress \\(\\d+\\)").find(waitFor("In progress ("))!!.value)
        waitFor("№ЗК-0102")
        phone.tap("№ЗК-0102")
        return waitFor("tvOrderStatusValue AppCompatTextView \"In progress\"")
    }

    /** Opens the photos page with the first photo group expanded. */
    fun openPhotos(): String {
        openOrder()
        phone.tap("Photos")
        waitFor("tvOrderRoutePhotoTypeTitle#1")
        phone.tap("tvOrderRoutePhotoTypeTitle#1")
        return waitFor("ivOrderRoutePhotoImage#2")
    }

    /** Waits until [condition] holds for the stand-in server's state (at most 10 s of app time). */
    fun waitForServer(condition: StubState.() -> Boolean) {
        repeat(40) {
            if (synchronized(server.state()) { server.state().condition() }) return
            phone.waitSeconds(0.25)
        }
        throw AssertionError("the server's state did not change")
    }

    /** Taps the button of the photo menu (the screen shows only its labels) that adds to [group]. */
    fun addButton(group: String) {
        val menu = phone.activity!!.findViewById<FloatingActionsMenu>(R.id.famOrder)!!
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it is FloatingActionButton && it.title == group }.performClick()
        phone.waitSeconds(1.0)
    }

    /** Taps [item] in the open popup menu (a window of its own that the screen leaves out). */
    fun popupItem(item: String) {
        @Suppress("UNCHECKED_CAST")
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        fun lists(view: View): List<ListView> = listOfNotNull(view as? ListView) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())
        val list = lists(roots.last()).first()
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        phone.waitSeconds(1.0)
    }
}

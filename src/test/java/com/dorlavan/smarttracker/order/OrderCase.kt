package com.dorlavan.smarttracker.order

import com.dorlavan.smarttracker.PhoneCase

import java.io.File

/**
 * Base of the tests of order ЗК-0102 (in progress; photo 301 approved, 302 not approved), which they
 * open from the orders screen after signing in.
 */
abstract class OrderCase : PhoneCase() {
    /** A picture for the camera and the gallery. */
    val picture = File("src/main/res/drawable/ic_info_1.png")

    /** Signs in and opens the order. */
    fun openOrder(): String {
        signIn()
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
}

/*
 * Exercises the route photo screen through the shared OrderCase harness. Each test opens the photo
 * list and drives the phone by view ids and labels. It waits for screen text such as toasts, then
 * polls the server until the change shows there. Adding uses both sources: the camera after the
 * permission is granted, then the gallery. Changing first cancels the gallery to reach the failure
 * toast. Removing goes through a confirmation dialog.
 */
package com.dorlavan.smarttracker.order

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Add a route photo, change it and remove it. The photo menu's second button adds
 * to the second group, "Товарно-транспортная накладная".
 */
class RoutePhotoTest : OrderCase() {
    @Test
    fun photosAddedByCameraAndGalleryReachServer() {
        openPhotos()
        phone.tap("AddFloatingActionButton")
        phone.tap("FloatingActionButton#2")
        phone.tap("tvAddRoutePhotoCamera")
        // The camera path asks for the CAMERA permission before opening; the gallery path below
        // does not.
        waitFor("asks permission: android.permission.CAMERA")
        phone.allow()
        waitFor("open: camera")
        phone.camera(picture)
        assertTrue(waitFor("toast:").contains("toast: \"Photo sent\""))
        phone.tap("AddFloatingActionButton")
        phone.tap("FloatingActionButton#2")
        phone.tap("tvAddRoutePhotoGallery")
        waitFor("open: gallery")
        phone.gallery(picture)
        assertTrue(waitFor("toast:").contains("toast: \"Photo sent\""))
        // Index 1 is the second group, the one the second menu button adds to; both new photos
        // must carry data.
        waitForServer { order(102).photo[1].route_photo.count { it.data != null } == 2 }
    }

    @Test
    fun photoChangeFailsWithOwnToastThenReplacesPhoto() {
        openPhotos()
        phone.tap("ivOrderRoutePhotoCamera")
        phone.tap("tvChangeRoutePhotoGallery")
        waitFor("open: gallery")
        // Backing out of the gallery returns no picture, which is what produces the failure toast.
        phone.back()
        assertTrue(waitFor("toast:").contains("toast: \"Could not replace the photo: "))
        phone.tap("ivOrderRoutePhotoCamera")
        phone.tap("tvChangeRoutePhotoCamera")
        waitFor("asks permission: android.permission.CAMERA")
        phone.allow()
        waitFor("open: camera")
        phone.camera(picture)
        assertTrue(waitFor("toast:").contains("toast: \"Photo replaced\""))
        waitFor("tvOrderRoutePhotoStatus#2 AppCompatTextView \"Being checked\"")
        waitForServer { photo(302).status == 3 && photo(302).data != null }
    }

    @Test
    fun removedPhotoLeavesServerAndList() {
        openPhotos()
        phone.tap("ivOrderRoutePhotoMore")
        phone.tap("Remove photo")
        waitFor("Remove this photo?")
        phone.tap("btnRemoveRoutePhotoOk")
        waitFor("rvOrderRoutePhotoType RecyclerView items=3")
        // Photo 302 is the one changed in the previous test; here it must be gone from the server.
        waitForServer { photo(302) == null }
    }
}

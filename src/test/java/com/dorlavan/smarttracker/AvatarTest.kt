package com.dorlavan.smarttracker

import android.util.Base64

import java.io.File

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Base64 of a 64x64 red PNG: a gallery picture and a seeded avatar. */
private const val RED_PNG = "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAeElEQVR4nO3PQQkAMAzAwAqrfyZrIvY4BoEIuMzZ/brhgga0" +
    "oAEtaEALGtCCBrSgAS1oQAsa0IIGtKABLWhACxrQgga0oAEtaEALGtCCBrSgAS1oQAsa0IIGtKABLWhACxrQgga0oAEtaEALGtCCBrSgAS1oQAseuzfrAS2gdd8fAAAAAElFTkSuQmCC"

/** Change the avatar from the gallery through the crop screen, and remove it. */
class AvatarTest : PhoneCase() {
    /** The crop screen saves again after a failed save (its saving dialog closed once). */
    @Test
    fun galleryPhotoIsCroppedAndSavedAfterAFailedSave() {
        val picture = File.createTempFile("red", ".png").apply { writeBytes(Base64.decode(RED_PNG, Base64.DEFAULT)) }
        signIn()
        drawer("tvMainProfile")
        phone.tap("civProfileAvatar")
        phone.tap("tvChangeAvatarGallery")
        phone.gallery(picture)
        waitFor("CropFragment")
        // The session is refused once, so the first save fails.
        val tokens = synchronized(server.state()) { HashMap(server.state().tokens).also { server.state().tokens.clear() } }
        phone.menu("miCropSave")
        assertTrue(waitFor("Could not save the profile photo").contains("CropFragment"))
        synchronized(server.state()) { server.state().tokens.putAll(tokens) }
        phone.menu("miCropSave")
        val screen = waitFor("Profile photo saved")
        assertTrue(screen, "ProfileFragment" in screen && "civProfileAvatar CircleImageView image=BitmapDrawable" in screen)
        assertNotNull(synchronized(server.state()) { server.state().account(1).avatar })
    }

    /** The remove dialog, closed once, removes the avatar when opened again. */
    @Test
    fun removeDialogWorksAfterItWasClosedOnce() {
        synchronized(server.state()) { server.state().account(1).avatar = RED_PNG }
        signIn()
        drawer("tvMainProfile")
        waitFor("image=BitmapDrawable")
        phone.tap("civProfileAvatar")
        phone.tap("tvChangeAvatarRemove")
        phone.tap("btnDeleteAvatarClose")
        phone.tap("civProfileAvatar")
        phone.tap("tvChangeAvatarRemove")
        phone.tap("btnDeleteAvatarOk")
        val screen = waitFor("Profile photo removed")
        assertTrue(screen, "civProfileAvatar CircleImageView image=ic_profile" in screen)
        assertFalse(screen, "DeleteAvatarDialog" in screen)
        assertNull(synchronized(server.state()) { server.state().account(1).avatar })
    }
}

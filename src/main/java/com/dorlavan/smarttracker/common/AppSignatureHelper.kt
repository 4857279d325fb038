package com.dorlavan.smarttracker.common

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64

import java.security.MessageDigest

/**
 * Gives the 11-character hashes that an SMS Retriever message must end with, one per signature of
 * this package.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    @Suppress("DEPRECATION")
    val appSignatures: List<String>
        get() = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures.orEmpty()
            .map { hash("$packageName ${it.toCharsString()}") }

    private fun hash(appInfo: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(appInfo.toByteArray(Charsets.UTF_8))
        // The first 9 bytes give 12 Base64 characters, of which the first 11 are kept
        return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}

/*
 * Mutable, serializable record of a route photo: its remote url, review status, comment and local
 * path. equals and hashCode both use all five properties, while toString leaves out local.
 */
package com.dorlavan.smarttracker.domain.model

import java.io.Serializable

data class RoutePhoto(
    var id: Int,
    var url: String,
    var status: RoutePhotoStatus,
    var comment: String,
    var local: String
) : Serializable {

    override fun toString(): String {
        return "RoutePhoto(id=$id, url='$url', status=$status, comment='$comment')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoutePhoto

        if (id != other.id) return false
        if (url != other.url) return false
        if (status != other.status) return false
        if (comment != other.comment) return false
        if (local != other.local) return false

        return true
    }

    /**
     * Every property is a var, so changing one after the photo is stored in a hash set, or used as
     * a map key, moves its hash and lookups then miss it.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + url.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + local.hashCode()
        return result
    }
}

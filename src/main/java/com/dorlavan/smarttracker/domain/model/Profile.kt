/*
 * User profile record whose fullName joins the name parts and whose toString leaves out avatar.
 */
package com.dorlavan.smarttracker.domain.model

data class Profile(
    val id: Int,
    val passport: String,
    val name: String,
    val surname: String,
    val secondName: String,
    val avatar: String,
    val phoneCodeId: Int,
    val phoneNumber: String
) {

    /**
     * trim strips only the outer spaces, so an empty name gives an inner double space, as in
     * "Ivanov  Petrovich".
     */
    val fullName: String
        get() = "$surname $name $secondName".trim()

    override fun toString(): String {
        return "Profile(id=$id, passport='$passport', name='$name', surname='$surname', " +
                "secondName='$secondName', phoneCode=$phoneCodeId, phoneNumber='$phoneNumber'')"
    }
}

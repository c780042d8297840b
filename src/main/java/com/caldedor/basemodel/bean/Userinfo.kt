/*
 * Parcelable user record that writes all ten fields to a Parcel and reads them back in the same
 * order through the Parcel constructor.
 */
package com.caldedor.basemodel.bean

import android.os.Parcel
import android.os.Parcelable

data class Userinfo(
    val id: Int,
    val user_id: Int,
    val nickname: String?,
    val avatar: String?,
    val type: Int,
    val open_id: String?,
    val credential: String?,
    val create_time: Long,
    val update_time: Long,
    val is_register: Int,

): Parcelable {
    /**
     * Reads must match the writeToParcel order exactly, because a Parcel keeps no field names.
     * Reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        // A null nickname is written as null and read back as null, which fits the nullable String
        // fields.
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(type)
        parcel.writeString(open_id)
        parcel.writeString(credential)
        parcel.writeLong(create_time)
        parcel.writeLong(update_time)
        parcel.writeInt(is_register)
    }

    override fun describeContents(): Int {
        // Returns 0 because none of the fields are file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<Userinfo> {
        override fun createFromParcel(parcel: Parcel): Userinfo {
            return Userinfo(parcel)
        }

        override fun newArray(size: Int): Array<Userinfo?> {
            return arrayOfNulls(size)
        }
    }
}

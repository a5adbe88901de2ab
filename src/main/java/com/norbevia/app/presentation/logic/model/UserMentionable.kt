/*
 * Holds a user's id, name and avatar URL as a suggestion for the mentions library, and writes them
 * to a Parcel so they can pass between Android components.
 */
package com.norbevia.app.presentation.logic.model

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable

class UserMentionable private constructor() : Mentionable {
    var id: Int = 0
    var name: String = ""
    var avatarUrl: String = ""

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserMentionable> {
        override fun createFromParcel(parcel: Parcel): UserMentionable {
            return UserMentionable(parcel)
        }

        override fun newArray(size: Int): Array<UserMentionable?> {
            return arrayOfNulls(size)
        }
    }

    constructor(id: Int, name : String, imageUrl: String) : this() {
        this.id = id
        this.name = name
        this.avatarUrl = imageUrl
    }

    /**
     * Reads the id, name and avatar URL in the same order that writeToParcel writes them; changing
     * one order without the other mixes up the values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString().toString()
        avatarUrl = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel?, flags  : Int) {
        parcel?.writeInt(id)
        parcel?.writeString(name)
        parcel?.writeString(avatarUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getSuggestibleId(): Int {
        return id
    }

    override fun getSuggestiblePrimaryText(): String {
        return name
    }

    /**
     * Only FULL mode shows the name; every other display mode renders an empty string.
     */
    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String {
        return when (mode) {
            Mentionable.MentionDisplayMode.FULL -> name
            else -> ""
        }
    }

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle {
        return Mentionable.MentionDeleteStyle.PARTIAL_NAME_DELETE
    }
}

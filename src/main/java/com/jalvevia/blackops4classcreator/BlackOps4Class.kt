/*
 * Stores one saved class as a Room row and lets it be put into a Parcel and rebuilt from one.
 * writeToParcel writes the id, the two gun names, the two gun picture ids and points, then the 23
 * string values as one list from names(). CREATOR reads them back in that same order and puts
 * points back between the eighth and ninth strings so the constructor gets its arguments in place.
 * The id is written first and set on the rebuilt copy, so a stored row keeps its key after the
 * round trip.
 */
package com.jalvevia.blackops4classcreator

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

/**
 * One saved class. The constructor takes the values in the column order the DAO reads them; the
 * "...PhotoId" strings hold the picked items' names. Room sets id after construction.
 */
@Entity
class BlackOps4Class(
    val primaryGunName: String,
    val secondaryGunName: String,
    val primaryGunPhotoId: Int,
    val secondaryGunPhotoId: Int,
    val gearPhotoId: String,
    val equipmentPhotoId: String,
    val perk1PhotoId: String,
    val perk2PhotoId: String,
    val perk3PhotoId: String,
    val perk4PhotoId: String,
    val perk5PhotoId: String,
    val perk6PhotoId: String,
    val points: Int,
    val primaryGunAttach1PhotoId: String,
    val primaryGunAttach2PhotoId: String,
    val primaryGunAttach3PhotoId: String,
    val primaryGunAttach4PhotoId: String,
    val primaryGunAttach5PhotoId: String,
    val primaryGunAttach6PhotoId: String,
    val secondaryGunAttach1PhotoId: String,
    val secondaryGunAttach2PhotoId: String,
    val secondaryGunAttach3PhotoId: String,
    val secondaryGunAttach4PhotoId: String,
    val secondaryGunAttach5PhotoId: String,
    val secondaryGunAttach6PhotoId: String,
    val wildcard1PhotoId: String,
    val wildcard2PhotoId: String,
    val wildcard3PhotoId: String
) : Parcelable {

    /**
     * Stays 0 for a new class; with autoGenerate, Room treats 0 as unset and assigns the next key
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /** The string values in constructor order, as they are written to a parcel. */
    private fun names() = listOf(gearPhotoId, equipmentPhotoId, perk1PhotoId, perk2PhotoId, perk3PhotoId,
        perk4PhotoId, perk5PhotoId, perk6PhotoId, primaryGunAttach1PhotoId, primaryGunAttach2PhotoId,
        primaryGunAttach3PhotoId, primaryGunAttach4PhotoId, primaryGunAttach5PhotoId, primaryGunAttach6PhotoId,
        secondaryGunAttach1PhotoId, secondaryGunAttach2PhotoId, secondaryGunAttach3PhotoId,
        secondaryGunAttach4PhotoId, secondaryGunAttach5PhotoId, secondaryGunAttach6PhotoId,
        wildcard1PhotoId, wildcard2PhotoId, wildcard3PhotoId)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(primaryGunName)
        dest.writeString(secondaryGunName)
        dest.writeInt(primaryGunPhotoId)
        dest.writeInt(secondaryGunPhotoId)
        dest.writeInt(points)
        // One list carries all 23 strings in names() order, so adding a string field means adding
        // it to names() and shifting the indices that createFromParcel reads.
        dest.writeStringList(names())
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlackOps4Class> {
            override fun createFromParcel(source: Parcel): BlackOps4Class {
                val id = source.readInt()
                val primaryGunName = source.readString()!!
                val secondaryGunName = source.readString()!!
                val primaryGunPhotoId = source.readInt()
                val secondaryGunPhotoId = source.readInt()
                val points = source.readInt()
                // Index map of n: 0-7 are gear, equipment and perks 1-6; 8-13 are primary
                // attachments 1-6; 14-19 are secondary attachments 1-6; 20-22 are wildcards 1-3. A
                // list with fewer than 23 entries fails with IndexOutOfBoundsException.
                val n = source.createStringArrayList()!!
                return BlackOps4Class(primaryGunName, secondaryGunName, primaryGunPhotoId, secondaryGunPhotoId,
                    n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], points,
                    n[8], n[9], n[10], n[11], n[12], n[13], n[14], n[15], n[16], n[17], n[18], n[19],
                    n[20], n[21], n[22]).also { it.id = id }
            }

            override fun newArray(size: Int) = arrayOfNulls<BlackOps4Class>(size)
        }
    }
}

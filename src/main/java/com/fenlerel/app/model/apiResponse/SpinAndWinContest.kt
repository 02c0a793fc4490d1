/*
 * Describes a spin-and-win contest: title, sponsor and wheel logos, the wheel's SpinWheelItem
 * list, start and end times, and the tncs text list.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, including both lists, so an absent spinWheelItems or tncs key gives
 * null rather than an empty list.
 */
class SpinAndWinContest(

    @Expose
    @SerializedName("title")
    var title: String?,

    @Expose
    @SerializedName("sponsorLogo")
    var sponsorLogo: String?,

    @Expose
    @SerializedName("spinWheelLogo")
    var spinWheelLogo: String?,

    @Expose
    @SerializedName("spinWheelItems")
    var spinWheelItems: List<SpinWheelItem>?,

    @Expose
    @SerializedName("startTime")
    var startTime: Long?,

    @Expose
    @SerializedName("endTime")
    var endTime: Long?,

    @Expose
    @SerializedName("tncs")
    var tncs: List<String>?

) : Serializable {
}

/*
 * Maps a donation reply: success flag, messsage text, value, fundraiser details and the nested
 * UserInfo, plus the inherited error fields.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fenlerel.app.model.UserInfo

/**
 * success, messsage, value, userInfo and fundRaiserLive have non-null Kotlin types, but Gson
 * assigns fields reflectively, so an absent key can leave false, 0 or null. The JSON key messsage
 * must keep exactly this spelling.
 */
class DonateUserContributionRes(
    @Expose
    @SerializedName("success")
    var success: Boolean,

    @Expose
    @SerializedName("messsage")
    var messsage: String,

    @Expose
    @SerializedName("value")
    var value: Long,

    @Expose
    @SerializedName("type")
    var type: String?,

    @Expose
    @SerializedName("name")
    var name: String?,

    @Expose
    @SerializedName("targetProgress")
    var targetProgress: Int?,

    @Expose
    @SerializedName("donorsCount")
    var donorsCount: Int?,

    @Expose
    @SerializedName("userInfo")
    var userInfo: UserInfo,
    @Expose
    @SerializedName("fundRaiserLive")
    var fundRaiserLive: Boolean
) : AbstractResPojo()

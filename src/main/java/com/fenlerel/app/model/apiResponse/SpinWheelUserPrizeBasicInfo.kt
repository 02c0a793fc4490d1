/*
 * Carries a user's prize record as Gson reads it from an API response; every property is nullable,
 * so any key missing from the JSON stays null.
 */
package com.fenlerel.app.model.apiResponse

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpinWheelUserPrizeBasicInfo(

    @SerializedName("userId")
    @Expose
    var userId: String?,

    @SerializedName("prizeName")
    @Expose
    var prizeName: String?,

    @SerializedName("prizeId")
    @Expose
    var prizeId: String?,

    @SerializedName("value")
    @Expose
    var value: String?,

    @SerializedName("type")
    @Expose
    var type: String?,

    @SerializedName("disbursed")
    @Expose
    var disbursed: String?

): Serializable

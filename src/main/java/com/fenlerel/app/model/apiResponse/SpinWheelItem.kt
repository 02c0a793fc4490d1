/*
 * Carries one spin-wheel entry read by Gson from an API response, with each property bound to the
 * JSON key in its annotation and the class kept Serializable for Java serialization.
 */
package com.fenlerel.app.model.apiResponse

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a response without a "value" key can still leave value null
 * despite its non-null type; repeated numbers in prizeWinningNumbers collapse into one set entry.
 */
class SpinWheelItem (
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("itemPos")
    @Expose
    var itemPos: Int?,
    @SerializedName("itemId")
    @Expose
    var itemId: String?,
    @SerializedName("value")
    @Expose
    var value: String,
    @SerializedName("spinWheelItemType")
    @Expose
    var spinWheelItemType: String?,
    @SerializedName("dailyLimit")
    @Expose
    var dailyLimit: Int?,
    @SerializedName("rotationDegree")
    @Expose
    var rotationDegree: Int?,
    @SerializedName("winProbability")
    @Expose
    var winProbability: Float?,
    @SerializedName("prizeWinningNumbers")
    @Expose
    var prizeWinningNumbers: Set<Int>?,
    @SerializedName("prizeDisbursalSlug")
    @Expose
    var prizeDisbursalSlug: String?,
    @SerializedName("saleItemImg")
    @Expose
    var saleItemImg: String?,
    @SerializedName("desc")
    @Expose
    var desc: String?

): Serializable {}

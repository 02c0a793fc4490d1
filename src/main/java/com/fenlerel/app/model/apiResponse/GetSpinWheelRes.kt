/*
 * Maps the spin-wheel screen state from JSON: two activity flags, the SpinAndWinContest with its
 * items, the user's past wins and spin counts, and a set of image URLs and color strings for
 * theming. As an AbstractResPojo it also carries errorCode and errorMessage and is Serializable.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isSpinWheelActive, isSpinWheelLive and spinAndWinContest are non-null in Kotlin, yet Gson fills
 * fields reflectively, so a missing key can leave the flags false and spinAndWinContest null.
 * Every other field is nullable. The color fields are plain Strings that nothing here parses, so
 * their format is checked only by the code that reads them.
 */
class GetSpinWheelRes(

    @Expose
    @SerializedName("isSpinWheelActive")
    var isSpinWheelActive: Boolean,

    @Expose
    @SerializedName("isSpinWheelLive")
    var isSpinWheelLive: Boolean,

    @Expose
    @SerializedName("spinAndWinContest")
    var spinAndWinContest: SpinAndWinContest,

    @Expose
    @SerializedName("userSpinWins")
    var userSpinWins: ArrayList<SpinWheelUserPrizeBasicInfo>?,

    @Expose
    @SerializedName("userTotalSpins")
    var userTotalSpins: Int?,

    @Expose
    @SerializedName("userSpinsLeft")
    var userSpinsLeft: Int?,

    @Expose
    @SerializedName("rotationAnimCount")
    var rotationAnimCount: Float?,

    @Expose
    @SerializedName("spinMainBgUrl")
    var spinMainBgUrl: String?,

    @Expose
    @SerializedName("spinTopBgUrl")
    var spinTopBgUrl: String?,

    @Expose
    @SerializedName("spinCenterCircleUrl")
    var spinCenterCircleUrl: String?,

    @Expose
    @SerializedName("spinStatusTextColor")
    var spinStatusTextColor: String?,

    @Expose
    @SerializedName("spinResultBgUrl")
    var spinResultBgUrl: String?,

    @Expose
    @SerializedName("spinLeftColor")
    var spinLeftColor: String?,

    @Expose
    @SerializedName("spinBtnBackgroundColor")
    var spinBtnBackgroundColor: String?,

    @Expose
    @SerializedName("spinBtnTextColor")
    var spinBtnTextColor: String?,

    @Expose
    @SerializedName("spinResultTextTopColor")
    var spinResultTextTopColor: String?,

    @Expose
    @SerializedName("spinResultTextBottomColor")
    var spinResultTextBottomColor: String?,

    @Expose
    @SerializedName("specialOccasionText")
    var specialOccasionText: String?,

    @Expose
    @SerializedName("spinStatusTextBackgroundColor")
    var spinStatusTextBackgroundColor: String?,

    @Expose
    @SerializedName("spinResultCenterBackgroundColor")
    var spinResultCenterBackgroundColor: String?

) : AbstractResPojo()

/*
 * Maps a spin-wheel prize reply from JSON: prize id, name, prizePos and the nested userSpinWin
 * item, plus errorMessage and errorCode inherited from AbstractResPojo.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddAndGetSpinWheelPrizeRes(
    @Expose
    @SerializedName("prizeId")
    var prizeId: String?,

    @Expose
    @SerializedName("prizeName")
    var prizeName: String?,

    @Expose
    @SerializedName("prizePos")
    var prizePos: Int?,

    @Expose
    @SerializedName("userSpinWin")
    var userSpinWin: SpinWheelItem?
) : AbstractResPojo()

/*
 * Wraps the cashbackRequests JSON array; ArrayList and CashbackRequest are both Serializable, so
 * the whole list can be serialized.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CashbackRedeemHistoryRes(
    @Expose
    @SerializedName("cashbackRequests")
    var cashbackRequests: ArrayList<CashbackRequest>?
) : Serializable

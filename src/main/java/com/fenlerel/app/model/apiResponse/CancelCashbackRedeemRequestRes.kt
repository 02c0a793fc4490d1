/*
 * Maps a cancel reply's cancelled flag and message; since it does not extend AbstractResPojo, it
 * declares the same errorCode and errorMessage keys itself.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CancelCashbackRedeemRequestRes(
  @Expose
  @SerializedName("cancelled")
  var cancelled: Boolean?,
  @Expose
  @SerializedName("message")
  var message: String?,
  @Expose
  @SerializedName("errorCode")
  var errorCode: String?,
  @Expose
  @SerializedName("errorMessage")
  var errorMessage: String?
) : Serializable

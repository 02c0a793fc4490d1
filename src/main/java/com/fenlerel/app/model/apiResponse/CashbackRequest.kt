/*
 * Maps one cashback request record from JSON, with a nested PaymentSetting object.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class also writes paymentSetting, which works because PaymentSetting
 * implements Serializable. Every field is nullable, so a missing JSON key gives null, even for the
 * numeric amount, serviceCharge and transactionDate.
 */
class CashbackRequest(
    @Expose
    @SerializedName("id")
    var id: String?,
    @Expose
    @SerializedName("userId")
    var userId: String?,
    @Expose
    @SerializedName("paymentType")
    var paymentType: String?,
    @Expose
    @SerializedName("paymentSetting")
    var paymentSetting: PaymentSetting?,
    @Expose
    @SerializedName("state")
    var state: String?,
    @Expose
    @SerializedName("transactionDate")
    var transactionDate: Long?,
    @Expose
    @SerializedName("note")
    var note: String?,
    @Expose
    @SerializedName("refNo")
    var refNo: String?,
    @Expose
    @SerializedName("amount")
    var amount: Int?,
    @Expose
    @SerializedName("serviceCharge")
    var serviceCharge: Int?
) : Serializable

/*
 * Holds the account or voucher details nested in a CashbackRequest, mapped from JSON and
 * Serializable so it can travel inside that request.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All seven fields are nullable Strings taken as-is with no format checks, so callers must handle
 * null for any key the JSON omits.
 */
class PaymentSetting(
    @Expose
    @SerializedName("accountType")
    var accountType: String?,
    @Expose
    @SerializedName("accountTypeName")
    var accountTypeName: String?,
    @Expose
    @SerializedName("accountNumber")
    var accountNumber: String?,
    @Expose
    @SerializedName("ifscCode")
    var ifscCode: String?,
    @Expose
    @SerializedName("accountHolderName")
    var accountHolderName: String?,
    @Expose
    @SerializedName("accountBranch")
    var accountBranch: String?,
    @Expose
    @SerializedName("voucherStore")
    var voucherStore: String?
) : Serializable

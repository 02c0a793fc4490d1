/*
 * Base of the API response models: any subclass inherits the errorMessage and errorCode JSON keys
 * and becomes Serializable.
 */
package com.fenlerel.app.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class AbstractResPojo : Serializable {
    @Expose
    @SerializedName("errorMessage")
    var errorMessage: String? = null

    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = null
}

/*
 * Wraps the list of visited stores under the JSON key storeVisitsInfo; the list is null when that
 * key is missing.
 */
package com.fenlerel.app.model.apiResponse

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserVisitStoresRes (
        @SerializedName("storeVisitsInfo")
        @Expose
        var storeVisitsInfo: ArrayList<VisitedStore>?
): Serializable {}

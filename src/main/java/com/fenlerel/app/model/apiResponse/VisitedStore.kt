/*
 * Describes one visited store from an API response; all three properties are nullable strings that
 * Gson fills from their annotated JSON keys.
 */
package com.fenlerel.app.model.apiResponse

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VisitedStore (
        @SerializedName("id")
        @Expose
        var id: String?,

        @SerializedName("storeName")
        @Expose
        var storeName: String?,

        @SerializedName("storeSlug")
        @Expose
        var storeSlug: String?
): Serializable {}

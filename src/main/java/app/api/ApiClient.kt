/*
 * Builds the backend HTTP stack lazily as a chain: the first use of service creates retrofit,
 * which in turn creates okHttpClient. Kotlin's default synchronized lazy builds each value once
 * and then shares it with all callers.
 */
package app.api

import android.os.Handler
import android.os.Looper
import com.fenlerel.app.PWApplication
import com.fenlerel.app.R
import com.fenlerel.app.res.pojos.HomePageItemDeserializer
import com.fenlerel.app.res.pojos.MobileHomePageInfoRes
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one holder of the backend API. Its base URL is the api_base_url setting.
 */
object ApiClient {

    /**
     * Connect and read timeouts are both 30 seconds.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    val retrofit: Retrofit by lazy {
        val gson = GsonBuilder()
            .registerTypeAdapter(MobileHomePageInfoRes::class.java, HomePageItemDeserializer())
            .create()
        // The base URL is read from the application instance on first use, so the application must
        // already exist, and Retrofit rejects a base URL that does not end in a slash. Callbacks
        // of queued calls are posted to the main thread, while Rx-typed calls run on the caller's
        // schedulers.
        Retrofit.Builder()
            .baseUrl(PWApplication.getInstance().getString(R.string.api_base_url))
            .client(okHttpClient)
            .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val service: MobileApi by lazy { retrofit.create(MobileApi::class.java) }
}

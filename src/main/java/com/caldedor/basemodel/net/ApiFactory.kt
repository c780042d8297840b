/*
 * Builds two Retrofit services lazily, each on first use. Each one has an OkHttp client whose
 * interceptor stamps two headers on every request. Gson turns JSON bodies into the bean classes,
 * and the RxJava2 adapter lets the endpoints return Observables.
 */
package com.caldedor.basemodel.net

import com.blankj.utilcode.util.AppUtils
import com.caldedor.basemodel.util.TelephoneUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app server's service. Every request carries the device id (the server's key for the
 * device's user) and the app's version name.
 */
object ApiFactory {

    /**
     * The base URL is read only when this is first built. A later change to the system property
     * does not reach this service.
     */
    private val service: ApiService by lazy { create(UrlConfig.getBaseUrl()) }
    /**
     * getCndUrl currently returns the same URL, yet this is still a separate client.
     */
    private val cndService: ApiService by lazy { create(UrlConfig.getCndUrl()) }

    @JvmStatic
    fun getApi(): ApiService = service

    @JvmStatic
    fun getCndApi(): ApiService = cndService

    private fun create(baseUrl: String): ApiService {
        // header() replaces any header of the same name. The device id and version are read again
        // for each request, not once.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Device-Id", TelephoneUtil.getUniqueDeviceId())
                        .header("Version-Name", AppUtils.getAppVersionName())
                        .build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}

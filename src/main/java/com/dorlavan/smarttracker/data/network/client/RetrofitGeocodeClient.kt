/*
 * Builds, once per instance, the HTTP stack behind GeocodeApi and exposes the resulting proxy
 * through api. Construction wires logging, timeouts, Gson conversion and an RxJava adapter, and
 * every request made through api shares that one OkHttpClient.
 */
package com.dorlavan.smarttracker.data.network.client

import com.dorlavan.smarttracker.BuildConfig
import com.dorlavan.smarttracker.data.network.api.GeocodeApi

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitGeocodeClient {

    /**
     * Each read returns the same proxy, whereas creating another RetrofitGeocodeClient builds a
     * separate client and connection pool.
     */
    val api: GeocodeApi
        get() = mApi

    companion object {
        private const val BASE_URL = "https://geocode-maps.yandex.ru"
        /**
         * Thirty seconds is applied to both the read and connect timeouts; the write timeout keeps
         * OkHttp's default.
         */
        private const val TIMEOUT = 30L
    }

    private val mApi: GeocodeApi

    init {
        val builder = OkHttpClient().newBuilder()
        val logging = HttpLoggingInterceptor()
        // Debug builds log full requests and responses, query strings included; release builds none.
        logging.setLevel(
            if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        )
        builder.addInterceptor(logging)
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS)
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)

        val client = builder.build()
        val retrofit = Retrofit.Builder()
            // The system property "smarttracker.geocodeUrl" points the client at another host
            .baseUrl(System.getProperty("smarttracker.geocodeUrl", BASE_URL))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .build()
        mApi = retrofit.create(GeocodeApi::class.java)
    }
}

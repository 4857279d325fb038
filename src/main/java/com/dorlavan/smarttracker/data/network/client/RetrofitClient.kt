/*
 * Assembles the HTTP stack once, at construction. It builds an OkHttp client with an auth-header
 * interceptor, a logging interceptor and 30-second timeouts, then wraps it in Retrofit with Gson
 * conversion and RxJava 2 call adapters. The auth interceptor is added before logging, so logged
 * requests already carry the header. The api property exposes the single Api instance made in
 * init.
 */
package com.dorlavan.smarttracker.data.network.client

import com.dorlavan.smarttracker.BuildConfig
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.domain.preferences.LocalPreferences

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the OkHttp client and Retrofit for the backend. The token is read from localPreferences
 * on every request, so a sign-in after start takes effect at once.
 */
class RetrofitClient(private val mLocalPreferences: LocalPreferences) {

    val api: Api
        get() = mApi

    companion object {
        private const val TIMEOUT = 30L
    }

    private val mApi: Api

    init {
        val builder = OkHttpClient().newBuilder()
        // An empty token leaves the request unchanged; otherwise the raw token is sent as the
        // Authorization value, with no scheme prefix.
        builder.addInterceptor { chain ->
            val token = mLocalPreferences.token
            val request = chain.request()
            chain.proceed(
                if (token.isEmpty()) request
                else request.newBuilder().header("Authorization", token).build()
            )
        }
        val logging = HttpLoggingInterceptor()
        // Bodies are logged only in debug builds; release builds log nothing.
        logging.setLevel(
            if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        )
        builder.addInterceptor(logging)
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS)
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)

        val client = builder.build()
        // createWithScheduler subscribes every API call on the io scheduler, so callers need not
        // pick one.
        val retrofit = Retrofit.Builder()
            // The system property "smarttracker.baseUrl" points the client at another host
            .baseUrl(System.getProperty("smarttracker.baseUrl", BuildConfig.BASE_URL))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .build()
        mApi = retrofit.create(Api::class.java)
    }
}

/*
 * Provides the same Retrofit setup as the authenticated module, but on a plain OkHttpClient with
 * no interceptor added. The client, the Retrofit instance and the generated DeTouroApi are each
 * created once per PublicApiComponent and shared by everything it injects.
 */
package de.teldetix.detouro.api.dagger.publicapi

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.EmptyBodyConverterFactory
import de.teldetix.detouro.api.EnumConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * [Module] die Api bereit stellt, die für den Zugriff keinen vorherigen Login
 * benötigen, zB Authentification.
 */
@Module
class PublicApiModule(private val baseUrl: String) {

    @Provides
    @PublicApiScope
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
    }

    @Provides
    @PublicApiScope
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit uses the first converter factory that accepts a type, so Gson, which accepts
        // all types, must stay last. RxJava2CallAdapterFactory.create() lets API methods return
        // RxJava 2 types, and those calls then run on the subscribing thread.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(EnumConverterFactory.create())
                .addConverterFactory(EmptyBodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        .create())
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    @Provides
    @PublicApiScope
    fun provideDeTouroService(retrofit: Retrofit): DeTouroApi {
        return retrofit.create(DeTouroApi::class.java)
    }
}

/*
 * Builds the HTTP stack for calls that need a logged-in account. The interceptor, created from the
 * application and the module's account, is added to an OkHttpClient. That client backs a Retrofit
 * instance on baseUrl, and Retrofit generates the DeTouroApi implementation. Dagger resolves this
 * chain backwards from the requested DeTouroApi, so the order of the provider methods does not
 * matter.
 */
package de.teldetix.detouro.api.dagger.authrequiredapi

import android.accounts.Account

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.EmptyBodyConverterFactory
import de.teldetix.detouro.api.EnumConverterFactory
import de.teldetix.detouro.api.RefreshAuthTokenInterceptor
import de.teldetix.detouro.app.DeTouroApplication

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * [Module] für die API, deren Zugriff vorher ein Login erfordert
 */
@Module
class AuthRequiredApiModule(private val account: Account, private val baseUrl: String) {
    @Provides
    @AuthRequiredApiScope
    fun provideRefreshAuthTokenInterceptor(deTouroApplication: DeTouroApplication): RefreshAuthTokenInterceptor {
        return RefreshAuthTokenInterceptor(deTouroApplication, account)
    }

    @Provides
    @AuthRequiredApiScope
    fun provideOkHttpClient(refreshAuthTokenInterceptor: RefreshAuthTokenInterceptor): OkHttpClient {
        // Each timeout is 30 seconds, and addInterceptor registers an application interceptor, so
        // it sees every call made through this client.
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(refreshAuthTokenInterceptor)
                .build()
    }

    @Provides
    @AuthRequiredApiScope
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit asks converter factories in registration order and uses the first that returns
        // a converter, so the enum and empty-body factories must precede Gson, which accepts any
        // type. Dates use the given pattern, which has no time-zone field.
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
    @AuthRequiredApiScope
    fun provideDeTouroService(retrofit: Retrofit): DeTouroApi {
        return retrofit.create(DeTouroApi::class.java)
    }
}

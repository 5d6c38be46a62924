/*
 * Supplies a Retrofit by passing an OkHttpClient from the injected provider to the module's
 * provider method. It is the middle link of the public API chain: it consumes the client factory's
 * output, and its own result feeds the DeTouroApi factory.
 */
package de.teldetix.detouro.api.dagger.publicapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PublicApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PublicApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PublicApiModule_ProvideRetrofitFactory(PublicApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved lazily, each time get() is called.
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static PublicApiModule_ProvideRetrofitFactory create(PublicApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PublicApiModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(PublicApiModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the Retrofit instance for the authenticated API. get pulls an OkHttpClient from its
 * provider and passes it with the module to provideRetrofit, which calls the module's method. It
 * takes the OkHttpClient factory's output type and yields the Retrofit that the DeTouroApi factory
 * needs.
 */
package de.teldetix.detouro.api.dagger.authrequiredapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthRequiredApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AuthRequiredApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AuthRequiredApiModule_ProvideRetrofitFactory(AuthRequiredApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static AuthRequiredApiModule_ProvideRetrofitFactory create(AuthRequiredApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AuthRequiredApiModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(AuthRequiredApiModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module fails at once with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the OkHttpClient for the authenticated API. get obtains a RefreshAuthTokenInterceptor
 * from its provider and hands it with the module to provideOkHttpClient, which delegates to the
 * module's method. It sits between the interceptor factory and the Retrofit factory, whose output
 * and input types match its own.
 */
package de.teldetix.detouro.api.dagger.authrequiredapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.teldetix.detouro.api.RefreshAuthTokenInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthRequiredApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthRequiredApiModule module;

  private final Provider<RefreshAuthTokenInterceptor> refreshAuthTokenInterceptorProvider;

  public AuthRequiredApiModule_ProvideOkHttpClientFactory(AuthRequiredApiModule module,
      Provider<RefreshAuthTokenInterceptor> refreshAuthTokenInterceptorProvider) {
    this.module = module;
    this.refreshAuthTokenInterceptorProvider = refreshAuthTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is requested only when get runs, so constructing this factory creates no
    // interceptor.
    return provideOkHttpClient(module, refreshAuthTokenInterceptorProvider.get());
  }

  public static AuthRequiredApiModule_ProvideOkHttpClientFactory create(AuthRequiredApiModule module,
      Provider<RefreshAuthTokenInterceptor> refreshAuthTokenInterceptorProvider) {
    return new AuthRequiredApiModule_ProvideOkHttpClientFactory(module, refreshAuthTokenInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthRequiredApiModule instance, RefreshAuthTokenInterceptor refreshAuthTokenInterceptor) {
    // A null client from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(refreshAuthTokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

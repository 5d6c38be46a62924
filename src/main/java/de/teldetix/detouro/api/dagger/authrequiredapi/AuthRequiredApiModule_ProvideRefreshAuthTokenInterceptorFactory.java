/*
 * Provides the RefreshAuthTokenInterceptor used by the authenticated client. get fetches the
 * DeTouroApplication from its provider and passes it with the module to
 * provideRefreshAuthTokenInterceptor, which calls the module's method and rejects null. Its output
 * type is the input of the OkHttpClient factory, so it heads the chain of interceptor, client,
 * Retrofit and API.
 */
package de.teldetix.detouro.api.dagger.authrequiredapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.teldetix.detouro.api.RefreshAuthTokenInterceptor;
import de.teldetix.detouro.app.DeTouroApplication;

import javax.inject.Provider;

public final class AuthRequiredApiModule_ProvideRefreshAuthTokenInterceptorFactory implements Factory<RefreshAuthTokenInterceptor> {
  private final AuthRequiredApiModule module;

  private final Provider<DeTouroApplication> deTouroApplicationProvider;

  public AuthRequiredApiModule_ProvideRefreshAuthTokenInterceptorFactory(
      AuthRequiredApiModule module,
      Provider<DeTouroApplication> deTouroApplicationProvider) {
    this.module = module;
    this.deTouroApplicationProvider = deTouroApplicationProvider;
  }

  @Override
  public RefreshAuthTokenInterceptor get() {
    // The application is looked up on each call rather than held by the factory.
    return provideRefreshAuthTokenInterceptor(module, deTouroApplicationProvider.get());
  }

  public static AuthRequiredApiModule_ProvideRefreshAuthTokenInterceptorFactory create(
      AuthRequiredApiModule module,
      Provider<DeTouroApplication> deTouroApplicationProvider) {
    return new AuthRequiredApiModule_ProvideRefreshAuthTokenInterceptorFactory(module, deTouroApplicationProvider);
  }

  public static RefreshAuthTokenInterceptor provideRefreshAuthTokenInterceptor(
      AuthRequiredApiModule instance, DeTouroApplication deTouroApplication) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because this binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideRefreshAuthTokenInterceptor(deTouroApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the DeTouroApi service at the end of the authenticated chain. get pulls a Retrofit from
 * its provider and passes it, together with the module, to provideDeTouroService, which delegates
 * to the module's own method.
 */
package de.teldetix.detouro.api.dagger.authrequiredapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthRequiredApiModule_ProvideDeTouroServiceFactory implements Factory<DeTouroApi> {
  private final AuthRequiredApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthRequiredApiModule_ProvideDeTouroServiceFactory(AuthRequiredApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeTouroApi get() {
    return provideDeTouroService(module, retrofitProvider.get());
  }

  public static AuthRequiredApiModule_ProvideDeTouroServiceFactory create(AuthRequiredApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthRequiredApiModule_ProvideDeTouroServiceFactory(module, retrofitProvider);
  }

  public static DeTouroApi provideDeTouroService(AuthRequiredApiModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of letting null reach injection sites.
    return Preconditions.checkNotNull(instance.provideDeTouroService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a DeTouroApi by handing the module a Retrofit taken from an injected provider. get()
 * resolves the Retrofit on each call, so any caching depends on the provider passed to create.
 */
package de.teldetix.detouro.api.dagger.publicapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PublicApiModule_ProvideDeTouroServiceFactory implements Factory<DeTouroApi> {
  private final PublicApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PublicApiModule_ProvideDeTouroServiceFactory(PublicApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeTouroApi get() {
    // The Retrofit is requested only when get() runs, not when the factory is constructed.
    return provideDeTouroService(module, retrofitProvider.get());
  }

  public static PublicApiModule_ProvideDeTouroServiceFactory create(PublicApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PublicApiModule_ProvideDeTouroServiceFactory(module, retrofitProvider);
  }

  public static DeTouroApi provideDeTouroService(PublicApiModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideDeTouroService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

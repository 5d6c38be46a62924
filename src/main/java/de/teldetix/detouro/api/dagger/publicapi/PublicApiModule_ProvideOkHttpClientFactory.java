/*
 * Supplies an OkHttpClient by calling the module's provider method each time get() runs. It takes
 * no dependencies from the graph, so the Retrofit factory's client provider can be built directly
 * on top of it.
 */
package de.teldetix.detouro.api.dagger.publicapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PublicApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PublicApiModule module;

  public PublicApiModule_ProvideOkHttpClientFactory(PublicApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static PublicApiModule_ProvideOkHttpClientFactory create(PublicApiModule module) {
    return new PublicApiModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(PublicApiModule instance) {
    // A null from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Sets ZipFragment's deTouroApi field from a provider on each injectMembers call. It goes through
 * the static injectDeTouroApi, so the same assignment can also be made without a provider.
 */
package de.teldetix.detouro.preferences;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class ZipFragment_MembersInjector implements MembersInjector<ZipFragment> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public ZipFragment_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<ZipFragment> create(Provider<DeTouroApi> deTouroApiProvider) {
    return new ZipFragment_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(ZipFragment instance) {
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(ZipFragment instance, DeTouroApi deTouroApi) {
    // The fragment's field is written directly, so it must be accessible from this package.
    instance.deTouroApi = deTouroApi;
  }
}

/*
 * Wires PreferenceFragment's deTouroApi after construction: the injector keeps a provider, reads
 * it once per injectMembers call and writes the result through the static setter.
 */
package de.teldetix.detouro.preferences;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class PreferenceFragment_MembersInjector implements MembersInjector<PreferenceFragment> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  /**
   * The provider is stored unresolved, so no DeTouroApi is requested until a fragment is injected.
   */
  public PreferenceFragment_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<PreferenceFragment> create(
      Provider<DeTouroApi> deTouroApiProvider) {
    return new PreferenceFragment_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(PreferenceFragment instance) {
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(PreferenceFragment instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

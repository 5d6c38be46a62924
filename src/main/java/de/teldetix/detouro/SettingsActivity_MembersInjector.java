/*
 * Sets SettingsActivity's deTouroApi field. injectMembers asks the stored provider for an API
 * instance and hands it to the static injectDeTouroApi, which assigns it directly.
 */
package de.teldetix.detouro;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public SettingsActivity_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DeTouroApi> deTouroApiProvider) {
    return new SettingsActivity_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is queried on every injectMembers call, so the field gets whatever the binding
    // yields at that moment.
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(SettingsActivity instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

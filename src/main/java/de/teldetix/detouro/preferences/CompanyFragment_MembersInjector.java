/*
 * Injects a DeTouroApi into CompanyFragment's deTouroApi field: injectMembers takes one instance
 * from the provider and stores it through the static injectDeTouroApi.
 */
package de.teldetix.detouro.preferences;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class CompanyFragment_MembersInjector implements MembersInjector<CompanyFragment> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public CompanyFragment_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<CompanyFragment> create(Provider<DeTouroApi> deTouroApiProvider) {
    return new CompanyFragment_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(CompanyFragment instance) {
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(CompanyFragment instance, DeTouroApi deTouroApi) {
    // A direct assignment, so the field cannot be private, and it is replaced on each injection.
    instance.deTouroApi = deTouroApi;
  }
}

/*
 * Fills the deTouroApi field of an AuthenticationFragment. injectMembers takes one DeTouroApi from
 * the provider on each call and passes it to injectDeTouroApi. That method writes the field
 * directly, so the field must be reachable from this package.
 */
package de.teldetix.detouro.authentication;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public AuthenticationFragment_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<AuthenticationFragment> create(
      Provider<DeTouroApi> deTouroApiProvider) {
    return new AuthenticationFragment_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(AuthenticationFragment instance) {
    // Provider.get runs once per injected fragment, so the provider's scope decides whether
    // fragments share an instance.
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(AuthenticationFragment instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

/*
 * Fills the deTouroApi field of a SignUpFragment. create wraps the provider. injectMembers asks
 * the provider for one instance per fragment, and the static injectDeTouroApi assigns it, so it
 * can also be called with an instance built by hand.
 */
package de.teldetix.detouro.authentication;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public SignUpFragment_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<DeTouroApi> deTouroApiProvider) {
    return new SignUpFragment_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // Each fragment injected through this object triggers one Provider.get call.
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(SignUpFragment instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

/*
 * Hands an existing VerifyPinFragment its deTouroApi: injectMembers pulls one DeTouroApi from the
 * stored provider, and the static injectDeTouroApi assigns it to the fragment's field.
 */
package de.teldetix.detouro.pin;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class VerifyPinFragment_MembersInjector implements MembersInjector<VerifyPinFragment> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public VerifyPinFragment_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<VerifyPinFragment> create(
      Provider<DeTouroApi> deTouroApiProvider) {
    return new VerifyPinFragment_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(VerifyPinFragment instance) {
    // Until this runs, the fragment's deTouroApi keeps its earlier value, so code that uses it has
    // to run after injection.
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(VerifyPinFragment instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

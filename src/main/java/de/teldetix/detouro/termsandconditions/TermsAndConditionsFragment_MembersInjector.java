/*
 * Sets the single API field of a TermsAndConditionsFragment after the fragment exists, drawing the
 * value from one javax.inject Provider stored at construction. injectMembers resolves that
 * provider and passes the result to a static setter, which can also be called directly.
 */
package de.teldetix.detouro.termsandconditions;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class TermsAndConditionsFragment_MembersInjector implements MembersInjector<TermsAndConditionsFragment> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public TermsAndConditionsFragment_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<TermsAndConditionsFragment> create(
      Provider<DeTouroApi> deTouroApiProvider) {
    return new TermsAndConditionsFragment_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsFragment instance) {
    // get runs each time injectMembers is called.
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(TermsAndConditionsFragment instance,
      DeTouroApi deTouroApi) {
    // A direct write, so the field must be visible from this package.
    instance.deTouroApi = deTouroApi;
  }
}

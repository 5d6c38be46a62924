/*
 * Supplies the deTouroApi field of a ChangePasswordPreferenceDialogFragment after the fragment
 * exists. The provider given to create or to the constructor is read only inside injectMembers,
 * which forwards its value to the static setter. That setter can also be called alone to put a
 * chosen DeTouroApi into the dialog fragment.
 */
package de.teldetix.detouro.preferences;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class ChangePasswordPreferenceDialogFragment_MembersInjector implements MembersInjector<ChangePasswordPreferenceDialogFragment> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public ChangePasswordPreferenceDialogFragment_MembersInjector(
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<ChangePasswordPreferenceDialogFragment> create(
      Provider<DeTouroApi> deTouroApiProvider) {
    return new ChangePasswordPreferenceDialogFragment_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPreferenceDialogFragment instance) {
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(ChangePasswordPreferenceDialogFragment instance,
      DeTouroApi deTouroApi) {
    // Overwrites any earlier value without checks, null included.
    instance.deTouroApi = deTouroApi;
  }
}

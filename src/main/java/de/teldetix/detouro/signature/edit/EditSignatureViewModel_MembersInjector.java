/*
 * Completes an EditSignatureViewModel by setting its database and API fields after construction,
 * with values taken from two stored javax.inject Providers. injectMembers is the normal entry
 * point and reads the providers in order, database first. The static setters hold the actual
 * assignments and can be used on their own to set one field to a given object.
 */
package de.teldetix.detouro.signature.edit;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class EditSignatureViewModel_MembersInjector implements MembersInjector<EditSignatureViewModel> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public EditSignatureViewModel_MembersInjector(
      Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<EditSignatureViewModel> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    return new EditSignatureViewModel_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(EditSignatureViewModel instance) {
    // get runs on every call, so the instance received depends on the provider's binding and is
    // not cached here.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(EditSignatureViewModel instance,
      DeTouroDatabase deTouroDatabase) {
    // The field must not be private, since it is written from this class in the same package.
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(EditSignatureViewModel instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

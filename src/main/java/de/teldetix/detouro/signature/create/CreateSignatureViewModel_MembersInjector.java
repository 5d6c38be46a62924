/*
 * Injects a database and an API into the fields of a CreateSignatureViewModel, reading both from
 * javax.inject Providers supplied through the constructor or the static create factory.
 * injectMembers calls get on the database provider and then on the API provider. Each value goes
 * through a static setter, and the two setters work on their own too.
 */
package de.teldetix.detouro.signature.create;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class CreateSignatureViewModel_MembersInjector implements MembersInjector<CreateSignatureViewModel> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public CreateSignatureViewModel_MembersInjector(
      Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<CreateSignatureViewModel> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    return new CreateSignatureViewModel_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(CreateSignatureViewModel instance) {
    // The database is fetched and stored before the API provider is touched, so a failure in
    // either get leaves later fields unset.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(CreateSignatureViewModel instance,
      DeTouroDatabase deTouroDatabase) {
    // This is a direct field write with no checks, so a null instance throws NullPointerException.
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(CreateSignatureViewModel instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

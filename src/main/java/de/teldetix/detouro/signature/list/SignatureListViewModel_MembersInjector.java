/*
 * Populates a SignatureListViewModel's database and API fields from two javax.inject Providers
 * captured at construction. Calling injectMembers resolves the database provider and then the API
 * provider, handing each result to a static setter. Those setters also work alone when one field
 * needs a specific value, and each repeated injection reassigns both fields.
 */
package de.teldetix.detouro.signature.list;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class SignatureListViewModel_MembersInjector implements MembersInjector<SignatureListViewModel> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public SignatureListViewModel_MembersInjector(
      Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<SignatureListViewModel> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    return new SignatureListViewModel_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(SignatureListViewModel instance) {
    // The providers are resolved at each call, so a second injectMembers can replace the fields
    // with new objects.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(SignatureListViewModel instance,
      DeTouroDatabase deTouroDatabase) {
    // Stores whatever is passed, null included; only a null instance causes a NullPointerException
    // here.
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(SignatureListViewModel instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

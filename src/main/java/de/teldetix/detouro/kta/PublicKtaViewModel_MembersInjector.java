/*
 * Assigns deTouroDatabase and deTouroApi on a PublicKtaViewModel created elsewhere. The injector
 * holds only the two providers. injectMembers reads the database provider and then the api
 * provider, storing each result through its static setter, so the view model receives both
 * dependencies after construction.
 */
package de.teldetix.detouro.kta;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class PublicKtaViewModel_MembersInjector implements MembersInjector<PublicKtaViewModel> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public PublicKtaViewModel_MembersInjector(Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<PublicKtaViewModel> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider, Provider<DeTouroApi> deTouroApiProvider) {
    return new PublicKtaViewModel_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(PublicKtaViewModel instance) {
    // Order matters on failure: a throwing database provider leaves both fields as they were,
    // while a throwing api provider leaves the database already set.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(PublicKtaViewModel instance,
      DeTouroDatabase deTouroDatabase) {
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(PublicKtaViewModel instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

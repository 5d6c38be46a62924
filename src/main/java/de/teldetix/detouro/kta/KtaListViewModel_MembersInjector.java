/*
 * Sets deTouroDatabase and deTouroApi on an existing KtaListViewModel. injectMembers fetches a
 * database from its provider and stores it, then fetches and stores an api instance. The static
 * create method and the constructor build the same injector, and the two static setters let a
 * caller assign either field directly.
 */
package de.teldetix.detouro.kta;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class KtaListViewModel_MembersInjector implements MembersInjector<KtaListViewModel> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public KtaListViewModel_MembersInjector(Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<KtaListViewModel> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider, Provider<DeTouroApi> deTouroApiProvider) {
    return new KtaListViewModel_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(KtaListViewModel instance) {
    // Every injectMembers call asks the providers again, so injecting the same view model twice
    // may give it different instances, depending on what the providers return.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(KtaListViewModel instance,
      DeTouroDatabase deTouroDatabase) {
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(KtaListViewModel instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

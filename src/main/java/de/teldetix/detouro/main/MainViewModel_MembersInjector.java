/*
 * Completes a MainViewModel after construction by writing its deTouroDatabase and deTouroApi
 * fields. create and the constructor only store two providers. Each injectMembers call draws a
 * value from each provider, database first, and passes it to the static setters, which simply
 * overwrite the fields.
 */
package de.teldetix.detouro.main;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  /**
   * The providers are kept, not resolved, so nothing is fetched until injectMembers runs.
   */
  public MainViewModel_MembersInjector(Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider, Provider<DeTouroApi> deTouroApiProvider) {
    return new MainViewModel_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(MainViewModel instance,
      DeTouroDatabase deTouroDatabase) {
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(MainViewModel instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

/*
 * Fills MainActivity's deTouroDatabase and deTouroApi fields from two Dagger providers. The
 * constructor or create stores the providers, and injectMembers then asks each provider for a
 * value and passes it to the matching static injector, database first and API second. The static
 * injectors can also be called with ready-made values, skipping the providers entirely.
 */
package de.teldetix.detouro;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public MainActivity_MembersInjector(Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    return new MainActivity_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Values are requested at injection time, not when this injector is built, and nothing is
    // cached in this class.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(MainActivity instance,
      DeTouroDatabase deTouroDatabase) {
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(MainActivity instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

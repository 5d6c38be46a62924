/*
 * Fills the database and API fields of a ScheduledRidesViewModel after it is built, using two
 * javax.inject Providers handed in through the constructor or create. injectMembers pulls one
 * value from each provider, database first, and passes it to a static setter. That setter also
 * lets a caller place a chosen value into one field without a provider.
 */
package de.teldetix.detouro.scheduledride;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class ScheduledRidesViewModel_MembersInjector implements MembersInjector<ScheduledRidesViewModel> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public ScheduledRidesViewModel_MembersInjector(Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<ScheduledRidesViewModel> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider, Provider<DeTouroApi> deTouroApiProvider) {
    return new ScheduledRidesViewModel_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(ScheduledRidesViewModel instance) {
    // Each call asks the provider anew, so injecting twice can assign a different database object
    // if the binding is unscoped.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(ScheduledRidesViewModel instance,
      DeTouroDatabase deTouroDatabase) {
    // Plain assignment with no null check: a null database is stored as given, while a null
    // instance fails here.
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(ScheduledRidesViewModel instance,
      DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

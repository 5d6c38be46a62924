/*
 * Sets the database and API fields of a ScheduledRideViewModel that already exists, taking each
 * value from a javax.inject Provider kept since construction. injectMembers reads the database
 * provider first and then the API provider. It hands each result to a static setter, which callers
 * can also use alone.
 */
package de.teldetix.detouro.scheduledride;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class ScheduledRideViewModel_MembersInjector implements MembersInjector<ScheduledRideViewModel> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public ScheduledRideViewModel_MembersInjector(Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<ScheduledRideViewModel> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider, Provider<DeTouroApi> deTouroApiProvider) {
    return new ScheduledRideViewModel_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(ScheduledRideViewModel instance) {
    // get runs again on every injectMembers call, so whether view models share one database
    // depends on how the provider is bound.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(ScheduledRideViewModel instance,
      DeTouroDatabase deTouroDatabase) {
    // This writes the field directly, so the field cannot be private, and a null instance throws
    // NullPointerException.
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(ScheduledRideViewModel instance,
      DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

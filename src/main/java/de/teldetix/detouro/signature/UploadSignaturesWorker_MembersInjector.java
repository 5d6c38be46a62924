/*
 * Gives an UploadSignaturesWorker its database and API references after the worker is created,
 * because the values are set into fields and not passed to its constructor. The two Providers are
 * stored at construction. injectMembers resolves them in a fixed order, database then API, and
 * routes each through a static setter that can also be called alone.
 */
package de.teldetix.detouro.signature;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class UploadSignaturesWorker_MembersInjector implements MembersInjector<UploadSignaturesWorker> {
  private final Provider<DeTouroDatabase> deTouroDatabaseProvider;

  private final Provider<DeTouroApi> deTouroApiProvider;

  public UploadSignaturesWorker_MembersInjector(Provider<DeTouroDatabase> deTouroDatabaseProvider,
      Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroDatabaseProvider = deTouroDatabaseProvider;
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<UploadSignaturesWorker> create(
      Provider<DeTouroDatabase> deTouroDatabaseProvider, Provider<DeTouroApi> deTouroApiProvider) {
    return new UploadSignaturesWorker_MembersInjector(deTouroDatabaseProvider, deTouroApiProvider);
  }

  @Override
  public void injectMembers(UploadSignaturesWorker instance) {
    // Provider.get is called here, at injection time, so a provider that throws aborts before the
    // API field is set.
    injectDeTouroDatabase(instance, deTouroDatabaseProvider.get());
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroDatabase(UploadSignaturesWorker instance,
      DeTouroDatabase deTouroDatabase) {
    // The worker's field is assigned directly, which needs it to be visible from this package.
    instance.deTouroDatabase = deTouroDatabase;
  }

  public static void injectDeTouroApi(UploadSignaturesWorker instance, DeTouroApi deTouroApi) {
    instance.deTouroApi = deTouroApi;
  }
}

/*
 * Sets the database and api fields of an existing KtaDetailViewModel from two providers. Each
 * injectMembers call asks every provider once, database first and then api, and routes each value
 * through a static setter that a caller can also use alone to assign one field without a provider.
 */
package de.teldetix.detouro.kta;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class KtaDetailViewModel_MembersInjector implements MembersInjector<KtaDetailViewModel> {
  private final Provider<DeTouroDatabase> databaseProvider;

  private final Provider<DeTouroApi> apiProvider;

  public KtaDetailViewModel_MembersInjector(Provider<DeTouroDatabase> databaseProvider,
      Provider<DeTouroApi> apiProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<KtaDetailViewModel> create(
      Provider<DeTouroDatabase> databaseProvider, Provider<DeTouroApi> apiProvider) {
    return new KtaDetailViewModel_MembersInjector(databaseProvider, apiProvider);
  }

  @Override
  public void injectMembers(KtaDetailViewModel instance) {
    // Database goes before api: if the database provider throws, neither field is changed.
    injectDatabase(instance, databaseProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectDatabase(KtaDetailViewModel instance, DeTouroDatabase database) {
    instance.database = database;
  }

  public static void injectApi(KtaDetailViewModel instance, DeTouroApi api) {
    instance.api = api;
  }
}

/*
 * Gives an existing PriceOfferViewModel its database and api fields. injectMembers takes one value
 * from each provider per call and assigns it through the matching static setter, database before
 * api.
 */
package de.teldetix.detouro.kta;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class PriceOfferViewModel_MembersInjector implements MembersInjector<PriceOfferViewModel> {
  private final Provider<DeTouroDatabase> databaseProvider;

  private final Provider<DeTouroApi> apiProvider;

  public PriceOfferViewModel_MembersInjector(Provider<DeTouroDatabase> databaseProvider,
      Provider<DeTouroApi> apiProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PriceOfferViewModel> create(
      Provider<DeTouroDatabase> databaseProvider, Provider<DeTouroApi> apiProvider) {
    return new PriceOfferViewModel_MembersInjector(databaseProvider, apiProvider);
  }

  @Override
  public void injectMembers(PriceOfferViewModel instance) {
    // The values are not checked for null here; whatever the providers return is stored as it is.
    injectDatabase(instance, databaseProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectDatabase(PriceOfferViewModel instance, DeTouroDatabase database) {
    // A plain field write, so the view model's field must be accessible from this package.
    instance.database = database;
  }

  public static void injectApi(PriceOfferViewModel instance, DeTouroApi api) {
    instance.api = api;
  }
}

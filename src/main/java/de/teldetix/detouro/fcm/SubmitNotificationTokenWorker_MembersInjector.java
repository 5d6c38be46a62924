/*
 * Fills the deTouroApi field of a SubmitNotificationTokenWorker that already exists: injectMembers
 * fetches one DeTouroApi from the provider and passes it to the static injectDeTouroApi, which
 * only assigns the field.
 */
package de.teldetix.detouro.fcm;

import dagger.MembersInjector;

import de.teldetix.detouro.api.DeTouroApi;

import javax.inject.Provider;

public final class SubmitNotificationTokenWorker_MembersInjector implements MembersInjector<SubmitNotificationTokenWorker> {
  private final Provider<DeTouroApi> deTouroApiProvider;

  public SubmitNotificationTokenWorker_MembersInjector(Provider<DeTouroApi> deTouroApiProvider) {
    this.deTouroApiProvider = deTouroApiProvider;
  }

  public static MembersInjector<SubmitNotificationTokenWorker> create(
      Provider<DeTouroApi> deTouroApiProvider) {
    return new SubmitNotificationTokenWorker_MembersInjector(deTouroApiProvider);
  }

  @Override
  public void injectMembers(SubmitNotificationTokenWorker instance) {
    injectDeTouroApi(instance, deTouroApiProvider.get());
  }

  public static void injectDeTouroApi(SubmitNotificationTokenWorker instance,
      DeTouroApi deTouroApi) {
    // The field is written from another class, so it must be visible in this package; calling
    // again replaces the earlier value.
    instance.deTouroApi = deTouroApi;
  }
}

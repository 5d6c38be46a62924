/*
 * Supplies a DeTouroDatabase on demand: get takes the current DeTouroApplication from its provider
 * and passes it to DbModule.database through the static database helper, which rejects a null
 * result. Every get call asks the module again, so whether callers share one database depends on
 * DbModule and on how this factory is scoped, not on the factory itself.
 */
package de.teldetix.detouro.db.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.teldetix.detouro.app.DeTouroApplication;
import de.teldetix.detouro.db.DeTouroDatabase;

import javax.inject.Provider;

public final class DbModule_DatabaseFactory implements Factory<DeTouroDatabase> {
  private final DbModule module;

  /**
   * Resolved only inside get, so no application is requested while the factory is just built.
   */
  private final Provider<DeTouroApplication> deTouroApplicationProvider;

  public DbModule_DatabaseFactory(
      DbModule module, Provider<DeTouroApplication> deTouroApplicationProvider) {
    this.module = module;
    this.deTouroApplicationProvider = deTouroApplicationProvider;
  }

  @Override
  public DeTouroDatabase get() {
    return database(module, deTouroApplicationProvider.get());
  }

  public static DbModule_DatabaseFactory create(
      DbModule module, Provider<DeTouroApplication> deTouroApplicationProvider) {
    return new DbModule_DatabaseFactory(module, deTouroApplicationProvider);
  }

  /**
   * Throws a NullPointerException with the given message when DbModule.database returns null, so
   * injection stops here instead of handing a null database to dependants.
   */
  public static DeTouroDatabase database(DbModule instance, DeTouroApplication application) {
    return Preconditions.checkNotNull(
        instance.database(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

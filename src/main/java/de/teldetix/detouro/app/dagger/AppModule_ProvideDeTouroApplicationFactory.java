/*
 * Supplies the DeTouroApplication held by an AppModule; get() and the static method both go
 * through the module, so each call returns what the module's method yields at that moment.
 */
package de.teldetix.detouro.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.teldetix.detouro.app.DeTouroApplication;

public final class AppModule_ProvideDeTouroApplicationFactory implements Factory<DeTouroApplication> {
  private final AppModule module;

  public AppModule_ProvideDeTouroApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeTouroApplication get() {
    return provideDeTouroApplication(module);
  }

  public static AppModule_ProvideDeTouroApplicationFactory create(AppModule module) {
    return new AppModule_ProvideDeTouroApplicationFactory(module);
  }

  public static DeTouroApplication provideDeTouroApplication(AppModule instance) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNull(instance.provideDeTouroApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

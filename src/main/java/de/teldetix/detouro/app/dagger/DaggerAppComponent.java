/*
 * Assembles the app's dependency graph: a root that holds the DeTouroApplication and the
 * DeTouroDatabase built from it, and two kinds of child, each with its own OkHttpClient, Retrofit
 * and DeTouroApi chain, one of them with a client built from a RefreshAuthTokenInterceptor made
 * from the application. Callers create the root through Builder, obtain a child with
 * plusPublicApiComponent or plusAuthRequiredApiComponent, and pass activities, fragments, view
 * models or workers to the child's inject overloads, which set the child's API and, for some
 * targets, the root's database. Every provider is wrapped with DoubleCheck, so each object is
 * built on first request and reused by that component instance.
 */
package de.teldetix.detouro.app.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.teldetix.detouro.MainActivity;
import de.teldetix.detouro.MainActivity_MembersInjector;
import de.teldetix.detouro.SettingsActivity;
import de.teldetix.detouro.SettingsActivity_MembersInjector;
import de.teldetix.detouro.api.DeTouroApi;
import de.teldetix.detouro.api.RefreshAuthTokenInterceptor;
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiComponent;
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiModule;
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiModule_ProvideDeTouroServiceFactory;
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiModule_ProvideOkHttpClientFactory;
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiModule_ProvideRefreshAuthTokenInterceptorFactory;
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiModule_ProvideRetrofitFactory;
import de.teldetix.detouro.api.dagger.publicapi.PublicApiComponent;
import de.teldetix.detouro.api.dagger.publicapi.PublicApiModule;
import de.teldetix.detouro.api.dagger.publicapi.PublicApiModule_ProvideDeTouroServiceFactory;
import de.teldetix.detouro.api.dagger.publicapi.PublicApiModule_ProvideOkHttpClientFactory;
import de.teldetix.detouro.api.dagger.publicapi.PublicApiModule_ProvideRetrofitFactory;
import de.teldetix.detouro.app.DeTouroApplication;
import de.teldetix.detouro.authentication.AuthenticationFragment;
import de.teldetix.detouro.authentication.AuthenticationFragment_MembersInjector;
import de.teldetix.detouro.authentication.SignUpFragment;
import de.teldetix.detouro.authentication.SignUpFragment_MembersInjector;
import de.teldetix.detouro.db.DeTouroDatabase;
import de.teldetix.detouro.db.dagger.DbModule;
import de.teldetix.detouro.db.dagger.DbModule_DatabaseFactory;
import de.teldetix.detouro.fcm.SubmitNotificationTokenWorker;
import de.teldetix.detouro.fcm.SubmitNotificationTokenWorker_MembersInjector;
import de.teldetix.detouro.kta.KtaDetailViewModel;
import de.teldetix.detouro.kta.KtaDetailViewModel_MembersInjector;
import de.teldetix.detouro.kta.KtaListViewModel;
import de.teldetix.detouro.kta.KtaListViewModel_MembersInjector;
import de.teldetix.detouro.kta.PriceOfferViewModel;
import de.teldetix.detouro.kta.PriceOfferViewModel_MembersInjector;
import de.teldetix.detouro.kta.PublicKtaViewModel;
import de.teldetix.detouro.kta.PublicKtaViewModel_MembersInjector;
import de.teldetix.detouro.main.MainViewModel;
import de.teldetix.detouro.main.MainViewModel_MembersInjector;
import de.teldetix.detouro.pin.VerifyPinFragment;
import de.teldetix.detouro.pin.VerifyPinFragment_MembersInjector;
import de.teldetix.detouro.preferences.ChangePasswordPreferenceDialogFragment;
import de.teldetix.detouro.preferences.ChangePasswordPreferenceDialogFragment_MembersInjector;
import de.teldetix.detouro.preferences.CompanyFragment;
import de.teldetix.detouro.preferences.CompanyFragment_MembersInjector;
import de.teldetix.detouro.preferences.PreferenceFragment;
import de.teldetix.detouro.preferences.PreferenceFragment_MembersInjector;
import de.teldetix.detouro.preferences.ZipFragment;
import de.teldetix.detouro.preferences.ZipFragment_MembersInjector;
import de.teldetix.detouro.scheduledride.ScheduledRideViewModel;
import de.teldetix.detouro.scheduledride.ScheduledRideViewModel_MembersInjector;
import de.teldetix.detouro.scheduledride.ScheduledRidesViewModel;
import de.teldetix.detouro.scheduledride.ScheduledRidesViewModel_MembersInjector;
import de.teldetix.detouro.signature.UploadSignaturesWorker;
import de.teldetix.detouro.signature.UploadSignaturesWorker_MembersInjector;
import de.teldetix.detouro.signature.create.CreateSignatureViewModel;
import de.teldetix.detouro.signature.create.CreateSignatureViewModel_MembersInjector;
import de.teldetix.detouro.signature.edit.EditSignatureViewModel;
import de.teldetix.detouro.signature.edit.EditSignatureViewModel_MembersInjector;
import de.teldetix.detouro.signature.list.SignatureListViewModel;
import de.teldetix.detouro.signature.list.SignatureListViewModel_MembersInjector;
import de.teldetix.detouro.termsandconditions.TermsAndConditionsFragment;
import de.teldetix.detouro.termsandconditions.TermsAndConditionsFragment_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized for the whole root; the database factory and the auth interceptor factory both draw
   * the application from here.
   */
  private Provider<DeTouroApplication> provideDeTouroApplicationProvider;

  /**
   * Created on first use from the application provider and then shared by both kinds of child
   * component made from this root, so every injected target sees the same database instance.
   */
  private Provider<DeTouroDatabase> databaseProvider;

  /**
   * Private: instances come only from Builder.build(), which ensures appModule is set and supplies
   * a default DbModule.
   */
  private DaggerAppComponent(AppModule appModule, DbModule dbModule) {
    initialize(appModule, dbModule);
  }

  /**
   * Each build() creates a separate root, and each root holds its own memoized application and
   * database.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule, final DbModule dbModule) {
    // Order matters: the database factory on the next line takes this provider, so swapping the
    // lines would hand it a null provider.
    this.provideDeTouroApplicationProvider = DoubleCheck.provider(AppModule_ProvideDeTouroApplicationFactory.create(appModule));
    // DoubleCheck defers building the database until the first get() and caches it, so the
    // application is only requested at that point.
    this.databaseProvider = DoubleCheck.provider(DbModule_DatabaseFactory.create(dbModule, provideDeTouroApplicationProvider));
  }

  @Override
  public PublicApiComponent plusPublicApiComponent(final PublicApiModule publicApiModule) {
    // Each call makes a new child with its own memoized client, Retrofit and API objects; nothing
    // is cached between calls, so callers that want one shared client must keep the returned
    // component. A null module throws immediately.
    return new PublicApiComponentImpl(Preconditions.checkNotNull(publicApiModule));
  }

  @Override
  public AuthRequiredApiComponent plusAuthRequiredApiComponent(final AuthRequiredApiModule authRequiredApiModule) {
    // Same as above for the authenticated chain; the child reaches back into this root for the
    // application provider, so it shares the root's application and database.
    return new AuthRequiredApiComponentImpl(Preconditions.checkNotNull(authRequiredApiModule));
  }

  /**
   * Collects modules before construction; appModule is mandatory and dbModule optional.
   */
  public static final class Builder {
    private AppModule appModule;

    private DbModule dbModule;

    private Builder() {
    }

    public Builder appModule(final AppModule appModule) {
      // Rejecting null at set time means build() only has to check for a value that was never set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dbModule(final DbModule dbModule) {
      // Passing a module here replaces the default DbModule that build() would otherwise create.
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule() was never called, since the application has no
      // default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A missing DbModule is replaced by a no-argument instance, so callers may omit dbModule()
      // entirely.
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      // Modules are passed on to initialize and not stored as fields; only the providers built
      // from them are kept.
      return new DaggerAppComponent(appModule, dbModule);
    }
  }

  /**
   * Child scope for the unauthenticated API: its client factory takes no dependencies from the
   * graph, and only three target types can be injected through it.
   */
  private final class PublicApiComponentImpl implements PublicApiComponent {
    /**
     * Held per child instance, so two children from the same root build two separate clients.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Wraps the Retrofit factory, which pulls the client from the field above.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * The only value this child hands out to its own targets; all three inject helpers read it.
     */
    private Provider<DeTouroApi> provideDeTouroServiceProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final PublicApiModule publicApiModule) {
      this.provideOkHttpClientProvider = DoubleCheck.provider(PublicApiModule_ProvideOkHttpClientFactory.create(publicApiModule));
      this.provideRetrofitProvider = DoubleCheck.provider(PublicApiModule_ProvideRetrofitFactory.create(publicApiModule, provideOkHttpClientProvider));
      // The API is the end of the chain; resolving it the first time builds the client, then
      // Retrofit, then the API, each once.
      this.provideDeTouroServiceProvider = DoubleCheck.provider(PublicApiModule_ProvideDeTouroServiceFactory.create(publicApiModule, provideRetrofitProvider));
    }

    /**
     * Called only from plusPublicApiComponent, which has already rejected a null module.
     */
    private PublicApiComponentImpl(PublicApiModule publicApiModule) {
      initialize(publicApiModule);
    }

    @Override
    public void inject(final PublicKtaViewModel publicKtaViewModel) {
      // Each public inject delegates to a private helper that returns the instance; the return
      // value is ignored here.
      injectPublicKtaViewModel(publicKtaViewModel);
    }

    @Override
    public void inject(final AuthenticationFragment authenticationFragment) {
      injectAuthenticationFragment(authenticationFragment);
    }

    @Override
    public void inject(final SignUpFragment signUpFragment) {
      injectSignUpFragment(signUpFragment);
    }

    private PublicKtaViewModel injectPublicKtaViewModel(final PublicKtaViewModel instance) {
      // The database comes from the root's provider, so every child and target share one instance;
      // the API comes from this child only.
      PublicKtaViewModel_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      // The first injection through this child is what builds the client, Retrofit and API; later
      // injections reuse them.
      PublicKtaViewModel_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private AuthenticationFragment injectAuthenticationFragment(
        final AuthenticationFragment instance) {
      // Only the API is set here; AuthenticationFragment can also be injected by the auth-required
      // child, which supplies that child's API instead.
      AuthenticationFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment(final SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }
  }

  /**
   * Child scope for calls that need authentication; its client is built from a
   * RefreshAuthTokenInterceptor, which is in turn built from the application, and it serves far
   * more targets than the public child.
   */
  private final class AuthRequiredApiComponentImpl implements AuthRequiredApiComponent {
    /**
     * Depends on the root's application provider, which is why this inner class is non-static and
     * reads DaggerAppComponent.this.
     */
    private Provider<RefreshAuthTokenInterceptor> provideRefreshAuthTokenInterceptorProvider;

    /**
     * Same three-step chain as the public child, but the client factory additionally takes the
     * interceptor provider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<DeTouroApi> provideDeTouroServiceProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final AuthRequiredApiModule authRequiredApiModule) {
      // Must be assigned first: the client factory on the next line takes this provider.
      this.provideRefreshAuthTokenInterceptorProvider = DoubleCheck.provider(AuthRequiredApiModule_ProvideRefreshAuthTokenInterceptorFactory.create(authRequiredApiModule, DaggerAppComponent.this.provideDeTouroApplicationProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(AuthRequiredApiModule_ProvideOkHttpClientFactory.create(authRequiredApiModule, provideRefreshAuthTokenInterceptorProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(AuthRequiredApiModule_ProvideRetrofitFactory.create(authRequiredApiModule, provideOkHttpClientProvider));
      // Resolving this the first time triggers the whole chain of interceptor, client, Retrofit
      // and API, each memoized for this child.
      this.provideDeTouroServiceProvider = DoubleCheck.provider(AuthRequiredApiModule_ProvideDeTouroServiceFactory.create(authRequiredApiModule, provideRetrofitProvider));
    }

    /**
     * Called only from plusAuthRequiredApiComponent after its null check.
     */
    private AuthRequiredApiComponentImpl(AuthRequiredApiModule authRequiredApiModule) {
      initialize(authRequiredApiModule);
    }

    @Override
    public void inject(final TermsAndConditionsFragment termsAndConditionsFragment) {
      // The overload that runs is chosen by the argument's compile-time type, so callers must pass
      // the concrete target type.
      injectTermsAndConditionsFragment(termsAndConditionsFragment);
    }

    @Override
    public void inject(final VerifyPinFragment verifyPinFragment) {
      injectVerifyPinFragment(verifyPinFragment);
    }

    @Override
    public void inject(final SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(final PreferenceFragment preferenceFragment) {
      injectPreferenceFragment(preferenceFragment);
    }

    @Override
    public void inject(final ChangePasswordPreferenceDialogFragment changePasswordPreferenceDialogFragment) {
      injectChangePasswordPreferenceDialogFragment(changePasswordPreferenceDialogFragment);
    }

    @Override
    public void inject(final CompanyFragment companyFragment) {
      injectCompanyFragment(companyFragment);
    }

    @Override
    public void inject(final ZipFragment zipFragment) {
      injectZipFragment(zipFragment);
    }

    /**
     * Same method signature as in the public child; which API instance the fragment receives
     * depends on which child the caller used.
     */
    @Override
    public void inject(final AuthenticationFragment authenticationFragment) {
      injectAuthenticationFragment(authenticationFragment);
    }

    @Override
    public void inject(final MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(final MainViewModel mainViewModel) {
      injectMainViewModel(mainViewModel);
    }

    @Override
    public void inject(final KtaListViewModel ktaListViewModel) {
      injectKtaListViewModel(ktaListViewModel);
    }

    @Override
    public void inject(final KtaDetailViewModel ktaDetailViewModel) {
      injectKtaDetailViewModel(ktaDetailViewModel);
    }

    @Override
    public void inject(final PriceOfferViewModel priceOfferViewModel) {
      injectPriceOfferViewModel(priceOfferViewModel);
    }

    @Override
    public void inject(final ScheduledRidesViewModel scheduledRidesViewModel) {
      injectScheduledRidesViewModel(scheduledRidesViewModel);
    }

    @Override
    public void inject(final ScheduledRideViewModel scheduledRideViewModel) {
      injectScheduledRideViewModel(scheduledRideViewModel);
    }

    @Override
    public void inject(final SignatureListViewModel signatureListViewModel) {
      injectSignatureListViewModel(signatureListViewModel);
    }

    @Override
    public void inject(final CreateSignatureViewModel createSignatureViewModel) {
      injectCreateSignatureViewModel(createSignatureViewModel);
    }

    @Override
    public void inject(final EditSignatureViewModel editSignatureViewModel) {
      injectEditSignatureViewModel(editSignatureViewModel);
    }

    @Override
    public void inject(final SubmitNotificationTokenWorker submitNotificationTokenWorker) {
      injectSubmitNotificationTokenWorker(submitNotificationTokenWorker);
    }

    @Override
    public void inject(final UploadSignaturesWorker uploadSignaturesWorker) {
      injectUploadSignaturesWorker(uploadSignaturesWorker);
    }

    /**
     * Inject helpers set fields through the matching MembersInjector and return the same instance;
     * targets that only talk to the server get just the API.
     */
    private TermsAndConditionsFragment injectTermsAndConditionsFragment(
        final TermsAndConditionsFragment instance) {
      TermsAndConditionsFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private VerifyPinFragment injectVerifyPinFragment(final VerifyPinFragment instance) {
      VerifyPinFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(final SettingsActivity instance) {
      // SettingsActivity receives only the API; MainActivity below also gets the database.
      SettingsActivity_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private PreferenceFragment injectPreferenceFragment(final PreferenceFragment instance) {
      PreferenceFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private ChangePasswordPreferenceDialogFragment injectChangePasswordPreferenceDialogFragment(
        final ChangePasswordPreferenceDialogFragment instance) {
      ChangePasswordPreferenceDialogFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private CompanyFragment injectCompanyFragment(final CompanyFragment instance) {
      CompanyFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private ZipFragment injectZipFragment(final ZipFragment instance) {
      ZipFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private AuthenticationFragment injectAuthenticationFragment(
        final AuthenticationFragment instance) {
      AuthenticationFragment_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    /**
     * Database first, then API; both are memoized, so repeated injections reuse the same objects
     * rather than rebuilding them.
     */
    private MainActivity injectMainActivity(final MainActivity instance) {
      MainActivity_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      MainActivity_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private MainViewModel injectMainViewModel(final MainViewModel instance) {
      MainViewModel_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      MainViewModel_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private KtaListViewModel injectKtaListViewModel(final KtaListViewModel instance) {
      KtaListViewModel_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      KtaListViewModel_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private KtaDetailViewModel injectKtaDetailViewModel(final KtaDetailViewModel instance) {
      // This view model's members injector names its setters injectDatabase and injectApi, unlike
      // most others, but the values are the same root database and child API.
      KtaDetailViewModel_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      KtaDetailViewModel_MembersInjector.injectApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private PriceOfferViewModel injectPriceOfferViewModel(final PriceOfferViewModel instance) {
      PriceOfferViewModel_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      PriceOfferViewModel_MembersInjector.injectApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private ScheduledRidesViewModel injectScheduledRidesViewModel(
        final ScheduledRidesViewModel instance) {
      ScheduledRidesViewModel_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      ScheduledRidesViewModel_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private ScheduledRideViewModel injectScheduledRideViewModel(
        final ScheduledRideViewModel instance) {
      ScheduledRideViewModel_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      ScheduledRideViewModel_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private SignatureListViewModel injectSignatureListViewModel(
        final SignatureListViewModel instance) {
      // Signature view models follow the same pattern: root database plus this child's API, each
      // requested on every inject but built only once.
      SignatureListViewModel_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      SignatureListViewModel_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private CreateSignatureViewModel injectCreateSignatureViewModel(
        final CreateSignatureViewModel instance) {
      CreateSignatureViewModel_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      CreateSignatureViewModel_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private EditSignatureViewModel injectEditSignatureViewModel(
        final EditSignatureViewModel instance) {
      EditSignatureViewModel_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      EditSignatureViewModel_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private SubmitNotificationTokenWorker injectSubmitNotificationTokenWorker(
        final SubmitNotificationTokenWorker instance) {
      // The token worker receives only the API, no database.
      SubmitNotificationTokenWorker_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }

    private UploadSignaturesWorker injectUploadSignaturesWorker(
        final UploadSignaturesWorker instance) {
      // The upload worker gets both the shared database and this child's API.
      UploadSignaturesWorker_MembersInjector.injectDeTouroDatabase(instance, DaggerAppComponent.this.databaseProvider.get());
      UploadSignaturesWorker_MembersInjector.injectDeTouroApi(instance, provideDeTouroServiceProvider.get());
      return instance;
    }
  }
}

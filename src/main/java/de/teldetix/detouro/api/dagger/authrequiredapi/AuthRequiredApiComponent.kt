/*
 * Declares the Dagger subcomponent whose graph comes from AuthRequiredApiModule and is scoped to
 * AuthRequiredApiScope, so each instance holds one shared OkHttpClient, Retrofit and DeTouroApi
 * tied to the account given to that module. Each inject method fills the members of the passed
 * object that are marked for injection, using bindings from this graph and its parent. As a
 * subcomponent it can only be created through a parent component, and a changed account or base
 * URL needs a new instance with its own client stack.
 */
package de.teldetix.detouro.api.dagger.authrequiredapi

import dagger.Subcomponent

import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.SettingsActivity
import de.teldetix.detouro.authentication.AuthenticationFragment
import de.teldetix.detouro.fcm.SubmitNotificationTokenWorker
import de.teldetix.detouro.kta.KtaDetailViewModel
import de.teldetix.detouro.kta.KtaListViewModel
import de.teldetix.detouro.kta.PriceOfferViewModel
import de.teldetix.detouro.main.MainViewModel
import de.teldetix.detouro.pin.VerifyPinFragment
import de.teldetix.detouro.preferences.ChangePasswordPreferenceDialogFragment
import de.teldetix.detouro.preferences.CompanyFragment
import de.teldetix.detouro.preferences.PreferenceFragment
import de.teldetix.detouro.preferences.ZipFragment
import de.teldetix.detouro.scheduledride.ScheduledRideViewModel
import de.teldetix.detouro.scheduledride.ScheduledRidesViewModel
import de.teldetix.detouro.signature.UploadSignaturesWorker
import de.teldetix.detouro.signature.create.CreateSignatureViewModel
import de.teldetix.detouro.signature.edit.EditSignatureViewModel
import de.teldetix.detouro.signature.list.SignatureListViewModel
import de.teldetix.detouro.termsandconditions.TermsAndConditionsFragment

/**
 * The listed module supplies the bindings, and its scoped ones are created once per component
 * instance and reused by every inject call on it.
 */
@Subcomponent(modules = [AuthRequiredApiModule::class])
@AuthRequiredApiScope
interface AuthRequiredApiComponent {
    fun inject(mainActivity: MainActivity)
    fun inject(settingsActivity: SettingsActivity)
    /**
     * AuthenticationFragment can also be injected from PublicApiComponent, and the component that
     * injects it decides which DeTouroApi instance it receives.
     */
    fun inject(authenticationFragment: AuthenticationFragment)
    fun inject(submitNotificationTokenWorker: SubmitNotificationTokenWorker)
    fun inject(ktaDetailViewModel: KtaDetailViewModel)
    fun inject(ktaListViewModel: KtaListViewModel)
    fun inject(priceOfferViewModel: PriceOfferViewModel)
    fun inject(mainViewModel: MainViewModel)
    fun inject(verifyPinFragment: VerifyPinFragment)
    fun inject(changePasswordPreferenceDialogFragment: ChangePasswordPreferenceDialogFragment)
    fun inject(companyFragment: CompanyFragment)
    fun inject(preferenceFragment: PreferenceFragment)
    fun inject(zipFragment: ZipFragment)
    fun inject(scheduledRideViewModel: ScheduledRideViewModel)
    fun inject(scheduledRidesViewModel: ScheduledRidesViewModel)
    fun inject(uploadSignaturesWorker: UploadSignaturesWorker)
    fun inject(createSignatureViewModel: CreateSignatureViewModel)
    fun inject(editSignatureViewModel: EditSignatureViewModel)
    fun inject(signatureListViewModel: SignatureListViewModel)
    fun inject(termsAndConditionsFragment: TermsAndConditionsFragment)
}

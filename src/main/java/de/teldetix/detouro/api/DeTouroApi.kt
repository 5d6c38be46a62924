/*
 * Declares the Retrofit HTTP endpoints of the backend for accounts, companies and their members,
 * cars, kta entries, scheduled rides, performance proofs, bills and postal codes. Every path is
 * relative, so it resolves against the base URL given when the Retrofit instance is built. Every
 * method returns Single<Response<T>>, so callers read the status code and the body themselves.
 * Unit body types match what EmptyBodyConverterFactory closes without reading, and enum path
 * values such as Ktatype are turned into text by EnumConverterFactory. No method declares an
 * Authorization header; that is added per request by an interceptor such as
 * RefreshAuthTokenInterceptor.
 */
package de.teldetix.detouro.api

import de.teldetix.detouro.api.dto.AcceptEula
import de.teldetix.detouro.api.dto.AuthRequest
import de.teldetix.detouro.api.dto.AuthResponse
import de.teldetix.detouro.api.dto.Car
import de.teldetix.detouro.api.dto.CarBuildYear
import de.teldetix.detouro.api.dto.ChangePassword
import de.teldetix.detouro.api.dto.Company
import de.teldetix.detouro.api.dto.CompanyRights
import de.teldetix.detouro.api.dto.CreateAccount
import de.teldetix.detouro.api.dto.CreateAccountWitInvite
import de.teldetix.detouro.api.dto.CreateScheduledRides
import de.teldetix.detouro.api.dto.DeleteScheduledRides
import de.teldetix.detouro.api.dto.EmailAddress
import de.teldetix.detouro.api.dto.GetAccount
import de.teldetix.detouro.api.dto.GetApproachDistanceResult
import de.teldetix.detouro.api.dto.GetKta
import de.teldetix.detouro.api.dto.GetPerformanceProofResult
import de.teldetix.detouro.api.dto.GetPublicKta
import de.teldetix.detouro.api.dto.GetRidesResult
import de.teldetix.detouro.api.dto.GetRightsResponse
import de.teldetix.detouro.api.dto.InBill
import de.teldetix.detouro.api.dto.InviteMember
import de.teldetix.detouro.api.dto.Kta
import de.teldetix.detouro.api.dto.KtaResult
import de.teldetix.detouro.api.dto.Ktatype
import de.teldetix.detouro.api.dto.Manufacturer
import de.teldetix.detouro.api.dto.Member
import de.teldetix.detouro.api.dto.NotViewedKtas
import de.teldetix.detouro.api.dto.NotificationToken
import de.teldetix.detouro.api.dto.OutBill
import de.teldetix.detouro.api.dto.OutBillDetail
import de.teldetix.detouro.api.dto.PerformanceProof
import de.teldetix.detouro.api.dto.PerformanceProofDocument
import de.teldetix.detouro.api.dto.PerformanceProofDocumentResults
import de.teldetix.detouro.api.dto.PerformanceProofResult
import de.teldetix.detouro.api.dto.PlaceBid
import de.teldetix.detouro.api.dto.PostalcodeResponse
import de.teldetix.detouro.api.dto.PostalcodeUpdate
import de.teldetix.detouro.api.dto.PublicKtaResult
import de.teldetix.detouro.api.dto.RecoverPassword
import de.teldetix.detouro.api.dto.ScheduledRide
import de.teldetix.detouro.api.dto.SystemInformation
import de.teldetix.detouro.api.dto.UnscheduledKta
import de.teldetix.detouro.api.dto.UpdateAccount
import de.teldetix.detouro.api.dto.UpdateMember
import de.teldetix.detouro.api.dto.UploadProofResult
import de.teldetix.detouro.api.dto.X3Request
import de.teldetix.detouro.api.dto.X3Result

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Interface fuer das Api.
 */
interface DeTouroApi {
    /**
     * Among the calls under account/, only auth, getAccount and the two rights calls parse a body;
     * all the others report their outcome only through the status code of Response<Unit>.
     */
    @POST("account")
    fun createAccount(@Body account: CreateAccount): Single<Response<Unit>>

    @POST("account/acceptinvite")
    fun acceptInvite(@Body account: CreateAccountWitInvite): Single<Response<Unit>>

    @PUT("account")
    fun updateAccount(@Body account: UpdateAccount): Single<Response<Unit>>

    @PUT("account/password")
    fun changePassword(@Body changePassword: ChangePassword): Single<Response<Unit>>

    @PUT("account/requestrecoverpasswordemail")
    fun requestRecoverPasswordEmail(@Body emailaddress: EmailAddress): Single<Response<Unit>>

    @PUT("account/startrecoverpassword")
    fun startRecoverPassword(@Body emailaddress: EmailAddress): Single<Response<Unit>>

    @PUT("account/recoverpassword")
    fun recoverPassword(@Body changePassword: RecoverPassword): Single<Response<Unit>>

    @POST("account/auth")
    fun auth(@Body auth: AuthRequest): Single<Response<AuthResponse>>

    @GET("account")
    fun getAccount(): Single<Response<GetAccount>>

    @PUT("account/sentemailconfirmation")
    fun sentEmailConfirmation(@Body emailaddress: EmailAddress): Single<Response<Unit>>

    @PUT("account/requestconfirmemailemail")
    fun requestConfirmEmailEmail(@Body emailaddress: EmailAddress): Single<Response<Unit>>

    /**
     * Overloaded by changeEmail(id, String) further down, which targets company/{id}/changeemail
     * and sends a bare String instead of an EmailAddress; the argument types decide which overload
     * is called.
     */
    @PUT("account/changeemail")
    fun changeEmail(@Body newEmailAddress: EmailAddress): Single<Response<Unit>>

    @POST("account/accepteula")
    fun acceptEula(@Body eula: AcceptEula): Single<Response<Unit>>

    /**
     * PUT with neither body nor path parameter, so Retrofit sends an empty request body;
     * setKtaViewed and uploadperformanceproof behave the same way.
     */
    @PUT("account/acceptprivacypolicy")
    fun acceptPricacyPolicy(): Single<Response<Unit>>

    @GET("account/logout")
    fun logout(): Single<Response<Unit>>

    @PUT("account/notificationtoken")
    fun setNotificationToken(@Body notificationToken: NotificationToken): Single<Response<Unit>>

    @DELETE("account/notificationtoken/{token}")
    fun deleteNotificationToken(@Path("token") token: String): Single<Response<Unit>>

    /**
     * Int path values are written as decimal text, e.g. companyUid 42 requests account/rights/42.
     */
    @GET("account/rights/{companyuid}")
    fun getMyCompanyRights(@Path("companyuid") companyUid: Int): Single<Response<GetRightsResponse>>

    @GET("account/rights")
    fun getMyRights(): Single<Response<List<CompanyRights>>>

    @POST("kta/public")
    fun getPublicKtas(@Body request: GetPublicKta): Single<Response<PublicKtaResult>>

    @GET("kta/{ktaUid}/company/{companyUid}/approachdistance")
    fun getApproachDistance(@Path("ktaUid") ktaUid: Int, @Path("companyUid") companyUid: Int): Single<Response<GetApproachDistanceResult>>

    @PUT("kta/{ktauid}/bid")
    fun setPrice(@Path("ktauid") ktauid: Int, @Body bidRequest: PlaceBid): Single<Response<Unit>>

    @PUT("kta/{ktauid}/company/{companyuid}/canceloffer")
    fun cancelOffer(@Path("ktauid") ktauid: Int, @Path("companyuid") companyuid: Int): Single<Response<Unit>>

    @PUT("kta/{ktauid}/company/{companyuid}/declineinvitation")
    fun declineInvitation(@Path("ktauid") ktauid: Int, @Path("companyuid") companyuid: Int): Single<Response<Unit>>

    @PUT("kta/{ktauid}/company/{companyuid}/acceptcontractinvitation")
    fun acceptContractInvitation(@Path("ktauid") ktauid: Int, @Path("companyuid") companyuid: Int): Single<Response<Unit>>

    @POST("kta/{ktatype}")
    fun getAllKtas(@Path("ktatype") ktatype: Ktatype, @Body request: GetKta): Single<Response<KtaResult>>

    @GET("kta/{ktauid}/company/{companyuid}")
    fun getKta(@Path("companyuid") companyuid: Int, @Path("ktauid") ktauid: Int): Single<Response<Kta>>

    @GET("kta/notviewed/company/{companyuid}")
    fun getNotViewedKtas(@Path("companyuid") companyid: Int): Single<Response<NotViewedKtas>>

    @GET("company/{companyuid}/notscheduledrides")
    fun getKtasWithUnscheduledRides(@Path("companyuid") companyUid: Int): Single<Response<List<UnscheduledKta>>>

    @GET("kta/{ktauid}/rides")
    fun getRides(@Path("ktauid") ktauid: Int): Single<Response<GetRidesResult>>

    @GET("kta/{ktauid}/performanceproof")
    fun getPerformanceProof(@Path("ktauid") ktauid: Int): Single<Response<GetPerformanceProofResult>>

    @POST("kta/{ktauid}/performanceproof")
    fun setPerformanceProof(@Path("ktauid") ktauid: Int, @Body proof: PerformanceProof): Single<Response<PerformanceProofResult>>

    @POST("kta/{ktauid}/performanceproofdocument")
    fun setPerformanceProofDocument(@Path("ktauid") ktauid: Int, @Body proofs: PerformanceProofDocument): Single<Response<PerformanceProofDocumentResults>>

    @PUT("kta/{ktauid}/viewed")
    fun setKtaViewed(@Path("ktauid") ktauid: Int): Single<Response<Unit>>

    /**
     * A Boolean path value becomes the text true or false, e.g. setMarkKta(7, true) requests
     * kta/7/marked/true.
     */
    @PUT("kta/{ktauid}/marked/{value}")
    fun setMarkKta(@Path("ktauid") ktauid: Int, @Path("value") value: Boolean): Single<Response<Unit>>

    @POST("uploadperformanceproof")
    fun uploadperformanceproof(): Single<Response<UploadProofResult>>

    /**
     * Overloaded by the four-argument downloadPerformanceProof below, which requests
     * rideconfirmation and returns no body; this one takes only the proof uid and returns the
     * content typed as String.
     */
    @GET("performanceproof/{proofuid}/download")
    fun downloadPerformanceProof(@Path("proofuid") proofuid: Int): Single<Response<String>>

    @GET("scheduledride/{rideuid}")
    fun getScheduledRide(@Path("rideuid") rideuid: Int): Single<Response<ScheduledRide>>

    /**
     * The whole list goes out as the body of one PUT, so several rides change in a single request;
     * an empty list still sends a request.
     */
    @PUT("scheduledride")
    fun updateScheduledRide(@Body scheduledrides: List<ScheduledRide>): Single<Response<Unit>>

    // DELETE with a request body has to be declared via @HTTP
    @HTTP(method = "DELETE", path = "scheduledride", hasBody = true)
    fun deleteScheduledRides(@Body deleteRequest: DeleteScheduledRides): Single<Response<Unit>>

    @GET("company/{companyuid}/myscheduledrides")
    fun getMyScheduledRides(@Path("companyuid") companyUid: Int): Single<Response<List<ScheduledRide>>>

    /**
     * ktauid is typed String here while the other kta calls take Int; its text is inserted into
     * the path percent-encoded.
     */
    @POST("kta/{ktauid}/scheduledride")
    fun createScheduledRide(@Body scheduledrides: CreateScheduledRides, @Path("ktauid") ktauid: String): Single<Response<Unit>>

    @GET("company/{companyuid}/scheduledrides")
    fun getScheduledRides(@Path("companyuid") companyUid: Int): Single<Response<List<ScheduledRide>>>

    @GET("company")
    fun getCompanies(): Single<Response<List<Company>>>

    @POST("company")
    fun addCompany(@Body company: Company): Single<Response<Company>>

    @GET("company/{id}")
    fun getCompany(@Path("id") id: Int): Single<Response<Company>>

    @PUT("company/{id}")
    fun updateCompany(@Path("id") id: Int, @Body company: Company): Single<Response<Unit>>

    /**
     * Unlike the other delete calls, this one expects a Company in the response body.
     */
    @DELETE("company/{id}")
    fun deleteCompany(@Path("id") id: Int): Single<Response<Company>>

    @GET("company/{id}/drivers")
    fun getDrivers(@Path("id") id: Int): Single<Response<List<Member>>>

    @GET("company/{id}/members")
    fun getMembers(@Path("id") id: Int): Single<Response<List<Member>>>

    /**
     * The answer comes as Response<Boolean>, so validity is read from the body, not from the
     * status code.
     */
    @GET("company/{id}/iseulavalid")
    fun isEulaValid(@Path("id") id: Int): Single<Response<Boolean>>

    @PUT("company/{id}/inviteuser")
    fun inviteUser(@Path("id") id: Int, @Body invitation: InviteMember): Single<Response<Unit>>

    @PUT("company/{id}/member")
    fun updateMember(@Path("id") id: Int, @Body updateMember: UpdateMember): Single<Response<Unit>>

    @DELETE("company/{id}/member/{memberuid}")
    fun deleteMember(@Path("id") id: Int, @Path("memberuid") memberuid: Int): Single<Response<Unit>>

    @PUT("company/{id}/changeemail")
    fun changeEmail(@Path("id") id: Int, @Body newEmailAddress: String): Single<Response<Unit>>

    @POST("company/{companyUid}/car")
    fun addCar(@Path("companyUid") id: Int, @Body car: Car): Single<Response<Unit>>

    @GET("company/{companyUid}/car")
    fun getCars(@Path("companyUid") companyUid: Int): Single<Response<List<Car>>>

    @GET("car/{id}")
    fun getCar(@Path("id") id: Int): Single<Response<Car>>

    @PUT("car/{id}")
    fun updateCar(@Path("id") id: Int, @Body car: Car): Single<Response<Unit>>

    @DELETE("car/{id}")
    fun deleteCar(@Path("id") id: Int): Single<Response<Unit>>

    @GET("systeminformation/GetInfoText")
    fun getInfoText(): Single<Response<String>>

    @GET("systeminformation/GetImpressumText")
    fun getImpressumText(): Single<Response<String>>

    @GET("systeminformation")
    fun getSystemInformation(): Single<Response<SystemInformation>>

    @POST("x3")
    fun getX3(@Body request: X3Request): Single<Response<X3Result>>

    @GET("carmanufacturers")
    fun getCarManufacturers(): Single<Response<List<Manufacturer>>>

    @GET("carmanufacturers/{manufactureruid}/carbuildyears")
    fun getCarBuildYears(@Path("manufactureruid") uid: Int): Single<Response<List<CarBuildYear>>>

    /**
     * The manufacturer name goes into the path percent-encoded, e.g. a space becomes %20.
     */
    @GET("carmanufacturers/{manufacturername}/carbuildyearsbyname")
    fun getCarBuildYearsByName(@Path("manufacturername") name: String): Single<Response<List<CarBuildYear>>>

    @GET("company/{companyuid}/inbill")
    fun getInBill(@Path("companyuid") companyUid: Int): Single<Response<List<InBill>>>

    /**
     * Incoming bills need both company uid and bill uid, while the outgoing bill downloads below
     * are addressed by their uid alone.
     */
    @GET("company/{companyuid}/inbill/{billuid}/dowloadpdf")
    fun downloadInBillPdf(@Path("companyuid") companyUid: Int, @Path("billuid") billuid: Int): Single<Response<String>>

    @GET("company/{companyuid}/inbill/{billuid}/dowloadexcel")
    fun downloadInBillExcel(@Path("companyuid") companyUid: Int, @Path("billuid") billuid: Int): Single<Response<String>>

    @GET("company/{companyuid}/outbill")
    fun getOutBill(@Path("companyuid") companyUid: Int): Single<Response<List<OutBill>>>

    @GET("outbill/{uid}")
    fun getOutBillDetails(@Path("uid") uid: Int): Single<Response<List<OutBillDetail>>>

    @GET("outbill/{uid}/downloadinvoicepdf")
    fun downloadOutInvoicePdf(@Path("uid") uid: Int): Single<Response<String>>

    @GET("outbill/{uid}/downloadpdf")
    fun downloadOutBillDetailsPdf(@Path("uid") uid: Int): Single<Response<String>>

    @GET("outbill/{uid}/downloadexcel")
    fun downloadOutBillDetailsExcel(@Path("uid") uid: Int): Single<Response<String>>

    @GET("rideconfirmation/{costbearerik}/{ktauid}/{ridenumber}/{token}")
    fun downloadPerformanceProof(
            @Path("token") token: String,
            @Path("costbearerik") costBearerIk: String,
            @Path("ktauid") ktauid: Int,
            @Path("ridenumber") rideNumber: Int
    ): Single<Response<Unit>>

    /**
     * Typed Response<Unit>, which EmptyBodyConverterFactory turns into a closed, unread body, so
     * only the status and headers reach the caller.
     */
    @GET("download/{token}")
    fun downloadFile(
            @Path("token") token: String
    ): Single<Response<Unit>>

    @GET("company/{companyuid}/outbill/downloadcsv")
    fun downloadOutBillCsv(@Path("companyuid") companyUid: Int): Single<Response<String>>

    @GET("company/{companyUid}/postalcode")
    fun getPostalcodes(@Path("companyUid") companyUid: Int): Single<Response<PostalcodeResponse>>

    /**
     * Unlike most writes here, the reply body is parsed into a List<String> instead of Unit.
     */
    @POST("company/{companyUid}/postalcode")
    fun setPostalcodes(@Path("companyUid") companyUid: Int, @Body bodyList: PostalcodeUpdate): Single<Response<List<String>>>

    @DELETE("company/{companyUid}/postalcode")
    fun deletePostalcodes(@Path("companyUid") companyUid: Int): Single<Response<Unit>>

}

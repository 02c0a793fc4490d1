/*
 * Declares the Retrofit interface the app uses to call its backend. Each method maps one HTTP
 * endpoint, and Retrofit generates the code that builds the request from the annotated parameters
 * and converts the response body into the declared result type. socialAuth sends its values as URL
 * query parameters on a GET. Every other method POSTs a form-encoded body, and most of them add
 * the entries of a caller-built map as extra form fields after their fixed ones. Methods returning
 * Call send nothing until execute or enqueue is called; methods returning Observable send the
 * request only when subscribed, which needs an RxJava call adapter on the Retrofit instance.
 */
package app.api;

import com.fenlerel.app.model.UserInfo;
import com.fenlerel.app.model.apiResponse.AddAndGetSpinWheelPrizeRes;
import com.fenlerel.app.model.apiResponse.CancelCashbackRedeemRequestRes;
import com.fenlerel.app.model.apiResponse.CashbackRedeemHistoryRes;
import com.fenlerel.app.model.apiResponse.DonateUserContributionRes;
import com.fenlerel.app.model.apiResponse.GetSpinWheelRes;
import com.fenlerel.app.model.apiResponse.UserVisitStoresRes;
import com.fenlerel.app.res.pojos.AIOSStoreMappingInfoRes;
import com.fenlerel.app.res.pojos.AccountInfoRes;
import com.fenlerel.app.res.pojos.ApplyCashbackVoucherRes;
import com.fenlerel.app.res.pojos.ApplyReferralCodeRes;
import com.fenlerel.app.res.pojos.CheckOrderStatusRes;
import com.fenlerel.app.res.pojos.ClaimSaleRewardRes;
import com.fenlerel.app.res.pojos.ForgotOrChangePassowrdRes;
import com.fenlerel.app.res.pojos.GetActiveCashbackVouchersRes;
import com.fenlerel.app.res.pojos.GetBankInfoRes;
import com.fenlerel.app.res.pojos.GetCashbackSaleRes;
import com.fenlerel.app.res.pojos.GetCollectionDealsRes;
import com.fenlerel.app.res.pojos.GetCollectionProductsRes;
import com.fenlerel.app.res.pojos.GetDealInfoRes;
import com.fenlerel.app.res.pojos.GetOfferInfoRes;
import com.fenlerel.app.res.pojos.GetPastCshbackSalesRes;
import com.fenlerel.app.res.pojos.GetProductCollectionInfoRes;
import com.fenlerel.app.res.pojos.GetStoreCashbackRatesRes;
import com.fenlerel.app.res.pojos.GetStoreVisitUrlRes;
import com.fenlerel.app.res.pojos.GetStoresRes;
import com.fenlerel.app.res.pojos.GiftCardBannersRes;
import com.fenlerel.app.res.pojos.GiftCardDetailsRes;
import com.fenlerel.app.res.pojos.GiftcardOrdersInfoRes;
import com.fenlerel.app.res.pojos.MobileHomePageInfoRes;
import com.fenlerel.app.res.pojos.ProfileInfoRes;
import com.fenlerel.app.res.pojos.RTrendsOrderValidateRes;
import com.fenlerel.app.res.pojos.RedeemCashbackRes;
import com.fenlerel.app.res.pojos.RedeemGiftcardRes;
import com.fenlerel.app.res.pojos.ReferralInfoRes;
import com.fenlerel.app.res.pojos.RegisterFirebaseTokenRes;
import com.fenlerel.app.res.pojos.ResendUserGiftCardRes;
import com.fenlerel.app.res.pojos.SaleRegistrationRes;
import com.fenlerel.app.res.pojos.SaleWinnersRes;
import com.fenlerel.app.res.pojos.SendOtpRes;
import com.fenlerel.app.res.pojos.StoreInfoRes;
import com.fenlerel.app.res.pojos.StoreOffersRes;
import com.fenlerel.app.res.pojos.StoreVisitsInfoRes;
import com.fenlerel.app.res.pojos.SubmitSupportTicketRes;
import com.fenlerel.app.res.pojos.TransactionsInfoRes;
import com.fenlerel.app.res.pojos.UpdateProfileRes;
import com.fenlerel.app.res.pojos.UpdateUserLocationRes;
import com.fenlerel.app.res.pojos.VerifyOTPRes;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. A base URL ending in /v2/ still yields requests to
 * /mobileapp/... at the host root. A Call can run only once; retrying it needs clone().
 */
public interface MobileApi {

    /**
     * Each argument becomes a URL query parameter, and Retrofit percent-encodes the values, so
     * callers pass raw strings. Retrofit leaves out any argument passed as null: a null
     * referralCode produces no referralCode key at all, not an empty one.
     */
    @GET("/auth.social")
    Call<UserInfo> socialAuth(
                                @Query("referralCode") String referralCode,
                                @Query("phoneNo") String phoneNumber,
                                @Query("source") String source,
                                @Query("code") String socialCode,
                                @Query("resType") String resType,
                                @Query("deviceType") String deviceType,
                                @Query("deviceId") String deviceId,
                                @Query("utm_source") String utmSource,
                                @Query("utm_medium") String utmMedium,
                                @Query("utm_campaign") String utmCampaign,
                                @Query("memberType") String memberType
                             );

    /**
     * The map is the whole request body, and an empty map still sends a POST with an empty form.
     * Retrofit rejects a null map, a null key or a null value with an IllegalArgumentException
     * when it builds the request.
     */
    @POST("/mobileapp/allInOneStoreSearchMap")
    @FormUrlEncoded
    Call<AIOSStoreMappingInfoRes> getAioStoreMapping(@FieldMap Map<String, String> params);


    /**
     * The two password fields are written before the map entries. If the map also holds a currPass
     * or newPass key, both copies go into the body, because form encoding allows repeated names.
     */
    @POST("/mobileapp/changePassword")
    @FormUrlEncoded
    Call<ForgotOrChangePassowrdRes> changePassword(@Field("currPass") String oldPass,
                                                  @Field("newPass") String newPass,
                                                  @FieldMap Map<String, String> urlParams);

    /**
     * Shares ForgotOrChangePassowrdRes with changePassword, so that one class is filled from the
     * responses of both endpoints.
     */
    @POST("/mobileapp/forgotPassword")
    @FormUrlEncoded
    Call<ForgotOrChangePassowrdRes> forgotPassword(@Field("email") String email,
                                                   @FieldMap Map<String, String> urlParams);

    /**
     * sendOtp, sendOtpForLogin and sendOtpWithCaptcha all post to the same sendOTPNew path and
     * differ only in which fields they send. This one sends the phone number, the captcha token
     * and the map entries.
     */
    @POST("/mobileapp/sendOTPNew")
    @FormUrlEncoded
    Call<SendOtpRes> sendOtp(@Field("phoneNo") String phoneNo, @Field("captchaToken") String captchaToken,
                             @FieldMap Map<String, String> params);

    /**
     * loginRequest is a primitive boolean, so it is always sent as "true" or "false". The server
     * therefore sees false explicitly, rather than seeing no field as it does from sendOtp.
     */
    @POST("/mobileapp/sendOTPNew")
    @FormUrlEncoded
    Call<SendOtpRes> sendOtpForLogin(@Field("phoneNo") String phoneNo, @Field("captchaToken") String captchaToken,
                                     @Field("loginRequest") boolean loginRequest,
                                     @FieldMap Map<String, String> params);

    /**
     * Takes no map, so this request carries only the two fixed fields and none of the entries that
     * callers add through the map in the other OTP calls.
     */
    @POST("/mobileapp/sendOTPNew")
    @FormUrlEncoded
    Call<SendOtpRes> sendOtpWithCaptcha(@Field("phoneNo") String phoneNo, @Field("captchaToken") String captchaToken);

    /**
     * Posts to the same verifyOTP path as verifyOtpAndLogin but parses the body into VerifyOTPRes.
     * The converter fills whichever type the method declares, so each of the two methods sees only
     * the fields its own type holds.
     */
    @POST("/mobileapp/verifyOTP")
    @FormUrlEncoded
    Call<VerifyOTPRes> verifyOtp(@Field("phoneNo") String phoneNo,
                             @Field("otp") String otp);

    /**
     * The credentials and device fields go in the form body, not the URL. Any argument passed as
     * null is left out. There is no map parameter, so none of the shared map entries are sent.
     */
    @POST("/mobileapp/login")
    @FormUrlEncoded
    Call<UserInfo> login(
                         @Field("email") String email,
                         @Field("password") String password, @Field("deviceType") String deviceType,
                         @Field("deviceId") String deviceId, @Field("captchaToken") String captchaToken
    );
    /**
     * Unlike verifyOtp, this also sends loginRequest (always, as true or false) and the map
     * entries, and it parses the same endpoint's response as UserInfo, the type that login and
     * register return.
     */
    @POST("/mobileapp/verifyOTP")
    @FormUrlEncoded
    Call<UserInfo> verifyOtpAndLogin(@Field("phoneNo") String phoneNo,
                                     @Field("otp") String otp,@Field("loginRequest") boolean loginRequest,
                                     @FieldMap Map<String, String> params);

    /**
     * Sends up to twelve form fields in declaration order, and any passed as null is left out. The
     * names match socialAuth's query parameters, but here they travel in the POST body.
     */
    @POST("/mobileapp/register")
    @FormUrlEncoded
    Call<UserInfo> register(@Field("referralCode") String referralCode,
                            @Field("email") String email,
                            @Field("name") String name,
                            @Field("phoneNo") String phoneNumber,
                            @Field("password") String password,
                            @Field("gender") String gender,
                            @Field("deviceType") String deviceType,
                            @Field("deviceId") String deviceId,
                            @Field("utm_source") String utmSource,
                            @Field("utm_medium") String utmMedium,
                            @Field("utm_campaign") String utmCampaign,
                            @Field("memberType") String memberType);

    @POST("/mobileapp/getStoreVisitUrl")
    @FormUrlEncoded
    Call<GetStoreVisitUrlRes> getStoreVisitUrl(@FieldMap Map<String, String> params);

    /**
     * Takes only the map, so the caller decides everything this request carries beyond the path.
     */
    @POST("/mobileapp/getHomePageInfo")
    @FormUrlEncoded
    Call<MobileHomePageInfoRes> getHomePageInfo(@FieldMap Map<String, String> params);


    /**
     * isStudent is primitive and always sent, so false reaches the server as "false". extraInfo is
     * left out if it is null.
     */
    @POST("/mobileapp/registerForSale")
    @FormUrlEncoded
    Call<SaleRegistrationRes> registerForSale(@Field("saleId") String saleId,
                                              @Field("extraInfo") String extraInfo, @Field("isStudent") boolean isStudent,
                                              @FieldMap Map<String, String> params);


    /**
     * amount is an int and is sent as its decimal text, so 150 becomes "150". This method makes no
     * check on the value, so zero or a negative number is posted as given.
     */
    @POST("/mobileapp/redeemCashback")
    @FormUrlEncoded
    Call<RedeemCashbackRes> redeemCashback(@Field("amount") int amount,
                                               @Field("voucherStore") String voucherStore,
                                               @FieldMap Map<String, String> params);


    @POST("/mobileapp/getActiveCashbackVouchers")
    @FormUrlEncoded
    Call<GetActiveCashbackVouchersRes> getActiveCashbackVouchers(@FieldMap Map<String, String> params);

    /**
     * Returns an Observable, so each subscription issues a fresh request. Subscribing twice posts
     * twice. start and size are sent as plain integers for paging.
     */
    @POST("/mobileapp/getCashbackRedeemHistory")
    @FormUrlEncoded
    Observable<CashbackRedeemHistoryRes> getCashbackRedeemHistory(@Field("start") int start,
                                               @Field("size") int size, @FieldMap Map<String, String> params);

    /**
     * Returns GetCollectionDealsRes, the same type getDeals uses, so both endpoints must fit that
     * class's shape.
     */
    @POST("/mobileapp/getSimilarDeals")
    @FormUrlEncoded
    Call<GetCollectionDealsRes> getSimilarDeals(@Field("id") String id,
                                                       @Field("size") int size, @FieldMap Map<String, String> params);

    @POST("/mobileapp/getCollectionProducts")
    @FormUrlEncoded
    Call<GetCollectionProductsRes> getCollectionProducts(@Field("slug") String slug,
                                                @FieldMap Map<String, String> params);
    /**
     * Sends the same slug field as getCollectionProducts but to a different path and result type.
     */
    @POST("/mobileapp/getProductCollectionInfo")
    @FormUrlEncoded
    Call<GetProductCollectionInfoRes> getProductCollectionInfo(@Field("slug") String slug,
                                                         @FieldMap Map<String, String> params);


    /**
     * The Java parameter is named id, but it is sent under the form name offerId.
     */
    @POST("/mobileapp/getOfferInfo")
    @FormUrlEncoded
    Call<GetOfferInfoRes> getOfferInfo(@Field("offerId") String id,
                                                 @FieldMap Map<String, String> params);


    @POST("/mobileapp/getDealInfo")
    @FormUrlEncoded
    Call<GetDealInfoRes> getDealInfo(@Field("id") String id,
                                               @FieldMap Map<String, String> params);

    /**
     * start and size are primitive ints and always sent. For example, start 20 and size 10 post
     * "20" and "10".
     */
    @POST("/mobileapp/getDeals")
    @FormUrlEncoded
    Call<GetCollectionDealsRes> getDeals(@Field("slug") String slug,
                                              @Field("start") int start, @Field("size") int size,
                                              @FieldMap Map<String, String> params);

    /**
     * Takes only the map and returns an Observable, so the request runs on subscription and runs
     * again on every later subscription.
     */
    @POST("/mobileapp/getSpinWheel")
    @FormUrlEncoded
    Observable<GetSpinWheelRes> getSpinWheel(
                                                   @FieldMap Map<String, String> params);
    /**
     * status is a String, so passing null leaves the field out of the body, while start and size
     * are always sent.
     */
    @POST("/mobileapp/getUserGiftCardOrders")
    @FormUrlEncoded
    Call<GiftcardOrdersInfoRes> getUserGiftCardOrders(@Field("start") int start,
                                                      @Field("size") int size,
                                                      @Field("status") String status,
                                                      @FieldMap Map<String, String> params);

    /**
     * Sends start and sortBy but no size field. A null query or sortBy is left out.
     */
    @POST("/mobileapp/getStores")
    @FormUrlEncoded
    Call<GetStoresRes> getStores(@Field("query") String query,
                                                     @Field("start") int start, @Field("sortBy") String sortBy,
                                                      @FieldMap Map<String, String> params);

    @POST("/mobileapp/getStoreInfo")
    @FormUrlEncoded
    Call<StoreInfoRes> getStoreInfo(@Field("slug") String slug,
                                          @FieldMap Map<String, String> params);

    /**
     * Sends six fixed fields before the map. categories and bankOffers are single strings, each
     * sent as one form field; a null one is left out, while start and size are always present.
     */
    @POST("/mobileapp/getStoreOffers")
    @FormUrlEncoded
    Call<StoreOffersRes> getStoreOffers(
                                              @Field("slug") String slug,@Field("dealType") String dealType,
                                              @Field("start") int start, @Field("size") int size,
                                              @Field("categories") String categories,@Field("bankOffers") String bankOffers,
                                              @FieldMap Map<String, String> params);


    /**
     * Returns an Observable and is paged by start and size like the Call-based listing methods.
     */
    @POST("/mobileapp/getGiftCardDetails")
    @FormUrlEncoded
    Observable<GiftCardDetailsRes> getGiftCardDetails(@Field("start") int start,
                                               @Field("size") int size,
                                               @FieldMap Map<String, String> params);


    @POST("/mobileapp/getStoreVisits")
    @FormUrlEncoded
    Call<StoreVisitsInfoRes> getStoreVisits(@Field("start") int start,
                                              @Field("size") int size,
                                              @FieldMap Map<String, String> params);

    /**
     * Returns GetStoresRes, the same type getStores returns, but wrapped in an Observable instead
     * of a Call.
     */
    @POST("/mobileapp/getCollectionStores")
    @FormUrlEncoded
    Observable<GetStoresRes> getCollectionStores(@Field("slug") String slug,
                                               @Field("start") int start, @Field("size") int size,
                                               @FieldMap Map<String, String> params);


    @POST("/mobileapp/getRedeemGiftCards")
    @FormUrlEncoded
    Call<RedeemGiftcardRes> getRedeemGiftCards(
                                               @FieldMap Map<String, String> params);


    @POST("/mobileapp/getAccountInfo")
    @FormUrlEncoded
    Call<AccountInfoRes> getAccountInfo(
                                              @FieldMap Map<String, String> params);


    /**
     * The map parameter comes first, so its entries are written before remove. remove is primitive
     * and always sent as true or false. The response is parsed as AccountInfoRes, the type
     * getAccountInfo uses.
     */
    @POST("/mobileapp/updatePaymentInfo")
    @FormUrlEncoded
    Call<AccountInfoRes> updatePaymentInfo(
            @FieldMap Map<String, String> params, @Field("remove") boolean remove);


    @POST("/mobileapp/getGiftCardBanners")
    @FormUrlEncoded
    Observable<GiftCardBannersRes> getGiftCardBanners(
                                           @FieldMap Map<String, String> params);

    @POST("/mobileapp/resendUserGiftCard")
    @FormUrlEncoded
    Call<ResendUserGiftCardRes> resendUserGiftCard(
                                            @FieldMap Map<String, String> params);


    @POST("/mobileapp/updateProfile")
    @FormUrlEncoded
    Call<UpdateProfileRes> updateProfile(
                                               @FieldMap Map<String, String> params);


    /**
     * applyCashbackVoucher and removeCashbackVoucher share ApplyCashbackVoucherRes. Applying is
     * keyed by voucherCode, and removing is keyed by appliedVoucherId.
     */
    @POST("/mobileapp/applyCashbackVoucher")
    @FormUrlEncoded
    Call<ApplyCashbackVoucherRes> applyCashbackVoucher(@Field("voucherCode") String voucherCode, @FieldMap Map<String, String> params);

    @POST("/mobileapp/removeCashbackVoucher")
    @FormUrlEncoded
    Call<ApplyCashbackVoucherRes> removeCashbackVoucher(@Field("appliedVoucherId") String appliedVoucherId,
                                                        @FieldMap Map<String, String> params);

    @POST("/mobileapp/updateUserLocation")
    @FormUrlEncoded
    Call<UpdateUserLocationRes> updateUserLocation(@FieldMap Map<String, String> params);

    @POST("/mobileapp/submitSupportTicket")
    @FormUrlEncoded
    Call<SubmitSupportTicketRes> submitSupportTicket(@Field("message") String message,
                                                     @FieldMap Map<String, String> params);


    /**
     * storeFirebaseToken and mapFirebaseToken send the same token field and parse into the same
     * result type, and differ only in path.
     */
    @POST("/mobileapp/storeFirebaseToken")
    @FormUrlEncoded
    Call<RegisterFirebaseTokenRes> storeFirebaseToken(@Field("token") String firebaseToken,
                                                      @FieldMap Map<String, String> params);

    @POST("/mobileapp/mapFirebaseToken")
    @FormUrlEncoded
    Call<RegisterFirebaseTokenRes> mapFirebaseToken(@Field("token") String firebaseToken,
                                                  @FieldMap Map<String, String> params);

    /**
     * start and size are always sent as integers, and the map entries follow them.
     */
    @POST("/mobileapp/getReferrals")
    @FormUrlEncoded
    Call<ReferralInfoRes> getReferrals(@Field("start") int start,
                                       @Field("size") int size, @FieldMap Map<String, String> params);

    @POST("/mobileapp/applyReferralCode")
    @FormUrlEncoded
    Call<ApplyReferralCodeRes> applyReferralCode(@Field("referralCode") String referralCode,
                                       @FieldMap Map<String, String> params);

    /**
     * Paged the same way as getReferrals, with start and size sent before the map entries.
     */
    @POST("/mobileapp/getRecentTransactions")
    @FormUrlEncoded
    Call<TransactionsInfoRes> getRecentTransactions(@Field("start") int start,
                                             @Field("size") int size, @FieldMap Map<String, String> params);

    /**
     * orderHtml travels as one form field, and Retrofit percent-encodes it, so callers pass the
     * raw text. Encoding makes the body larger than the text itself.
     */
    @POST("/mobileapp/validateRTrendsOrders")
    @FormUrlEncoded
    Call<RTrendsOrderValidateRes> validateRTrendsOrders(@Field("orderHtml") String orderHtml,
                                                          @FieldMap Map<String, String> params);

    /**
     * The code is sent under the form name bankIfscCode. If it is null, the field is left out and
     * only the map entries go.
     */
    @POST("/mobileapp/getBankInfo")
    @FormUrlEncoded
    Call<GetBankInfoRes> getBankInfo(@Field("bankIfscCode") String bankIfscCode,
                                                        @FieldMap Map<String, String> params);




    @POST("/mobileapp/getProfileInfo")
    @FormUrlEncoded
    Call<ProfileInfoRes> getProfileInfo(
                                            @FieldMap Map<String, String> params);

    /**
     * Sends start but no size field, so how many items come back is not set by this call.
     */
    @POST("/mobileapp/getPastSales")
    @FormUrlEncoded
    Call<GetPastCshbackSalesRes> getPastSales(@Field("start") int start,
                                            @FieldMap Map<String, String> params);

    /**
     * saleId is sent as a String under the form name saleId.
     */
    @POST("/mobileapp/getSaleWinners")
    @FormUrlEncoded
    Call<SaleWinnersRes> getSaleWinners(@Field("saleId") String saleId,
                                              @FieldMap Map<String, String> params);

    /**
     * The Java parameter is named saleId, but its value is sent under the form name
     * saleRegistrationId.
     */
    @POST("/mobileapp/claimSaleReward")
    @FormUrlEncoded
    Call<ClaimSaleRewardRes> claimSaleReward( @Field("saleRegistrationId") String saleId,
                                              @FieldMap Map<String, String> params);

    /**
     * The Java parameter is named orderId, but its value is sent under the form name redeemId. The
     * result is an Observable, so the request runs on subscription.
     */
    @POST("/mobileapp/cancelCashbackRedeemRequest")
    @FormUrlEncoded
    Observable<CancelCashbackRedeemRequestRes> cancelCashbackRedeemRequest(
                                                    @Field("redeemId") String orderId,
                                                    @FieldMap Map<String, String> params);

    /**
     * Takes only the map. The result type differs from getSpinWheel's, although both are
     * Observables.
     */
    @POST("/mobileapp/getUserSpinWheelResult")
    @FormUrlEncoded
    Observable<AddAndGetSpinWheelPrizeRes> getUserSpinWheelResult(@FieldMap Map<String, String> params);

    /**
     * detailsOnly is a boxed Boolean, so it has three outcomes: null leaves the field out, and
     * true or false is sent as that text.
     */
    @POST("/mobileapp/donateUserContribution")
    @FormUrlEncoded
    Observable<DonateUserContributionRes> donateUserContribution(
            @Field("slug") String slug,@Field("detailsOnly") Boolean detailsOnly,
            @FieldMap Map<String, String> params);

    /**
     * transactionDate is a boxed Long, so null leaves the field out, while a value such as 1000 is
     * sent as "1000". This method returns the same UserVisitStoresRes as getUserVisitStores.
     */
    @POST("/mobileapp/getUserStoreVisitDetails")
    @FormUrlEncoded
    Observable<UserVisitStoresRes> getUserStoreVisitDetails( @Field("storeSlug") String storeSlug,
                                                           @Field("transactionDate") Long transactionDate, @FieldMap Map<String, String> params);

    /**
     * Same as getUserStoreVisitDetails without storeSlug. A null transactionDate leaves the field
     * out.
     */
    @POST("/mobileapp/getUserVisitStores")
    @FormUrlEncoded
    Observable<UserVisitStoresRes> getUserVisitStores(@Field("transactionDate") Long transactionDate, @FieldMap Map<String, String> params);

    /**
     * Sends slug and the map entries, and parses the reply into GetStoreCashbackRatesRes.
     */
    @POST("/mobileapp/getStoreCashbackRates")
    @FormUrlEncoded
    Call<GetStoreCashbackRatesRes> getStoreCashbackRates(@Field("slug") String slug,@FieldMap Map<String, String> params);


    /**
     * Takes only the map, so an empty map posts an empty form.
     */
    @POST("/mobileapp/getCashbackSale")
    @FormUrlEncoded
    Call<GetCashbackSaleRes> getCashbackSale(@FieldMap Map<String, String> params);

    /**
     * orderId is sent as a String field before the map entries, and a null orderId is left out of
     * the body.
     */
    @POST("/mobileapp/checkOrderStatus")
    @FormUrlEncoded
    Call<CheckOrderStatusRes> checkOrderStatus(@Field("orderId") String orderId,
                                               @FieldMap Map<String, String> params);
}

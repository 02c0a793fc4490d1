// Stand-in for the product's backend API (the mobile app's server), which can't be had here.
// Answers every endpoint of the app's Retrofit interface MobileApi with JSON in the shape of
// that endpoint's response class, from the data set in data.json (state kept in memory).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiStandIn {

    public static final int PORT = 8089;
    /** The race starts this long after the stand-in does; registration is open until then. */
    public static final long SALE_LEAD = 5 * 60 * 1000;
    private static final int PAGE_SIZE = 20;
    private static final String[] APPROVED = {"approvedCashback", "approvedReward", "approvedReferralBouns", "approvedVoucherCash"};
    private static final String[] PENDING = {"pendingCashback", "pendingReward", "pendingReferralBouns", "pendingVoucherCash"};
    private static final Pattern IFSC = Pattern.compile("[A-Z]{4}0[A-Z0-9]{6}");
    private static final Pattern ORDER_ID = Pattern.compile("(?i)order\\s*(?:id|no\\.?|number)?\\s*[:#]?\\s*([A-Z]{0,4}\\d[A-Z0-9-]{4,})");
    private static final Pattern INR_ITEM = Pattern.compile("INR_(\\d+)");
    private static final Set<String> USER_ONLY = new HashSet<>(Arrays.asList(
            "changePassword", "getProfileInfo", "updateProfile", "getAccountInfo", "updatePaymentInfo", "redeemCashback",
            "cancelCashbackRedeemRequest", "applyCashbackVoucher", "removeCashbackVoucher", "registerForSale",
            "claimSaleReward", "getUserSpinWheelResult", "donateUserContribution", "resendUserGiftCard",
            "mapFirebaseToken", "validateRTrendsOrders"));

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject data;
    private final Map<String, String> pendingOtps = new HashMap<>();
    private final Map<String, String> sentOtps = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final JsonArray tickets = new JsonArray();
    private int seq = 5000;
    private final List<String> calls = new ArrayList<>();
    private final List<Map<String, String>> callParams = new ArrayList<>();

    private ApiStandIn(JsonObject data) {
        this.data = data;
        moveSaleStart(System.currentTimeMillis() + SALE_LEAD);
    }

    /** Starts the stand-in on 127.0.0.1:8089 with a fresh copy of the data set, waiting while another run still holds the port. */
    public static ApiStandIn start() {
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            ApiStandIn standIn = new ApiStandIn(loadData());
            standIn.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return standIn.handle(request);
                }
            });
            try {
                standIn.server.start(InetAddress.getByName("127.0.0.1"), PORT);
                return standIn;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw new UncheckedIOException(e);
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The parameters of each call the app made to this endpoint (e.g. "getStores"), in order. */
    public synchronized List<Map<String, String>> calls(String endpoint) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i).equals(endpoint)) list.add(callParams.get(i));
        }
        return list;
    }

    /** Starts the race at this time (epoch millis) instead. */
    public synchronized void moveSaleStart(long startTime) {
        data.getAsJsonObject("sale").addProperty("startTime", startTime);
    }

    /** The last OTP sent to this phone number (what the SMS would carry), or null. */
    public synchronized String lastOtp(String phoneNo) {
        return sentOtps.get(phoneKey(phoneNo));
    }

    /** Whether a device's Firebase token was stored through storeFirebaseToken. */
    public synchronized boolean hasFirebaseToken(String token) {
        return deviceTokens.containsValue(token);
    }

    private static JsonObject loadData() {
        try (InputStream in = openData()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream openData() throws IOException {
        InputStream in = ApiStandIn.class.getResourceAsStream("data.json");
        return in != null ? in : new FileInputStream(new File("stubs/api/standin/data.json"));
    }

    // ---- dispatching ----

    private synchronized MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        Map<String, String> p = params(request);
        JsonObject user = find(arr(data, "users"), "id", p.get("userId"));
        String name = path.startsWith("/mobileapp/") ? path.substring("/mobileapp/".length()) : path;
        calls.add(name);
        callParams.add(p);
        // a web page the app loads from here (data.json's "pages")
        JsonElement page = data.getAsJsonObject("pages").get(path);
        if (page != null) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page.getAsString());
        }
        try {
            JsonElement body = USER_ONLY.contains(name) && user == null
                    ? notSignedIn()
                    : route(name, p, user);
            if (body == null) {
                return json(404, error("NOT_FOUND", "No such endpoint: " + path));
            }
            return json(200, body);
        } catch (RuntimeException e) {
            return json(500, error("SERVER_ERROR", String.valueOf(e)));
        }
    }

    private JsonElement route(String name, Map<String, String> p, JsonObject user) {
        switch (name) {
            case "/auth.social": return socialAuth(p);
            case "login": return login(p);
            case "register": return register(p);
            case "sendOTPNew": return sendOtp(p);
            case "verifyOTP": return verifyOtp(p);
            case "forgotPassword": return forgotPassword(p);
            case "changePassword": return changePassword(p, user);
            case "getProfileInfo": return pick(user, "name", "phoneNo", "email", "gender", "dob");
            case "updateProfile": return updateProfile(p, user);
            case "updateUserLocation": return updateUserLocation(p, user);
            case "storeFirebaseToken": return storeFirebaseToken(p, user);
            case "mapFirebaseToken": return storeFirebaseToken(p, user);
            case "getHomePageInfo": return homePage(user);
            case "getStores": return getStores(p);
            case "getCollectionStores": return collectionStores(p);
            case "getStoreInfo": return storeInfo(p);
            case "getStoreOffers": return obj("offers", page(storeOffers(p), p));
            case "getStoreCashbackRates": return cashbackRates(p);
            case "getOfferInfo": return offerInfo(p);
            case "getStoreVisitUrl": return storeVisitUrl(p, user);
            case "allInOneStoreSearchMap": return obj("stores", arr(data, "aiosStores"));
            case "getDeals": return deals(p);
            case "getDealInfo": return dealInfo(p);
            case "getSimilarDeals": return similarDeals(p);
            case "getCollectionProducts": return collectionProducts(p);
            case "getProductCollectionInfo": return productCollectionInfo(p);
            case "getGiftCardDetails": return obj("giftCards", page(objects(arr(data, "giftCards")), p));
            case "getGiftCardBanners": return obj("giftCardBanners", arr(data, "giftCardBanners"));
            case "getRedeemGiftCards": return obj("giftCards", arr(data, "redeemGiftCards"));
            case "getUserGiftCardOrders": return giftCardOrders(p, user);
            case "resendUserGiftCard": return resendGiftCard(p, user);
            case "checkOrderStatus": return checkOrderStatus(p, user);
            case "getAccountInfo": return accountInfo(user);
            case "updatePaymentInfo": return updatePaymentInfo(p, user);
            case "getBankInfo": return bankInfo(p);
            case "redeemCashback": return redeemCashback(p, user);
            case "cancelCashbackRedeemRequest": return cancelRedeem(p, user);
            case "getCashbackRedeemHistory": return obj("cashbackRequests", page(newestFirst(user, "cashbackRequests", "transactionDate"), p));
            case "getRecentTransactions": return obj("transactions", page(newestFirst(user, "transactions", "transactionDate"), p));
            case "getStoreVisits": return obj("visits", page(newestFirst(user, "storeVisits", "created"), p));
            case "getUserVisitStores": return visitedStores(p, user, false);
            case "getUserStoreVisitDetails": return visitedStores(p, user, true);
            case "getReferrals": return obj("list", page(newestFirst(user, "referrals", "joinedOn"), p));
            case "applyReferralCode": return applyReferralCode(p, user);
            case "getActiveCashbackVouchers": return obj("activeVouchers", user == null ? new JsonArray() : arr(user, "activeVouchers"));
            case "applyCashbackVoucher": return applyVoucher(p, user);
            case "removeCashbackVoucher": return removeVoucher(p, user);
            case "getCashbackSale": return cashbackSale(user);
            case "registerForSale": return registerForSale(p, user);
            case "claimSaleReward": return claimSaleReward(p, user);
            case "getSaleWinners": return saleWinners(p);
            case "getPastSales": return pastSales(p);
            case "getSpinWheel": return spinWheel(user);
            case "getUserSpinWheelResult": return spin(user);
            case "donateUserContribution": return donate(p, user);
            case "submitSupportTicket": return supportTicket(p, user);
            case "validateRTrendsOrders": return validateOrders(p, user);
            default: return null;
        }
    }

    // ---- sign-in, registration, OTP, profile ----

    private JsonObject login(Map<String, String> p) {
        JsonObject user = findUser(p.get("email"));
        if (user == null || !str(user, "password").equals(p.get("password"))) {
            return error("INVALID_CREDENTIALS", "Invalid email/phone or password");
        }
        return signIn(user);
    }

    private JsonObject socialAuth(Map<String, String> p) {
        JsonObject logins = data.getAsJsonObject("socialLogins");
        String code = p.get("code");
        JsonObject user = code != null && logins.has(code) ? findUser(logins.get(code).getAsString()) : null;
        if (user == null) {
            return error("INVALID_SOCIAL_CODE", "Could not sign in with " + p.getOrDefault("source", "this account"));
        }
        return signIn(user);
    }

    private JsonObject register(Map<String, String> p) {
        String email = trim(p.get("email")).toLowerCase(Locale.ROOT);
        String phone = trim(p.get("phoneNo"));
        if (email.isEmpty() || !email.contains("@") || trim(p.get("password")).length() < 6) {
            return error("INVALID_INPUT", "Please enter a valid email and a password of at least 6 characters");
        }
        if (findUser(email) != null) {
            return error("USER_ALREADY_EXISTS", "An account with this email already exists, please log in");
        }
        if (!phone.isEmpty() && findUser(phone) != null) {
            return error("USER_ALREADY_EXISTS", "An account with this phone number already exists, please log in");
        }
        JsonObject user = obj("id", next("U"), "name", trim(p.get("name")), "email", email, "password", p.get("password"),
                "phoneNo", phone.isEmpty() ? null : phone, "gender", p.get("gender"), "referralCode", newReferralCode(p.get("name")),
                "isVerifiedEmail", false, "spinsLeft", num(data.getAsJsonObject("spinWheel"), "dailySpins"), "totalSpins", 0);
        JsonObject account = new JsonObject();
        for (String key : APPROVED) account.addProperty(key, 0);
        for (String key : PENDING) account.addProperty(key, 0);
        account.addProperty("paidAmount", 0);
        user.add("account", account);
        arr(data, "users").add(user);
        JsonObject referrer = findByReferralCode(p.get("referralCode"));
        if (referrer != null) {
            addReferral(referrer, user);
        }
        return signIn(user);
    }

    private JsonObject sendOtp(Map<String, String> p) {
        String phone = phoneKey(p.get("phoneNo"));
        if (phone.length() != 10) {
            return error("INVALID_PHONE_NO", "Please enter a valid 10 digit phone number");
        }
        if ("true".equals(p.get("loginRequest")) && findUser(phone) == null) {
            return error("USER_NOT_FOUND", "No account found with this phone number, please sign up");
        }
        // login by phone checks a 6-digit OTP; the other OTP dialogs (profile, phone validation) check 4 digits
        String otp = "true".equals(p.get("loginRequest"))
                ? String.format("%06d", random.nextInt(1_000_000)) : String.format("%04d", random.nextInt(10_000));
        pendingOtps.put(phone, otp);
        sentOtps.put(phone, otp);
        return obj("successMessage", "OTP sent to " + phone);
    }

    private JsonObject verifyOtp(Map<String, String> p) {
        String phone = phoneKey(p.get("phoneNo"));
        String expected = pendingOtps.get(phone);
        if (expected == null || !expected.equals(trim(p.get("otp")))) {
            return failure("INVALID_OTP", "The OTP entered is not valid");
        }
        pendingOtps.remove(phone);
        verifiedPhones.add(phone);
        JsonObject result = obj("success", true, "verificationId", UUID.randomUUID().toString());
        if ("true".equals(p.get("loginRequest"))) {
            JsonObject user = findUser(phone);
            if (user == null) {
                return failure("USER_NOT_FOUND", "No account found with this phone number, please sign up");
            }
            JsonObject info = signIn(user);
            merge(info, result);
            return info;
        }
        return result;
    }

    private JsonObject forgotPassword(Map<String, String> p) {
        JsonObject user = findUser(p.get("email"));
        if (user == null || !trim(p.get("email")).contains("@")) {
            return failure("USER_NOT_FOUND", "No account found with this email");
        }
        return obj("success", true, "successMessage", "A link to reset the password has been sent to " + str(user, "email"));
    }

    private JsonObject changePassword(Map<String, String> p, JsonObject user) {
        if (!str(user, "password").equals(p.get("currPass"))) {
            return failure("INVALID_PASSWORD", "The current password is not correct");
        }
        if (trim(p.get("newPass")).length() < 6) {
            return failure("WEAK_PASSWORD", "The new password must have at least 6 characters");
        }
        user.addProperty("password", p.get("newPass"));
        return obj("success", true, "successMessage", "Password changed");
    }

    private JsonObject updateProfile(Map<String, String> p, JsonObject user) {
        String email = trim(p.get("email")).toLowerCase(Locale.ROOT);
        JsonObject other = findUser(email);
        if (!email.isEmpty() && other != null && other != user) {
            return failure("USER_ALREADY_EXISTS", "Another account uses this email");
        }
        String phone = phoneKey(p.get("phoneNo"));
        if (!phone.isEmpty() && !phone.equals(phoneKey(str(user, "phoneNo")))) {
            other = findUser(phone);
            if (other != null && other != user) {
                return failure("PHONE_ALREADY_EXISTS", "Another account uses this phone number");
            }
            if (!verifiedPhones.contains(phone)) {
                return failure("PHONE_NOT_VERIFIED", "Please verify the phone number with the OTP first");
            }
            user.addProperty("phoneNo", phone);
        }
        // the profile screen passes the OTP's verification id in the email field after a phone change: not an email
        if (email.contains("@") && !email.equalsIgnoreCase(str(user, "email"))) {
            user.addProperty("email", email);
            user.addProperty("isVerifiedEmail", false);
        }
        for (String key : new String[]{"name", "gender", "dob", "pic"}) {
            if (!trim(p.get(key)).isEmpty()) {
                user.addProperty(key, trim(p.get(key)));
            }
        }
        return obj("success", true, "successMessage", "Profile updated");
    }

    private JsonObject updateUserLocation(Map<String, String> p, JsonObject user) {
        JsonObject location = obj("city", p.get("city"), "state", p.get("state"), "countryCode", p.get("countryCode"));
        if (user != null) {
            user.add("location", location);
        }
        return obj("userlocation", location);
    }

    private JsonObject storeFirebaseToken(Map<String, String> p, JsonObject user) {
        String token = trim(p.get("token"));
        if (token.isEmpty()) {
            return failure("INVALID_TOKEN", "Missing token");
        }
        deviceTokens.put(p.getOrDefault("deviceId", token), token);
        if (user != null) {
            user.addProperty("firebaseToken", token);
        }
        return obj("success", true);
    }

    private JsonObject signIn(JsonObject user) {
        user.addProperty("sessionKey", UUID.randomUUID().toString());
        return userInfo(user);
    }

    private static JsonObject userInfo(JsonObject user) {
        return pick(user, "id", "sessionKey", "name", "email", "phoneNo", "gender", "pic", "referralCode", "isVerifiedEmail");
    }

    // ---- referrals ----

    private JsonObject applyReferralCode(Map<String, String> p, JsonObject user) {
        JsonObject referrer = findByReferralCode(p.get("referralCode"));
        if (referrer == null) {
            return error("INVALID_REFERRAL_CODE", "This referral code is not valid");
        }
        if (user != null) {
            if (referrer == user) {
                return error("OWN_REFERRAL_CODE", "You can't use your own referral code");
            }
            if (user.has("referredBy")) {
                return error("REFERRAL_ALREADY_APPLIED", "A referral code has already been applied to your account");
            }
            addReferral(referrer, user);
        }
        return obj("amount", num(data, "referralBonus"), "successMessage", "Referral code applied");
    }

    private void addReferral(JsonObject referrer, JsonObject user) {
        user.addProperty("referredBy", str(referrer, "id"));
        add(user.getAsJsonObject("account"), "pendingReferralBouns", num(data, "referralBonus"));
        arr(referrer, "referrals").add(obj("name", str(user, "name"), "joinedOn", System.currentTimeMillis(), "status", "PENDING"));
    }

    private JsonObject findByReferralCode(String code) {
        for (JsonObject user : objects(arr(data, "users"))) {
            if (!trim(code).isEmpty() && trim(code).equalsIgnoreCase(str(user, "referralCode"))) return user;
        }
        return null;
    }

    private String newReferralCode(String name) {
        String letters = trim(name).replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        String code;
        do {
            code = (letters.length() > 4 ? letters.substring(0, 4) : letters + "FR") + (100 + random.nextInt(900));
        } while (findByReferralCode(code) != null);
        return code;
    }

    // ---- home page, stores, offers ----

    private JsonObject homePage(JsonObject user) {
        JsonObject home = data.getAsJsonObject("homePage");
        JsonObject detail = home.getAsJsonObject("homePageDetailInfo");
        JsonArray items = new JsonArray();
        for (JsonObject item : objects(arr(detail, "homePageItems"))) {
            JsonObject out = pick(item, "title", "slug", "type", "url");
            out.add("items", homeItems(str(item, "type"), str(item, "slug"), arr(item, "refs")));
            items.add(out);
        }
        JsonObject account = user == null ? new JsonObject() : user.getAsJsonObject("account");
        return obj("banners", arr(home, "banners"), "specialBanners", arr(home, "specialBanners"),
                "pendingBalance", sum(account, PENDING), "approvedBalance", sum(account, APPROVED),
                "paidAmount", num(account, "paidAmount"), "spinWinUrl", str(home, "spinWinUrl"),
                "homePageDetailInfo", obj("title", str(detail, "title"), "slug", str(detail, "slug"), "homePageItems", items));
    }

    private JsonArray homeItems(String type, String slug, JsonArray refs) {
        List<JsonObject> list = new ArrayList<>();
        switch (type) {
            case "OFFERS":
                for (JsonElement ref : refs) list.add(offerView(find(arr(data, "offers"), "id", ref.getAsString())));
                break;
            case "LATEST_STORES":
            case "TOP_STORES":
                for (JsonElement ref : refs) list.add(storeView(store(ref.getAsString())));
                break;
            case "STORE_COLLECTION":
                list = collectionStoreViews(slug);
                break;
            case "DEAL_COLLECTION":
                list = dealsIn(slug);
                break;
            case "PRODUCT_COLLECTION":
                list = productsIn(find(arr(data, "productCollections"), "slug", slug));
                break;
            case "GIFTCARD":
                list = objects(arr(data, "giftCards"));
                break;
        }
        return toArray(list);
    }

    private JsonObject getStores(Map<String, String> p) {
        String query = trim(p.get("query")).toLowerCase(Locale.ROOT);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : objects(arr(data, "stores"))) {
            if (str(store, "name").toLowerCase(Locale.ROOT).contains(query) || str(store, "slug").contains(query)) {
                stores.add(store);
            }
        }
        String sortBy = trim(p.get("sortBy"));
        Comparator<JsonObject> order = "name".equals(sortBy) || "slug".equals(sortBy)
                ? Comparator.comparing((JsonObject s) -> str(s, sortBy).toLowerCase(Locale.ROOT))
                : "cashback".equals(sortBy)
                ? Comparator.comparing((JsonObject s) -> -s.getAsJsonObject("cashbackOffer").get("value").getAsDouble())
                : Comparator.comparing((JsonObject s) -> num(s, "priority"));
        stores.sort(order);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject store : stores) views.add(storeView(store));
        return obj("stores", page(views, p));
    }

    private JsonObject collectionStores(Map<String, String> p) {
        JsonObject res = obj("stores", page(collectionStoreViews(p.get("slug")), p));
        if (find(arr(data, "storeCollections"), "slug", p.get("slug")) == null) {
            merge(res, error("COLLECTION_NOT_FOUND", "No such store collection"));
        }
        return res;
    }

    private List<JsonObject> collectionStoreViews(String slug) {
        JsonObject collection = find(arr(data, "storeCollections"), "slug", slug);
        List<JsonObject> views = new ArrayList<>();
        if (collection != null) {
            for (JsonElement ref : arr(collection, "stores")) views.add(storeView(store(ref.getAsString())));
        }
        return views;
    }

    private JsonObject storeInfo(Map<String, String> p) {
        JsonObject store = store(p.get("slug"));
        if (store == null) {
            return error("STORE_NOT_FOUND", "No such store");
        }
        List<JsonObject> offers = offersOf(str(store, "slug"));
        Map<String, Integer> categories = new LinkedHashMap<>();
        Map<String, Integer> banks = new LinkedHashMap<>();
        Map<String, Integer> dealTypes = new LinkedHashMap<>();
        for (JsonObject offer : offers) {
            for (JsonElement category : arr(offer, "categories")) categories.merge(category.getAsString(), 1, Integer::sum);
            if (!str(offer, "bankOffer").isEmpty()) banks.merge(str(offer, "bankOffer"), 1, Integer::sum);
            dealTypes.merge(str(offer, "coupon").isEmpty() ? "DEAL" : "OFFER_COUPONS", 1, Integer::sum);
        }
        JsonObject res = pick(store, "name", "slug", "logo", "cashbackTitle", "terms", "notice", "cashbackType",
                "trackingSpeed", "missingOrder", "adBannerInfo", "approvalDays");
        res.add("offer", store.get("cashbackOffer"));
        res.add("cashbackOffers", arr(store, "cashbackRates"));
        res.addProperty("offerCount", offers.size());
        res.add("categoryFacets", facets(categories));
        res.add("bankFacets", facets(banks));
        res.add("dealTypeFacets", facets(dealTypes));
        res.add("offers", page(offers, new HashMap<>()));
        return res;
    }

    private List<JsonObject> storeOffers(Map<String, String> p) {
        String dealType = trim(p.get("dealType"));
        List<String> categories = csv(p.get("categories"));
        List<String> banks = csv(p.get("bankOffers"));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject offer : offersOf(p.get("slug"))) {
            boolean coupon = !str(offer, "coupon").isEmpty();
            if ("OFFER_COUPONS".equals(dealType) && !coupon || "DEAL".equals(dealType) && coupon || "PRODUCT".equals(dealType)) continue;
            if (!banks.isEmpty() && !banks.contains(str(offer, "bankOffer"))) continue;
            if (!categories.isEmpty() && strings(arr(offer, "categories")).stream().noneMatch(categories::contains)) continue;
            result.add(offer);
        }
        return result;
    }

    private JsonObject cashbackRates(Map<String, String> p) {
        JsonObject store = store(p.get("slug"));
        if (store == null) {
            return error("STORE_NOT_FOUND", "No such store");
        }
        return obj("cashbackType", str(store, "cashbackType"), "cashbackRates", arr(store, "cashbackRates"));
    }

    private JsonObject offerInfo(Map<String, String> p) {
        JsonObject offer = find(arr(data, "offers"), "id", p.get("offerId"));
        return offer == null ? error("OFFER_NOT_FOUND", "This offer has expired") : obj("offer", offerView(offer));
    }

    private JsonObject storeVisitUrl(Map<String, String> p, JsonObject user) {
        JsonObject store = store(p.get("slug"));
        if (store == null) {
            return error("STORE_NOT_FOUND", "No such store");
        }
        String items = "DEAL".equals(p.get("type")) ? "deals" : "PRODUCT".equals(p.get("type")) ? "products" : "offers";
        JsonObject item = find(arr(data, items), "id", p.get("offerId"));
        String url = !trim(p.get("url")).isEmpty() ? p.get("url")
                : item != null && !str(item, "url").isEmpty() ? str(item, "url") : str(store, "url");
        String visitId = next("V");
        if (user != null) {
            arr(user, "storeVisits").add(obj("id", visitId, "storeName", str(store, "name"), "storeSlug", str(store, "slug"),
                    "created", System.currentTimeMillis()));
        }
        return obj("url", url + (url.contains("?") ? "&" : "?") + "subid=" + visitId,
                "appEnabled", store.get("appEnabled"), "openExternal", store.get("openExternal"));
    }

    private JsonObject visitedStores(Map<String, String> p, JsonObject user, boolean oneStore) {
        LocalDate day = day(Long.parseLong(p.getOrDefault("transactionDate", String.valueOf(System.currentTimeMillis()))));
        String storeRef = trim(p.get("storeSlug"));
        List<JsonObject> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject visit : newestFirst(user, "storeVisits", "created")) {
            boolean storeMatches = storeRef.equalsIgnoreCase(str(visit, "storeSlug")) || storeRef.equalsIgnoreCase(str(visit, "storeName"));
            if (!day.equals(day(time(visit, "created"))) || (oneStore ? !storeMatches : !seen.add(str(visit, "storeSlug")))) continue;
            result.add(pick(visit, "id", "storeName", "storeSlug"));
        }
        return obj("storeVisitsInfo", toArray(result));
    }

    private JsonObject storeView(JsonObject store) {
        JsonObject view = pick(store, "name", "slug", "logo", "cashbackTitle", "cashbackOffer");
        view.addProperty("offerCount", offersOf(str(store, "slug")).size());
        return view;
    }

    private JsonObject offerView(JsonObject offer) {
        JsonObject view = pick(offer, "id", "title", "desc", "coupon", "expiry", "storeSlug", "categories", "bankOffer",
                "offerText", "exclusive");
        fillFromStore(view, offer, "logo", "storeName", "cashbackTitle", "cashbackOffer");
        return view;
    }

    private List<JsonObject> offersOf(String slug) {
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject offer : objects(arr(data, "offers"))) {
            if (str(offer, "storeSlug").equals(slug)) offers.add(offerView(offer));
        }
        return offers;
    }

    private JsonObject store(String slug) {
        return find(arr(data, "stores"), "slug", slug);
    }

    /** Copies store fields (name as storeName, logo, cashback) into an item that has none of its own. */
    private void fillFromStore(JsonObject view, JsonObject item, String... keys) {
        JsonObject store = store(str(item, "storeSlug"));
        for (String key : keys) {
            String storeKey = key.equals("storeName") ? "name" : key.equals("cashback") ? "cashbackOffer" : key;
            JsonElement value = item.has(key) ? item.get(key) : store == null ? null : store.get(storeKey);
            if (value != null) view.add(key, value);
        }
    }

    // ---- deals and products ----

    private JsonObject deals(Map<String, String> p) {
        List<JsonObject> deals = dealsIn(p.get("slug"));
        List<JsonObject> topPics = new ArrayList<>();
        for (JsonObject deal : deals) {
            if ("EVENT".equals(str(deal, "dealType"))) topPics.add(deal);
        }
        topPics.sort(Comparator.comparing((JsonObject d) -> -num(d, "views")));
        return obj("deals", page(deals, p), "topPics", toArray(topPics.subList(0, Math.min(3, topPics.size()))));
    }

    private JsonObject dealInfo(Map<String, String> p) {
        JsonObject deal = find(arr(data, "deals"), "id", p.get("id"));
        return deal == null ? error("DEAL_NOT_FOUND", "This deal has expired") : obj("deal", dealView(deal));
    }

    private JsonObject similarDeals(Map<String, String> p) {
        JsonObject deal = find(arr(data, "deals"), "id", p.get("id"));
        if (deal == null) {
            return error("DEAL_NOT_FOUND", "This deal has expired");
        }
        int size = Integer.parseInt(p.getOrDefault("size", "5"));
        List<String> collections = strings(arr(deal, "collections"));
        List<JsonObject> similar = new ArrayList<>();
        for (JsonObject other : objects(arr(data, "deals"))) {
            boolean related = str(other, "category").equals(str(deal, "category"))
                    || strings(arr(other, "collections")).stream().anyMatch(collections::contains);
            if (other != deal && related && similar.size() < size) similar.add(dealView(other));
        }
        return obj("deals", toArray(similar));
    }

    private List<JsonObject> dealsIn(String slug) {
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject deal : objects(arr(data, "deals"))) {
            if (trim(slug).isEmpty() || strings(arr(deal, "collections")).contains(slug)) deals.add(dealView(deal));
        }
        return deals;
    }

    private JsonObject dealView(JsonObject deal) {
        JsonObject view = deal.deepCopy();
        view.remove("collections");
        fillFromStore(view, deal, "storeName", "logo", "cashbackTitle", "cashback");
        return view;
    }

    private JsonObject collectionProducts(Map<String, String> p) {
        JsonObject collection = find(arr(data, "productCollections"), "slug", p.get("slug"));
        if (collection == null) {
            return error("COLLECTION_NOT_FOUND", "No such product collection");
        }
        return obj("products", toArray(productsIn(collection)), "icon", str(collection, "icon"), "slug", str(collection, "slug"));
    }

    /** A product collection or a deal collection (openDealCollection asks here before getDeals). */
    private JsonObject productCollectionInfo(Map<String, String> p) {
        JsonObject collection = find(arr(data, "productCollections"), "slug", p.get("slug"));
        if (collection == null) {
            collection = find(arr(data, "dealCollections"), "slug", p.get("slug"));
        }
        if (collection == null) {
            return error("COLLECTION_NOT_FOUND", "No such product collection");
        }
        return obj("info", pick(collection, "slug", "name", "icon", "banner", "bannersInfo"));
    }

    private List<JsonObject> productsIn(JsonObject collection) {
        List<JsonObject> products = new ArrayList<>();
        if (collection != null) {
            for (JsonElement ref : arr(collection, "products")) {
                JsonObject product = find(arr(data, "products"), "id", ref.getAsString()).deepCopy();
                fillFromStore(product, product, "storeName", "logo");
                products.add(product);
            }
        }
        return products;
    }

    // ---- gift cards ----

    private JsonObject giftCardOrders(Map<String, String> p, JsonObject user) {
        String status = trim(p.get("status"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : newestFirst(user, "giftCardOrders", "orderDate")) {
            if (status.isEmpty() || status.equalsIgnoreCase(str(order, "status"))) orders.add(order);
        }
        return obj("giftCardOrders", page(orders, p));
    }

    private JsonObject resendGiftCard(Map<String, String> p, JsonObject user) {
        JsonObject order = find(arr(user, "giftCardOrders"), "seqId", p.get("giftCardSeqId"));
        if (order == null) {
            return failure("ORDER_NOT_FOUND", "No such gift card order");
        }
        if (!"COMPLETE".equalsIgnoreCase(str(order, "status"))) {
            return failure("ORDER_NOT_COMPLETE", "Gift card details can be sent once the order is complete");
        }
        return obj("success", true, "message", "Details of " + str(order, "name") + " (" + str(order, "refNo")
                + ") have been sent to " + str(user, "email"));
    }

    private JsonObject checkOrderStatus(Map<String, String> p, JsonObject user) {
        JsonObject order = user == null ? null : find(arr(user, "giftCardOrders"), "refNo", p.get("orderId"));
        if (order == null) {
            return obj("status", "FAILED", "errorCode", "ORDER_NOT_FOUND", "errorMessage", "No such order");
        }
        String status = str(order, "status").toUpperCase(Locale.ROOT);
        return obj("status", status.equals("COMPLETE") ? "SUCCESS" : status.equals("FAILED") ? "FAILED" : "PENDING",
                "redirectUrl", "https://www.fenlerel.com/giftcard-orders/" + str(order, "refNo"));
    }

    // ---- account, payment accounts, redeem ----

    private JsonObject accountInfo(JsonObject user) {
        JsonObject res = user.getAsJsonObject("account").deepCopy();
        res.add("paymentDetails", arr(user, "paymentDetails"));
        res.add("accountBanners", arr(data, "accountBanners"));
        res.add("paymentTypeExtraText", data.get("paymentTypeExtraText"));
        return res;
    }

    private JsonObject updatePaymentInfo(Map<String, String> p, JsonObject user) {
        String type = trim(p.get("accountType"));
        if (!Arrays.asList("BANK", "VOUCHER", "RECHARGE", "WALLET", "DTH").contains(type)) {
            return merge(accountInfo(user), error("INVALID_ACCOUNT_TYPE", "Unknown account type"));
        }
        JsonArray accounts = arr(user, "paymentDetails");
        JsonObject existing = null;
        for (JsonObject account : objects(accounts)) {
            if (type.equals(str(account, "accountType")) && trim(p.get("accountTypeName")).equals(str(account, "accountTypeName"))
                    && trim(p.get("accountNumber")).equals(str(account, "accountNumber"))) existing = account;
        }
        if ("true".equals(p.get("remove"))) {
            if (existing == null) {
                return merge(accountInfo(user), error("ACCOUNT_NOT_FOUND", "No such linked account"));
            }
            accounts.remove(existing);
            return merge(accountInfo(user), obj("successMessage", "Account removed"));
        }
        if (type.equals("BANK") && !IFSC.matcher(trim(p.get("ifscCode")).toUpperCase(Locale.ROOT)).matches()) {
            return merge(accountInfo(user), error("INVALID_IFSC_CODE", "The IFSC code is not valid"));
        }
        JsonObject account = new JsonObject();
        for (String key : new String[]{"accountType", "accountTypeName", "accountNumber", "rechargeAccountType", "ifscCode",
                "accountHolderName", "accountBranchName", "accountUpi"}) {
            if (p.get(key) != null) account.addProperty(key, p.get(key));
        }
        if (existing != null) accounts.remove(existing);
        accounts.add(account);
        return merge(accountInfo(user), obj("successMessage", "Account saved"));
    }

    private JsonObject bankInfo(Map<String, String> p) {
        String code = trim(p.get("bankIfscCode")).toUpperCase(Locale.ROOT);
        if (!IFSC.matcher(code).matches()) {
            return error("INVALID_IFSC_CODE", "The IFSC code is not valid");
        }
        JsonObject banks = data.getAsJsonObject("banks");
        String prefix = code.substring(0, 4);
        JsonObject res = obj("IFSC", code, "BANK", banks.has(prefix) ? banks.get(prefix).getAsString() : prefix + " Bank",
                "BRANCH", "Branch " + code.substring(5), "ADDRESS", "Branch " + code.substring(5), "CITY", "Mumbai",
                "DISTRICT", "Mumbai", "STATE", "Maharashtra");
        JsonObject branch = data.getAsJsonObject("branches").getAsJsonObject(code);
        return branch == null ? res : merge(res, branch);
    }

    private JsonObject redeemCashback(Map<String, String> p, JsonObject user) {
        int amount = Integer.parseInt(p.getOrDefault("amount", "0"));
        JsonObject account = user.getAsJsonObject("account");
        int balance = sum(account, APPROVED);
        if (amount <= 0) {
            return error("INVALID_AMOUNT", "Please enter an amount to redeem");
        }
        if (amount > balance) {
            return error("INSUFFICIENT_BALANCE", "The amount is more than your available balance of Rs " + rupees(balance));
        }
        JsonObject deducted = new JsonObject();
        int left = amount;
        for (String key : APPROVED) {
            int take = Math.min(left, num(account, key));
            add(account, key, -take);
            deducted.addProperty(key, take);
            left -= take;
        }
        String type = trim(p.get("accountType"));
        String voucherStore = p.containsKey("voucherStore") ? p.get("voucherStore") : null;
        JsonObject setting = obj("accountType", type, "accountTypeName", p.get("accountTypeName"), "accountNumber", p.get("accountNumber"),
                "ifscCode", p.get("ifscCode"), "accountHolderName", p.get("accountHolderName"),
                "accountBranch", p.get("accountBranchName"), "voucherStore", voucherStore);
        String id = next("R");
        arr(user, "cashbackRequests").add(obj("id", id, "userId", str(user, "id"), "paymentType", type.toLowerCase(Locale.ROOT),
                "paymentSetting", setting, "state", "pending", "transactionDate", System.currentTimeMillis(),
                "amount", amount, "serviceCharge", 0, "deducted", deducted));
        return obj("id", id, "amount", amount, "successMessage", "Your request to redeem Rs " + rupees(amount) + " has been received");
    }

    private JsonObject cancelRedeem(Map<String, String> p, JsonObject user) {
        JsonObject request = find(arr(user, "cashbackRequests"), "id", p.get("redeemId"));
        if (request == null) {
            return obj("cancelled", false, "errorCode", "REQUEST_NOT_FOUND", "errorMessage", "No such redeem request");
        }
        if (!"pending".equals(str(request, "state"))) {
            return obj("cancelled", false, "errorCode", "CANNOT_CANCEL", "errorMessage", "Only pending requests can be cancelled");
        }
        request.addProperty("state", "cancelled");
        request.addProperty("note", "Cancelled by user");
        JsonObject deducted = request.getAsJsonObject("deducted");
        for (String key : APPROVED) {
            add(user.getAsJsonObject("account"), key, deducted == null ? (key.equals(APPROVED[0]) ? num(request, "amount") : 0) : num(deducted, key));
        }
        return obj("cancelled", true, "message", "Request cancelled, Rs " + rupees(num(request, "amount")) + " is back in your balance");
    }

    // ---- cashback vouchers ----

    private JsonObject applyVoucher(Map<String, String> p, JsonObject user) {
        String code = trim(p.get("voucherCode")).toUpperCase(Locale.ROOT);
        JsonObject voucher = find(arr(data, "cashbackVouchers"), "voucherCode", code);
        if (voucher == null) {
            return failure("INVALID_VOUCHER_CODE", "This voucher code is not valid");
        }
        if (time(voucher, "expiry") < System.currentTimeMillis()) {
            return failure("VOUCHER_EXPIRED", "This voucher has expired");
        }
        if (find(arr(user, "activeVouchers"), "voucherCode", code) != null) {
            return failure("VOUCHER_ALREADY_APPLIED", "This voucher is already active on your account");
        }
        JsonObject applied = voucher.deepCopy();
        applied.addProperty("id", next("AV"));
        arr(user, "activeVouchers").add(applied);
        return obj("success", true, "message", "Voucher " + code + " applied: " + str(voucher, "title"));
    }

    private JsonObject removeVoucher(Map<String, String> p, JsonObject user) {
        JsonObject applied = find(arr(user, "activeVouchers"), "id", p.get("appliedVoucherId"));
        if (applied == null) {
            return failure("VOUCHER_NOT_FOUND", "This voucher is not active on your account");
        }
        arr(user, "activeVouchers").remove(applied);
        return obj("success", true, "message", "Voucher " + str(applied, "voucherCode") + " removed");
    }

    // ---- cashback sale (race) ----

    private JsonObject cashbackSale(JsonObject user) {
        JsonObject sale = data.getAsJsonObject("sale");
        JsonObject res = pick(sale, "id", "name", "saleImage", "startTime", "endTime", "terms", "saleItems");
        JsonObject registration = user == null ? null : find(arr(sale, "registrations"), "userId", str(user, "id"));
        if (registration != null) {
            res.addProperty("registrationId", str(registration, "id"));
            res.add("wonItem", registration.get("wonItem"));
        }
        return res;
    }

    private JsonObject registerForSale(Map<String, String> p, JsonObject user) {
        JsonObject sale = data.getAsJsonObject("sale");
        if (!str(sale, "id").equals(p.get("saleId"))) {
            return error("INVALID_SALE", "This sale is not available");
        }
        if (System.currentTimeMillis() > time(sale, "endTime")) {
            return error("SALE_ENDED", "This sale has ended");
        }
        JsonObject registration = find(arr(sale, "registrations"), "userId", str(user, "id"));
        if (registration == null) {
            registration = obj("id", next("SR"), "userId", str(user, "id"), "extraInfo", p.get("extraInfo"),
                    "isStudent", "true".equals(p.get("isStudent")), "registeredOn", System.currentTimeMillis());
            arr(sale, "registrations").add(registration);
        }
        return obj("id", str(registration, "id"), "successMessage", "Registered for " + str(sale, "name"));
    }

    private JsonObject claimSaleReward(Map<String, String> p, JsonObject user) {
        JsonObject sale = data.getAsJsonObject("sale");
        JsonObject registration = find(arr(sale, "registrations"), "id", p.get("saleRegistrationId"));
        long now = System.currentTimeMillis();
        JsonObject res = registration == null || !str(registration, "userId").equals(str(user, "id"))
                ? failure("NOT_REGISTERED", "Please register for the sale first")
                : now < time(sale, "startTime") ? failure("SALE_NOT_STARTED", "The sale has not started yet")
                : now > time(sale, "endTime") ? failure("SALE_ENDED", "This sale has ended")
                : registration.has("wonItem") ? failure("ALREADY_WON", "You have already won a reward in this sale")
                : null;
        List<JsonObject> available = new ArrayList<>();
        for (JsonObject item : objects(arr(sale, "saleItems"))) {
            if (num(item, "count") > 0) available.add(item);
        }
        if (res == null && available.isEmpty()) {
            res = failure("ALL_CLAIMED", "All rewards have been claimed, better luck next time");
        }
        if (res == null) {
            JsonObject item = available.get(random.nextInt(available.size()));
            add(item, "count", -1);
            JsonObject won = obj("id", str(item, "id"), "count", 1);
            registration.add("wonItem", won);
            arr(sale, "winners").add(obj("name", str(user, "name"), "pic", str(user, "pic"), "gender", str(user, "gender"),
                    "extraInfo", str(registration, "extraInfo"), "wonItem", won));
            Matcher m = INR_ITEM.matcher(str(item, "id"));
            if (m.matches()) {
                add(user.getAsJsonObject("account"), "pendingReward", Integer.parseInt(m.group(1)) * 100);
            }
            res = obj("success", true, "id", str(registration, "id"), "item", won);
        }
        res.add("itemRemaining", arr(sale, "saleItems"));
        return res;
    }

    private JsonObject saleWinners(Map<String, String> p) {
        for (JsonObject sale : allSales()) {
            if (str(sale, "id").equals(p.get("saleId"))) return obj("winners", arr(sale, "winners"));
        }
        return merge(obj("winners", new JsonArray()), error("INVALID_SALE", "No such sale"));
    }

    private JsonObject pastSales(Map<String, String> p) {
        List<JsonObject> past = new ArrayList<>();
        for (JsonObject sale : objects(arr(data, "pastSales"))) {
            past.add(pick(sale, "id", "name", "saleImage", "startTime", "endTime", "terms", "saleItems"));
        }
        List<JsonObject> winners = new ArrayList<>();
        for (JsonObject sale : allSales()) winners.addAll(objects(arr(sale, "winners")));
        return obj("pastSales", page(past, p), "latestWinners", toArray(winners.subList(0, Math.min(10, winners.size()))));
    }

    private List<JsonObject> allSales() {
        List<JsonObject> sales = new ArrayList<>();
        sales.add(data.getAsJsonObject("sale"));
        sales.addAll(objects(arr(data, "pastSales")));
        return sales;
    }

    // ---- spin wheel ----

    private JsonObject spinWheel(JsonObject user) {
        JsonObject res = data.getAsJsonObject("spinWheel").deepCopy();
        res.remove("dailySpins");
        List<JsonObject> wins = user == null ? new ArrayList<>() : objects(arr(user, "spinWins"));
        Collections.reverse(wins);
        res.add("userSpinWins", toArray(wins));
        res.addProperty("userTotalSpins", user == null ? 0 : num(user, "totalSpins"));
        res.addProperty("userSpinsLeft", user == null ? 0 : num(user, "spinsLeft"));
        return res;
    }

    private JsonObject spin(JsonObject user) {
        JsonObject wheel = data.getAsJsonObject("spinWheel");
        if (!wheel.get("isSpinWheelLive").getAsBoolean()) {
            return error("SPIN_WHEEL_NOT_LIVE", "Spin & Win is not live, please come back later");
        }
        if (num(user, "spinsLeft") <= 0) {
            return error("NO_SPINS_LEFT", "You are out of spins for today, come back tomorrow to win!");
        }
        List<JsonObject> items = objects(arr(wheel.getAsJsonObject("spinAndWinContest"), "spinWheelItems"));
        double total = 0;
        for (JsonObject item : items) total += item.get("winProbability").getAsDouble();
        double roll = random.nextDouble() * total;
        JsonObject prize = items.get(items.size() - 1);
        for (JsonObject item : items) {
            roll -= item.get("winProbability").getAsDouble();
            if (roll < 0) {
                prize = item;
                break;
            }
        }
        add(user, "spinsLeft", "EXTRA_SPIN".equals(str(prize, "spinWheelItemType")) ? 0 : -1);
        add(user, "totalSpins", 1);
        if (!"NONE".equals(str(prize, "spinWheelItemType"))) {
            arr(user, "spinWins").add(obj("userId", str(user, "id"), "prizeName", str(prize, "name"), "prizeId", str(prize, "itemId"),
                    "value", str(prize, "value"), "type", str(prize, "spinWheelItemType"), "disbursed", "false"));
        }
        return obj("prizeId", str(prize, "itemId"), "prizeName", str(prize, "name"), "prizePos", num(prize, "itemPos"),
                "userSpinWin", prize);
    }

    // ---- fund raiser, support, order validation ----

    private JsonObject donate(Map<String, String> p, JsonObject user) {
        JsonObject fund = data.getAsJsonObject("fundRaiser");
        boolean live = fund.get("live").getAsBoolean() && str(fund, "slug").equals(p.get("slug"));
        boolean donated = strings(arr(user, "donations")).contains(str(fund, "slug"));
        boolean donating = live && !"true".equals(p.get("detailsOnly"));
        if (donating && donated) {
            return merge(donation(fund, user, true, num(fund, "contribution")),
                    merge(failure("ALREADY_CONTRIBUTED", "You have already contributed to this cause"),
                            obj("messsage", "You have already contributed to this cause")));
        }
        if (donating) {
            add(fund, "raised", num(fund, "contribution"));
            add(fund, "donorsCount", 1);
            arr(user, "donations").add(str(fund, "slug"));
            donated = true;
        }
        return donation(fund, user, live, donated ? num(fund, "contribution") : 0);
    }

    private static JsonObject donation(JsonObject fund, JsonObject user, boolean live, int value) {
        JsonObject info = userInfo(user);
        info.remove("sessionKey");
        return obj("success", live, "messsage", live ? "Thank you for your contribution" : "No cause is live now",
                "value", value, "type", str(fund, "type"), "name", str(fund, "name"),
                "targetProgress", Math.min(100, num(fund, "raised") * 100 / Math.max(1, num(fund, "target"))),
                "donorsCount", num(fund, "donorsCount"), "userInfo", info, "fundRaiserLive", live);
    }

    private JsonObject supportTicket(Map<String, String> p, JsonObject user) {
        if (trim(p.get("message")).isEmpty()) {
            return error("EMPTY_MESSAGE", "Please describe your issue");
        }
        String ticketId = next("TKT");
        tickets.add(obj("ticketId", ticketId, "userId", user == null ? null : str(user, "id"), "message", p.get("message"),
                "created", System.currentTimeMillis()));
        return obj("ticketId", ticketId, "successMessage", "Ticket " + ticketId + " created, we will get back to you soon");
    }

    private JsonObject validateOrders(Map<String, String> p, JsonObject user) {
        Matcher m = ORDER_ID.matcher(trim(p.get("orderHtml")));
        JsonArray known = arr(user, "validatedOrders");
        int count = 0;
        while (m.find()) {
            String orderId = m.group(1).toUpperCase(Locale.ROOT);
            if (!strings(known).contains(orderId)) {
                known.add(orderId);
                count++;
            }
        }
        return obj("validated", count > 0, "count", count,
                "message", count > 0 ? count + " new order(s) validated, cashback will be tracked soon" : "No new orders found to validate");
    }

    // ---- helpers ----

    private JsonObject findUser(String emailOrPhone) {
        String key = trim(emailOrPhone);
        for (JsonObject user : objects(arr(data, "users"))) {
            if (!key.isEmpty() && (key.equalsIgnoreCase(str(user, "email"))
                    || !key.contains("@") && phoneKey(key).equals(phoneKey(str(user, "phoneNo"))))) return user;
        }
        return null;
    }

    private String next(String prefix) {
        return prefix + (++seq);
    }

    private static String phoneKey(String phone) {
        String digits = trim(phone).replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String rupees(int paise) {
        return paise % 100 == 0 ? String.valueOf(paise / 100) : String.format(Locale.ROOT, "%.2f", paise / 100.0);
    }

    private static JsonArray facets(Map<String, Integer> counts) {
        JsonArray facets = new JsonArray();
        counts.forEach((key, count) -> facets.add(obj("key", key, "value", String.valueOf(count), "checked", false)));
        return facets;
    }

    private static List<String> csv(String value) {
        List<String> list = new ArrayList<>();
        for (String part : trim(value).split("\\|,|,")) {
            if (!part.trim().isEmpty()) list.add(part.trim());
        }
        return list;
    }

    /** The page asked for by start and size (or limit), 20 items by default. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> p) {
        int start = Math.max(0, Integer.parseInt(p.getOrDefault("start", "0")));
        int size = Integer.parseInt(p.getOrDefault("size", p.getOrDefault("limit", String.valueOf(PAGE_SIZE))));
        return toArray(list.subList(Math.min(start, list.size()), Math.min(list.size(), start + Math.max(0, size))));
    }

    private static List<JsonObject> newestFirst(JsonObject owner, String key, String timeField) {
        List<JsonObject> list = owner == null ? new ArrayList<>() : objects(arr(owner, key));
        list.sort(Comparator.comparing((JsonObject o) -> -time(o, timeField)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject copy = o.deepCopy();
            copy.remove("deducted");
            out.add(copy);
        }
        return out;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objects(array)) {
            if (value != null && o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    /** The array under key, created empty when missing. */
    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonObject()) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    private static long time(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsLong();
    }

    private static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, num(o, key) + delta);
    }

    private static int sum(JsonObject o, String[] keys) {
        int total = 0;
        for (String key : keys) total += num(o, key);
        return total;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (src.has(key)) out.add(key, src.get(key).deepCopy());
        }
        return out;
    }

    private static JsonObject merge(JsonObject target, JsonObject extra) {
        extra.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
        return target;
    }

    /** A JSON object from key/value pairs; values may be strings, numbers, booleans, JSON or null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String key = (String) kv[i];
            Object value = kv[i + 1];
            if (value instanceof JsonElement) o.add(key, (JsonElement) value);
            else if (value instanceof Number) o.addProperty(key, (Number) value);
            else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
            else if (value != null) o.addProperty(key, value.toString());
        }
        return o;
    }

    private static JsonObject error(String code, String message) {
        return obj("errorCode", code, "errorMessage", message);
    }

    /** For endpoints that need a signed-in user; also fills the flags that callers read as non-null. */
    private static JsonObject notSignedIn() {
        return merge(failure("INVALID_USER", "Please log in again"), obj("cancelled", false));
    }

    /** An error for responses that also carry a success flag. */
    private static JsonObject failure(String code, String message) {
        return obj("success", false, "errorCode", code, "errorMessage", message);
    }

    private static Map<String, String> params(RecordedRequest request) {
        Map<String, String> p = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) p.put(name, url.queryParameter(name));
        String type = request.getHeader("Content-Type");
        if (request.getBodySize() > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            for (String pair : request.getBody().readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return p;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }
}

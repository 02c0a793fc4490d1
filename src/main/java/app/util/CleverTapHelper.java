/*
 * Sends user profile data to the CleverTap SDK through one client created with the static
 * instance. Profile methods build a map of profile keys and pass it to pushProfile, which sets
 * Identity from the request options and Platform. pushProfile then calls onUserLogin for login
 * updates and pushProfile otherwise. A user preference flag records that the login profile was
 * sent, so updateProfileOnLogin acts only while that flag is empty. Exceptions from the SDK calls
 * are caught and ignored.
 */
package app.util;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenlerel.app.PWApplication;
import com.fenlerel.app.enums.Gender;
import com.fenlerel.app.model.UserInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.fenlerel.app.request.RequestOptionsBuilder;

public class CleverTapHelper {
    public static final CleverTapHelper instance=new CleverTapHelper();
    CleverTapAPI cleverTapApi;
    Context context;
    public String TAG="CleverTapUtil";

    /**
     * Sets the SDK debug level before getting the default instance, then turns on device network
     * info reporting.
     */
    private CleverTapHelper(){
        context=PWApplication.getInstance();
        CleverTapAPI.setDebugLevel(2);
        cleverTapApi = CleverTapAPI.getDefaultInstance(context);
        cleverTapApi.enableDeviceNetworkInfoReporting(true);
    }

    /**
     * Sends nothing when userId is empty, and adds only non-empty fields. Gender becomes "M" when
     * it matches Gender.MALE.toString() ignoring case, and "F" for any other non-empty value. dob
     * is copied into a new Date. All four message channels are opted in. pushProfile may replace
     * the Identity set here with the stored request userId.
     */
    public void updateProfile(boolean isOnUserLogin, String name, String userId, String email, String phoneNo, String gender, Date dob, String profileImage) {

        Log.i(TAG,"addUpdateProfileCleverTap " +
                "name " + name +
                " userId " + userId +
                " email " + email +
                " phoneNo " + phoneNo +
                " gender " + gender +
                " DOB " + dob +
                " photo " + profileImage);

        if (TextUtils.isEmpty(userId)){
            Log.i(TAG,"Update cleverTap UserId empty");
            return;
        }

        try {
            HashMap<String, Object> clevertapUserProfileMap = new HashMap<>();
            if (!TextUtils.isEmpty(name)) {
                clevertapUserProfileMap.put("Name", name);
            }
            clevertapUserProfileMap.put("Identity",
                    userId);
            if (!TextUtils.isEmpty(email)) {
                clevertapUserProfileMap.put("Email", email);
            }
            if (!TextUtils.isEmpty(phoneNo)) {
                clevertapUserProfileMap.put("Phone", phoneNo);
            }

            if (!TextUtils.isEmpty(gender)) {
                clevertapUserProfileMap.put("Gender", Gender.MALE.toString().toLowerCase().equals(gender.toLowerCase()) ? "M" : "F");
            }

            if (dob != null) {
                clevertapUserProfileMap.put("DOB", new Date(dob.getTime()));
            }

            if (!TextUtils.isEmpty(profileImage)) {
                clevertapUserProfileMap.put("Photo", profileImage);
            }
            // Enable all communication channels
            clevertapUserProfileMap.put("MSG-email", true);
            clevertapUserProfileMap.put("MSG-push", true);
            clevertapUserProfileMap.put("MSG-sms", true);
            clevertapUserProfileMap.put("MSG-whatsapp", true);

            pushProfile(clevertapUserProfileMap, isOnUserLogin);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the login profile from saved user preferences, without a birth date, only while the
     * flag is empty. The flag is written even when updateProfile returned early on an empty
     * userId, so that case is not retried.
     */
    public void updateProfileOnLogin(){
        String isLoginCalled = AppUtils.getUserPref(context, "onUserLoginCalledCleverTap", "");
        Log.i(TAG,"isLoginCalled " + isLoginCalled);
        if (TextUtils.isEmpty(isLoginCalled)) {
            String userId = AppUtils.getUserPref(context, "userId", "");
            String userName = AppUtils.getUserPref(context, "name", "");
            String userEmail = AppUtils.getUserPref(context, "email", "");
            String userPhone = AppUtils.getUserPref(context, "phoneNo", "");
            String userGender = AppUtils.getUserPref(context, "gender", "");
            String photoUrl = AppUtils.getUserPref(context, "pic", "");

            Log.i(TAG,"userId " + userId + " name " + userName + " email " + userEmail + " phoneNo " + userPhone + " gender " + userGender + " photo " + photoUrl);

            updateProfile(true,
                    userName,
                    userId,
                    userEmail,
                    userPhone,
                    userGender,
                    null,
                    photoUrl);

            AppUtils.setUserPref(context, "onUserLoginCalledCleverTap", "CALLED");
        }
    }

    public void recordLastLogin(){
        HashMap<String,Object> clevertapUserProfileMap = new HashMap<>();
        clevertapUserProfileMap.put("LastLoginDate", new Date());
        pushProfile(
                    clevertapUserProfileMap, false
                );
    }

    public void recordLastViewedStore(String lastViewedStore){
        HashMap<String,Object> clevertapUserProfileMap = new HashMap<>();
        clevertapUserProfileMap.put("LastViewedStore", lastViewedStore);
        pushProfile(
                clevertapUserProfileMap, false
        );
    }

    /**
     * Sends the store name and the current time in one push, so the last visit and its date update
     * together.
     */
    public void recordStoreVisit(String lastVisitedStore){
        HashMap<String,Object> clevertapUserProfileMap = new HashMap<>();
        clevertapUserProfileMap.put("LastVisitedStore", lastVisitedStore);
        clevertapUserProfileMap.put("LastStoreVisitDate", new Date());
        pushProfile(
                clevertapUserProfileMap, false
        );
    }

    /**
     * A null user is ignored. Otherwise its fields go out as a login update with no birth date or
     * photo, and the flag that updateProfileOnLogin checks is set.
     */
    public void pushUserInfo( UserInfo loginUserInfo) {
        if (loginUserInfo != null) {
            updateProfile(true,
                    loginUserInfo.name,
                    loginUserInfo.id,
                    loginUserInfo.email,
                    loginUserInfo.phoneNo,
                    loginUserInfo.gender,
                    null, "");
            AppUtils.setUserPref(context, "onUserLoginCalledCleverTap", "CALLED");
        }
    }

    /**
     * Reads the location the SDK currently holds and sets it back on the SDK; any failure is
     * ignored.
     */
    public void pushLocation() {
        try{
          Location loc = cleverTapApi.getLocation();
          Log.i(TAG,"clevertap.getLocation() location " + loc);
            cleverTapApi.setLocation(loc);
        } catch (Exception e) {
        }
    }

    /**
     * A null map is replaced with an empty one; a non-null map is changed in place. Identity is
     * overwritten with the userId from RequestOptionsBuilder when that value is non-empty.
     * Platform is always "Android". Login updates go through onUserLogin; all other updates go
     * through pushProfile on the current profile.
     */
    public void pushProfile(HashMap<String, Object> userData, boolean onUserLogin){
        if (userData == null) {
            userData =
                    new HashMap<>();
        }

        Map<String,String> options = new RequestOptionsBuilder().toOptionMap(context);
        String userId = options.get("userId");
        String versionCode = options.get("versionCode");
        if (!TextUtils.isEmpty(userId)) {
            userData.put("Identity",
                    userId);
        }
        userData.put("Platform", "Android");

       try{

           if (onUserLogin) {
               cleverTapApi.onUserLogin(userData);
            } else {
               cleverTapApi.pushProfile(userData);
            }
       } catch (Exception e) {
            // Do nothing.
        }
    }

    /**
     * Registers the token with the SDK with registration enabled; failures are ignored.
     */
    public void pushFcmToken(String token){
        try{
            cleverTapApi.pushFcmRegistrationId(token, true);
        } catch (Exception e) {
            // Do nothing.
        }
    }

    /**
     * Sends an ordinary, non-login profile update with no Photo entry.
     */
    public void updateProfileData(  String name,
                                  String userId,
                                  String email,
                                  String phoneNumber,
                                  String gender,
                                  Date birthDate,
                                  String photoUri) {
        updateProfile(false, name,
                userId, email, phoneNumber,
                gender, birthDate, "");
    }

}

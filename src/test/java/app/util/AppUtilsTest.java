/*
 * Robolectric tests of AppUtils and the request builders. They cover amounts kept as integer
 * hundredths, responses judged by their error field as well as HTTP status, option maps filled
 * from the signed-in user's stored prefs, and query-string parsing.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.fenlerel.app.request.ProfileUpdateRequest;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.res.pojos.SendOtpRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void amountsTravelInPaise() {
        // 12345 hundredths formats as "123.45", while 500 gives "5", with no trailing ".00".
        assertEquals("123.45", AppUtils.formatVersion(12345));
        assertEquals("5", AppUtils.formatVersion(500));
        // 100.5 × 100 = 10050, and fromCents turns it back into 100.5 within the float tolerance.
        assertEquals(10050, AppUtils.toCents(100.5f));
        assertEquals(100.5f, AppUtils.fromCents(10050), 0.001f);
    }

    @Test
    public void anErrorBodyIsNotASuccess() {
        SendOtpRes failed = new SendOtpRes();
        failed.errorMessage = "Invalid OTP";
        // An HTTP 200 whose body carries an error message still counts as a failure, and a body
        // with no message counts as success.
        assertFalse(AppUtils.isSuccessfulResponse(Response.success(failed)));
        assertTrue(AppUtils.isSuccessfulResponse(Response.success(new SendOtpRes())));
    }

    @Test
    public void requestsCarryTheSignedInUserAndOnlyTheFieldsSet() {
        Context ctx = RuntimeEnvironment.getApplication();
        // toOptionMap reads userId and authToken from the prefs on the context, so they must be
        // stored before the maps are built.
        AppUtils.setUserPref(ctx, "userId", "U1001");
        AppUtils.setUserPref(ctx, "authToken", "token-1");
        assertEquals("U1001", new RequestOptionsBuilder().toOptionMap(ctx).get("userId"));

        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.phoneNo = "9876543210";
        Map<String, String> options = request.toOptionMap(ctx);
        assertEquals("9876543210", options.get("phoneNo"));
        assertEquals("token-1", options.get("authToken"));
        // Fields left null, such as name, are left out of the map rather than sent empty.
        assertFalse(options.containsKey("name"));
    }

    @Test
    public void queryStringsAreDecoded() {
        Map<String, String> params = AppUtils.parseQueryString("txnId=T%201&Status=SUCCESS&flag");
        assertEquals("T 1", params.get("txnId"));
        assertEquals("SUCCESS", params.get("Status"));
        // "%20" decodes to a space, and a key without "=" maps to the empty string.
        assertEquals("", params.get("flag"));
    }
}

package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.model.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void logsInWithTheRegisteredPassword() throws Exception {
        Response<UserInfo> response = ApiClient.INSTANCE.getService()
                .login("test@fenlerel.com", "secret123", "android", "device-1", null).execute();
        assertTrue(AppUtils.isSuccessfulResponse(response));
        assertEquals("9876543210", response.body().phoneNo);
        assertNotNull(response.body().sessionKey);
    }

    @Test
    public void wrongPasswordAnswersWithTheErrorTheScreenShows() throws Exception {
        Response<UserInfo> response = ApiClient.INSTANCE.getService()
                .login("test@fenlerel.com", "wrong", "android", "device-1", null).execute();
        assertFalse(AppUtils.isSuccessfulResponse(response));
        assertNotNull(response.body().errorMessage);
    }
}

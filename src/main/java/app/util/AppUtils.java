/*
 * Static helpers for several jobs. They read and write string and long values in two private
 * preference files and check that a Retrofit response has a body with no error message. They also
 * convert and format paise, validate input, parse query strings, open the Play Store and turn
 * drawables into bitmaps or blur them.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * App-wide helpers: the signed-in user's and the app's preferences, API response checks,
 * money in paise, and small view and text helpers.
 */
public class AppUtils {

	private static final String USER_PREFS = "fenlerel_user";
	private static final String APP_PREFS = "fenlerel_app";

	/**
	 * Goes through the application context, so any Context passed in reaches the same file.
	 */
	private static SharedPreferences prefs(Context ctx, String name) {
		return ctx.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static String getUserPref(Context ctx, String key, String defaultValue) {
		return prefs(ctx, USER_PREFS).getString(key, defaultValue);
	}

	public static void setUserPref(Context ctx, String key, String value) {
		prefs(ctx, USER_PREFS).edit().putString(key, value).apply();
	}

	public static String getAppPref(Context ctx, String key, String defaultValue) {
		return prefs(ctx, APP_PREFS).getString(key, defaultValue);
	}

	public static void setAppPref(Context ctx, String key, String value) {
		prefs(ctx, APP_PREFS).edit().putString(key, value).apply();
	}

	public static long getAddressUpdateTime(Context ctx) {
		// A result of 0 means the time was never recorded; otherwise the value is epoch
		// milliseconds written by updateAddressUpdateTime.
		return prefs(ctx, USER_PREFS).getLong("addressUpdateTime", 0);
	}

	public static void updateAddressUpdateTime(Context ctx) {
		prefs(ctx, USER_PREFS).edit().putLong("addressUpdateTime", System.currentTimeMillis()).apply();
	}

	/** A response that came back with a body and no error message. */
	public static boolean isSuccessfulResponse(Response<?> response) {
		// Null responses, non-2xx responses and responses with no body all fail here before any
		// error field is read.
		if (response == null || !response.isSuccessful() || response.body() == null) {
			return false;
		}
		Object body = response.body();
		// Two different AbstractResPojo types are checked, and either one counts as success only
		// when its error message is null or empty. Any other body type passes on the HTTP result
		// alone.
		if (body instanceof com.fenlerel.app.res.pojos.AbstractResPojo) {
			return TextUtils.isEmpty(((com.fenlerel.app.res.pojos.AbstractResPojo) body).errorMessage);
		}
		if (body instanceof com.fenlerel.app.model.apiResponse.AbstractResPojo) {
			return TextUtils.isEmpty(((com.fenlerel.app.model.apiResponse.AbstractResPojo) body).getErrorMessage());
		}
		return true;
	}

	public static boolean isResponseValid(Response<?> response) {
		return isSuccessfulResponse(response);
	}

	/** Amounts travel in paise: 12345 shows as 123.45, 500 as 5. */
	public static String formatVersion(int paise) {
		// Whole rupees drop the decimals. For 500, 500 % 100 is 0, giving 500 / 100 = 5. For
		// 12345, the remainder is 45, so it goes through fromCents and prints 123.45.
		if (paise % 100 == 0) {
			return String.valueOf(paise / 100);
		}
		return String.format(Locale.US, "%.2f", fromCents(paise));
	}

	public static int toCents(float rupees) {
		// Math.round removes float error: 1.23f * 100 is only close to 123, and rounding makes it
		// exactly 123.
		return Math.round(rupees * 100);
	}

	public static float fromCents(int paise) {
		return paise / 100f;
	}

	public static String formatTwoDigits(long value) {
		return String.format(Locale.US, "%02d", value);
	}

	public static void setTextViewText(View parent, int id, String text) {
		((TextView) parent.findViewById(id)).setText(text);
	}

	public static CharSequence trimWhitespace(CharSequence text) {
		// Only trailing whitespace is cut. For example, "  ab \n" becomes "  ab", and the leading
		// spaces stay.
		int end = text.length();
		while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
			end--;
		}
		return text.subSequence(0, end);
	}

	public static boolean isValidEmail(String email) {
		return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}

	public static boolean isValidPhone(String phone) {
		// Requires exactly ten ASCII digits after trimming; a leading + or country code fails.
		return phone != null && phone.trim().matches("[0-9]{10}");
	}

	public static Map<String, String> parseQueryString(String query) {
		Map<String, String> params = new HashMap<>();
		if (TextUtils.isEmpty(query)) {
			return params;
		}
		// Each &-separated pair is decoded on its own. For example, "a=1&b&c=x%20y" yields a=1, b
		// with an empty value, and c="x y". A later duplicate key overwrites an earlier one.
		for (String pair : query.split("&")) {
			int idx = pair.indexOf('=');
			// A pair with a bad percent escape throws IllegalArgumentException and is skipped,
			// while the other pairs are kept.
			try {
				String key = URLDecoder.decode(idx < 0 ? pair : pair.substring(0, idx), "UTF-8");
				String value = idx < 0 ? "" : URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
				params.put(key, value);
			} catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
			}
		}
		return params;
	}

	public static void openPlayStore(Context ctx) {
		String pkg = ctx.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			ctx.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ctx.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + pkg))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables with no intrinsic size, such as a plain colour, report -1. The floor of 1
		// keeps createBitmap from rejecting them.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/** Blurs by scaling down and back up with filtering. */
	public static Bitmap blurBitmap(Context ctx, Bitmap bitmap) {
		// An 800x600 bitmap shrinks to 100x75 and is scaled back up to 800x600, and the filtering
		// smears the detail that was lost. The floor of 1 covers images narrower than 8 pixels.
		int width = Math.max(1, bitmap.getWidth() / 8);
		int height = Math.max(1, bitmap.getHeight() / 8);
		Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
		return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
	}
}

/*
 * Shows the full detail page for one offer passed in the launching intent, and routes taps to a
 * store visit, the store's cashback rates or the store page. onCreate fills the views once from
 * the offer. After that, the grab-deal button's label doubles as the screen state: "get coupon
 * code" means the description panel is shown, and "shop now" means the coupon panel is shown.
 * onClick, onBackPressed, showCoupon and showDescription all read or write that label to switch
 * between the two panels. The two store actions load data through enqueued network calls and act
 * only when their callbacks return.
 */
package com.fenlerel.app.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.ContextType;
import com.fenlerel.app.model.CashbackOffer;
import com.fenlerel.app.model.OfferItemInfo;
import com.fenlerel.app.res.pojos.GetStoreCashbackRatesRes;
import com.fenlerel.app.res.pojos.StoreInfoRes;
import com.squareup.picasso.Picasso;

import app.api.ApiClient;

import com.fenlerel.app.request.RequestOptionsBuilder;

import app.util.AppUtils;
import app.util.CleverTapHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferFullPageActivity extends AbstractPWActivity implements OnClickListener
{
	/**
	 * Read from the intent in onCreate and used by every click handler. onCreate finishes the
	 * activity when it is null, so later handlers can rely on it being set.
	 */
	private OfferItemInfo offerItem;
	/**
	 * Passed unchanged to openStoreVisitUrl as the context of the visit; it is null when the
	 * launching intent carries no such extra.
	 */
	private String clickContext;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_offer_full_page);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		offerItem = (OfferItemInfo) getIntent().getSerializableExtra("offerItemInfo");
		clickContext = getIntent().getStringExtra("clickContext");

		// Without an offer no view can be filled, so the user gets a toast and the activity
		// closes. The return stops the rest of onCreate from dereferencing the null item.
		if (offerItem == null)
		{
			Toast.makeText(this, R.string.msg_error_no_item_info, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		ImageView storeImage = (ImageView) findViewById(R.id.offer_store_image);
		TextView storeName = (TextView) findViewById(R.id.offer_store_name);
		TextView title = (TextView) findViewById(R.id.offer_title);
		TextView offerCategory = (TextView) findViewById(R.id.offer_store_category);
		TextView cashback = (TextView) findViewById(R.id.offer_cashback);
		TextView desc = (TextView) findViewById(R.id.offer_desc);

		Picasso.get().load(offerItem.logo).into(storeImage);
		storeName.setText(offerItem.storeName);
		title.setText(offerItem.title);
		offerCategory.setText(offerItem._getDisplayCategory());

		TextView tvViewAllRates = (TextView) findViewById(R.id.store_cashback_rates);
		tvViewAllRates.setOnClickListener(this);
		CashbackOffer cashbackOffer = offerItem.cashbackOffer;

		// A missing offer or a zero value hides both the cashback line and the rates link, so
		// cashbackTitle is only read when an offer with a nonzero value exists.
		if (cashbackOffer == null || cashbackOffer.value == 0)
		{
			// Do not show if no cashback offer
			cashback.setVisibility(View.GONE);
			tvViewAllRates.setVisibility(View.GONE);
		} else
		{
			cashback.setText(Html.fromHtml(offerItem.cashbackTitle));
			// The label depends on the title's wording: a title such as "Up to 5% Cashback" gives
			// the cashback-rates string, and a title without that exact, case-sensitive word gives
			// the reward-rates string.
			String rewardTxt = offerItem.cashbackTitle.contains("Cashback") ? getString(R.string.cashback_rates) : getString(R.string.reward_rates);
			tvViewAllRates.setText("View All " + offerItem.storeName + " " + rewardTxt);
		}

		desc.setText(AppUtils.trimWhitespace(HtmlCompat.fromHtml(offerItem.desc, HtmlCompat.FROM_HTML_MODE_COMPACT)));

		TextView tvViewAllOffer = (TextView) findViewById(R.id.store_view_all_offer);
		// The slug is kept as the view's tag so the click handler can read it back from the
		// clicked view.
		tvViewAllOffer.setTag(offerItem.storeSlug);
		tvViewAllOffer.setOnClickListener(this);
		tvViewAllOffer.setText("View All " + offerItem.storeName + " Offers");

		Button getCouponBtn = (Button) findViewById(R.id.offer_grab_deal_btn);
		getCouponBtn.setOnClickListener(this);
		// An offer with no coupon starts as "grab deal", which always sends the user to the store.
		// An offer with a coupon starts as "get coupon code", the label onClick checks before
		// revealing the code.
		getCouponBtn.setText(TextUtils.isEmpty(offerItem.coupon) ? R.string.grab_deal : R.string.get_coupun_code);
		boolean hasCouponCode = !TextUtils.isEmpty(offerItem.coupon);

		if (hasCouponCode)
		{
			// The coupon text is set only when a code exists, while the copy button's listener
			// below is attached either way.
			TextView coupon = (TextView) findViewById(R.id.offer_coupon_code);
			coupon.setText(offerItem.coupon);
		}
		findViewById(R.id.offer_copy_coupon_code).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				copyCouponCode();
			}
		});

	}

	/**
	 * Puts the offer's coupon on the system clipboard as plain text and confirms with a toast.
	 * Called from the copy button and from the first tap on the grab-deal button.
	 */
	private void copyCouponCode()
	{
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Coupon Code", offerItem.coupon);
		clipboard.setPrimaryClip(clip);

		Toast.makeText(this, R.string.msg_coupon_copied, Toast.LENGTH_LONG).show();
	}

	/**
	 * Brings back the description panel and resets the button label, which is the state onClick
	 * compares against.
	 */
	private void showDescription(Button getCouponBtn)
	{
		getCouponBtn.setText(R.string.get_coupun_code);
		findViewById(R.id.offer_desc_layout_container).setVisibility(View.VISIBLE);
		findViewById(R.id.offer_coupon_layout_container).setVisibility(View.GONE);
	}

	/**
	 * Swaps to the coupon panel and relabels the button "shop now". The next tap on it then falls
	 * through to the store visit, and a back press returns to the description.
	 */
	private void showCoupon(Button getCouponBtn)
	{
		getCouponBtn.setText(R.string.shop_now);
		findViewById(R.id.offer_desc_layout_container).setVisibility(View.GONE);
		findViewById(R.id.offer_coupon_layout_container).setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed()
	{
		// Default behavior will finish the offerfullpageactivity
		// Which we don't want if user is seeing the coupon code
		// In that case, we want to get to desc screen

		Button btn = (Button) findViewById(R.id.offer_grab_deal_btn);
		CharSequence currentText = btn.getText();
		CharSequence shopNowText = getText(R.string.shop_now);

		// The label comparison is the only state check; it uses the same string resource that
		// showCoupon writes.
		if (currentText.equals(shopNowText))
		{
			// Being shown coupon code
			// Switch to desc
			showDescription(btn);
		} else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();

		switch (id)
		{
			case R.id.offer_grab_deal_btn:
				Button btn = (Button) v;

				// With a coupon, the first tap only reveals and copies the code. Once the label
				// reads "shop now" the equality fails and control falls through to the store visit
				// below, as it does at once for offers without a coupon.
				if (!TextUtils.isEmpty(offerItem.coupon))
				{
					// Always show in the beginning
					// Until shop now button is clicked
					CharSequence getCouponText = getText(R.string.get_coupun_code);
					CharSequence currentText = btn.getText();

					if (currentText.equals(getCouponText))
					{
						// Show coupon code
						showCoupon(btn);
						copyCouponCode();
						trackEvent("Offer Detail Menu Item", "COUPON CODE COPY", "", "", "", "COUPON CODE COPY", offerItem.storeName, "", "", "");
						break;
					}
				}

				// The dialog is shown before openStoreVisitUrl, and the visit is then recorded in
				// CleverTap and analytics.
				showProgressDialog("Please wait while redirecting you to " + offerItem.storeName, true);
				openStoreVisitUrl(offerItem.storeSlug, offerItem.id, ContextType.OFFER_COUPONS, clickContext);

				//CleverTap
				CleverTapHelper.instance.recordStoreVisit(offerItem.storeName);

				// Analytics
				trackEvent("Visit Merchant Store", offerItem.title, "", "", "Offer Detail Page", "Offer", offerItem.storeName, "", "", "");

				break;

			case R.id.store_cashback_rates:
				trackEvent("Offer Detail Menu Item", "Cashback Rates", "", "", "", "REWARDRATES", offerItem.storeName, "", "", "");
				showProgressDialog(getString(R.string.loading), true);
				ApiClient.INSTANCE.getService().getStoreCashbackRates(offerItem.storeSlug, new RequestOptionsBuilder().toOptionMap(this)).enqueue(new Callback<GetStoreCashbackRatesRes>()
				{
					@Override
					public void onResponse(Call<GetStoreCashbackRatesRes> call, Response<GetStoreCashbackRatesRes> response)
					{
						// The dialog is hidden on every outcome. An unsuccessful response or an
						// empty body shows nothing else, and a failure is silent.
						hideProgressDialog();
						if (response.isSuccessful() && response.body() != null)
						{
							showCashbackRates(response.body().cashbackType, response.body().cashbackRates);
						}
					}

					@Override
					public void onFailure(Call<GetStoreCashbackRatesRes> call, Throwable t)
					{
						hideProgressDialog();
					}
				});
				break;

			case R.id.store_view_all_offer:

				trackEvent("View Store Detail", offerItem.storeName, "", "", "Offer Detail Page", "", offerItem.storeName, "", "", "");
				// Reads the slug stored as the tag in onCreate rather than the field.
				String storeSlug = (String) v.getTag();
				ApiClient.INSTANCE.getService().getStoreInfo(storeSlug, new RequestOptionsBuilder().toOptionMap(OfferFullPageActivity.this)).enqueue(new Callback<StoreInfoRes>()
				{
					@Override
					public void onResponse(Call<StoreInfoRes> call, Response<StoreInfoRes> response)
					{
						hideProgressDialog();

						// Only a successful response opens the store page, with the response body
						// passed as the store-info extra. Failures just hide the dialog.
						if (response.isSuccessful())
						{
							Intent intent = new Intent(OfferFullPageActivity.this, StorePageActivity.class);
							intent.putExtra(StorePageActivity.storeInfoKey, response.body());
							startActivity(intent);
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						}
					}

					@Override
					public void onFailure(Call<StoreInfoRes> call, Throwable t)
					{
						hideProgressDialog();
					}
				});
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		if (id == android.R.id.home)
		{
			// The activity finishes, and the item is still passed to the superclass, whose return
			// value is returned.
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The chat widget is initialised when this screen leaves the foreground and disabled again
		// in onResume, so it stays off while the offer page is visible.
		initChatWidget();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		disableChatWidget();
	}

	@Override
	public void finish()
	{
		super.finish();
	}
}

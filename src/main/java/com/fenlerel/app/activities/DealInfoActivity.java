/*
 * Shows a single deal passed in the launching Intent and sends the user on to its store. onCreate
 * reads the serialized deal and click context, fills the toolbar, images and texts, and wires the
 * visit button to open the store link and record the visit. The deal extra is required, as every
 * step reads its fields.
 */
package com.fenlerel.app.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.ContextType;
import com.fenlerel.app.model.DealInfo;
import com.squareup.picasso.Picasso;

import app.util.CleverTapHelper;

public class DealInfoActivity extends AbstractPWActivity {

	DealInfo deal;
	/**
	 * May be null when the extra is absent; passed on unchanged to openStoreVisitUrl.
	 */
	String clickContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_info);
		deal = (DealInfo) getIntent().getSerializableExtra("deal");
		clickContext = getIntent().getStringExtra("clickContext");

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(deal.storeName);

		// Each image loads only when its URL is set.
		if (!TextUtils.isEmpty(deal.thumbnail)) {
			Picasso.get().load(deal.thumbnail).into((ImageView) findViewById(R.id.deal_img));
		}
		if (!TextUtils.isEmpty(deal.logo)) {
			Picasso.get().load(deal.logo).into((ImageView) findViewById(R.id.deal_store_icon));
		}
		((TextView) findViewById(R.id.deal_title)).setText(deal.title);
		TextView priceView = findViewById(R.id.deal_price);
		TextView mrpView = findViewById(R.id.deal_mrp);
		// A subheading replaces the price pair and hides the MRP view; otherwise both show the rs
		// prefix, e.g. dealPrice 499 reads as that prefix, a space and 499, with the MRP struck
		// through.
		if (!TextUtils.isEmpty(deal.subHeading)) {
			priceView.setText(deal.subHeading);
			mrpView.setVisibility(View.GONE);
		} else {
			priceView.setText(getText(R.string.rs) + " " + deal.dealPrice);
			mrpView.setText(getText(R.string.rs) + " " + deal.mrp);
			// OR keeps the existing flags while adding strike-through.
			mrpView.setPaintFlags(mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		((TextView) findViewById(R.id.deal_cashback)).setText(deal.cashbackTitle);
		((TextView) findViewById(R.id.deal_details)).setText(deal.details);
		((TextView) findViewById(R.id.deal_steps)).setText(deal.steps == null ? "" : TextUtils.join("\n", deal.steps));

		findViewById(R.id.deal_visit).setOnClickListener(v -> {
			showProgressDialog("Please wait while redirecting you to " + deal.storeName, true);
			openStoreVisitUrl(deal.storeSlug, deal.id, ContextType.DEAL, clickContext);
			CleverTapHelper.instance.recordStoreVisit(deal.storeName);
			trackEvent("Visit Merchant Store", deal.title, "", "", "Deal Detail Page", "Deal", deal.storeName, "", "", "");
		});
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}

/*
 * Holds account figures as whole-number ints: pending and approved totals for cashback, rewards,
 * referral bonus and voucher cash, plus the paid amount. It also holds the payment history list,
 * the account banners and a string-to-string map of extra text for each payment type.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.BannerInfo;
import com.fenlerel.app.model.PaymentInfo;

import java.util.List;
import java.util.Map;

public class AccountInfoRes extends AbstractResPojo{
	
	public int pendingCashback;
	public int pendingReward;
	public int pendingReferralBouns;
	public int pendingVoucherCash;
	public int approvedCashback;
	public int approvedReward;
	public int approvedReferralBouns;
	public int approvedVoucherCash;
	public int paidAmount;
	public List<PaymentInfo> paymentDetails;
	public List<BannerInfo> accountBanners;
	public Map<String, String> paymentTypeExtraText;

	@Override
	public String toString() {
		// Lists every field in declaration order; the lists and the map print through their own
		// toString, and absent ones print as "null".
		return "{" +
				"pendingCashback= " + pendingCashback +
				", pendingReward= " + pendingReward +
				", pendingReferralBouns= " + pendingReferralBouns +
				", pendingVoucherCash= " + pendingVoucherCash +
				", approvedCashback= " + approvedCashback +
				", approvedReward= " + approvedReward +
				", approvedReferralBouns= " + approvedReferralBouns +
				", approvedVoucherCash= " + approvedVoucherCash +
				", paidAmount= " + paidAmount +
				", paymentDetails= " + paymentDetails +
				", accountBanners= " + accountBanners +
				", paymentTypeExtraText= " + paymentTypeExtraText +
				'}';
	}
}

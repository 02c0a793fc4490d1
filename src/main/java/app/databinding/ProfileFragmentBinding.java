/*
 * Declares the views of the account profile screen and the MyAccountViewModel they bind to,
 * leaving variable handling to a subclass. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and stores each view in a public final field. The views
 * are therefore fixed for the binding's lifetime and reachable without a lookup. Nothing here
 * inflates a layout or reads the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MyAccountViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

 public abstract class ProfileFragmentBinding extends ViewDataBinding {
  public final TextView userNameText;
  /**
   * Eight section cards; each has a matching icon field in the same order below.
   */
  public final ConstraintLayout profileCard;
  public final ConstraintLayout walletCard;
  public final ConstraintLayout paymentsCard;
  public final ConstraintLayout referralCard;
  public final ConstraintLayout kycCard;
  public final ConstraintLayout bankCard;
  public final ConstraintLayout settingsCard;
  public final ConstraintLayout logoutCard;
  /**
   * Guidelines are exposed like the other views but carry no content.
   */
  public final Guideline guidelineStart;
  public final Guideline guidelineEnd;
  /**
   * Icons follow the card order: profile, wallet, payments, referral, kyc, bank, settings, logout.
   */
  public final ImageView iconProfile;
  public final ImageView iconWallet;
  public final ImageView iconPayments;
  public final ImageView iconReferral;
  public final ImageView iconKyc;
  public final ImageView iconBank;
  public final ImageView iconSettings;
  public final ImageView iconLogout;
  public final NestedScrollView scrollView;
  public final CircleImageView profileImage;
  public final TextView phoneText;
  public final TextView emailText;
  public final TextView balanceText;
  public final TextView pointsText;
  /**
   * Title texts exist for seven cards; the profile card has no title field here.
   */
  public final TextView walletTitleText;
  public final TextView paymentsTitleText;
  public final TextView referralTitleText;
  public final TextView kycTitleText;
  public final TextView bankTitleText;
  public final TextView settingsTitleText;
  public final TextView logoutTitleText;
  public final TextView profileNameText;
  public final TextView memberSinceText;
  public final TextView referralCodeText;
  /**
   * Status texts exist only for the kyc and bank sections.
   */
  public final TextView kycStatusText;
  public final TextView bankStatusText;
  public final TextView versionText;
  public final TextView helpText;
  public final TextView aboutText;
  public final TextView termsText;
  public final TextView privacyText;
  public final TextView faqText;
  public final TextView contactText;
  public final TextView rateText;
  public final ConstraintLayout footerLayout;
  /**
   * Protected so subclasses can read it; it is null by default.
   */
  protected MyAccountViewModel mViewModel;

  /**
   * Arguments must arrive in exactly this order. Eight card ConstraintLayouts come in a row and
   * there are 25 TextViews, so a swapped argument of the same type still compiles and puts the
   * wrong view in a field.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userNameText, ConstraintLayout profileCard, ConstraintLayout walletCard,
      ConstraintLayout paymentsCard, ConstraintLayout referralCard, ConstraintLayout kycCard,
      ConstraintLayout bankCard, ConstraintLayout settingsCard, ConstraintLayout logoutCard,
      Guideline guidelineStart, Guideline guidelineEnd, ImageView iconProfile, ImageView iconWallet,
      ImageView iconPayments, ImageView iconReferral, ImageView iconKyc, ImageView iconBank,
      ImageView iconSettings, ImageView iconLogout, NestedScrollView scrollView,
      CircleImageView profileImage, TextView phoneText, TextView emailText, TextView balanceText,
      TextView pointsText, TextView walletTitleText, TextView paymentsTitleText,
      TextView referralTitleText, TextView kycTitleText, TextView bankTitleText,
      TextView settingsTitleText, TextView logoutTitleText, TextView profileNameText,
      TextView memberSinceText, TextView referralCodeText, TextView kycStatusText,
      TextView bankStatusText, TextView versionText, TextView helpText, TextView aboutText,
      TextView termsText, TextView privacyText, TextView faqText, TextView contactText,
      TextView rateText, ConstraintLayout footerLayout) {
    // The binding component, root and local field count go straight to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.userNameText = userNameText;
    this.profileCard = profileCard;
    this.walletCard = walletCard;
    this.paymentsCard = paymentsCard;
    this.referralCard = referralCard;
    this.kycCard = kycCard;
    this.bankCard = bankCard;
    this.settingsCard = settingsCard;
    this.logoutCard = logoutCard;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconProfile = iconProfile;
    this.iconWallet = iconWallet;
    this.iconPayments = iconPayments;
    this.iconReferral = iconReferral;
    this.iconKyc = iconKyc;
    this.iconBank = iconBank;
    this.iconSettings = iconSettings;
    this.iconLogout = iconLogout;
    this.scrollView = scrollView;
    this.profileImage = profileImage;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.balanceText = balanceText;
    this.pointsText = pointsText;
    this.walletTitleText = walletTitleText;
    this.paymentsTitleText = paymentsTitleText;
    this.referralTitleText = referralTitleText;
    this.kycTitleText = kycTitleText;
    this.bankTitleText = bankTitleText;
    this.settingsTitleText = settingsTitleText;
    this.logoutTitleText = logoutTitleText;
    this.profileNameText = profileNameText;
    this.memberSinceText = memberSinceText;
    this.referralCodeText = referralCodeText;
    this.kycStatusText = kycStatusText;
    this.bankStatusText = bankStatusText;
    this.versionText = versionText;
    this.helpText = helpText;
    this.aboutText = aboutText;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.faqText = faqText;
    this.contactText = contactText;
    this.rateText = rateText;
    this.footerLayout = footerLayout;
  }

  /**
   * Abstract here, so each subclass decides how the model is stored and when views are rebound.
   */
  public abstract void setViewModel(MyAccountViewModel viewModel);
}

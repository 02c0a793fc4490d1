/*
 * Abstract binding for one gift-card order row. It holds references to 18 views (13 TextViews,
 * three Guidelines and two ImageViews), plus a GiftcardInfo item and a GiftcardOrdersViewModel. A
 * concrete subclass supplies every view through the constructor and implements setGiftcardInfo.
 * Callers get an instance from the inflate helpers, which build the adapter_giftcard_orders
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.GiftcardOrdersViewModel;

import com.fenlerel.app.model.GiftcardInfo;

public abstract class GiftcardOrderItemBinding extends ViewDataBinding {
  public final TextView orderIdText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView amountText;

  /**
   * The three Guidelines hold no content of their own; they are layout anchors within the row.
   */
  public final Guideline topGuideline;

  public final Guideline middleGuideline;

  public final Guideline bottomGuideline;

  public final ImageView iconImageView;

  public final TextView detailsText;

  public final ImageView secondIconImageView;

  public final TextView cardNumberText;

  public final TextView cardPinText;

  public final TextView expiryText;

  public final TextView priceText;

  public final TextView balanceText;

  public final TextView codeText;

  public final TextView copyText;

  public final TextView noteText;

  /**
   * Protected state for the concrete subclass. This class declares a setter only for the item, not
   * for the view model.
   */
  protected GiftcardInfo mGiftcardInfo;

  protected GiftcardOrdersViewModel mGiftcardViewModel;

  /**
   * View parameters are positional and follow field order. Swapping two TextViews in the subclass
   * call still compiles but wires the wrong view.
   */
  protected GiftcardOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderIdText, TextView dateText, TextView statusText, TextView amountText,
      Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline,
      ImageView iconImageView, TextView detailsText, ImageView secondIconImageView,
      TextView cardNumberText, TextView cardPinText, TextView expiryText, TextView priceText,
      TextView balanceText, TextView codeText, TextView copyText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderIdText = orderIdText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.iconImageView = iconImageView;
    this.detailsText = detailsText;
    this.secondIconImageView = secondIconImageView;
    this.cardNumberText = cardNumberText;
    this.cardPinText = cardPinText;
    this.expiryText = expiryText;
    this.priceText = priceText;
    this.balanceText = balanceText;
    this.codeText = codeText;
    this.copyText = copyText;
    this.noteText = noteText;
  }

  /**
   * The subclass decides what storing the item does, such as whether it marks the binding dirty.
   */
  public abstract void setGiftcardInfo(GiftcardInfo giftcardInfo);

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater, so pass false when
   * the parent adds the view itself.
   */
  public static GiftcardOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftcardOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the binding the framework creates for adapter_giftcard_orders; if that layout produced
    // another binding type the cast would throw ClassCastException.
    return (GiftcardOrderItemBinding) ViewDataBinding.inflateInternal(inflater, com.fenlerel.app.R.layout.adapter_giftcard_orders, root, attachToRoot, component);
  }
}

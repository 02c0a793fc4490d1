/*
 * Holds typed, final references to every view of an order form layout, plus the view model that
 * the concrete binding reads from. Code using the binding can reach each view without looking it
 * up. A subclass such as OrderFormBinding finds the views once and hands them to the constructor
 * in a fixed argument order. It then drives updates from mViewModel. Every view field is assigned
 * exactly once in the constructor and is declared non-null, so callers may use them without null
 * checks once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CashBackIssueViewModel;

/**
 * Abstract because the binding logic lives in the concrete subclass: dirty tracking, click
 * dispatch and executeBindings. This level only fixes the view fields and the view model slot.
 */
public abstract class AbstractOrderFormBinding extends ViewDataBinding {
  @NonNull public final TextView button2;
  @NonNull public final AppCompatSpinner clickHistorySpinner;
  @NonNull public final ConstraintLayout constraintLayoutTop;
  @NonNull public final AppCompatSpinner couponUsedSpinner;
  @NonNull public final EditText etDeliveryCharges;
  @NonNull public final EditText etOrderId;
  @NonNull public final EditText etTotalAmountPaid;
  @NonNull public final EditText etYourMessage;
  @NonNull public final AppCompatSpinner genderSpinner;
  /**
   * In OrderFormBinding this image gets a click listener on a full rebind, and its clicks route
   * back through that subclass's callback dispatch.
   */
  @NonNull public final ImageView imageView2;
  @NonNull public final ImageView imageViewInfo;
  @NonNull public final AppCompatSpinner orderMediumSpinner;
  @NonNull public final AppCompatSpinner storeSpinner;
  @NonNull public final TextView textView39;
  @NonNull public final TextView textView40;
  @NonNull public final TextView textView41;
  /**
   * In OrderFormBinding this view shows the view model's date text and also gets the second click
   * listener.
   */
  @NonNull public final TextView textView42;
  @NonNull public final TextView textView43;
  @NonNull public final TextView textView45;
  @NonNull public final TextView tvChoosefile;
  @NonNull public final TextView tvClickHistoryId;
  @NonNull public final TextView tvCouponUsed;
  @NonNull public final TextView tvDash;
  @NonNull public final TextView tvDash2;
  @NonNull public final TextView tvDash5;
  @NonNull public final TextView tvDeliveryCharges;
  @NonNull public final TextView tvFileChosen;
  @NonNull public final TextView tvInfoFileSizeType;
  @NonNull public final TextView tvOrderId;
  @NonNull public final TextView tvOrderMedium;
  @NonNull public final TextView tvSubmit;
  @NonNull public final TextView tvUploadInvoiceAttachment;
  @NonNull public final TextView tvYourMessage;
  @NonNull public final TextView tvtotalAmountPaid;

  /**
   * Read by the subclass at bind time and on each click. Null is allowed: clicks then do nothing
   * and the bound date text receives null.
   */
  protected CashBackIssueViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   * Same-typed views, such as the many TextViews, would still compile if swapped in position but
   * would land in the wrong fields, so the argument order must stay aligned with the caller.
   */
  protected AbstractOrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button2, AppCompatSpinner clickHistorySpinner, ConstraintLayout constraintLayoutTop,
      AppCompatSpinner couponUsedSpinner, EditText etDeliveryCharges, EditText etOrderId,
      EditText etTotalAmountPaid, EditText etYourMessage, AppCompatSpinner genderSpinner,
      ImageView imageView2, ImageView imageViewInfo, AppCompatSpinner orderMediumSpinner,
      AppCompatSpinner storeSpinner, TextView textView39, TextView textView40, TextView textView41,
      TextView textView42, TextView textView43, TextView textView45,
      TextView tvChoosefile, TextView tvClickHistoryId, TextView tvCouponUsed, TextView tvDash,
      TextView tvDash2, TextView tvDash5, TextView tvDeliveryCharges, TextView tvFileChosen,
      TextView tvInfoFileSizeType, TextView tvOrderId, TextView tvOrderMedium, TextView tvSubmit,
      TextView tvUploadInvoiceAttachment, TextView tvYourMessage, TextView tvtotalAmountPaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.clickHistorySpinner = clickHistorySpinner;
    this.constraintLayoutTop = constraintLayoutTop;
    this.couponUsedSpinner = couponUsedSpinner;
    this.etDeliveryCharges = etDeliveryCharges;
    this.etOrderId = etOrderId;
    this.etTotalAmountPaid = etTotalAmountPaid;
    this.etYourMessage = etYourMessage;
    this.genderSpinner = genderSpinner;
    this.imageView2 = imageView2;
    this.imageViewInfo = imageViewInfo;
    this.orderMediumSpinner = orderMediumSpinner;
    this.storeSpinner = storeSpinner;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.tvChoosefile = tvChoosefile;
    this.tvClickHistoryId = tvClickHistoryId;
    this.tvCouponUsed = tvCouponUsed;
    this.tvDash = tvDash;
    this.tvDash2 = tvDash2;
    this.tvDash5 = tvDash5;
    this.tvDeliveryCharges = tvDeliveryCharges;
    this.tvFileChosen = tvFileChosen;
    this.tvInfoFileSizeType = tvInfoFileSizeType;
    this.tvOrderId = tvOrderId;
    this.tvOrderMedium = tvOrderMedium;
    this.tvSubmit = tvSubmit;
    this.tvUploadInvoiceAttachment = tvUploadInvoiceAttachment;
    this.tvYourMessage = tvYourMessage;
    this.tvtotalAmountPaid = tvtotalAmountPaid;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. The views themselves are
   * not touched until executeBindings runs.
   */
  public abstract void setViewModel(@Nullable CashBackIssueViewModel viewModel);
}

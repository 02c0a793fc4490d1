/*
 * Declares the spin screen's binding surface: 23 public final view references and a protected view
 * model. A subclass passes the views once through the constructor. SpinFragmentBindingImpl
 * supplies setViewModel and does the binding, reading mViewModel during each bind pass and on
 * clicks. getViewModel returns whatever was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SpinWheelViewModel;

public abstract class SpinFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout cl2;

  public final ConstraintLayout cl3;

  public final View emptyView;

  public final Guideline gd1;

  public final Guideline guideline;

  public final ConstraintLayout spinLayout;

  public final ImageView spinMainBg;

  public final CardView spinButtonCard;

  public final TextView spinButton;

  public final ImageView centerCircle;

  public final CardView spinStatusTextCard;

  public final ImageView spinLogo;

  public final RecyclerView wins;

  public final TextView myspins;

  public final TextView spinsLeft;

  public final RecyclerView tncs;

  public final ConstraintLayout layoutPrize;

  public final TextView myspins2;

  public final TextView totalSpins;

  public final ImageView toptxt3;

  public final ConstraintLayout layoutWheel;

  public final TextView spinStatusText;

  public final TextView textViewYourPrize;

  /**
   * Null until setViewModel runs. The implementation's bind pass and click handler both read it
   * and treat null as no model: tiers and texts fall back, and taps are ignored.
   */
  protected SpinWheelViewModel mViewModel;

  /**
   * SpinFragmentBindingImpl casts its slots in exactly this order; for example, slot 13 becomes
   * cl2 and slot 24 becomes textViewYourPrize. Reordering parameters here means reordering those
   * casts too.
   */
  protected SpinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl2, ConstraintLayout cl3, View emptyView, Guideline gd1,
      Guideline guideline, ConstraintLayout spinLayout, ImageView spinMainBg,
      CardView spinButtonCard, TextView spinButton, ImageView centerCircle,
      CardView spinStatusTextCard, ImageView spinLogo, RecyclerView wins,
      TextView myspins, TextView spinsLeft, RecyclerView tncs,
      ConstraintLayout layoutPrize, TextView myspins2, TextView totalSpins,
      ImageView toptxt3, ConstraintLayout layoutWheel, TextView spinStatusText,
      TextView textViewYourPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.emptyView = emptyView;
    this.gd1 = gd1;
    this.guideline = guideline;
    this.spinLayout = spinLayout;
    this.spinMainBg = spinMainBg;
    this.spinButtonCard = spinButtonCard;
    this.spinButton = spinButton;
    this.centerCircle = centerCircle;
    this.spinStatusTextCard = spinStatusTextCard;
    this.spinLogo = spinLogo;
    this.wins = wins;
    this.myspins = myspins;
    this.spinsLeft = spinsLeft;
    this.tncs = tncs;
    this.layoutPrize = layoutPrize;
    this.myspins2 = myspins2;
    this.totalSpins = totalSpins;
    this.toptxt3 = toptxt3;
    this.layoutWheel = layoutWheel;
    this.spinStatusText = spinStatusText;
    this.textViewYourPrize = textViewYourPrize;
  }

  /**
   * In SpinFragmentBindingImpl this stores the model, marks dirty bit 0x40 and requests a rebind.
   */
  public abstract void setViewModel(SpinWheelViewModel viewModel);

  /**
   * Returns null before any setViewModel call.
   */
  public SpinWheelViewModel getViewModel() {
    return mViewModel;
  }
}

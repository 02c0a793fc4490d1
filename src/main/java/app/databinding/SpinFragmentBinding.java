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

  public final ImageView imageViewMainBg;

  public final CardView cardSpinBtn;

  public final TextView textViewSpinBtn;

  public final ImageView imageViewSpinAction;

  public final CardView cardSpinStatus;

  public final ImageView imageViewSpinWheel;

  public final RecyclerView recyclerViewOne;

  public final TextView textViewSpinsLeftLabel;

  public final TextView textViewSpinsLeft;

  public final RecyclerView recyclerViewTodays;

  public final ConstraintLayout layoutPrize;

  public final TextView textViewTodaysSpinsLabel;

  public final TextView textViewTotalSpins;

  public final ImageView imageViewPrize;

  public final ConstraintLayout layoutWheel;

  public final TextView textViewSpinMessage;

  public final TextView textViewYourPrize;

  protected SpinWheelViewModel mViewModel;

  protected SpinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl2, ConstraintLayout cl3, View emptyView, Guideline gd1,
      Guideline guideline, ConstraintLayout spinLayout, ImageView imageViewMainBg,
      CardView cardSpinBtn, TextView textViewSpinBtn, ImageView imageViewSpinAction,
      CardView cardSpinStatus, ImageView imageViewSpinWheel, RecyclerView recyclerViewOne,
      TextView textViewSpinsLeftLabel, TextView textViewSpinsLeft, RecyclerView recyclerViewTodays,
      ConstraintLayout layoutPrize, TextView textViewTodaysSpinsLabel, TextView textViewTotalSpins,
      ImageView imageViewPrize, ConstraintLayout layoutWheel, TextView textViewSpinMessage,
      TextView textViewYourPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.emptyView = emptyView;
    this.gd1 = gd1;
    this.guideline = guideline;
    this.spinLayout = spinLayout;
    this.imageViewMainBg = imageViewMainBg;
    this.cardSpinBtn = cardSpinBtn;
    this.textViewSpinBtn = textViewSpinBtn;
    this.imageViewSpinAction = imageViewSpinAction;
    this.cardSpinStatus = cardSpinStatus;
    this.imageViewSpinWheel = imageViewSpinWheel;
    this.recyclerViewOne = recyclerViewOne;
    this.textViewSpinsLeftLabel = textViewSpinsLeftLabel;
    this.textViewSpinsLeft = textViewSpinsLeft;
    this.recyclerViewTodays = recyclerViewTodays;
    this.layoutPrize = layoutPrize;
    this.textViewTodaysSpinsLabel = textViewTodaysSpinsLabel;
    this.textViewTotalSpins = textViewTotalSpins;
    this.imageViewPrize = imageViewPrize;
    this.layoutWheel = layoutWheel;
    this.textViewSpinMessage = textViewSpinMessage;
    this.textViewYourPrize = textViewYourPrize;
  }

  public abstract void setViewModel(SpinWheelViewModel viewModel);
}

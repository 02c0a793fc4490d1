/*
 * Binding for a prize row that has no data variables, only references to its ConstraintLayout,
 * guideline and two TextViews. The static inflate methods build it from the adapter_spinner_wins
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.R;

public abstract class SpinnerWinItemBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout rowLayout;
  @NonNull public final Guideline gd1;
  @NonNull public final TextView prizeNameText;
  @NonNull public final TextView indexText;

  protected SpinnerWinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rowLayout, Guideline gd1, TextView prizeNameText, TextView indexText) {
    // Passes the root view and local field count up to ViewDataBinding before storing the row's
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.gd1 = gd1;
    this.prizeNameText = prizeNameText;
    this.indexText = indexText;
  }

  @NonNull
  public static SpinnerWinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerWinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_spinner_wins and returns its binding cast to this type. attachToRoot
    // behaves as in LayoutInflater.inflate.
    return ViewDataBinding.<SpinnerWinItemBinding>inflateInternal(inflater, R.layout.adapter_spinner_wins, root, attachToRoot, component);
  }
}

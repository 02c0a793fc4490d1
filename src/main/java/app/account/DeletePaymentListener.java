/*
 * Handles a row's delete icon. If addMenu is expanded it only collapses it. Otherwise it asks for
 * confirmation: the delete button runs DeleteConfirmListener with this listener's adapter and
 * position, and cancel just closes the dialog.
 */
package app.account;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenlerel.app.R;

class DeletePaymentListener implements View.OnClickListener {

    final AccountOverviewFragment.PaymentAdapter adapter;
    /**
     * Fixed when the row is bound, so it can point past the end after entries are removed.
     */
    final int position;

    DeletePaymentListener(AccountOverviewFragment.PaymentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.fragment.addMenu.isExpanded()) {
            adapter.fragment.addMenu.collapse();
            return;
        }
        new AlertDialog.Builder(adapter.fragment.getContext()).setTitle(adapter.fragment.getResources().getString(
                R.string.delete_confirmation_text)).setPositiveButton(adapter.fragment.getResources().getString(R.string.delete), new DeleteConfirmListener(this))
                .setNegativeButton(adapter.fragment.getResources().getString(R.string.cancel), null).show();
    }

}

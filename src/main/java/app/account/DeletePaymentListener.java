package app.account;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenlerel.app.R;

class DeletePaymentListener implements View.OnClickListener {

    final AccountOverviewFragment.PaymentAdapter adapter;
    final int position;

    DeletePaymentListener(AccountOverviewFragment.PaymentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.fragment.addMenu.u()) {
            adapter.fragment.addMenu.m();
            return;
        }
        new AlertDialog.Builder(adapter.fragment.getContext()).s(adapter.fragment.getResources().getString(
                R.string.delete_confirmation_text)).p(adapter.fragment.getResources().getString(R.string.delete), new DeleteConfirmListener(this))
                .k(adapter.fragment.getResources().getString(R.string.cancel), null).u();
    }

}

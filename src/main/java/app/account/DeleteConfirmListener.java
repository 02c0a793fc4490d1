/*
 * Runs when the delete confirmation is accepted. It rechecks that the stored row position still
 * exists in the fragment's paymentDetails. It then sends updatePaymentInfo with that entry's type,
 * name and number, plus the flag true, and passes the result to DeleteResponseCallback.
 */
package app.account;

import android.content.DialogInterface;

import app.api.ApiClient;
import com.fenlerel.app.model.PaymentInfo;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeletePaymentListener paymentListener;

    DeleteConfirmListener(DeletePaymentListener listener) {
        this.paymentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Whether the position is past the end or the entry there is null, the list is rebound and
        // no request is sent.
        if(paymentListener.position >= paymentListener.adapter.fragment.accountInfo.paymentDetails.size() || paymentListener.adapter.fragment.accountInfo.paymentDetails.get(paymentListener.position) == null) {
            paymentListener.adapter.notifyDataSetChanged();
            return;
        }


        ApiClient.INSTANCE.getService().updatePaymentInfo(new PaymentInfo(paymentListener.adapter.fragment.accountInfo.paymentDetails.get(paymentListener.position).accountType,
                paymentListener.adapter.fragment.accountInfo.paymentDetails.get(paymentListener.position).accountTypeName,
                paymentListener.adapter.fragment.accountInfo.paymentDetails.get(paymentListener.position).accountNumber
                , null, null, null, null, null).toOptionMap(paymentListener.adapter.fragment.getContext()), true).enqueue(new DeleteResponseCallback(this));
    }
}

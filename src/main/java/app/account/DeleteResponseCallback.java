/*
 * Completes a delete. On a successful HTTP response it removes the entry at the stored position
 * from the fragment's paymentDetails and rebinds the list. The response body is never read, and
 * unsuccessful responses or failures change nothing.
 */
package app.account;

import com.fenlerel.app.res.pojos.AccountInfoRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteResponseCallback implements Callback<AccountInfoRes> {

    final DeleteConfirmListener confirmListener;

    DeleteResponseCallback(DeleteConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onResponse(Call<AccountInfoRes> call, Response<AccountInfoRes> response) {
        if(response.isSuccessful()) {
            // Guards against a list that has shrunk since binding. For example, position 2 with
            // only 2 entries left removes nothing.
            if(confirmListener.paymentListener.adapter.fragment.accountInfo.paymentDetails != null && confirmListener.paymentListener.adapter.fragment.accountInfo.paymentDetails.size() > confirmListener.paymentListener.position) {
                confirmListener.paymentListener.adapter.fragment.accountInfo.paymentDetails.remove(confirmListener.paymentListener.position);
                confirmListener.paymentListener.adapter.notifyDataSetChanged();
            }


        }

    }

    @Override
    public void onFailure(Call<AccountInfoRes> call, Throwable t) {

    }
}

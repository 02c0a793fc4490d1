/*
 * Lists the user's transactions, starting with the first page passed in the arguments and
 * appending later pages fetched from the API as the list scrolls. onCreateView takes the list from
 * the argument bundle, TransactionAdapter binds rows from the transactions field, and an
 * EndlessScrollListener calls loadTransactions with growing page indexes until endReached is set.
 * When the first page is empty, an empty-state view is shown and neither adapter nor pagination is
 * set up.
 */
package app.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.TransactionState;
import com.fenlerel.app.model.TransactionInfo;
import com.fenlerel.app.res.pojos.TransactionsInfoRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.EndlessScrollListener;
import app.util.PaginationConstants;
import com.fenlerel.app.request.RequestOptionsBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentTransactionsFragment extends BaseFragment {
    private TransactionAdapter adapter;
    private RecyclerView recyclerView;
    private List<TransactionInfo> transactions = new ArrayList<>();
    /**
     * Set once a page comes back short or a request fails; after that onLoadMore sends no further
     * requests.
     */
    boolean endReached;

    /**
     * Requests one page starting at pageIndex * pageSize; with a pageSize of 10, page 2 asks for
     * items 20 to 29. The results are appended to transactions and the adapter is refreshed.
     */
    private void loadTransactions(int pageIndex){
        ApiClient.INSTANCE.getService()
                .getRecentTransactions(pageIndex * PaginationConstants.pageSize, PaginationConstants.pageSize, new RequestOptionsBuilder().toOptionMap(getContext()))
                .enqueue(new Callback<TransactionsInfoRes>() {
                    @Override
                    public void onResponse(Call<TransactionsInfoRes> call, Response<TransactionsInfoRes> response) {
                        if (response.isSuccessful()){
                            // A page shorter than pageSize means the server has nothing beyond it.
                            endReached = response.body().transactions.size() < PaginationConstants.pageSize;
                            transactions.addAll(response.body().transactions);
                            adapter.notifyDataSetChanged();
                        }
                        else{
                            // Errors end pagination instead of retrying, so a failed page is not
                            // requested again while this fragment lives.
                            endReached = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactionsInfoRes> call, Throwable t) {
                        endReached = true;
                    }
                });
    }
    /**
     * The response is stored under transactionInfo, the key read back by onCreateView and
     * getItemCount.
     */
    public static RecentTransactionsFragment newInstance(TransactionsInfoRes transactionsInfoRes) {
        RecentTransactionsFragment f = new RecentTransactionsFragment();
        Bundle args = new Bundle();
        args.putSerializable("transactionInfo", transactionsInfoRes);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.recent_transactions, container, false);
        Bundle bundle = getArguments();
        TransactionsInfoRes transactionsInfoRes = (TransactionsInfoRes) bundle.getSerializable("transactionInfo");
        // From here transactions refers to the list taken from the arguments, and later pages are
        // appended to it.
        transactions = transactionsInfoRes.transactions;
        recyclerView = root.findViewById(R.id.recent_transaction_list);
        if (transactions.size() == 0) {
            root.findViewById(R.id.no_trans).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.no_trans).setVisibility(View.GONE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new TransactionAdapter();
            recyclerView.setAdapter(adapter);
            // Pagination is attached only when there is a first page to scroll.
            attachPagination(recyclerView, layoutManager);
        }
        return root;
    }

    private void attachPagination(RecyclerView recyclerView, final LinearLayoutManager layoutManager){
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageIndex, int totalItemsCount, RecyclerView view) {
                if (endReached) return;
                loadTransactions(pageIndex);
            }
        });
    }
    @Override
    public String getScreenName() {
        return "RecentTransactionFragment";
    }


    class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
        /**
         * Created once per adapter and reused for every row; it formats the day, the short month
         * name in the default locale, and the year.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");

        @Override
        public void onBindViewHolder(TransactionViewHolder holder, int position) {
            TransactionInfo transactionInfo = transactions.get(position);
            int colorId;
            // APPROVED rows are green, CANCELLED rows gray, and any other state uses the accent
            // color; the same color goes to the state name, the credit value and the symbol.
            if (TransactionState.APPROVED.equals(transactionInfo.state)) {
                colorId = R.color.light_green;
            } else if (TransactionState.CANCELLED.equals(transactionInfo.state)) {
                colorId = R.color.gray;
            } else {
                colorId = R.color.colorAccent;
            }
            holder.stateTextView.setText(transactionInfo.state.name());
            holder.stateValueView.setText(AppUtils.formatVersion(transactionInfo.creditAmount));
            holder.stateTextView.setTextColor(getResources().getColor(colorId));
            holder.stateValueView.setTextColor(getResources().getColor(colorId));
            holder.symbolView.setTextColor(getResources().getColor(colorId));
            // An orderAmount of 0 is shown as NA rather than as a zero price.
            String orderHistory = transactionInfo.orderAmount == 0 ? "Amount:" + " NA" : "Amount:" + getResources().getString(R.string.rs) + AppUtils.formatVersion(transactionInfo.orderAmount);
            if (TextUtils.isEmpty(transactionInfo.approvalDate)) {
                holder.approvalDateView.setVisibility(View.GONE);
            } else {
                holder.approvalDateView.setVisibility(View.VISIBLE);
                holder.approvalDateView.setText("(" + getString(R.string.approved_by) + " " + transactionInfo.approvalDate + ")");
            }
            holder.amountView.setText(orderHistory);
            holder.storeNameView.setText(transactionInfo.storeName + " (" + dateFormat.format(new Date(transactionInfo.transactionDate)) + ")");
            holder.transactionIdView.setText(transactionInfo.storeVisitorId.toString());
        }

        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.row_item_recent_transaction, parent, false);
            return new TransactionViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The row count comes from the list held in the arguments, not from the transactions
            // field, and is 0 when no response was passed.
            return getArguments().getSerializable("transactionInfo")!=null?((TransactionsInfoRes) getArguments().getSerializable("transactionInfo")).transactions.size():0;
        }

        /**
         * Holds the row's views, found once when the row is created, so binding does not search
         * the layout again.
         */
        public class TransactionViewHolder extends RecyclerView.ViewHolder {

            TextView storeNameView;
            TextView transactionIdView;
            TextView amountView;
            TextView stateValueView;
            TextView stateTextView;
            TextView symbolView;
            TextView approvalDateView;

            public TransactionViewHolder(View itemView) {
                super(itemView);
                storeNameView = (TextView) itemView.findViewById(R.id.store_name);
                transactionIdView = (TextView) itemView.findViewById(R.id.transaction_id);
                amountView = (TextView) itemView.findViewById(R.id.transaction_value);
                stateValueView = (TextView) itemView.findViewById(R.id.state_value);
                stateTextView = (TextView) itemView.findViewById(R.id.state_text);
                symbolView = (TextView) itemView.findViewById(R.id.symbol);
                approvalDateView = (TextView) itemView.findViewById(R.id.state_approved_by_date);
            }
        }
    }
}

/*
 * Shows active vouchers as rows of title, code and expiry date. Taps on terms or remove go to a
 * VoucherActionListener along with the voucher and its row position. The adapter keeps the
 * caller's list reference rather than a copy, so the caller must notify it after changing that
 * list. A null list shows as no rows.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.ActiveVoucherInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    private final List<ActiveVoucherInfo> vouchers;
    private final VoucherActionListener listener;

    public VoucherAdapter(List<ActiveVoucherInfo> vouchers, VoucherActionListener listener) {
        this.vouchers = vouchers;
        this.listener = listener;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_cashback_voucher, parent, false));
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        final ActiveVoucherInfo voucher = vouchers.get(position);
        // The position is captured at bind time and stays as bound until this row is bound again.
        final int index = position;
        holder.titleView.setText(voucher.title);
        holder.codeView.setText(voucher.voucherCode);
        // expiry is read as epoch milliseconds and printed as day, short month name and four-digit
        // year, using the device's default locale and time zone. A new formatter is made on each
        // bind.
        holder.expiryView.setText(new SimpleDateFormat("dd MMM yyyy").format(new Date(voucher.expiry)));
        holder.termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewTerms(voucher, index);
            }
        });
        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemoveVoucher(voucher, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called on it.
        return vouchers == null ? 0 : vouchers.size();
    }

    /**
     * Receives row taps. Both calls carry the bound voucher and the position captured when the row
     * was bound.
     */
    public interface VoucherActionListener {
        void onViewTerms(ActiveVoucherInfo voucher, int position);

        void onRemoveVoucher(ActiveVoucherInfo voucher, int position);
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView codeView;
        TextView expiryView;
        View termsView;
        View removeView;

        VoucherViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.voucher_title);
            codeView = itemView.findViewById(R.id.voucher_code);
            expiryView = itemView.findViewById(R.id.expiry_value);
            termsView = itemView.findViewById(R.id.voucher_terms);
            removeView = itemView.findViewById(R.id.remove_voucher);
        }
    }
}

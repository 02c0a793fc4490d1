/*
 * Shows sale dates as a row of day and month chips. The selection lives in the listener: bind asks
 * getSelectedIndex which chip gets the selected background. On tap, the holder reports the sale id
 * and position through onDateClick. After the selection changes, the caller must rebind the rows
 * for the highlight to move.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.res.pojos.GetCashbackSaleRes;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RaceDateAdapter extends RecyclerView.Adapter<RaceDateAdapter.DateViewHolder> {

    List<GetCashbackSaleRes> dates;

    DateSelectionListener listener;

    public RaceDateAdapter(List<GetCashbackSaleRes> dates,DateSelectionListener listener){
        this.dates = dates;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RaceDateAdapter.DateViewHolder holder, int position) {

        GetCashbackSaleRes getCashbackSaleRes = dates.get(position);
        Calendar calendar = Calendar.getInstance();
        // startTime is epoch milliseconds and is turned into a calendar in the device's time zone.
        calendar.setTimeInMillis(getCashbackSaleRes.startTime);

        // Locale.ENGLISH keeps the short month name in English, e.g. "Jan".
        String month= calendar.getDisplayName(Calendar.MONTH,Calendar.SHORT, Locale.ENGLISH);
        String date= String.valueOf(calendar.get(Calendar.DATE));

        holder.dayView.setText(date);
        holder.monthView.setText(month);
        // Stores the sale's id, not a formatted date, and it is passed as the date argument on
        // click.
        holder.date = getCashbackSaleRes.id;
        holder.position = position;

        // Both branches set a background, so a recycled chip never keeps an old highlight.
        if(listener.getSelectedIndex()==position){
            holder.monthView.setBackgroundResource(R.drawable.race_winner_date_month_bg_selected);
        }else {
            holder.monthView.setBackgroundResource(R.drawable.race_winner_date_month_bg);
        }
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_list_item,parent,false);
        return new DateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * getSelectedIndex is asked during bind and must return a position, or -1-style values that
     * match no row.
     */
    public interface DateSelectionListener{
        int getSelectedIndex();
        void onDateClick(String date, int position);
    }

    class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView monthView,dayView;
        String date;
        int position;

        public DateViewHolder(View itemView) {
            super(itemView);

            monthView = itemView.findViewById(R.id.date_list_month);
            dayView = itemView.findViewById(R.id.date_list_date);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is used without a null check, so the adapter needs a non-null listener.
            listener.onDateClick(date,position);
        }
    }
}

/*
 * Shows past giveaway sales as a horizontal row of dates above a vertical list of winners.
 * onCreate requests past sales with id 0. The reply fills the date row and the latest winners, or
 * shows an empty or error state inside progressLayout. Tapping a date stores its index in
 * selectedIndex, redraws the date row and fetches that sale's winners, which replace the rows of
 * the shared WinnersAdapter in place. The winners adapter and the date row's adapter are both set
 * in showPastSales, so no date can be tapped before the winners adapter exists.
 */
package com.fenlerel.app.activities;

import adapters.RaceDateAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.Gender;
import com.fenlerel.app.res.pojos.GetPastCshbackSalesRes;
import com.fenlerel.app.res.pojos.SaleWinnerInfo;
import com.fenlerel.app.res.pojos.SaleWinnersRes;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import com.fenlerel.app.request.RequestOptionsBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaceWinnersList extends AbstractPWActivity implements RaceDateAdapter.DateSelectionListener {

    private RecyclerView dateList;
    private RecyclerView winnersList;
    private View pastWinnersLayout;
    private View noWinnersView;
    private View progressLayout;
    private View noSaleWinnerView;
    private View progressBar;
    /**
     * Index of the tapped date, exposed through getSelectedIndex; it is 0 before any tap.
     */
    private int selectedIndex;
    /**
     * Created in showPastSales; showLatestWinners edits its winners list in place rather than
     * replacing the adapter.
     */
    WinnersAdapter winnersAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_race_winners);

        getSupportActionBar().setTitle("Past Giveaway Winners");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pastWinnersLayout = findViewById(R.id.layout_past_winner_list);

        dateList = (RecyclerView) pastWinnersLayout.findViewById(R.id.date_list);
        dateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        winnersList = (RecyclerView) pastWinnersLayout.findViewById(R.id.winners_list);
        winnersList.setLayoutManager(new LinearLayoutManager(this));
        noWinnersView  = findViewById(R.id.no_winner_list);

        progressLayout = findViewById(R.id.progress_layout);
        noSaleWinnerView = progressLayout.findViewById(R.id.no_sale_winner);
        progressBar = progressLayout.findViewById(R.id.progress_bar);

        // 0 is passed as the sale id for this first request.
        loadPastSales(0);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadPastSales(int sale_id){
        Call<GetPastCshbackSalesRes> pastSalesReq = ApiClient.INSTANCE.getService().getPastSales(sale_id, new RequestOptionsBuilder().toOptionMap(this));
        pastSalesReq.enqueue(new Callback<GetPastCshbackSalesRes>() {
            @Override
            public void onFailure(Call<GetPastCshbackSalesRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                noSaleWinnerView.setVisibility(View.VISIBLE);
                showToast(getString(R.string.msg_error_network));
            }

            @Override
            public void onResponse(Call<GetPastCshbackSalesRes> call, Response<GetPastCshbackSalesRes> response) {

                // The spinner is hidden on every outcome; progressLayout then either stays up with
                // the no-sale view or gives way to the lists.
                progressBar.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    // An empty pastSales list is shown the same way as an unsuccessful reply:
                    // progressLayout with the no-sale view.
                    if(response.body().pastSales.isEmpty()){
                        progressLayout.setVisibility(View.VISIBLE);
                        noSaleWinnerView.setVisibility(View.VISIBLE);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        pastWinnersLayout.setVisibility(View.VISIBLE);
                        showPastSales(response.body());
                    }
                } else {
                    progressLayout.setVisibility(View.VISIBLE);
                    noSaleWinnerView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void showPastSales(GetPastCshbackSalesRes pastSalesRes){
        dateList.setAdapter(new RaceDateAdapter(pastSalesRes.pastSales, this));
        // A null latestWinners becomes a fresh empty ArrayList, so showLatestWinners can later
        // clear and refill it.
        winnersAdapter = new WinnersAdapter(pastSalesRes.latestWinners == null ? new ArrayList<SaleWinnerInfo>() : pastSalesRes.latestWinners);
        winnersList.setAdapter(winnersAdapter);
        // Only the empty-winners view is switched on here; winnersList keeps its visibility until
        // showLatestWinners toggles both.
        if(pastSalesRes.latestWinners == null || pastSalesRes.latestWinners.isEmpty()){
            noWinnersView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fetches one sale's winners. An unsuccessful reply or a missing body gets the same
     * network-error toast as a failure, and the current list is left as it is.
     */
    private void loadSaleWinners(String sale_id){
        Call<SaleWinnersRes> saleWinnersReq = ApiClient.INSTANCE.getService().getSaleWinners(sale_id, new RequestOptionsBuilder().toOptionMap(this));
        saleWinnersReq.enqueue(new Callback<SaleWinnersRes>() {
            @Override
            public void onFailure(Call<SaleWinnersRes> call, Throwable t) {

                showToast(getString(R.string.msg_error_network));
            }

            @Override
            public void onResponse(Call<SaleWinnersRes> call, Response<SaleWinnersRes> response) {
                SaleWinnersRes winnersRes = response.body();
                if(!response.isSuccessful() || winnersRes == null){
                    showToast(getString(R.string.msg_error_network));
                    return;
                }
                showLatestWinners(winnersRes.winners);

            }
        });
    }

    private void showLatestWinners(List<SaleWinnerInfo> saleWinnerInfoList){
        // Clears first so that a null or empty result leaves no rows from the previously selected
        // date.
        winnersAdapter.winners.clear();
        if(saleWinnerInfoList == null || saleWinnerInfoList.isEmpty()){
            noWinnersView.setVisibility(View.VISIBLE);
            winnersList.setVisibility(View.GONE);
        } else {
            noWinnersView.setVisibility(View.GONE);
            winnersList.setVisibility(View.VISIBLE);
            winnersAdapter.winners.addAll(saleWinnerInfoList);
        }

        // Needed because the list object was changed in place rather than replaced.
        winnersAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDateClick(String saleId, int index) {
        // The index is stored before the date row is notified, so any rebind sees the new value
        // through getSelectedIndex.
        selectedIndex = index;
        dateList.getAdapter().notifyDataSetChanged();
        loadSaleWinners(saleId);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }


    private class WinnersAdapter extends RecyclerView.Adapter<WinnerViewHolder> {
        List<SaleWinnerInfo> winners;

        public WinnersAdapter(List<SaleWinnerInfo> winnerList) {
            this.winners = winnerList;
        }

        @Override
        public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(RaceWinnersList.this);
            View view = inflater.inflate(R.layout.row_item_winner_list, parent, false);
            return new WinnerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(WinnerViewHolder holder, int position) {

            SaleWinnerInfo winnerInfo = winners.get(position);
            holder.nameText.setText(winnerInfo.name);
            holder.cityText.setText(winnerInfo.extraInfo);
            // Without a picture URL, a placeholder is chosen by gender: a case-insensitive match
            // with MALE gives the male icon, and anything else, including null, gives the female
            // one.
            if(!TextUtils.isEmpty(winnerInfo.pic))
                Picasso.get().load(winnerInfo.pic).into(holder.userImage);
            else
                holder.userImage.setImageResource(Gender.MALE.name().equalsIgnoreCase(winnerInfo.gender) ? R.drawable.ic_user_male : R.drawable.ic_user_female);

           if(winnerInfo.wonItem != null){
               holder.wonItemImage.setVisibility(View.VISIBLE);
               // The won-item ids INR_100, INR_500 and INR_1000 each map to their own image.
               if(winnerInfo.wonItem.id.equals("INR_100")){
                   holder.wonItemImage.setImageResource(R.mipmap.rs100);
               } else if(winnerInfo.wonItem.id.equals("INR_500")) {
                   holder.wonItemImage.setImageResource(R.mipmap.rs500);
               } else if(winnerInfo.wonItem.id.equals("INR_1000")){
                   holder.wonItemImage.setImageResource(R.mipmap.rs1000);
               }
           } else {
               holder.wonItemImage.setVisibility(View.GONE);
           }

        }

        @Override
        public int getItemCount() {
            return winners.size();
        }
    }

    /**
     * Holds the four views of row_item_winner_list, looked up once per created row.
     */
    private class WinnerViewHolder extends RecyclerView.ViewHolder {

        ImageView userImage;
        TextView nameText;
        TextView cityText;
        ImageView wonItemImage;

        public WinnerViewHolder(View itemView) {
            super(itemView);
            userImage = (ImageView) itemView.findViewById(R.id.user_img);
            nameText = (TextView) itemView.findViewById(R.id.winner_name);
            cityText = (TextView) itemView.findViewById(R.id.college_city);
            wonItemImage = (ImageView) itemView.findViewById(R.id.won_item);
        }
    }
}

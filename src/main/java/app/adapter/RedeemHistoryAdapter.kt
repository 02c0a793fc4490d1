package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterRedeemHistoryBinding
import app.util.AppUtils
import app.viewmodel.RedeemHistoryViewModel
import com.fenlerel.app.R
import com.fenlerel.app.model.apiResponse.CashbackRequest
import com.fenlerel.app.model.apiResponse.PaymentSetting
import tb.g_2
import java.text.SimpleDateFormat
import java.util.Date

// adapter for history list
class RedeemHistoryAdapter(items : ArrayList<CashbackRequest>, context : Context, viewModel : RedeemHistoryViewModel):RecyclerView.Adapter<RedeemHistoryAdapter.HistoryViewHolder>(){

    private var requestItems : ArrayList<CashbackRequest> = items
    private var appContext : Context = context
    private var redeemViewModel : RedeemHistoryViewModel = viewModel
    private val logTag = "RedeemHistoryAdapter"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = AdapterRedeemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(view, appContext, redeemViewModel)
    }

    fun addItems(items: ArrayList<CashbackRequest>){
        requestItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val cashBackItem = requestItems.get(position)
        holder.bind(cashBackItem)
    }

    override fun getItemCount(): Int {
        return requestItems.size
    }

   class HistoryViewHolder(
        private val binding : AdapterRedeemHistoryBinding,
        private val context : Context,
        private val viewModel: RedeemHistoryViewModel
    ) : RecyclerView.ViewHolder(binding.root){

       private val dateFormat : SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")

        fun bind(cashbackRequest : CashbackRequest){
            binding.viewModel = viewModel
            binding.cashbackRequest = cashbackRequest
            binding.paymentSetting = cashbackRequest.paymentSetting!!
            binding.amountText.text = context.resources.getString(R.string.rs) + cashbackRequest.amount?.toInt()?.let { AppUtils.formatVersion(it) }
            binding.statusText.text = cashbackRequest.state?.let { g_2.j(it) }
            if (g_2.o(cashbackRequest.state,"in progress",false, 2, null)
                || g_2.o(cashbackRequest.state,"pending",false, 2, null)){
                binding.dateText.setText("")
            }else{
                binding.dateText.text = dateFormat.format(cashbackRequest.transactionDate?.toLong()?.let {
                    Date(
                        it
                    )
                }) + ""
            }
            if (cashbackRequest.paymentType?.equals("voucher")!!) {
                binding.paymentText.text = "${cashbackRequest.paymentType?.let { g_2.j(it) }} ${cashbackRequest.paymentSetting?.voucherStore}"
            } else {
                binding.paymentText.text = "${cashbackRequest.paymentType?.let { g_2.j(it) }} ${cashbackRequest.paymentSetting?.accountTypeName}"
            }

            if (cashbackRequest.refNo != null && !TextUtils.isEmpty(cashbackRequest.refNo)){
                binding.refNoText.text = "Reference No : ${cashbackRequest.refNo}"
                binding.refNoText.visibility = View.VISIBLE
            } else {
                binding.refNoText.visibility = View.GONE
            }
            if (cashbackRequest.note != null) {
                binding.noteText.visibility = View.VISIBLE
                binding.noteText.text = "Note: ${cashbackRequest.note}"
            } else {
                binding.noteText.visibility = View.GONE
            }
            binding.executePendingBindings()
        }
    }

}

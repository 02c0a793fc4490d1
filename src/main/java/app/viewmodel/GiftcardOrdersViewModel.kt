/*
 * Backs a screen that lists the user's gift card orders page by page from the API, filtered by a
 * status spinner, with a details dialog per order and a resend action. The activity must assign
 * binding and activity, then call setupStatusSpinner and setupRecyclerView. setupRecyclerView
 * loads page 0 and attaches a scroll listener that asks fetchOrders for later pages while
 * allLoaded is false. A spinner change stores a new statusFilter, clears the adapter, resets
 * allLoaded and runs setupRecyclerView again. Tapping an order opens showDetailsPopup, whose
 * resend button calls resendGiftCard.
 */
package app.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenlerel.app.R
import app.adapter.GiftcardOrdersAdapter
import app.api.ApiClient
import app.databinding.FilterBinding
import com.fenlerel.app.model.GiftcardInfo
import com.fenlerel.app.request.RequestOptionsBuilder
import com.fenlerel.app.res.pojos.GiftcardOrdersInfoRes
import com.fenlerel.app.res.pojos.ResendUserGiftCardRes
import app.util.EndlessScrollListener
import app.util.PaginationConstants
import com.fenlerel.app.view.activities.GiftcardOrdersActivity
import com.squareup.picasso.Picasso

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as both the adapter's click listener and the spinner's selection listener, so list taps
 * and filter changes both come back here.
 */
class GiftcardOrdersViewModel(val context: Context) : ViewModel(),
        GiftcardOrdersAdapter.OnGiftCardClickListener,
        AdapterView.OnItemSelectedListener{
    /**
     * Both lateinit fields must be set before any setup method, dialog or network callback touches
     * them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FilterBinding
    lateinit var activity: GiftcardOrdersActivity
    private val TAG = "GiftCardOrdersActivityVM"

    /**
     * One adapter lives for the whole ViewModel; a filter change clears its items instead of
     * replacing it.
     */
    val adapter = GiftcardOrdersAdapter(ArrayList(), context, this)
    /**
     * Becomes true after a short page, a failed call or a non-2xx response, and then blocks
     * further fetches. Only a filter change sets it back to false.
     */
    internal var allLoaded: Boolean = false
    /**
     * Observed through data binding; it is set to true only when a successful page is empty and
     * the adapter holds no items.
     */
    val emptyState = ObservableField(false)
    /**
     * Never reset, so every selection after the first one counts as a real filter change.
     */
    internal var  selectionCount = 0
    /**
     * An empty string stands for no status filter and is sent as the status argument of
     * getUserGiftCardOrders.
     */
    internal var statusFilter = ""
    /**
     * Kept so the old listener can be removed before a new one is added. Without that, each filter
     * change would stack another listener and fire duplicate page loads.
     */
    private var scrollListener: GiftcardOrdersScrollListener? = null

    /**
     * Adds giftCardSeqId to the common option map and shows a progress dialog while the request
     * runs. On a 2xx reply it toasts the success message if there is one, otherwise the
     * errorMessage if present. Other replies and failures only close the dialog.
     */
    fun resendGiftCard(giftCardSeqId: String){
        val options = RequestOptionsBuilder().toOptionMap(context)
        options["giftCardSeqId"] = giftCardSeqId
        activity.showProgressDialog("Resending, please wait..",false)
        ApiClient.service.resendUserGiftCard(options).enqueue(object: Callback<ResendUserGiftCardRes>{
            override fun onResponse(call: Call<ResendUserGiftCardRes>, response: Response<ResendUserGiftCardRes>) {
                // Closed first, so the dialog goes away whatever the reply holds.
                activity.hideProgressDialogDeferred()
                if (response.isSuccessful){
                    if (response.body() != null && response.body()!!.success && response.body()!!.message != null) {
                        Toast.makeText(context, "${response.body()?.message}", Toast.LENGTH_SHORT).show()
                    } else if (response.body() != null && response.body()!!.errorMessage != null) {
                        Toast.makeText(context, "${response.body()?.errorMessage}", Toast.LENGTH_SHORT).show()
                    }
                }

            }

            // A network failure shows no message; it only ends the progress dialog.
            override fun onFailure(call: Call<ResendUserGiftCardRes>, t: Throwable) {
                activity.hideProgressDialogDeferred()
            }
        })
    }

        override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
            // The first callback comes from the spinner's initial setup and is ignored
            selectionCount++
            if (selectionCount > 1) {
                statusFilter = binding.statusSpinner.selectedItem.toString()
                // Matching ignores case, so "All" becomes "" while any other label, such as
                // "Complete", is sent as shown.
                statusFilter =  if (statusFilter.equals("all", true)){
                    ""
                }else{
                    statusFilter
                }
                "filter selected $statusFilter"
                adapter.clearItems()
                // Must be reset before setupRecyclerView; if the previous filter had reached its
                // end, page 0 of the new filter would never load.
                allLoaded = false
                setupRecyclerView()
            }
        }

        override fun onNothingSelected(parentView: AdapterView<*>?) {
        }

    /**
     * Attaches a fresh layout manager and the shared adapter, shows the loading dialog, loads page
     * 0 unless allLoaded is set, and swaps in a scroll listener tied to the new layout manager.
     */
    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        binding.storesList.layoutManager = layoutManager
        binding.storesList.adapter = adapter
        activity.showProgressDialog(context.resources.getString(R.string.loading),true)
        if (!allLoaded ){
            fetchOrders(0)
        }
        // The old listener belongs to the old layout manager, so it is removed before the new one
        // is added.
        scrollListener?.let { binding.storesList.removeOnScrollListener(it) }
        scrollListener = GiftcardOrdersScrollListener(layoutManager, this).also { binding.storesList.addOnScrollListener(it) }
    }

    /**
     * Fills the spinner from the status string-array resource and registers this ViewModel for
     * selections.
     */
    fun setupStatusSpinner() {
        val adapter = ArrayAdapter.createFromResource(activity,
                R.array.giftcard_orders_status, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.statusSpinner.adapter = adapter

        binding.statusSpinner.onItemSelectedListener = this
    }

    override fun onGiftCardClick(giftcardInfo: GiftcardInfo) {
       showDetailsPopup(giftcardInfo)

    }
    /**
     * Builds a one-off dialog from giftcard_details_popup. It shows "NA" for a missing code, pin
     * or expiry, colours the status chip, and wires the copy, close and resend controls.
     */
    fun showDetailsPopup(giftcardInfo: GiftcardInfo){
        val builder = AlertDialog.Builder(activity)
        val inflater = LayoutInflater.from(context)
        val viewDialog = inflater.inflate(R.layout.giftcard_details_popup, null)
        builder.setView(viewDialog)
        val alertDialog = builder.create()
        val nameText = viewDialog.findViewById<TextView>(R.id.giftcard_name)
        val refNo = viewDialog.findViewById<TextView>(R.id.giftcard_id)
        val code = viewDialog.findViewById<TextView>(R.id.code_value)
        val pin = viewDialog.findViewById<TextView>(R.id.pin_value)
        val value = viewDialog.findViewById<TextView>(R.id.giftcard_value)
        val image = viewDialog.findViewById<ImageView>(R.id.giftcard_image)
        val status = viewDialog.findViewById<TextView>(R.id.status)
        val issue_date = viewDialog.findViewById<TextView>(R.id.issue_value)
        var expiry = viewDialog.findViewById<TextView>(R.id.expiry_value)
        val copyCode = viewDialog.findViewById<ImageView>(R.id.code_copy)
        val copyPin = viewDialog.findViewById<ImageView>(R.id.pin_copy)
        val resend   = viewDialog.findViewById<View>(R.id.resendGiftCard)
        val details_mailed = viewDialog.findViewById<View>(R.id.giftCardDetailsSent)
        details_mailed.visibility = View.GONE;

        nameText.text = giftcardInfo.name
        refNo.text = giftcardInfo.refNo
        code.text = if (giftcardInfo.giftCardCode == null) "NA" else giftcardInfo.giftCardCode
        // For an ORDER_PENDING order whose name has this prefix (case ignored) and that has a
        // phone number, the code field shows where the balance will go instead of a code.
        if (giftcardInfo.status == "ORDER_PENDING" && giftcardInfo.name.startsWith("paytm", true) && giftcardInfo.paytmPhoneNo != null){
            code.text = "Paytm Gift Balance will be added to :" + giftcardInfo.paytmPhoneNo
        }
        pin.text = if (giftcardInfo.giftCardPin == null) "NA" else giftcardInfo.giftCardPin
        // The denomination is shown as is after a currency symbol, with no formatting or rounding.
        value.text = "\u20b9${giftcardInfo.denomination}"
        status.text = giftcardInfo.status
        Picasso.get().load(giftcardInfo.thumbnail)
                .placeholder(R.drawable.ic_giftcard).into(image)
        // orderDate is read as epoch milliseconds and formatted as day-month-year in the device's
        // default time zone.
        val date = Date(giftcardInfo.orderDate)
        val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
        issue_date.text = dateFormat.format(date)
        expiry.text = if (giftcardInfo.expiry == null) "NA" else giftcardInfo.expiry
        // These defaults cover every status not matched below, such as ORDER_PENDING. Each
        // background is its text colour with an alpha byte in front, so the chip is a see-through
        // tint of its text.
        var statusBackgroundColor = Color.parseColor("#33E66E0E")
        var statusTextColor = Color.parseColor("#e66e0e")
        // Lowercasing lets "COMPLETE" match "complete". Only the complete case also shows the
        // details-sent note hidden above.
        when(giftcardInfo.status.lowercase(Locale.getDefault())){
            "initiated" ->{
                statusBackgroundColor = Color.parseColor("#33727272")
                statusTextColor = Color.parseColor("#727272")
            }
            "complete" -> {
                statusBackgroundColor = Color.parseColor("#331F893B")
                statusTextColor = Color.parseColor("#1F893B")
                details_mailed.visibility = View.VISIBLE

            }
            "failed" -> {
                statusBackgroundColor = Color.parseColor("#33CB202D")
                statusTextColor = Color.parseColor("#CB202D")
            }
        }
        // backgroundTintList needs API 21. On older devices the chip keeps the colours from the
        // layout.
        if (Build.VERSION.SDK_INT >= 21) {
            status.backgroundTintList = ColorStateList.valueOf(statusBackgroundColor)
            status.setTextColor(ColorStateList.valueOf(statusTextColor))
        }
        // The copy button appears only when there is a code. It copies the raw giftCardCode, not
        // the phone-number text that may be shown instead.
        if (giftcardInfo.giftCardCode == null) {
            copyCode.visibility = View.GONE
        }else {
            copyCode.visibility = View.VISIBLE
            copyCode.setOnClickListener {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Giftcard Code", giftcardInfo.giftCardCode)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Giftcard code copied to clipboard", Toast.LENGTH_LONG).show()
            }
        }
        if (giftcardInfo.giftCardPin == null){
            copyPin.visibility = View.GONE
        }else{
            copyPin.visibility = View.VISIBLE
            copyPin.setOnClickListener{
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Giftcard Pin", giftcardInfo.giftCardPin)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Giftcard pin copied to clipboard", Toast.LENGTH_LONG).show()
            }
        }
        // The dialog is shown before the close handler is attached; tapping the header dismisses
        // it.
        alertDialog.show()
        val cancel = viewDialog.findViewById<View>(R.id.popup_header)
        cancel.setOnClickListener { alertDialog.dismiss()}

        // Resend is offered only for orders that already have a code. The click handler is set
        // either way, but a GONE view cannot be tapped.
        if (giftcardInfo.giftCardCode == null){
            resend.visibility = View.GONE
        }else{
            resend.visibility = View.VISIBLE
        }
        resend.setOnClickListener{
            resendGiftCard(giftcardInfo.seqId.toString())
        }
    }

    /**
     * Turns the page number into a row offset. For example, if pageSize were 20, page 3 would
     * request offset 60 with limit 20, using the current statusFilter.
     */
    fun fetchOrders(page: Int) {

        val offset = page * PaginationConstants.pageSize
        ApiClient.service.getUserGiftCardOrders(offset, PaginationConstants.pageSize, statusFilter, RequestOptionsBuilder().toOptionMap(context)).enqueue(object : Callback<GiftcardOrdersInfoRes> {
            override fun onFailure(call: Call<GiftcardOrdersInfoRes>, t: Throwable) {
                // A failure stops all further paging until the filter changes; scrolling does not
                // retry.
                allLoaded = true
                activity.hideProgressDialogDeferred()
            }

            override fun onResponse(call: Call<GiftcardOrdersInfoRes>, response: Response<GiftcardOrdersInfoRes>) {
                if (response.isSuccessful) {
                    // A short page means the end. With a page size of 20, 7 rows set allLoaded;
                    // exactly 20 leave it false, so one more request may come back empty.
                    allLoaded = response.body()!!.giftCardOrders.size  < PaginationConstants.pageSize
                    adapter.updateItems(response.body()?.giftCardOrders as ArrayList<GiftcardInfo>)
                    adapter.notifyDataSetChanged()
                    // Checked after the new rows are added, so an empty later page with earlier
                    // rows already shown does not show the empty state.
                    if (response.body()!!.giftCardOrders?.size == 0 && adapter.itemCount == 0) {
                        emptyState.set(true)
                    }else{
                        emptyState.set(false)
                    }
                } else {
                    // A non-2xx reply stops paging just like a network failure does.
                    allLoaded = true
                }
                // Reached for both 2xx and non-2xx replies, so the loading dialog always closes
                // here.
                activity.hideProgressDialogDeferred()
            }
        })
    }

    /**
     * Receives the page number from EndlessScrollListener and passes it to fetchOrders only while
     * the given viewModel has not set allLoaded.
     */
    inner class GiftcardOrdersScrollListener(layoutManager: LinearLayoutManager, val viewModel: GiftcardOrdersViewModel) : EndlessScrollListener(layoutManager) {

        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            if ( ! viewModel.allLoaded) {
                viewModel.fetchOrders(page)
            }
        }
    }
}

/*
 * Drives a cashback issue form: it fills fixed-choice spinners, lets the user pick a date, loads
 * the stores visited on that date, then loads visit details for the chosen store. setupSpinners
 * must run first, because it creates cal and the day, month and year fields that showDatePicker
 * reads. Picking a date runs loadVisitsForSelectedDate, which sets selectedDate, refills
 * storeNames and calls setupStoreSpinner, whose listener sends selectedDate with the store name.
 * Both requests run on the io scheduler, deliver on the main thread, are kept in
 * compositeDisposable and close the progress dialog on every outcome.
 */
package app.viewmodel

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.api.MobileApi
import app.databinding.AbstractOrderFormBinding
import com.fenlerel.app.request.RequestOptionsBuilder
import com.fenlerel.app.R
import com.fenlerel.app.model.apiResponse.UserVisitStoresRes
import com.fenlerel.app.view.activities.CashBackIssueActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CashBackIssueViewModel(
    val context: Context,
    val compositeDisposable: CompositeDisposable,
    val rxJavaObservableAppApiService: MobileApi
) :ViewModel(){

     /**
      * Every setup method reads binding and activity, so the caller must assign both before
      * setupSpinners runs.
      */
     lateinit var binding: AbstractOrderFormBinding
     lateinit var  activity: CashBackIssueActivity
     /**
      * Latest result of the per-date store query; its storeVisitsInfo list is what fills
      * storeNames.
      */
     lateinit var userVisitStoresRes:UserVisitStoresRes
     lateinit var lastVisitStores:UserVisitStoresRes
     /**
      * Picker state; the month is zero-based, as in Calendar.MONTH and DatePickerDialog, so March
      * is stored as 2.
      */
     private var selectedDay=0
     private var selectedMonth=0
     private var selectedYear = 0
     /**
      * Assigned only in loadVisitsForSelectedDate; the store spinner listener reads it, and that
      * listener is only installed from a date load.
      */
     lateinit var selectedDate:Date
    /**
     * Set in setupSpinners to two days before now; showDatePicker uses its time as the latest date
     * the user can pick.
     */
    private lateinit var cal:Calendar
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    val dateText = ObservableField<String>("")
    /**
     * The same list instance is cleared and refilled on each date load and backs the store
     * spinner's adapter.
     */
    val storeNames :ArrayList<String> = ArrayList()

     fun setupSpinners() {

        // The same instant seeds dateText, the picker fields and, later, the picker's maxDate.
        cal = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -2) // Subtract 2 days
        }
        val currentDate = cal.time
        dateText.set(dateFormat.format(cal.time))
        selectedDay=cal.get(Calendar.DAY_OF_MONTH)
        selectedMonth=cal.get(Calendar.MONTH);
        selectedYear=cal.get(Calendar.YEAR)


        var adapter = ArrayAdapter(activity, R.layout.spinner_item, arrayOf("MISSING_CASHBACK", "CASHBACK_AMOUNT_INCORRECT", "CASHBACK_CANCELLED"))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.genderSpinner.adapter = adapter // Set your spinnerData
        binding.storeSpinner.onItemSelectedListener = NoOpItemSelectedListener()
        adapter = ArrayAdapter(activity, R.layout.spinner_item, arrayOf("r87654ghgd77dddhhdydhdh543D"))
        binding.clickHistorySpinner.adapter = adapter // Set your spinnerData

        adapter = ArrayAdapter(activity, R.layout.spinner_item, arrayOf("JBL Audio Website"))
        binding.orderMediumSpinner.adapter = adapter // Set your spinnerData

        adapter = ArrayAdapter(activity, R.layout.spinner_item, arrayOf("No","Yse"))
        binding.couponUsedSpinner.adapter = adapter // Set your spinnerData


    }
    fun setupStoreSpinner(){
        // Builds a fresh adapter over storeNames and a listener that requests the visit details of
        // whichever store is selected.
        val adapter = ArrayAdapter(activity, R.layout.spinner_item, storeNames)
        binding.storeSpinner.adapter = adapter // Set your spinnerData



        binding.storeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                val selectedItem = parent.getItemAtPosition(position) as String
                // Call the method with the selected item
                activity.showProgressDialog(context.resources.getString(R.string.loading), true)

                // The result reaches lastVisitStores through StoreVisitsObserver; nothing on
                // screen is redrawn here.
                compositeDisposable.add(
                    rxJavaObservableAppApiService.getUserStoreVisitDetails(selectedItem,
                        selectedDate.time,
                        RequestOptionsBuilder().toOptionMap(activity)
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(StoreVisitsObserver(this@CashBackIssueViewModel ))
                )


            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }


    }
    private fun loadVisitsForSelectedDate() {

        // set changes only the date fields, so the instant keeps the current time of day from
        // getInstance, and that millisecond value is what the server receives.
        val selectedcalendar2 = Calendar.getInstance().apply {
            set(selectedYear, selectedMonth, selectedDay)
        }

        // Format the selected date
        val selectedDate = selectedcalendar2.time
        selectedDate.also { this.selectedDate = it }
        val dateText = dateFormat.format(selectedcalendar2.time)
        this.dateText.set(dateText)


        activity.showProgressDialog(context.resources.getString(R.string.loading), true)

        compositeDisposable.add(
            rxJavaObservableAppApiService.getUserVisitStores(
                selectedDate.time,
                RequestOptionsBuilder().toOptionMap(activity)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<UserVisitStoresRes>() {
                    override fun onNext(res: UserVisitStoresRes) {
                        activity.hideProgressDialogDeferred()

                        userVisitStoresRes = res

                        // Rebuilt from scratch so names from an earlier date do not remain;
                        // entries with a null storeName are skipped.
                        storeNames.clear()
                        for (info in userVisitStoresRes.storeVisitsInfo!!) {
                            info.storeName?.let { storeNames.add(it) }
                        }
                        // The check counts raw entries, not kept names; with any entries the
                        // spinner gets a new adapter and listener, otherwise an existing adapter
                        // over storeNames redraws the now empty list.
                        if (userVisitStoresRes.storeVisitsInfo!!.size > 0) {
                            setupStoreSpinner()
                        } else {
                            (binding.storeSpinner.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
                        }
                    }

                    override fun onComplete() {
                        activity.hideProgressDialogDeferred()
                    }

                    override fun onError(e: Throwable) {
                        activity.hideProgressDialogDeferred()
                    }
                })
        )

    }

    fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            activity,
            { _, year, monthOfYear, dayOfMonth ->
                selectedYear = year
                selectedMonth = monthOfYear
                selectedDay = dayOfMonth
                loadVisitsForSelectedDate()
            },
            selectedYear,
            selectedMonth,
            selectedDay
        )

        val datePicker = datePickerDialog.datePicker
        // Limits picking to dates up to cal, which only setupSpinners assigns.
        datePicker.maxDate = cal.timeInMillis

        datePickerDialog.show()
    }




    /**
     * Nested rather than inner, so it receives the view model explicitly; it records the store
     * detail result and closes the dialog on each outcome.
     */
    class StoreVisitsObserver(private val viewModel: CashBackIssueViewModel) : DisposableObserver<UserVisitStoresRes>() {

        override fun onNext(res: UserVisitStoresRes) {
            viewModel.activity.hideProgressDialogDeferred()
            viewModel.lastVisitStores  = res
        }

        override fun onComplete() {
            viewModel.activity.hideProgressDialogDeferred()
        }

        override fun onError(e: Throwable) {
            viewModel.activity.hideProgressDialogDeferred()
        }
    }




    class NoOpItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            // Do nothing
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            // Do nothing
        }
    }

}

/*
 * Hosts the profile editing screen. It inflates the data-bound layout, gets MyProfileViewModel
 * from the injected factory, hands the view model the binding and this activity, and asks it to
 * fetch the profile. While the activity is resumed, a local broadcast receiver passes each intent
 * with the "otpmgs" action to the view model's onSmsReceived.
 */
package com.fenlerel.app.view.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenlerel.app.R
import app.databinding.EditProfileBinding
import app.viewmodel.MyProfileViewModel
import javax.inject.Inject

class MyProfileActivityNew : AbstractPWActivityNew() {

    lateinit var binding: EditProfileBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: MyProfileViewModel
    private val tag: String = "MyProfileActivity"

    /**
     * The receiver is registered only between onResume and onPause, so broadcasts sent while the
     * screen is paused are not delivered. viewModel is already assigned by then, because onCreate
     * runs before the first onResume.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onSmsReceived(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile_new)
        viewModel = ViewModelProvider(this, viewModelFactory)[MyProfileViewModel::class.java]
        binding.setViewModel(viewModel)
        viewModel.binding = binding
        viewModel.activity = this
        viewModel.fetchProfile()
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.my_profile)
        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen with finish(), but the returned value still comes
            // from the superclass.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver, IntentFilter("otpmgs")
        )
        super.onResume()
    }

}

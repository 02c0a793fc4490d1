/*
 * Listens for the app's new-version broadcast, whose action string comes from a string resource.
 * When the announced version code is higher than the built-in one, it rebroadcasts the code, name
 * and change list under a fixed NEW_APP_VERSION_AVAILABLE action for other receivers.
 */
package com.fenlerel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlerel.app.R;

import java.util.ArrayList;

public class AppUpdateBroadcastReceiver extends BroadcastReceiver{



  private String tag = "AppUpdateBDReceiver";
  @Override
  public void onReceive(Context context, Intent intent) 
  {
    if(intent.getAction().equals(context.getString(R.string.intent_name_app_new_version_update)))
	{
      int newVersionCode = intent.getIntExtra("versionCode", 0);
      String newVersionName = intent.getStringExtra("versionName");
      ArrayList<String> versionChanges = (ArrayList<String>)intent.getSerializableExtra("versionChanges");
      int currentVersionCode = 107;
      
	  
	  // Example: a versionCode of 108 is rebroadcast, while 107, or a missing extra read as 0, is
	  // dropped.
	  if(newVersionCode > currentVersionCode)
	  {
	    Intent updateIntent = new Intent("com.fenlerel.app.NEW_APP_VERSION_AVAILABLE");
	    
		updateIntent.putExtra("versionCode", newVersionCode);
		updateIntent.putExtra("versionName", newVersionName);
		updateIntent.putExtra("versionChanges", versionChanges);
		
		context.sendBroadcast(updateIntent);
	  }
	}
  }
}

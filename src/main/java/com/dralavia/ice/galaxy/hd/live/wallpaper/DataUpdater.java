/*
 * Turns any received broadcast into an "am.data.update.action" broadcast, the action
 * WallpaperService's update receiver is registered for.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DataUpdater
extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent theIntent = new Intent();
		theIntent.setAction("am.data.update.action");
		context.sendBroadcast(theIntent);
	}
}

/*
 * Reschedules both polls on any received broadcast, using the same two calls OpenApplication makes
 * on launch.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralavia.util.PollScheduler;

public class PollReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PollScheduler.schedulePolling(context);

		PollScheduler.scheduleDataPolling(context);
	}
}

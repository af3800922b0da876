/*
 * Starts a DataDownloadTask for the URL carried in each start intent. publishData sends lists out
 * as broadcasts with action "am.data.download.action" and extra "datas", the action that
 * WallpaperService's download receiver listens for.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.net.URL;
import java.util.ArrayList;

public class DataDownloadService
extends Service
{
	private DataDownloadTask downloadTask;
	
	protected void broadcastData(ArrayList datas)
	{
		Intent intent = new Intent();
		intent.setAction("am.data.download.action");
		intent.putExtra("datas", datas);
		sendBroadcast(intent);
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// START_STICKY lets the system restart the service with a null intent, which this check
		// skips. A malformed URL or any other exception drops that start silently.
		if (intent != null)
		{
			try
			{
				URL url = new URL(intent.getDataString());
				downloadTask = new DataDownloadTask(this);
				downloadTask.execute(new URL[]{url});
			}
			catch (Exception ex)
			{
			}
		}
		return START_STICKY;
	}
	protected void publishData(ArrayList datas)
	{
		broadcastData(datas);
	}
}

/*
 * On any broadcast, starts DataDownloadService with a fixed feed address as intent data; the
 * service parses that address as the URL to download.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DataReceiver
extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent i = new Intent(context, DataDownloadService.class);
		i.setData(Uri.parse("https://data.example/data/datamart.xml"));
		context.startService(i);
	}

}

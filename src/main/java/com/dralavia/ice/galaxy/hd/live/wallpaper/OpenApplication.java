/*
 * Welcome screen that schedules both polls on launch, then offers buttons to pick this wallpaper,
 * open its settings or browse the publisher's store listing. The picker and settings screens are
 * started with request code 1, and onActivityResult closes this screen when either returns.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralavia.util.PollScheduler;

public class OpenApplication extends FragmentActivity
{
	String appName;

	public final void chooseLiveWallpaper()
	{
		Intent intent = new Intent();
		// From Jelly Bean on, the system screen opens with WallpaperService preselected. Older
		// versions only get the general chooser, so a toast names appName for the user to pick.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(this, WallpaperService.class));
			startActivityForResult(intent, 1);
		}
		else
		{
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivityForResult(intent, 1);
			Toast.makeText(this,
					"\n\n" + "Please select:\n\n" + appName + "\n\n",
					Toast.LENGTH_LONG).show();
		}
	}

	public final void openSettings()
	{
		Intent i = new Intent(this, WallpaperSettings.class);
		startActivityForResult(i, 1);
	}

	public final void openMarketPage()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:Example Publisher"));

		// If no app handles the store link, the exception is dropped and nothing happens. No
		// request code is used here, so this screen stays open.
		try
		{
			startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Close this screen once the wallpaper chooser or settings return
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1)
		{
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Context context = getApplicationContext();

        PollScheduler.schedulePolling(context);

        PollScheduler.scheduleDataPolling(context);

		// appName must be set here because the toast in chooseLiveWallpaper reads it.
		appName = getResources().getString(R.string.application_name);
		// Window features must be requested before setContentView, and setFeatureDrawableResource
		// must follow it; Android rejects feature requests once content is set.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.welcome_dialog);
		getWindow().setFeatureDrawableResource(
				Window.FEATURE_LEFT_ICON,
				R.drawable.icon);
		Button wallpaperButton = findViewById(R.id.wallpaper_button);
		TextView wallpaperText = findViewById(R.id.wallpaper_text);
		Button settingsButton = findViewById(R.id.wallpaper_settings);
		ImageView moreImage = findViewById(R.id.wallpaper_imageMore);

		// Button and text wording follow the same version split as chooseLiveWallpaper.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			wallpaperButton.setText(R.string.open_button);
			wallpaperText.setText(R.string.thx_open);
		}
		else
		{
			wallpaperButton.setText(R.string.select_button);
			wallpaperText.setText(R.string.thx_select);
		}

		wallpaperButton.setOnClickListener(new PrimaryClickListener(this));
		settingsButton.setOnClickListener(new SecondaryClickListener(this));
		moreImage.setOnClickListener(new TertiaryClickListener(this));
	}
}

/*
 * Preference screen backed by the wallpaper's shared preferences file, with two entries whose
 * clicks open store URLs through openUrl.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;

import com.dralavia.common.preference.IconPreference;

/**
 * Settings screen. The two link entries open store pages, or nothing where no app handles them;
 * the view click handler does nothing.
 */
public class WallpaperSettings
        extends PreferenceActivity
        implements Preference.OnPreferenceClickListener, View.OnClickListener
{
	private IconPreference moreWallpapersPreference;
	private Preference rateItPreference;
	private PreferenceManager preferenceManager;

	private void openUrl(String pUrl)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(pUrl));
		try
		{
			startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
		}
	}

    @Override
    public void onClick(View v)
    {
    }
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must match WallpaperService.getPreferencesName so that settings reach the wallpaper. It
		// is set before addPreferencesFromResource loads the entries.
		getPreferenceManager().setSharedPreferencesName("Ice Galaxy HDLWPDralaViaPreferences");
		addPreferencesFromResource(R.xml.preferences);
		
		preferenceManager = getPreferenceManager();
		// These keys must match R.xml.preferences exactly; a missing entry returns null, and the
		// following listener call then throws.
		moreWallpapersPreference = (IconPreference)preferenceManager.findPreference("more_live wallpapers_preference");
		moreWallpapersPreference.setOnPreferenceClickListener(this);
		rateItPreference = preferenceManager.findPreference("rate_it_preference");
		rateItPreference.setOnPreferenceClickListener(this);
        // PreferenceActivity expects this layout to contain a ListView with id android.R.id.list.
        setContentView(R.layout.settings);
	}

	@Override
	public boolean onPreferenceClick(Preference pPreference)
	{
		// Keys are compared case-insensitively, and returning false leaves the click to default
		// handling as well.
		if (pPreference.getKey().compareToIgnoreCase("more_live wallpapers_preference") == 0)
		{
			openUrl("market://search?q=pub:Example Publisher");
		}
		if (pPreference.getKey().compareToIgnoreCase("rate_it_preference") == 0)
		{
			openUrl("market://details?id=com.dralavia.ice.galaxy.hd.live.wallpaper");
		}
		return false;
	}
}

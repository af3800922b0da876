/*
 * Adds no behaviour to Preference; the constructor taking a Context and an AttributeSet is the one
 * Android calls when the entry is inflated from the preferences XML.
 */
package com.dralavia.common.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * The "more live wallpapers" entry: a link entry with the icon that R.xml.preferences gives it.
 */
public class IconPreference extends Preference
{
    public IconPreference(Context pContext, AttributeSet pAttrs)
    {
        super(pContext, pAttrs);
    }
}

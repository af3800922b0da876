/*
 * Opens the application's settings on any click of the view it is attached to, ignoring which view
 * it was.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {

    final OpenApplication application;

    SecondaryClickListener(OpenApplication application) {
        this.application = application;
    }

    public void onClick(View view) {
        application.openSettings();        
    }
    
}

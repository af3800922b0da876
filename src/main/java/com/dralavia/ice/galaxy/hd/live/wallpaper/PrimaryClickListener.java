/*
 * Sends a click on its view to the application's live wallpaper chooser; which view was clicked is
 * ignored.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {

    final OpenApplication application;

    PrimaryClickListener(OpenApplication application) {
        this.application = application;
    }

    public void onClick(View view) {
        application.chooseLiveWallpaper();
    }
    
}

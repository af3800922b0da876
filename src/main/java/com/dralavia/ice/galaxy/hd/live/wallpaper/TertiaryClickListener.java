/*
 * Opens the application's market page when its view is clicked; the view passed in is not read.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.view.View;

class TertiaryClickListener implements View.OnClickListener {

    final OpenApplication application;

    TertiaryClickListener(OpenApplication application) {
        this.application = application;
    }

    public void onClick(View view) {        
        application.openMarketPage();        
    }
    
}

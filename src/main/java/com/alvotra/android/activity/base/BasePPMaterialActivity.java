package com.alvotra.android.activity.base;

import android.view.MenuItem;

/**
 * Base for the screens that put a Material Toolbar in place of the common header; subclasses set
 * the toolbar as action bar with home-as-up, and the up arrow goes back.
 */
public class BasePPMaterialActivity extends BasePPActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home. Routing it to back makes both
        // behave alike.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

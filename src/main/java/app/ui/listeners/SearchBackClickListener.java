/*
 * Makes the search screen's back button act like the system back press.
 */
package app.ui.listeners;

import android.view.View;

import com.mellavo.melodymusicplayer.activities.SearchActivity;

public final class SearchBackClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }

    public SearchBackClickListener(final SearchActivity activity) {
        this.activity = activity;
    }

}

/*
 * Opens the search screen from the main activity on click.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mellavo.melodymusicplayer.activities.MainActivity;
import com.mellavo.melodymusicplayer.activities.SearchActivity;

import java.util.Objects;

public final class MainSearchClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(final View view) {
        Activity activity = this.activity;
        // Throws NullPointerException if the listener holds no activity.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    public MainSearchClickListener(final MainActivity activity) {
        this.activity = activity;
    }

}

/*
 * Handles navigation-drawer selections on the main screen by launching the background screen
 * through an activity-result launcher and then closing the start drawer.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.mellavo.melodymusicplayer.activities.BackgroundActivity;
import com.mellavo.melodymusicplayer.activities.MainActivity;

public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final ActivityResultLauncher<Intent> launcher;

    public MainNavigationListener(MainActivity activity, ActivityResultLauncher<Intent> launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The drawer's one item opens the background screen; the launcher's callback reapplies the
        // background on return.
        launcher.launch(new Intent(activity, BackgroundActivity.class));
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the selection was handled and lets it mark the item
        // as selected.
        return true;
    }
}

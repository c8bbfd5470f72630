package app.ui.listeners;

import com.google.android.material.navigation.NavigationView;
import com.mellavo.melodymusicplayer.activities.MainActivity;

/**
 * Stores the activity and launcher it is given, without checking either for null.
 */
public final class MainNavigationListener implements NavigationView.a_2 {
    public final MainActivity activity;
    public final b.a.e.c_2 launcher;

    public MainNavigationListener(MainActivity activity, b.a.e.c_2 launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }
}

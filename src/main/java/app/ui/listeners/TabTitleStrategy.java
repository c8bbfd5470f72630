/*
 * Sets each tab's title from the given array, indexed by tab position.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final String[] values;

    public TabTitleStrategy(final String[] values) {
        this.values = values;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // A position at or past the array length throws ArrayIndexOutOfBoundsException.
        tab.setText(values[position]);
    }
}

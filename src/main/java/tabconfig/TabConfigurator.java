/*
 * Titles the tabs of a TabLayoutMediator by position.
 */
package tabconfig;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles of the two history tabs: the list of attempts and the score graph.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only position 0 reads "History"; every other position, not just 1, reads "Graph".
        tab.setText(position == 0 ? "History" : "Graph");
    }
}

/*
 * Gives each tab of a TabLayoutMediator a numbered title built from its zero-based position.
 */
package strategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles of the 16 theory tabs: page p is chapter p + 1. The Pro screen also puts an instance on
 * the billing client builder's field a as its pending-purchases setting.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions start at 0, so page 0 reads "Chapter 1" and page 15 reads "Chapter 16".
        tab.setText("Chapter " + (position + 1));
    }
}

/*
 * Checks the two theory screens. For TheoryActivity it covers the sixteen chapter tabs and the
 * pager, the saved chapter index, the ad slot and padding for free and pro users, and the visit
 * counter behind the interstitial. For TheoryActivity2 it covers the chapter texts and the title
 * that closes the screen. Tests build activities through Robolectric and call idle before reading
 * views, the activity's fields and the preferences. x0.a_2 keeps purchases and clients in static
 * lists, so tearDown clears them after each test.
 */
package com.brisavio.computerknowledgetestapp;

import static com.brisavio.computerknowledgetestapp.AppTestSupport.idle;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TheoryActivityTest {

    @After
    public void tearDown() {
        // Without this, a purchase or client made in one test would still be in x0.a_2's static
        // lists in the next.
        x0.a_2.reset();
    }

    private static TheoryActivity openTheory() {
        TheoryActivity activity = Robolectric.buildActivity(TheoryActivity.class).setup().get();
        // Called after setup so that work the activity posted while being created has run before a
        // test reads the screen.
        idle(100);
        return activity;
    }

    /** The text of the chapter page the pager shows. */
    private static String shownChapter(TheoryActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // FragmentStateAdapter tags each page fragment "f" plus its item id, so matching that
            // tag against the current item's id picks the shown page out of all the kept
            // fragments. The page's root view must be the TextView, or the cast fails.
            if (("f" + pager.getAdapter().getItemId(pager.getCurrentItem())).equals(f.getTag())) {
                return ((TextView) f.requireView()).getText().toString();
            }
        }
        // Reached when no fragment with that tag has been added yet, for instance before the pager
        // has made its pages.
        return null;
    }

    @Test
    public void theoryOpensOnTheSavedChapterAndATabShowsItsPage() {
        // TCtoShow is a zero-based index: 5 must open the sixth tab, labelled Chapter 6. It is
        // stored before the activity is built because the test expects it to take effect on
        // opening.
        prefs().edit().putInt("TCtoShow", 5).apply();
        TheoryActivity activity = openTheory();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);

        assertEquals(16, tabs.getTabCount());
        assertEquals("Chapter 1", tabs.getTabAt(0).getText().toString());
        assertEquals("Chapter 16", tabs.getTabAt(15).getText().toString());
        assertEquals(5, pager.getCurrentItem());
        assertEquals(5, tabs.getSelectedTabPosition());
        assertEquals("Chapter 6", shownChapter(activity));

        // Clicking the tab's own view selects it as a user's tap would. idle(500) then gives the
        // pager time to change page and the index time to be saved.
        tabs.getTabAt(9).view.performClick();
        idle(500);
        assertEquals(9, pager.getCurrentItem());
        assertEquals("Chapter 10", shownChapter(activity));
        // The new index, 9, is written back under TCtoShow, so a later opening starts on Chapter
        // 10.
        assertEquals(9, prefs().getInt("TCtoShow", 0));
    }

    @Test
    public void freeUsersGetTheAdSlotAndPaddingProUsersNot() {
        TheoryActivity free = openTheory();
        assertEquals(View.VISIBLE, free.findViewById(R.id.banner_container).getVisibility());
        // The padding is 122 dp in pixels, computed as density times 122 and truncated to int; at
        // density 2.0 it is 244.
        assertEquals((int) (122 * free.getResources().getDisplayMetrics().density), free.viewPager.getPaddingBottom());
        assertNotNull(free.nativeAdLoader);

        // becomePro comes between the two builds, so only the second activity sees a pro user.
        AppTestSupport.becomePro();
        TheoryActivity pro = openTheory();
        assertEquals(View.GONE, pro.findViewById(R.id.banner_container).getVisibility());
        assertEquals(0, pro.viewPager.getPaddingBottom());
        assertNull(pro.nativeAdLoader);
    }

    @Test
    public void everyVisitCountsAndAFreeUsersThirdAsksForTheInterstitial() {
        // Only the third opening creates interstitialAd: the first, second and fourth leave it
        // null.
        assertNull(openTheory().interstitialAd);
        assertNull(openTheory().interstitialAd);
        TheoryActivity third = openTheory();
        assertNotNull(third.interstitialAd);
        // The ad object exists right after opening but isReady is false, so asking for an ad does
        // not mean one has loaded.
        assertFalse(third.interstitialAd.isReady());
        assertNull(openTheory().interstitialAd);
        // Every opening is counted, including those that made no interstitial.
        assertEquals(4, prefs().getInt("TheoryVisits", 0));
    }

    @Test
    public void theoryActivity2ShowsComputerBasicsAndTheTitleCloses() {
        // whichChapter selects the chapter. ComputerBasics must give the title with its trailing
        // colon and the two string resources compared below.
        Intent intent = new Intent(AppTestSupport.context(), TheoryActivity2.class)
                .putExtra("whichChapter", "ComputerBasics");
        TheoryActivity2 activity = Robolectric.buildActivity(TheoryActivity2.class, intent).setup().get();
        assertEquals("Computer Basics:", activity.titleText.getText().toString());
        assertEquals(activity.getString(R.string.computerBasicsChapterDescription),
                activity.descriptionText.getText().toString());
        assertEquals(activity.getString(R.string.computerBasics_details), activity.detailText.getText().toString());
        assertFalse(activity.isFinishing());

        // finish marks the activity as finishing at once, so isFinishing is true right after the
        // click, before any lifecycle callback.
        activity.findViewById(R.id.theoryTitleText2).performClick();
        assertTrue(activity.isFinishing());

        // Without the whichChapter extra the screen still opens, leaving its title and details
        // empty.
        TheoryActivity2 other = Robolectric.buildActivity(TheoryActivity2.class).setup().get();
        assertEquals("", other.titleText.getText().toString());
        assertEquals("", other.detailText.getText().toString());
    }
}

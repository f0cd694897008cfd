/*
 * Supplies the pages of a ViewPager2 from a fixed table chosen by kind: kind 0 gives two pages
 * (HistoryFragment, then HistoryChartFragment) and any other kind gives sixteen chapter pages. The
 * pager asks getItemCount for the page count and calls createFragment for each position it needs,
 * so the two switches must stay in step. A position beyond the count falls to a default branch and
 * yields null.
 */
package app.quiz.listeners;

import app.fragments.EighthFragment;
import app.fragments.EleventhFragment;
import app.fragments.FifteenthFragment;
import app.fragments.FifthFragment;
import app.fragments.FirstFragment;
import app.fragments.FourteenthFragment;
import app.fragments.FourthFragment;
import app.fragments.NinthFragment;
import app.fragments.SecondFragment;
import app.fragments.SeventhFragment;
import app.fragments.SixteenthFragment;
import app.fragments.SixthFragment;
import app.fragments.TenthFragment;
import app.fragments.ThirdFragment;
import app.fragments.ThirteenthFragment;
import app.fragments.TwelfthFragment;
import androidx.appcompat.app.AppCompatActivity;

public final class ChapterPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    /**
     * Fixed at construction. In both getItemCount and createFragment, 0 selects the history pages
     * and every other value selects the chapter pages.
     */
    public final int kind;

    public ChapterPagerAdapter(AppCompatActivity hostActivity, int i) {
        super(hostActivity);
        this.kind = i;
    }

    @Override
    public final int getItemCount() {
        // These counts must match the positions createFragment handles: 2 for kind 0 and 16
        // otherwise.
        switch (kind) {
            case 0:
                return 2;
            default:
                return 16;
        }
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        switch (kind) {
            case 0:
                switch (position) {
                    case 0:
                        // Each call builds a new instance, and this class keeps no reference to
                        // the pages it returns.
                        return new HistoryFragment();
                    case 1:
                        return new HistoryChartFragment();
                    default:
                        return null;
                }
            default:
                // Positions 0 to 8 map to EighthFragment through SixteenthFragment, and positions
                // 9 to 15 wrap back to FirstFragment through SeventhFragment. For example,
                // position 9 gives FirstFragment and position 15 gives SeventhFragment.
                switch (position) {
                    case 0:
                        return new EighthFragment();
                    case 1:
                        return new NinthFragment();
                    case 2:
                        return new TenthFragment();
                    case 3:
                        return new EleventhFragment();
                    case 4:
                        return new TwelfthFragment();
                    case 5:
                        return new ThirteenthFragment();
                    case 6:
                        return new FourteenthFragment();
                    case 7:
                        return new FifteenthFragment();
                    case 8:
                        return new SixteenthFragment();
                    case 9:
                        return new FirstFragment();
                    case 10:
                        return new SecondFragment();
                    case 11:
                        return new ThirdFragment();
                    case 12:
                        return new FourthFragment();
                    case 13:
                        return new FifthFragment();
                    case 14:
                        return new SixthFragment();
                    case 15:
                        return new SeventhFragment();
                    default:
                        return null;
                }
        }
    }
}

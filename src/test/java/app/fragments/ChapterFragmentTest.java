/*
 * Checks under Robolectric that an EighthFragment added to a bare FragmentActivity inflates a
 * TextView root reading "Chapter 1". It also checks that the quiz database file exists afterwards.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ChapterFragmentTest {

    @Test
    public void firstPageInflatesItsPinnedLayoutAndOpensTheDatabase() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        EighthFragment fragment = new EighthFragment();
        // commitNow runs the transaction at once, so the view exists for the asserts below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Pins the generated id of theory_chapter1 to a fixed value.
        assertEquals(2131427394, com.brisavio.computerknowledgetestapp.R.layout.theory_chapter1);
        assertEquals("Chapter 1", ((TextView) fragment.requireView()).getText().toString());
        File db = activity.getDatabasePath(data.QuizDbHelper.DATABASE_NAME);
        assertTrue(db.exists());
    }
}

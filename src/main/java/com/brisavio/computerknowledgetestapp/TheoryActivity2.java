/*
 * Shows the text of one theory chapter under a toolbar, picked by the "whichChapter" extra of the
 * starting intent, and sends taps on the second title back through ResultBackListener.
 */
package com.brisavio.computerknowledgetestapp;

import actions.ResultBackListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class TheoryActivity2 extends AppCompatActivity {

    public ImageView chapterImage;
    public TextView titleText, descriptionText, detailText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_fragments);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar set just above is the support action bar here, and only its title is hidden.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        TextView titleText2 = findViewById(R.id.theoryTitleText2);
        chapterImage = findViewById(R.id.chapterImage);
        titleText = findViewById(R.id.titleText);
        descriptionText = findViewById(R.id.descriptionText);
        detailText = findViewById(R.id.detailText);

        String opt = getIntent().getStringExtra("whichChapter");

        // Only "ComputerBasics" fills in the texts; a missing extra or any other value leaves all
        // three texts empty and shows the computer basics image.
        if (opt != null && opt.equals("ComputerBasics")){
            titleText.setText("Computer Basics:");
            descriptionText.setText(getResources().getString(R.string.computerBasicsChapterDescription));
            detailText.setText(getResources().getString(R.string.computerBasics_details));
        } else {
            // Default
            titleText.setText("");
            descriptionText.setText("");
            detailText.setText("");
            chapterImage.setImageResource(R.drawable.computer_basics);
        }

        // Taps on the second title go to ResultBackListener created with code 8 and this activity.
        titleText2.setOnClickListener(new ResultBackListener(8, this));
    }
}

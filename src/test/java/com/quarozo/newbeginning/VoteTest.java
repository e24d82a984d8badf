/*
 * Robolectric tests of the voting flow against the Firebase database: the results list on the home
 * screen, the Voting list and its detail screen, the submit button, and Vote's parcelling. setUp
 * signs in, clears the whole database and writes two votes under Voting. The helpers then open
 * screens as a user would, from MainActivity's Dashboard tab to Voting to VoteDetail. Database
 * listeners report on the main thread, so each step that writes or opens a screen drains the main
 * looper before views are read.
 */
package com.quarozo.newbeginning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    private final DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    private final DatabaseReference votes = database.child("Voting");

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret");
        // Clearing the root first keeps votes or per-user answers from an earlier test from
        // showing up in this one.
        database.setValue(null);
        // noon UTC on 1 January 2026
        votes.child("Park").setValue(new Vote("Park", "Build a park?", 1767268800000.0, 3.0, 1.0));
        // Park starts at 3 yes and 1 no, and School at 0 yes and 2 no; the assertions below count
        // from these values.
        votes.child("School").setValue(new Vote("School", "Open a school?", 1767268800000.0, 0.0, 2.0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads a value by adding a value listener and draining the looper, so that its first callback
     * fills the one-element array. The result is null if nothing is stored at the path.
     */
    private Object read(String path) {
        final Object[] value = new Object[1];
        database.child(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return value[0];
    }

    /**
     * The Dashboard's votingFun button is expected to start Voting. The started intent builds that
     * activity, and the looper is drained so the list receives its data.
     */
    private Voting openVoting() {
        MainActivity main = MainActivityTest.startMain();
        MainActivityTest.select(main, R.id.navigation_dashboard);
        main.findViewById(R.id.votingFun).performClick();
        Voting voting = Robolectric.buildActivity(Voting.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return voting;
    }

    private VoteDetail openDetail(Voting voting, int position) {
        ListView list = (ListView) voting.findViewById(R.id.list_view);
        // performItemClick needs a row view, so one is made from the adapter. The detail screen is
        // then built from the intent that the click started.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return Robolectric.buildActivity(VoteDetail.class, shadowOf(voting).getNextStartedActivity()).setup().get();
    }

    @Test
    public void homeShowsResultsAndFollowsCounts() {
        RecyclerView list = (RecyclerView) MainActivityTest.startMain().findViewById(R.id.vote_list);
        idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Park", text(row, R.id.resultOName));
        assertEquals("Build a park?", text(row, R.id.resultOQuestion));
        // The counts are stored as doubles, so 3 yes is shown as "Yes 3.0".
        assertEquals("Yes 3.0", text(row, R.id.resultOYes));
        assertEquals("No 1.0", text(row, R.id.resultONO));

        // The open list must follow live changes: after Park's yes count is set to 4.0 and the
        // looper is idled, the same row shows Yes 4.0.
        votes.child("Park").child("dYEs").setValue(4.0);
        idle();
        assertEquals("Yes 4.0", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.resultOYes));
    }

    @Test
    public void votingListsVotesAndOpensOne() {
        Voting voting = openVoting();
        ListView list = (ListView) voting.findViewById(R.id.list_view);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("School", text(row, R.id.voteName));
        // The expiry is expected in day-month-year form with dashes. Noon UTC gives the same
        // calendar date in any time zone less than twelve hours from UTC.
        assertEquals("Vote expires at 01-01-2026", text(row, R.id.expDate));

        View detail = openDetail(voting, 1).getWindow().getDecorView();
        assertEquals("School", text(detail, R.id.voteOName));
        assertEquals("Open a school?", text(detail, R.id.voteOQuestion));

        // Removing every vote must also empty the list that is already on screen.
        votes.setValue(null);
        idle();
        assertEquals(0, list.getCount());
    }

    @Test
    public void leftVotingHearsNoMore() {
        // The activity is stopped before the votes are removed, so it must still show the two rows
        // it had. This means Voting is expected to stop listening once stopped.
        Voting voting = Robolectric.buildActivity(Voting.class).setup().stop().get();
        votes.setValue(null);
        idle();
        assertEquals(2, ((ListView) voting.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void submitCountsTheUsersChoice() {
        VoteDetail detail = openDetail(openVoting(), 0);
        detail.findViewById(R.id.radioButtonYes).performClick();
        // The yes count is raised to 5.0 after Yes is picked but before submit. The expected 6.0
        // therefore shows that submit adds one to the stored count instead of writing back a value
        // it read earlier.
        votes.child("Park").child("dYEs").setValue(5.0);
        detail.findViewById(R.id.submitButton).performClick();
        assertEquals("vote Yes increased by 1", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6.0, read("Voting/Park/dYEs"));
        // The user's choice is also stored, as the option's text, under Users/<uid>/<vote name>.
        assertEquals("Yes", read("Users/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/Park"));
    }

    @Test
    public void submitWithNothingPickedCountsNothing() {
        VoteDetail detail = openDetail(openVoting(), 0);
        detail.findViewById(R.id.submitButton).performClick();
        assertEquals("Please pick an option", ShadowToast.getTextOfLatestToast());
        // With no option picked, both of Park's counts keep their setUp values of 3.0 and 1.0.
        assertEquals(3.0, read("Voting/Park/dYEs"));
        assertEquals(1.0, read("Voting/Park/eNo"));
    }

    @Test
    public void parcelKeepsEveryField() {
        Parcel parcel = Parcel.obtain();
        new Vote("Park", "Build a park?", 5.0, 3.0, 1.0).writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before the values just written can be read
        // back.
        parcel.setDataPosition(0);
        Vote vote = Vote.CREATOR.createFromParcel(parcel);
        // Joining the getters checks that each of the five values given to the constructor comes
        // back in order.
        assertEquals("Park Build a park? 5.0 3.0 1.0", vote.getaName() + " " + vote.getbQuestion() + " "
                + vote.getcExpDate() + " " + vote.getdYEs() + " " + vote.geteNo());
    }
}

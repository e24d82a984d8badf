/*
 * Shows all votes under the Voting database node in a ListView and opens VoteDetail for the tapped
 * one. A value listener, attached in onStart and removed in onStop, rebuilds the shared votes list
 * from each snapshot and refreshes the adapter. The ListView, the database reference and the
 * adapter are created in onCreate, which the lifecycle runs before onStart.
 */
package com.quarozo.newbeginning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Voting extends AppCompatActivity {

    private static final String LOG_TAG = Voting.class.getSimpleName();

    private Vote mVote;
    private DatabaseReference mDatabase;
    private ListView mListView;
    private VoteAdapter mVoteAdapter;
    /**
     * Kept so that onStop can remove the same listener that onStart added.
     */
    private ValueEventListener mVotesListener;

    /**
     * The adapter is built over this same list, so changes made here show up after
     * notifyDataSetChanged.
     */
    private List<Vote> votes = new ArrayList<Vote>();

    @Override
    protected void onStart() {
        super.onStart();
        mVotesListener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot a full replacement, so a vote deleted from
                // the database disappears from the list.
                votes.clear();
                for (DataSnapshot voteSnapshot : dataSnapshot.getChildren()) {
                    // Each child is mapped to a Vote through its getters and setters.
                    mVote = voteSnapshot.getValue(Vote.class);
                    Log.v(LOG_TAG, "mvote is " + mVote.getaName());
                    votes.add(mVote);
                }
                mVoteAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(LOG_TAG, databaseError.getMessage());
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDatabase.removeEventListener(mVotesListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voting);

        mListView = findViewById(R.id.list_view);
        mDatabase = FirebaseDatabase.getInstance().getReference().child("Voting");
        mVoteAdapter = new VoteAdapter(this, votes);
        mListView.setAdapter(mVoteAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Passes the counts as Double extras; VoteDetail reads them back with getDouble.
                Vote voteItem = mVoteAdapter.getItem(position);

                Intent voteIntent = new Intent(Voting.this, VoteDetail.class);
                voteIntent.putExtra("name", voteItem.getaName());
                voteIntent.putExtra("question", voteItem.getbQuestion());
                voteIntent.putExtra("yes", voteItem.getdYEs());
                voteIntent.putExtra("no", voteItem.geteNo());
                startActivity(voteIntent);

            }
        });

    }

}

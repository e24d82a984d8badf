/*
 * Lists every child of the Voting database node as a row showing its name, question and yes/no
 * counts. A FirebaseRecyclerAdapter maps each child to a Vote and binds it into a VoteViewHolder,
 * keeping the list live as the data changes. The adapter is created in onCreateView and cleaned up
 * in onDestroyView, so the two must stay paired.
 */
package com.quarozo.newbeginning;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Home extends Fragment {

    private RecyclerView mVoteList;

    private DatabaseReference resultdatabaseref;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter's database listener along with the view; the cast assumes the
        // adapter set in onCreateView is still installed.
        super.onDestroyView();
        ((FirebaseRecyclerAdapter) mVoteList.getAdapter()).cleanup();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        mVoteList = rootView.findViewById(R.id.vote_list);
        resultdatabaseref = FirebaseDatabase.getInstance().getReference().child("Voting");
        // Tells RecyclerView that its own size does not change as items are added or removed, so
        // it can skip a full relayout.
        mVoteList.setHasFixedSize(true);
        mVoteList.setLayoutManager(new LinearLayoutManager(getContext()));

        FirebaseRecyclerAdapter<Vote, VoteViewHolder>firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Vote, VoteViewHolder>(
                Vote.class,
                R.layout.vote_row,
                VoteViewHolder.class,
                resultdatabaseref
        ) {
            @Override
            protected void populateViewHolder(VoteViewHolder viewHolder, Vote model, int position) {

               viewHolder.setResName(model.getaName());
                viewHolder.setResQues(model.getbQuestion());
                // A Double concatenates with its decimal part, so a count of 3 shows as "Yes 3.0".
                viewHolder.setResYes("Yes "+model.getdYEs());
                viewHolder.setResNO("No " +model.geteNo());
            }
        };
        mVoteList.setAdapter(firebaseRecyclerAdapter);

        return rootView;
    }

    /**
     * Passed to the adapter by class, which builds one per row through the public (View)
     * constructor, so the class must stay public and static.
     */
    public static class VoteViewHolder extends RecyclerView.ViewHolder{

        View mView;


        public VoteViewHolder(View itemView) {
            super(itemView);

            mView = itemView;
        }

        public void setResName(String name){

            TextView textName = mView.findViewById(R.id.resultOName);
            textName.setText(name);

        }

        public void setResQues(String Ques){

            TextView textQues = mView.findViewById(R.id.resultOQuestion);
            textQues.setText(Ques);

        }

        public void setResYes(String Yes){

            TextView textYes = mView.findViewById(R.id.resultOYes);
            textYes.setText(Yes);

        }

        public void setResNO(String NO){

            TextView textNO = mView.findViewById(R.id.resultONO);
            textNO.setText(NO);

        }

    }

}

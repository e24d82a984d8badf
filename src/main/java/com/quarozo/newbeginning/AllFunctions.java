/*
 * Shows a dashboard of function buttons. The voting button opens the Voting screen as a new
 * activity, and the two other buttons only show a short toast that the feature is still being
 * built. All the wiring happens in onCreateView, on the freshly inflated layout.
 */
package com.quarozo.newbeginning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

public class AllFunctions extends Fragment {

    private Button votingBtn, futureFun1, futureFun2;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_all_functions, container, false);

        // The host activity serves as the Intent's context, and the start request goes through the
        // fragment's own startActivity.
        votingBtn = view.findViewById(R.id.votingFun);
        votingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent voting = new Intent(getActivity(), Voting.class);
                startActivity(voting);
            }
        });

        futureFun1 = view.findViewById(R.id.futureFun1);
        futureFun1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "This function is still under development", Toast.LENGTH_SHORT).show();
            }
        });

        futureFun2 = view.findViewById(R.id.futureFun2);
        futureFun2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "This function is still under development", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }
}

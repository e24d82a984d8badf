/*
 * Screen for casting one vote. It receives the vote's name and question from the Voting list's
 * intent extras and lets the user pick Yes or No with radio buttons. On submit it stores the
 * choice under the user's entry in Users and adds one to the matching counter under Voting. After
 * a submit with an option picked, it opens the main screen.
 */
package com.quarozo.newbeginning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

public class VoteDetail extends AppCompatActivity {

    private static final String LOG_TAG = Voting.class.getSimpleName();

    private String itemName;
    private String itemQuestion;
    Double Yes;
    Double No;

    private DatabaseReference mvoteDatabase, muserDatabase;
    private FirebaseAuth mvoteAuth;

    private TextView voteOName = null;
    private TextView voteOQuestion = null;
    private RadioButton radioButtonYes, radioButtonNo;
    private RadioGroup radioGroup;
    private Button submitBtn;

    private String radioOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_detail);

        itemName = getIntent().getStringExtra("name");
        itemQuestion = getIntent().getStringExtra("question");
        // Reads the counts as primitive doubles; getDouble returns 0.0 for a missing key.
        Bundle extras = getIntent().getExtras();
        Yes = extras.getDouble("yes");
        No = extras.getDouble("no");

        muserDatabase = FirebaseDatabase.getInstance().getReference().child("Users");
        mvoteDatabase = FirebaseDatabase.getInstance().getReference().child("Voting");

        mvoteAuth = FirebaseAuth.getInstance();

        voteOName = findViewById(R.id.voteOName);
        voteOName.setText(itemName);
        voteOQuestion = findViewById(R.id.voteOQuestion);
        voteOQuestion.setText(itemQuestion);
        radioButtonYes = findViewById(R.id.radioButtonYes);
        radioButtonNo = findViewById(R.id.radioButtonNo);
        radioGroup = findViewById(R.id.radioGroup);
        submitBtn = findViewById(R.id.submitButton);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The write paths are Users/<uid>/<vote name> for the choice and Voting/<vote
                // name> for the counters, so a vote node's key must equal its name.
                String userID = mvoteAuth.getCurrentUser().getUid();

                DatabaseReference current_user_db = muserDatabase.child(userID);

                DatabaseReference current_vote_db = mvoteDatabase.child(itemName);

                if(radioOption != null){
                    // The user's choice is saved before the counter is changed, each as a separate
                    // write.
                    current_user_db.child(itemName).setValue(radioOption);

                    if(radioOption.equals("Yes")){
                        // ServerValue.increment applies the addition on the server, so
                        // simultaneous votes each count instead of overwriting one another; with
                        // "dYEs" at 4, this leaves 5.
                        current_vote_db.child("dYEs").setValue(ServerValue.increment(1));
                        Toast.makeText(VoteDetail.this, "vote Yes increased by 1", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any option other than "Yes" counts as No; radioOption is only ever set
                        // to "Yes" or "No".
                        current_vote_db.child("eNo").setValue(ServerValue.increment(1));
                        Toast.makeText(VoteDetail.this, "vote No increased by 1", Toast.LENGTH_SHORT).show();
                    }
                    // Opens a new MainActivity on top of the stack.
                    Intent mainIntent = new Intent(VoteDetail.this, MainActivity.class);
                    startActivity(mainIntent);

                } else {
                    Toast.makeText(VoteDetail.this, "Please pick an option", Toast.LENGTH_SHORT).show();

                }

            }
        });


    }

    /**
     * Sets radioOption only for a button that ended up checked; until this runs, submit shows the
     * pick-an-option toast instead of writing anything.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();


        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioButtonYes:
                if (checked) {
                    radioOption = "Yes";
                }
                break;
            case R.id.radioButtonNo:
                if (checked) {
                    radioOption = "No";
                }
                break;
        }
    }

}

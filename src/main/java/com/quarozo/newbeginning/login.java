/*
 * Signs a user in with e-mail and password through Firebase Authentication and then opens
 * MainActivity. The button's click handler reads both fields, stops with a toast if either is
 * empty, and otherwise starts the sign-in. The result arrives later in a completion listener,
 * which either launches MainActivity or shows a failure toast.
 */
package com.quarozo.newbeginning;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class login extends AppCompatActivity {

    private FirebaseAuth userAuth;

    private EditText loginEmail, loginPassword;
    private Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        userAuth = FirebaseAuth.getInstance();

        loginEmail = findViewById(R.id.loginEmail);
        loginPassword = findViewById(R.id.loginPassword);
        loginBtn = findViewById(R.id.loginButton);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email = loginEmail.getText().toString().trim();
                String password = loginPassword.getText().toString();

                // TextUtils.isEmpty is true for null or zero length. Because the e-mail was
                // trimmed, one typed as only spaces counts as empty, but a password of only spaces
                // does not and is sent as typed.
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    Toast.makeText(login.this, "Please enter your e-mail and password", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sign-in is asynchronous, and this listener is scoped to the activity, so it is
                // dropped if the activity stops before the result arrives.
                userAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(login.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Intent mainIntent = new Intent(login.this, MainActivity.class);
                            // If a MainActivity is already in this task, CLEAR_TOP finishes every
                            // activity above it, this login screen included, instead of stacking
                            // another copy.
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mainIntent);
                        } else {
                            Toast.makeText(login.this, "Sign in failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}

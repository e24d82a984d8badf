/*
 * Settings screen whose sign-out action calls FirebaseAuth.signOut. The auth listener, registered
 * between onStart and onStop, then sees no current user and opens login. The auth instance and the
 * listener are created in onCreateView, which runs before onStart, so both exist when the listener
 * is registered.
 */
package com.quarozo.newbeginning;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

public class Settings extends Fragment {

    private FirebaseAuth userAuth;
    private FirebaseAuth.AuthStateListener userAuthListener;

    private TextView signOut, about;

    @Override
    public void onStart() {
        super.onStart();
        userAuth.addAuthStateListener(userAuthListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        userAuth.removeAuthStateListener(userAuthListener);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View settingsView = inflater.inflate(R.layout.fragment_settings, container, false);

        userAuth = FirebaseAuth.getInstance();
        // This also fires right after registration, so opening this screen while signed out goes
        // straight to login.
        userAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                if(userAuth.getCurrentUser() == null){
                    Intent loginIntent = new Intent(getContext(), login.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                }
            }
        };

        signOut = settingsView.findViewById(R.id.signout);
        about = settingsView.findViewById(R.id.about);

        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No navigation happens here; the redirect comes through the listener above once
                // the auth state changes.
                userAuth.signOut();
            }
        });

        return settingsView;
    }
}

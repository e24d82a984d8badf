/*
 * Hosts the main screen: a bottom navigation bar swaps one fragment at a time into the content
 * container, starting with Home, and a banner ad is loaded below it. An auth state listener sends
 * the user to the login screen whenever no user is signed in. It is built in onCreate and
 * registered only between onStart and onStop. onCreate runs before onStart, so the listener and
 * the auth instance exist by the time they are registered.
 */
package com.quarozo.newbeginning;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;
    private FirebaseAuth userAuth;
    private FirebaseAuth.AuthStateListener userAuthListener;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each tab replaces whatever fragment is in the content container with a new instance
            // under the same tag. Returning true marks the item as selected, and false for an
            // unknown id leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    setTitle("Home");
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new Home(), "Fragment Name").commit();

                    return true;
                case R.id.navigation_dashboard:
                    setTitle("Dashboard");
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new AllFunctions(), "Fragment Name").commit();
                    return true;
                case R.id.navigation_notifications:
                    setTitle("Notification");
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new Notify(), "Fragment Name").commit();
                    return true;
                case R.id.navigation_settings:
                    setTitle("Settings");
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new Settings(), "Fragment Name").commit();
                    return true;
            }
            return false;
        }

    };

    @Override
    protected void onStart() {
        super.onStart();
        // Firebase also calls the listener once when it is registered, so a signed-out user is
        // redirected as soon as the activity starts.
        userAuth.addAuthStateListener(userAuthListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        userAuth.removeAuthStateListener(userAuthListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        userAuth = FirebaseAuth.getInstance();
        userAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                if (userAuth.getCurrentUser() == null) {

                    Intent loginIntent = new Intent(MainActivity.this, login.class);
                    // CLEAR_TOP closes any activities above an existing login instance in the task
                    // instead of stacking another one.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);


                }
            }
        };

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        setTitle("Home");
        // Shows Home on first launch, matching the title set just above.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new Home(), "Fragment Name").commit();


        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}

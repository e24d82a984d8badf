package com.quarozo.newbeginning;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    setTitle("Home");
                    Fragment home = new Home();
                    FragmentTransaction fragmentManagerHome = getSupportFragmentManager().beginTransaction();
                    fragmentManagerHome.replace(R.id.content, home, "Fragment Name");
                    fragmentManagerHome.commit();

                    return true;
                case R.id.navigation_dashboard:
                    setTitle("Dashboard");
                    Fragment ll = new AllFunctions();
                    FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
                    fragmentManager.replace(R.id.content, ll, "Fragment Name");
                    fragmentManager.commit();
                    return true;
                case R.id.navigation_notifications:
                    setTitle("Notification");
                    Fragment no = new Notify();
                    FragmentTransaction fragmentManagerNo = getSupportFragmentManager().beginTransaction();
                    fragmentManagerNo.replace(R.id.content, no, "Fragment Name");
                    fragmentManagerNo.commit();
                    return true;
                case R.id.navigation_settings:
                    setTitle("Settings");
                    Fragment mm = new Settings();
                    FragmentTransaction fragmentManager2 = getSupportFragmentManager().beginTransaction();
                    fragmentManager2.replace(R.id.content, mm, "Fragment Name");
                    fragmentManager2.commit();
                    return true;
            }
            return false;
        }

    };

    @Override
    protected void onStart() {
        super.onStart();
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
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);


                }
            }
        };

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        setTitle("Home");
        Fragment mm = new Home();
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.content, mm, "Fragment Name");
        fragmentManager.commit();


        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}

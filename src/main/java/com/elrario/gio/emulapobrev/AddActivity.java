/*
 * Shows the add layout in portrait and loads a banner ad into it: the Mobile Ads SDK is
 * initialized with the app ID first, then a default ad request is built and sent to the layout's
 * ad view.
 */
package com.elrario.gio.emulapobrev;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AddActivity extends AppCompatActivity {

    private AdView mAdViewadd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdViewadd = findViewById(R.id.adViewadd);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdViewadd.loadAd(adRequest);

    }
}

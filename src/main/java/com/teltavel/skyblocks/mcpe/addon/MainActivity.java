package com.teltavel.skyblocks.mcpe.addon;

import android.os.Bundle;
import android.view.View;

import com.teltavel.skyblocks.mcpe.addon.prefs.PrefsHelper;

import java.util.Scanner;

/**
 * Launcher activity. Stores the shipped config when none is stored yet, sets the ads going, adds
 * the first banner and shows the first loaded interstitial when its button is clicked.
 */
public class MainActivity extends BaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadPref gives "-1" only for a key never saved, so a stored config is never replaced,
        // even one that fails to parse.
        if (PrefsHelper.loadPref(this, "app_preferences").equals("-1")) {
            Scanner scanner = new Scanner(getResources().openRawResource(R.raw.config), "UTF-8");
            // With the "\A" delimiter, next() returns the whole raw resource as one string.
            PrefsHelper.savePref(this, "app_preferences", scanner.useDelimiter("\\A").next());
            scanner.close();
        }
        // Row 0 of the interstitial order.
        setupAds(savedInstanceState, R.layout.activity_main, 0);

        bannerContainer = findViewById(R.id.bannerContainer);
        addBannerAd(config.getFirstBanner(), config.getFirstBannerId());

        findViewById(R.id.showAdButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing while no interstitial is loaded.
                if (hasLoadedInterstitial()) showLoadedInterstitial();
            }
        });
    }
}

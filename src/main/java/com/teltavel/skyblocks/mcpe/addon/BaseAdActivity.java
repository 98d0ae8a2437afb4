/*
 * Base activity that loads and shows full-screen interstitial ads and a banner from several ad
 * networks, driven by a JSON config read from preferences. A subclass calls setupAds from its
 * onCreate. setupAds parses the config, builds the ordered list of interstitials for the chosen
 * order and starts loading each one through a per-network AdAdapter. Adapters report back through
 * the InterstitialListener methods here, which update each entry's state and reload any entry that
 * was just shown. showLoadedInterstitial then shows the first LOADED entry in list order through
 * the adapter kept for its id, and showBanner adds the configured second banner once when a banner
 * fails.
 */
package com.teltavel.skyblocks.mcpe.addon;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.teltavel.skyblocks.mcpe.addon.ads.AdAdapter;
import com.teltavel.skyblocks.mcpe.addon.ads.AdNetwork;
import com.teltavel.skyblocks.mcpe.addon.ads.AdmobAdapter;
import com.teltavel.skyblocks.mcpe.addon.ads.AppnextAdapter;
import com.teltavel.skyblocks.mcpe.addon.ads.FacebookAdapter;
import com.teltavel.skyblocks.mcpe.addon.ads.InterstitialListener;
import com.teltavel.skyblocks.mcpe.addon.ads.StartAppAdapter;
import com.teltavel.skyblocks.mcpe.addon.model.ConfigEntity;
import com.teltavel.skyblocks.mcpe.addon.model.Interstitial;
import com.teltavel.skyblocks.mcpe.addon.model.InterstitialState;
import com.teltavel.skyblocks.mcpe.addon.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdActivity extends Activity implements InterstitialListener {
    /**
     * Interstitials in the selected order; list position is the show priority, and the callbacks
     * change each entry's state in place.
     */
    private List<Interstitial> interstitials;
    /**
     * Lookup from id to config entry, used only while building the order; if two entries share an
     * id, the last one wins.
     */
    private Map<Integer, Interstitial> interstitialsById;
    /**
     * Most recent adapter created for each interstitial id; a reload replaces it.
     */
    private Map<Integer, AdAdapter> adaptersById = new HashMap<>();
    /**
     * Not assigned here; a subclass must set it before addBannerAd runs, because each banner view
     * is added to it.
     */
    protected RelativeLayout bannerContainer;
    protected ConfigEntity config;

    protected AdAdapter admobAdapter;
    protected AdAdapter facebookAdapter;
    protected AdAdapter startAppAdapter;
    protected AdAdapter appnextAdapter;
    protected AdAdapter admobBannerAdapter;
    protected AdAdapter facebookBannerAdapter;
    protected AdAdapter startAppBannerAdapter;
    /**
     * Cleared by showBanner after its first call.
     */
    private boolean bannerPending = true;

    public InterstitialListener listener = null;

    /**
     * Calls super.onCreate itself, so a subclass calls this from onCreate instead of
     * super.onCreate, passing its layout resource and the index into the config's interstitial
     * orders.
     */
    protected void setupAds(Bundle savedInstanceState, int layout, int order) {
        super.onCreate(savedInstanceState);

        // The no-title and fullscreen window settings come before setContentView, because Android
        // rejects window features requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(layout);

        listener = this;

        // If the stored string is missing, empty or fails to parse, config becomes a fresh
        // ConfigEntity, so later code sees default values.
        try {
            config = new Gson().fromJson(PrefsHelper.loadPref(this, "app_preferences"), ConfigEntity.class);
            if (config == null) config = new ConfigEntity();
        } catch (Exception e) {
            config = new ConfigEntity();
        }

        // The order is built only after config is set, since it reads the interstitials and orders
        // from it; every entry in the order starts loading at once.
        buildInterstitialOrder(order);
        for (Interstitial interstitial : interstitials) {
            loadInterstitial(interstitial);
        }
    }

    @Override
    public void onInterstitialShowed(Interstitial interstitial) {
        // SHOWED makes updateInterstitialState reload this entry with a new adapter.
        interstitial.setState(InterstitialState.SHOWED);
        updateInterstitialState(interstitial);
        Log.d("On Interstitial Showed", "INTERSTITIAL SHOWED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {
        interstitial.setState(InterstitialState.LOADED);
        updateInterstitialState(interstitial);
        Log.d("On Interstitial Loaded", "INTERSTITIAL LOADED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialFailed(Interstitial interstitial) {
        // A failed entry is not reloaded here, and showLoadedInterstitial skips it.
        interstitial.setState(InterstitialState.FAILED);
        updateInterstitialState(interstitial);
        Log.d("On Interstitial Failed", "INTERSTITIAL FAILED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        // The shown ad may close after its reload has finished; the reloaded entry stays LOADED.
        if (!interstitial.getState().equals(InterstitialState.LOADED))
            interstitial.setState(InterstitialState.CLOSED);
        updateInterstitialState(interstitial);
        Log.d("On Interstitial Closed", "INTERSTITIAL CLOSED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialTimeout(Interstitial interstitial) {
        // Reached when a show was asked for but the network's ad was not ready; INIT keeps
        // showLoadedInterstitial from picking the entry until a later callback changes its state.
        interstitial.setState(InterstitialState.INIT);
        updateInterstitialState(interstitial);
        Log.d("On Interstitial OutTime", "INTERSTITIAL NOT LOADED IN TIME " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialClicked(Interstitial interstitial) {
        // As with a close, a click on the shown ad leaves its reloaded entry LOADED.
        if (!interstitial.getState().equals(InterstitialState.LOADED))
            interstitial.setState(InterstitialState.OPENED);
        updateInterstitialState(interstitial);
        Log.d("On Interstitial Clicked", "INTERSTITIAL CLICKED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
    }

    // A shown interstitial is reloaded right away so it is ready for the next time.
    private void updateInterstitialState(Interstitial interstitial) {
        // The adapters hand back the same object held in the list, so the write keeps the entry at
        // its own position.
        int index = interstitials.indexOf(interstitial);
        interstitials.set(index, interstitial);
        if (interstitial.getState().equals(InterstitialState.SHOWED)) {
            loadInterstitial(interstitial);
        }
    }


    /**
     * Each call replaces the adapter field for its network and keeps the new adapter for its
     * interstitial's id, so showLoadedInterstitial shows each entry through its own adapter.
     */
    protected void loadInterstitial(Interstitial interstitial) {
        AdNetwork network;
        try {
            // An unknown or missing network name maps to DUMMY, which loads nothing and leaves the
            // state as it was.
            network = AdNetwork.valueOf(interstitial.getNetworkType());
        } catch (IllegalArgumentException | NullPointerException e) {
            network = AdNetwork.DUMMY;
        }

        Log.d("LOADING INTERSTITIAL", "Loading " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
        switch (network) {
            case ADMOB: {
                admobAdapter = new AdmobAdapter();
                // The listener is set before loading because the adapter reports load results
                // through it.
                admobAdapter.listener = this;
                admobAdapter.loadInterstitial(this, interstitial);
                // showLoadedInterstitial looks the adapter up by this id.
                adaptersById.put(interstitial.getId(), admobAdapter);
                break;
            }
            case STARTAPP: {
                startAppAdapter = new StartAppAdapter();
                startAppAdapter.listener = this;
                startAppAdapter.loadInterstitial(this, interstitial);
                adaptersById.put(interstitial.getId(), startAppAdapter);
                break;
            }
            case FACEBOOK: {
                facebookAdapter = new FacebookAdapter();
                facebookAdapter.listener = this;
                facebookAdapter.loadInterstitial(this, interstitial);
                adaptersById.put(interstitial.getId(), facebookAdapter);
                break;
            }
            case APPNEXT:
                appnextAdapter = new AppnextAdapter();
                appnextAdapter.listener = this;
                appnextAdapter.loadInterstitial(this, interstitial);
                adaptersById.put(interstitial.getId(), appnextAdapter);
                break;
            default:
        }
    }

    /**
     * Shows at most one ad per call: the first LOADED entry in list order, after which the loop
     * stops, and with none loaded nothing happens. For example, with states [FAILED, LOADED,
     * LOADED] the second entry is shown and the third stays LOADED.
     */
    protected void showLoadedInterstitial() {
        for (Interstitial interstitial : interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                // All four named networks take the same path; the switch only passes those four to
                // their stored adapter.
                switch (AdNetwork.valueOf(interstitial.getNetworkType())) {
                    case ADMOB: {
                        adaptersById.get(interstitial.getId()).showInterstitial(interstitial);
                        break;
                    }
                    case STARTAPP: {
                        adaptersById.get(interstitial.getId()).showInterstitial(interstitial);
                        break;
                    }
                    case FACEBOOK: {
                        adaptersById.get(interstitial.getId()).showInterstitial(interstitial);
                        break;
                    }
                    case APPNEXT: {
                        adaptersById.get(interstitial.getId()).showInterstitial(interstitial);
                        break;
                    }
                    default:
                }
                // Stops after the first LOADED entry, whether or not its network was one of the
                // four.
                break;
            }
        }
    }

    // Called when a banner fails; the fallback banner is only added once.
    @Override
    public void showBanner() {
        if (bannerPending) {
            // Example: the first banner from config fails, so the second banner network and id are
            // added; if that one fails too, this call finds the flag cleared and adds nothing.
            addBannerAd(config.getSecondBanner(), config.getSecondBannerId());
        }
        bannerPending = false;
    }

    /**
     * Unknown or null network names, and APPNEXT, add no banner.
     */
    protected void addBannerAd(String networkType, String placement) {
        AdNetwork network;
        try {
            network = AdNetwork.valueOf(networkType);
        } catch (IllegalArgumentException | NullPointerException e) {
            network = AdNetwork.DUMMY;
        }
        switch (network) {
            case ADMOB: {
                admobBannerAdapter = new AdmobAdapter();
                admobBannerAdapter.listener = this;
                // The cast holds because AdmobAdapter.createBanner returns an AdView; that method
                // only configures the view, so the ad is loaded here.
                AdView admobView = (AdView) admobBannerAdapter.createBanner(this, placement);
                admobView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                bannerContainer.addView(admobView);
                break;
            }
            case STARTAPP: {
                startAppBannerAdapter = new StartAppAdapter();
                startAppBannerAdapter.listener = this;
                bannerContainer.addView(startAppBannerAdapter.createBanner(this, placement));
                break;
            }
            case FACEBOOK: {
                facebookBannerAdapter = new FacebookAdapter();
                facebookBannerAdapter.listener = this;
                bannerContainer.addView(facebookBannerAdapter.createBanner(this, placement));
                break;
            }
            default:
        }
    }

    // Picks the configured interstitial order; an out-of-range order falls back to the first one.
    private void buildInterstitialOrder(int order) {
        interstitialsById = new HashMap<>();
        interstitials = new ArrayList<>();
        try {
            for (Interstitial it : config.getInterstitials()) {
                interstitialsById.put(it.getId(), it);
            }
            // Example: with two orders, order 3 uses order 0 and order 1 uses order 1. A negative
            // order indexes outside the array and is caught below.
            int orderToUse = order >= config.getInterstitialOrder().length ? 0 : order;
            int[] currentlySelectedOrder = config.getInterstitialOrder()[orderToUse];
            for (int id : currentlySelectedOrder) {
                // An id with no matching interstitial is skipped.
                if (interstitialsById.containsKey(id)) interstitials.add(interstitialsById.get(id));
            }
        } catch (IndexOutOfBoundsException e) {
            // Also reached when the config has no orders at all: index 0 of an empty array throws
            // ArrayIndexOutOfBoundsException, a subclass of this type, and the list stays empty.
            Log.e("ACTIVITY", "Add at least one interstitialOrder");
        } catch (Exception e) {
            // Any other failure, such as a null interstitial list in the config, leaves the list
            // with whatever was added before it.
            e.printStackTrace();
        }
    }

    /**
     * True when any entry, in any position, is LOADED.
     */
    protected boolean hasLoadedInterstitial() {
        for (Interstitial interstitial : interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED))
                return true;
        }
        return false;
    }
}

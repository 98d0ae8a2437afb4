/*
 * Describes one interstitial placement with an id, placement id, network type and a mutable state
 * that starts at INIT. Equality and hashing use the id alone, so two objects with equal ids but
 * different states count as one in sets and maps.
 */
package com.teltavel.skyblocks.mcpe.addon.model;

public class Interstitial {
    private int id;
    private String placementId;
    private String networkType;
    private InterstitialState state = InterstitialState.INIT;

    public int getId() {
        return id;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public InterstitialState getState() {
        return state;
    }

    public void setState(InterstitialState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        Interstitial interstitial = (Interstitial) o;
        return this.id == interstitial.getId();
    }

    // Equality depends on id alone, so the hash does too.
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump of all fields; state is dereferenced, so it must not be null
        // here.
        return "-------------------\n"
                + " id: " + id + "\n"
                + " placementId: " + placementId + "\n"
                + " networkType: " + networkType + "\n"
                + " state: " + state.toString() + "\n";
    }
}

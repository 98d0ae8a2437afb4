/*
 * Declares a single no-argument callback signalling that a download completed.
 */
package com.teltavel.skyblocks.mcpe.addon.model;

public interface BlogDownloadCallback {

    void onDownloadComplete();

}

/*
 * STAND-IN for the NewbieGuide library (not served by any registry here). Only the members the app
 * calls: it lays each page's layout over the activity, once per label unless always shown.
 */
package com.app.hubert.guide.listener;

/** Told each time a page shows. */
public interface OnPageChangedListener {
    void onPageChanged(int page);
}

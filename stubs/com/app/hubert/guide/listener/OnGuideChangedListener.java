/*
 * STAND-IN for the NewbieGuide library (not served by any registry here). Only the members the app
 * calls: it lays each page's layout over the activity, once per label unless always shown.
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/** Told when the guide shows and when it is removed. */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}

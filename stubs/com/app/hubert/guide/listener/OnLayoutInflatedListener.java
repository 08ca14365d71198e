/*
 * STAND-IN for the NewbieGuide library (not served by any registry here). Only the members the app
 * calls: it lays each page's layout over the activity, once per label unless always shown.
 */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Gets each page's view once it is inflated, with the controller for its buttons. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}

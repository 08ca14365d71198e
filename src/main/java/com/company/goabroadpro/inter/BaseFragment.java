package com.company.goabroadpro.inter;

import android.support.v4.app.Fragment;

/**
 * A page fragment that may take the back key; by default it does not.
 */
public class BaseFragment extends Fragment {
    public boolean onBackPressed() {
        return false;
    }
}

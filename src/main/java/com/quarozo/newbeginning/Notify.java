/*
 * Shows the fragment_notify layout as a fragment's view, inflating it unattached because the
 * fragment manager adds it to the container itself.
 */
package com.quarozo.newbeginning;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Notify extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        return inflater.inflate(R.layout.fragment_notify, container, false);
    }
}

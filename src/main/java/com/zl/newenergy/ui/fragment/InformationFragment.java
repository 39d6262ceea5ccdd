/*
 * A fragment that only inflates the fragment_information layout without attaching it to the
 * container and returns it, with no state or behaviour beyond that.
 */
package com.zl.newenergy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmerix.primeunioncharge.R;

public class InformationFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        return view;
    }
}

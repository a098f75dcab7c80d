package com.jalmero.televzr.presentation.splash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmero.televzr.R;

/**
 * Second stage of the splash screen, shown while the Branch link is read and the next screen is
 * chosen. It is not injected.
 */
public class Splash2Fragment extends Fragment {

    public static Splash2Fragment newInstance() {
        return new Splash2Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash2, container, false);
    }
}

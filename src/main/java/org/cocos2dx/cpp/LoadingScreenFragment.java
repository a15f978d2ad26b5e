/*
 * Fragment showing the loading screen: it inflates fragment_loading_screen without attaching it,
 * leaving attachment to the fragment manager.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.cocos2dx.jamms.escape.R;

public class LoadingScreenFragment extends Fragment  {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
            return inflater.inflate(R.layout.fragment_loading_screen, container, false);
        }
}

// Stand-in for androidx.fragment's Fragment: only the view callback that LoadingScreenFragment
// overrides. The fragment host that calls it is not part of this project.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}

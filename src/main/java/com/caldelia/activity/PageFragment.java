/*
 * Shows one page of a paged sequence, using a layout ID passed in its arguments. Only the last
 * page wires an OK button, which records a flag in preferences and moves on to the login screen.
 */
package com.caldelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldelia.location.R;
import com.caldelia.location.util.MySharedPreferences;

public class PageFragment extends Fragment {
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The "index", "layoutId" and "count" arguments are read without checks. For example, with
        // count 4, only index 3 gets the OK button.
        int index = bundle.getInt("index");
        int resId = bundle.getInt("layoutId");
        int count = bundle.getInt("count");

        // Inflated with no parent, so layout attributes on the layout's root view are not applied.
        rootView = inflater.inflate(resId, null);

        if (index == count - 1) {
            View btnOk = rootView.findViewById(R.id.id_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores "1" as the login-line flag before leaving. Finishing the host
                    // activity means Back does not return to these pages.
                    MySharedPreferences.getInstance(getActivity()).setLoginLine("1");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            });
        }
        return rootView;
    }
}

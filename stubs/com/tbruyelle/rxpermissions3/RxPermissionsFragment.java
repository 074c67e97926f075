// Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions3), written from this app's calls.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

/** Runs the activity's permission request and hands each result to the request that asked. */
public class RxPermissionsFragment extends Fragment {
    /**
     * These callbacks are lost when the activity is recreated, because this fragment does not call
     * setRetainInstance(true) as the library's does, so a request still pending then never emits.
     */
    private final SparseArray<Consumer<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Consumer<Boolean> result) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, result);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Consumer<Boolean> result = pending.get(requestCode);
        if (result == null) return;
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        result.accept(granted);
    }
}

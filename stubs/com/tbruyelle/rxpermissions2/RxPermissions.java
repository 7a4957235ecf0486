// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): asks Android for the runtime
// permissions not yet granted, through a headless fragment that receives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Checks each permission and, if any is not yet granted, asks for the missing ones through a
 * headless fragment found or added by tag, emitting one boolean when the answer arrives.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsStub";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            Context context = activity != null ? activity : fragment.requireContext();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return Observable.just(true);
            FragmentManager manager = activity != null
                    ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            RequestFragment request = (RequestFragment) manager.findFragmentByTag(TAG);
            if (request == null) {
                request = new RequestFragment();
                manager.beginTransaction().add(request, TAG).commitNow();
            }
            return request.request(missing.toArray(new String[0]));
        });
    }

    public static class RequestFragment extends Fragment {
        private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
        private int nextRequestCode;

        Observable<Boolean> request(String[] permissions) {
            int requestCode = nextRequestCode++ & 0xff;
            PublishSubject<Boolean> result = PublishSubject.create();
            pending.put(requestCode, result);
            requestPermissions(permissions, requestCode);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            PublishSubject<Boolean> result = pending.remove(requestCode);
            if (result == null) return;
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) granted &= grant == PackageManager.PERMISSION_GRANTED;
            result.onNext(granted);
            result.onComplete();
        }
    }
}

/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, from the rxpermissions library, which
 * Maven Central does not serve). It keeps the calls this app makes: the two constructors and
 * request(String...). Like the library, it adds a headless fragment that asks the system for the
 * permissions and emits, once the user has answered, whether all of them were granted.
 */
package com.tbruyelle.rxpermissions3;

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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private final PermissionsFragment permissionsFragment;

    public RxPermissions(@NonNull final FragmentActivity activity) {
        // The fragment is added right away in the constructor, while the real library adds it
        // lazily on the first request; commitNow throws if the activity's state is already saved,
        // so construct before that.
        permissionsFragment = getPermissionsFragment(activity.getSupportFragmentManager());
    }

    public RxPermissions(@NonNull final Fragment fragment) {
        permissionsFragment = getPermissionsFragment(fragment.getChildFragmentManager());
    }

    private static PermissionsFragment getPermissionsFragment(FragmentManager fragmentManager) {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Emits true when every permission is granted, false otherwise. Permissions already granted
     * are not asked again; the others are asked together in one system request.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Boolean>> results = new ArrayList<>();
            List<String> unrequested = new ArrayList<>();
            for (String permission : permissions) {
                if (permissionsFragment.isGranted(permission)) {
                    results.add(Observable.just(true));
                    continue;
                }
                PublishSubject<Boolean> subject = permissionsFragment.subjects.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    permissionsFragment.subjects.put(permission, subject);
                    unrequested.add(permission);
                }
                results.add(subject);
            }
            if (!unrequested.isEmpty()) {
                permissionsFragment.requestPermissions(unrequested.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
            }
            // With no permissions the list is empty and true is emitted; the real library throws
            // IllegalArgumentException instead.
            return Observable.merge(results).toList().map(granted -> !granted.contains(false)).toObservable();
        });
    }

    /**
     * Headless fragment that receives the system's answer.
     */
    public static class PermissionsFragment extends Fragment {
        final Map<String, PublishSubject<Boolean>> subjects = new HashMap<>();

        boolean isGranted(String permission) {
            return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != PERMISSIONS_REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Boolean> subject = subjects.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    subject.onComplete();
                }
            }
        }
    }
}

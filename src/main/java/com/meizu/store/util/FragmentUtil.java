/*
 * Looks up fragments already attached to a FragmentManager, and creates one by reflection when
 * none is found.
 */
package com.meizu.store.util;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

public class FragmentUtil {

    public static Fragment findFragment(@NonNull FragmentManager fm, @Nullable Bundle savedInstanceState,
            @NonNull Class<? extends Fragment> fragmentClass) {
        Fragment result = null;
        // With a null bundle nothing is searched. The class must match exactly, so subclasses are
        // skipped, and if several fragments match, the last one in the list wins.
        if (savedInstanceState != null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment.getClass() == fragmentClass) {
                    result = fragment;
                }
            }
        }
        return result;
    }

    public static Fragment getOrCreateFragment(@NonNull FragmentManager fm, @Nullable Bundle savedInstanceState,
            @NonNull Class<? extends Fragment> fragmentClass) {
        Fragment result = findFragment(fm, savedInstanceState, fragmentClass);
        if (result == null) {
            try {
                // Needs a public no-argument constructor; if reflection fails, the error is logged
                // and null is returned.
                result = fragmentClass.newInstance();
            } catch (Exception e) {
                LogUtil.errorWithThrowable("getOrCreateFragment: " + savedInstanceState
                        + " " + fragmentClass, e);
            }
        }
        return result;
    }

    public static Fragment findFragmentByView(@NonNull FragmentManager fm, @NonNull View viewPager, int position) {
        return fm.findFragmentByTag(makeSwitcherTag(viewPager.getId(), position));
    }

    /**
     * Builds the same tag FragmentPagerAdapter gives its pages, so view id 5 and position 2 give
     * "android:switcher:5:2".
     */
    private static String makeSwitcherTag(int viewId, long tagNum) {
        return "android:switcher:" + viewId + ":" + tagNum;
    }
}

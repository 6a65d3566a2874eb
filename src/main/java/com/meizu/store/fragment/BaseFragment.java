/*
 * Base for the store's fragments: it logs the view and attach lifecycle callbacks and reports page
 * visits to Umeng analytics. onResume starts a page and onPause ends it, named after the runtime
 * class, so every subclass is tracked without code of its own. The log tag uses Class.toString(),
 * which adds a "class " prefix that the analytics page name from getName() does not have.
 */
package com.meizu.store.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.store.util.LogUtil;

public class BaseFragment extends Fragment {
    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.infoTag(this.getClass().toString(), "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        LogUtil.infoTag(this.getClass().toString(), "onAttach");
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        LogUtil.infoTag(this.getClass().toString(), "onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        LogUtil.infoTag(this.getClass().toString(), "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getName());
    }
}

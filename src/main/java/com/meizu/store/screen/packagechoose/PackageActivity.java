/*
 * Hosts the package-choice screen: it takes the PackageChooseBean from the intent extras, binds a
 * new PackageChoosePresenter to the fragment and shows the fragment in the container.
 */
package com.meizu.store.screen.packagechoose;

import android.os.Bundle;

import com.meizu.store.R;
import com.meizu.store.activity.BaseActivity;
import com.meizu.store.bean.product.PackageChooseBean;
import com.meizu.store.util.FragmentUtil;

public class PackageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);

        PackageChooseBean chooseBean = (PackageChooseBean) getIntent().getExtras().get("package_choose_bean");

        PackageFragment fragment = (PackageFragment) FragmentUtil.getOrCreateFragment(getSupportFragmentManager(),
                savedInstanceState, PackageFragment.class);
        // No reference is kept; onCreateView calls presenter.start(), so the presenter must be
        // registered with the fragment before the transaction runs.
        new PackageChoosePresenter(fragment, chooseBean);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}

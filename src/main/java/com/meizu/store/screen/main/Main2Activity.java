/*
 * Hosts the store's main screen: a three-page ViewPager with a tab bar, a full-screen splash ad
 * overlay and a network-error dialog. MainPresenterImpl drives it, and the small click and page
 * listeners in this package only forward events to the presenter field. Fragments are restored or
 * created first, because the pager adapter reads the fragments list. The presenter is created last
 * in initViews, because its constructor may call back into views such as the dialog right away.
 */
package com.meizu.store.screen.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.activity.BaseActivity;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.screen.category.CategoryFragment;
import com.meizu.store.screen.category.CategoryPresenterImpl;
import com.meizu.store.screen.home.HomeFragment;
import com.meizu.store.screen.home.HomePresenterImpl;
import com.meizu.store.screen.user.UserFragment;
import com.meizu.store.screen.user.UserPresenter;
import com.meizu.store.screen.user.UserPresenterImpl;
import com.meizu.store.screen.user.UserView;
import com.meizu.store.update.UpdateChecker;
import com.meizu.store.util.ImageUtil;
import com.meizu.store.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends BaseActivity implements MainView {
    /**
     * Checked in onActivityResult: only a result with this code and RESULT_OK makes the presenter
     * log out and sign in again.
     */
    public static final int REQUEST_LOGIN = 200;

    /**
     * Package-visible so the forwarding listeners can reach it; set in initViews, both by
     * assignment and by the presenter's own setPresenter call.
     */
    MainPresenter presenter;
    /**
     * Kept so updateUserInfo can pass the signed-in user's name and icon to the user page.
     */
    private UserPresenter userPresenter;
    /**
     * Holds the home, category and user fragments in that order, so each list index equals its
     * PageType code and pager position.
     */
    List<Fragment> fragments = new ArrayList<>();

    private ViewPager viewPager;
    private RelativeLayout tabBar;
    private View adLayout;
    private ImageView splashImage;
    private View userNameLayout;
    private TextView userNameView;
    private TextView homeTab;
    private TextView categoryTab;
    private TextView userTab;
    private Dialog networkDialog;
    /**
     * Created in onCreate and released in onDestroy; its check runs through checkUpdate, which the
     * presenter calls only when it hides the splash.
     */
    private UpdateChecker updateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        OplogUploader.updateSessionTime();

        // Order matters: fragments before the adapter that reads them, views before the listeners
        // set on them.
        restoreFragments(savedInstanceState);
        initViews();
        initListeners();

        updateManager = new UpdateChecker(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the presenter start the ad request and sign-in if they were skipped while the
        // network was down.
        presenter.onNewIntent();
    }

    @Override
    protected void onDestroy() {
        updateManager.release(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 登录结果回调
        if(requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            // Only a successful login result reaches the presenter; other results and request
            // codes pass straight to the superclass.
            presenter.onLoginResult();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reuses fragments that the fragment manager restored after recreation and creates any that
     * are missing, so each page has one instance. It then builds a new presenter for each of the
     * three fragments.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        Fragment homeFragment = null;
        Fragment categoryFragment = null;
        Fragment userFragment = null;
        // On first creation there is nothing to restore, so all three fragments are new.
        if(savedInstanceState != null) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            // Any fragment that is none of the three types is skipped by the instanceof checks.
            for(Fragment fragment : list) {
                if(fragment instanceof HomeFragment){
                    homeFragment = fragment;
                } else if(fragment instanceof CategoryFragment) {
                    categoryFragment = fragment;
                } else if(fragment instanceof UserFragment) {
                    userFragment = fragment;
                }
            }
        }

        if(homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        fragments.add(homeFragment);
        new HomePresenterImpl((HomeFragment)homeFragment);

        if(categoryFragment == null) {
            categoryFragment = new CategoryFragment();
        }
        fragments.add(categoryFragment);
        new CategoryPresenterImpl((CategoryFragment)categoryFragment);

        if(userFragment == null) {
            userFragment = new UserFragment();
        }
        fragments.add(userFragment);
        // Only the user presenter is kept; the home and category presenters are created here and
        // not stored.
        userPresenter = new UserPresenterImpl((UserView)userFragment);
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpage_main_content);
        // A limit of 2 keeps both neighbours of any page alive, so all three pages stay loaded.
        viewPager.setOffscreenPageLimit(2); //预加载剩下两个fragment
        // The adapter reads the fragments list, which must already be filled at this point.
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        tabBar = (RelativeLayout) findViewById(R.id.tablayout);
        //flyme系统时修改系统tab界面颜色
        if(PrefUtils.get(this, "IS_FLYME_ROM_FLAG", false)){
            tabBar.setBackgroundColor(getContext().getResources().getColor(R.color.action_bar_bg_color_flyme));
        }
        adLayout = findViewById(R.id.ad_fullscreen_layout);
        splashImage = (ImageView) findViewById(R.id.iv_ad_fullscreen_image);
        userNameLayout = findViewById(R.id.ad_user_name_layout);
        userNameView = (TextView) findViewById(R.id.ad_user_name);
        homeTab = (TextView) findViewById(R.id.tab_home);
        categoryTab = (TextView) findViewById(R.id.tab_category);
        userTab = (TextView) findViewById(R.id.tab_user);

        // Created last because its constructor may show the network dialog at once or start
        // requests whose callbacks touch these views.
        presenter = new MainPresenterImpl(this);
    }

    private void initListeners() {
        homeTab.setOnClickListener(new HomeTabClickListener(this));
        categoryTab.setOnClickListener(new CategoryTabClickListener(this));
        userTab.setOnClickListener(new UserTabClickListener(this));

        // Tapping the countdown label, not the image, ends the ad early through onAdClick.
        userNameLayout.setOnClickListener(new AdClickListener(this));
        // Tapping the image opens the ad target through onSkipAdClick, either now or after
        // sign-in.
        splashImage.setOnClickListener(new SkipAdClickListener(this));
    }

    @Override
    public boolean isActive() {
        // True until finish() has been called, for example by closeView; the countdown and the
        // login retry stop once it turns false.
        return !isFinishing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MainPresenterImpl.onResume has an empty body.
        presenter.onResume();
    }

    @Override
    public void showSplashImage(String imgUrl) {
        // Goes full screen before showing the image, so the ad covers the status bar.
        setFullScreen();
        splashImage.setVisibility(View.VISIBLE);
        ImageUtil.loadImage(imgUrl, splashImage);
    }

    @Override
    public void hideSplash() {
        clearFullScreen();
        // Set to GONE rather than invisible, so the overlay neither takes space nor receives
        // touches.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUserName(String userName) {
        // Shown on the first call; later calls only change the text.
        if(userNameLayout.getVisibility() == View.GONE) {
            userNameLayout.setVisibility(View.VISIBLE);
        }
        userNameView.setText(userName);
    }

    @Override
    public void selectPage(PageType pageType) {
        // The PageType code doubles as the pager index, 0 to 2.
        viewPager.setCurrentItem(pageType.getCode());
    }

    @Override
    public void highlightTab(PageType pageType) {
        // Clears all three tabs first, so exactly one tab stays selected.
        homeTab.setSelected(false);
        categoryTab.setSelected(false);
        userTab.setSelected(false);
        switch(pageType) {
            case PAGE_HOME:
                homeTab.setSelected(true);
                break;
            case PAGE_CATEGORY:
                categoryTab.setSelected(true);
                break;
            case PAGE_USER:
                userTab.setSelected(true);
                break;
        }
    }

    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void updateUserInfo(String nickName, String iconUrl) {
        userPresenter.setUserInfo(nickName,iconUrl);
    }

    @Override
    public void showNetworkErrorDialog() {
        // A new dialog is built on each call, and the field keeps only the latest one for
        // dismissDialog.
        networkDialog = new AlertDialog.Builder(this).create();
        // Neither an outside touch nor Back dismisses it; the user must choose Wi-Fi settings or
        // cancel, and both close the screen.
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.setCancelable(false);
        networkDialog.show();
        Window window = networkDialog.getWindow();
        // Set after show(), because AlertDialog installs its own content when it is first shown
        // and would replace a layout set earlier.
        window.setContentView(R.layout.dialog_network);
        TextView wifiSettings = (TextView) window.findViewById(R.id.wifi_settings);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        wifiSettings.setOnClickListener(new WifiSettingsClickListener(this));
        cancel.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void dismissDialog() {
        // Null until the dialog has been shown once.
        if(networkDialog != null){
            networkDialog.dismiss();
        }
    }


    @Override
    public void checkUpdate() {
        updateManager.checkUpdate(this);
    }

    private void setFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Hides the status bar for the splash ad, and NO_LIMITS lets the window extend beyond the
        // screen decorations.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void clearFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Undoes exactly the two flags that setFullScreen adds.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}

/*
 * Builds the my-center screen as a passive view. onCreateView inflates the layout, stores each
 * child view in a field, routes their clicks to this fragment, asks the presenter to replay any
 * user info it holds, and then reports how long that setup took. Each handled click is turned, by
 * view id, into one presenter call, and the presenter talks back through the UserView methods. The
 * presenter must be injected through setPresenter before onCreateView runs, because that method
 * calls it without a null check.
 */
package com.meizu.store.screen.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.fragment.BaseFragment;
import com.meizu.store.util.CircleTransformation;
import com.meizu.store.util.ImageUtil;

public class UserFragment extends BaseFragment implements View.OnClickListener, UserView {

    private final String tag = UserFragment.class.getSimpleName();
    /**
     * Wall-clock start of the current onCreateView, used only to work out the load time reported
     * at its end.
     */
    private long startTime;
    /**
     * Set by UserPresenterImpl's constructor through setPresenter, and null until then.
     */
    private UserPresenter presenter;
    private View profileView;
    private ImageView avatarView;
    private TextView nameView;
    private View orderAllView;
    private View payPendingView;
    private View receiveView;
    private View insuranceView;
    private View addressView;
    private View settingsView;
    private View shipPendingView;
    private View refundView;
    private View redPacketView;
    private View couponView;
    private View phoneView;
    private View mcycleView;
    private View marriveView;
    private View contactView;
    private View feedbackView;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_user, container, false);
        // Order matters here: the fields must be filled before listeners are attached and before
        // refreshUserInfo reaches showUserInfo, or both would meet null views.
        bindViews(rootView);
        bindClickListeners();
        // Replays the name and avatar the presenter already holds, for example when the view is
        // recreated; does nothing if none was set yet.
        this.presenter.refreshUserInfo();
        // Covers inflation, binding and the refresh; a start at 1000 ms that reaches this line at
        // 1035 ms gives 35, which goes to both the load-time update and the page-view log.
        long useTime = System.currentTimeMillis() - this.startTime;
        this.presenter.updateLoadTime(useTime);
        this.presenter.logPageView(useTime);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each id must exist in fragment_user, because bindClickListeners dereferences every field
     * except the avatar and name views without a null check.
     */
    private void bindViews(View root) {
        this.profileView = root.findViewById(R.id.user_profile);
        this.avatarView = (ImageView) root.findViewById(R.id.user_avatar);
        this.nameView = (TextView) root.findViewById(R.id.user_name);
        this.orderAllView = root.findViewById(R.id.user_order_all);
        this.payPendingView = root.findViewById(R.id.user_order_payment);
        this.receiveView = root.findViewById(R.id.user_order_receive);
        this.insuranceView = root.findViewById(R.id.user_insurance);
        this.addressView = root.findViewById(R.id.user_address);
        this.settingsView = root.findViewById(R.id.user_settings);
        this.shipPendingView = root.findViewById(R.id.user_order_send);
        this.refundView = root.findViewById(R.id.user_order_refund);
        this.redPacketView = root.findViewById(R.id.user_red_packet);
        this.couponView = root.findViewById(R.id.user_coupon);
        this.phoneView = root.findViewById(R.id.user_phoneselect);
        this.mcycleView = root.findViewById(R.id.user_mcycle);
        this.marriveView = root.findViewById(R.id.user_marrive);
        this.contactView = root.findViewById(R.id.user_contact);
        this.feedbackView = root.findViewById(R.id.user_feedback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showUserInfo(String userName, String avatarUrl) {
        // The null checks let the presenter push info before onCreateView has bound the views; the
        // values then reach the screen later through refreshUserInfo.
        if (this.nameView != null) {
            this.nameView.setText(userName);
        }
        if (this.avatarView != null) {
            // The avatar URL is handed to ImageUtil along with a new CircleTransformation, which
            // is applied to the loaded image.
            ImageUtil.loadImageWithTransformation(avatarUrl, avatarView, new CircleTransformation());
        }
    }

    @Override
    public void setPresenter(UserPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Registers this fragment as the single listener for all sixteen clickable entries; the name
     * and avatar views get no listener.
     */
    private void bindClickListeners() {
        this.profileView.setOnClickListener(this);
        this.orderAllView.setOnClickListener(this);
        this.payPendingView.setOnClickListener(this);
        this.receiveView.setOnClickListener(this);
        this.insuranceView.setOnClickListener(this);
        this.addressView.setOnClickListener(this);
        this.redPacketView.setOnClickListener(this);
        this.settingsView.setOnClickListener(this);
        this.shipPendingView.setOnClickListener(this);
        this.refundView.setOnClickListener(this);
        this.couponView.setOnClickListener(this);
        this.phoneView.setOnClickListener(this);
        this.mcycleView.setOnClickListener(this);
        this.marriveView.setOnClickListener(this);
        this.contactView.setOnClickListener(this);
        this.feedbackView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, one presenter method per entry; an id with no case here, such as
        // the profile view's, falls to default and does nothing.
        switch (v.getId()) {
            case R.id.user_order_all /*2131427483*/:
                this.presenter.onOrderAllClick();
                return;
            case R.id.user_order_refund /*2131427488*/:
                this.presenter.onRefundClick();
                return;
            case R.id.user_address /*2131427489*/:
                this.presenter.onAddressClick();
                return;
            case R.id.user_settings /*2131427482*/:
                this.presenter.onSettingsClick();
                return;
            case R.id.user_red_packet /*2131427491*/:
                this.presenter.onRedPacketClick();
                return;
            case R.id.user_coupon /*2131427492*/:
                this.presenter.onCouponClick();
                return;
            case R.id.user_phoneselect /*2131427493*/:
                this.presenter.onPhoneSelectClick();
                return;
            case R.id.user_insurance /*2131427494*/:
                this.presenter.onInsuranceClick();
                return;
            case R.id.user_mcycle /*2131427490*/:
                this.presenter.onMcycleClick();
                return;
            case R.id.user_marrive /*2131427495*/:
                this.presenter.onMarriveClick();
                return;
            case R.id.user_contact /*2131427496*/:
                this.presenter.onContactClick();
                return;
            case R.id.user_feedback /*2131427497*/:
                this.presenter.onFeedbackClick();
                return;
            case R.id.user_order_payment /*2131427485*/:
                this.presenter.onUnpaidOrderClick();
                return;
            case R.id.user_order_send /*2131427486*/:
                this.presenter.onPaidOrderClick();
                return;
            case R.id.user_order_receive /*2131427487*/:
                this.presenter.onShippingOrderClick();
                return;
            default:
                return;
        }
    }
}

/*
 * Shows a popup that lists coupons, lets the user claim one by tapping it, and closes on the close
 * button, the confirm button or a tap outside. A tap on an item goes from the adapter to this
 * popup and then to a CouponReceivePresenter, which sends the claim and reports back through
 * onReceiveSuccess or onReceiveFail. On success the row is marked claimed, and both outcomes show
 * a toast. On dismissal an internal listener detaches the presenter before calling any listener
 * the caller set.
 */
package com.meizu.store.screen.detail.coupon;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.meizu.store.R;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.net.response.coupon.CouponInfo;
import com.meizu.store.util.LogUtil;
import com.meizu.store.widget.view.MaxHeightRecyclerView;

import java.util.List;

public class CouponDialog extends PopupWindow implements OnCouponClickListener, CouponView {

    private final Context context;

    // dialog内容
    private View contentView;

    // Dialog关闭
    private ImageView closeButton;

    // 优惠券列表控件
    private MaxHeightRecyclerView recyclerView;
    // 优惠券列表Adatper
    private CouponAdapter adapter;
    // 优惠券列表显示数据
    private List<CouponInfo> coupons;

    // 列表确定按钮
    private Button confirmButton;

    // 优惠券领取展示Presenter层
    CouponPresenter presenter;

    private final OnDismissListener internalDismissListener = new CouponDialogDismissListener(this);
    // 外部设置的关闭监听
    PopupWindow.OnDismissListener dismissListener;


    public CouponDialog(Context context, List<CouponInfo> coupons) {
        super(context);

        this.context = context;
        this.coupons = coupons;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_coupon, null);

        setContentView(contentView);

        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(R.style.Coupon_Dialog_Animation_Style);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Calls the superclass directly because this class overrides setOnDismissListener so that
        // it only stores the caller's listener, which keeps the internal listener in place.
        super.setOnDismissListener(internalDismissListener);

        // Creates the presenter that handles claims. It reads the mall cookie once when it is
        // built, so this dialog sends that same cookie on every claim.
        setPresenter(new CouponReceivePresenter(this));

        initViews(context);
    }

    private void initViews(Context context) {
        closeButton = (ImageView) contentView.findViewById(R.id.close_image);
        closeButton.setOnClickListener(new CouponDialogCloseListener(this));

        recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.recycler_view);
        // The list is capped at three fifths of the screen height, in integer math: 1920 gives 1152.
        recyclerView.setMaxHeight(DeviceInfo.getInstance().screenHeight * 3 / 5);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new CouponSpacingDecoration(context));
        // The adapter gets the same list the dialog holds and uses this dialog as its click
        // listener, so item taps reach onCouponClick.
        adapter = new CouponAdapter(coupons);
        adapter.setOnCouponClickListener(this);
        recyclerView.setAdapter(adapter);

        confirmButton = (Button) contentView.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new CouponDialogConfirmListener(this));
    }

    @Override
    public void onReceiveSuccess(CouponInfo coupon, int position) {
        LogUtil.debug("onReceiveSuccess: " + coupon + " " + position);
        // Sets the claimed flag for the position recorded when the request was sent, which
        // switches that row's check icon.
        adapter.markClaimed(position);
        Toast.makeText(context, R.string.coupon_receive_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceiveFail(CouponInfo coupon, int position, int errorCode, String errorMessage) {
        LogUtil.debug("onReceiveFail: " + coupon + " " + position + " " + errorMessage);
        // Shows the server's message when there is one, and a generic failure string otherwise.
        Toast.makeText(context, TextUtils.isEmpty(errorMessage) ? context.getString(R.string.coupon_receive_fail) : errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCouponClick(CouponItemView itemView, CouponInfo coupon, int position) {
        presenter.receiveCoupon(itemView, coupon, position);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }
}

/*
 * One ViewPager page: it rebuilds a PackageItemAdapter from the arguments Bundle filled by
 * PackagePagerAdapter.getItem and shows it in a vertical RecyclerView. The select listener is not
 * in the arguments, so it must be set through setSelectListener before onCreateView. A fragment
 * created without that call passes a null listener, which VersionClickListener tolerates.
 */
package com.meizu.store.screen.packagechoose;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.fragment.BaseFragment;
import com.meizu.store.net.response.product.ProductDiscountItem;
import com.meizu.store.net.response.product.ProductSpuItem;

public class PackageItemFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private PackageItemSelectListener selectListener;

    public void setSelectListener(PackageItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_item, container, false);
        ProductSpuItem spuItem = (ProductSpuItem) getArguments().get("pkg_spu");
        PackageSerializableBean serializableBean = (PackageSerializableBean) getArguments().get("pkg_bean_item");

        // getInt returns 0 when the key is absent.
        int count = getArguments().getInt("buy_count");
        String title = getArguments().getString("title");
        // Null when no discount matched this package, and the header then uses the product price.
        ProductDiscountItem discountItem = (ProductDiscountItem) getArguments().get("discount_item");

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_package);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        PackageItemAdapter adapter = new PackageItemAdapter(getContext(),
                serializableBean.packageItemBeanList, spuItem, title, count, selectListener, discountItem);
        recyclerView.setAdapter(adapter);

        return view;
    }
}

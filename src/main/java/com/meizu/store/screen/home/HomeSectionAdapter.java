/*
 * Shows the home sections in a RecyclerView, with one holder class per section type 1 to 8. It
 * keeps a list of the holders it has created so their auto-scrolling pagers can be stopped.
 * setSections filters the data and resets that list, onCreateViewHolder adds to it, onViewRecycled
 * removes from it, and releaseHolders stops carousel and banner pagers and empties it. Each bound
 * holder gets its section and the action listener passed to the constructor.
 */
package com.meizu.store.screen.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.util.LogUtil;
import com.meizu.store.widget.home.BaseHomeViewHolder;
import com.meizu.store.widget.home.BannerViewHolder;
import com.meizu.store.widget.home.CarouselViewHolder;
import com.meizu.store.widget.home.DefaultViewHolder;
import com.meizu.store.widget.home.HeaderMoreHolder;
import com.meizu.store.widget.home.HomeSectionHolder;
import com.meizu.store.widget.home.NavigationHolder;
import com.meizu.store.widget.home.OperateActionListener;
import com.meizu.store.widget.home.ProductPairHolder;
import com.meizu.store.widget.home.RecommendHolder;
import com.meizu.store.widget.home.SingleImageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HomeSectionBean> sections;
    /**
     * Holders created and not yet recycled or released; used only to stop carousel and banner
     * auto-scroll.
     */
    private ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
    private LayoutInflater inflater;
    private OperateActionListener listener;


    public HomeSectionAdapter(Context context, OperateActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setSections(List<HomeSectionBean> sections) {
        // Holders built for the previous data are stopped and forgotten before the new list
        // replaces it.
        if(holders!=null&&holders.size()>0){
            releaseHolders();
        }
        // The argument must be non-null, as the loop iterates it directly. The sections are copied
        // into a new list, so later changes to the caller's list are not seen. Only types 1 to 8
        // are kept: types [1, 0, 9, 4] keep [1, 4] and log the other two as warnings.
        this.sections = new ArrayList<>();
        for(HomeSectionBean section:sections){
            if(section.getType()>0&&section.getType()<9){
                this.sections.add(section);
            }else{
                LogUtil.warn("异常数据:"+section.toString());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHomeViewHolder holder;
        // Since setSections keeps only types 1 to 8, the default holder serves any other view
        // type.
        switch (viewType) {
            case 1: {
                holder = new CarouselViewHolder(inflater.inflate(R.layout.home_carousel_item, parent, false));
                break;
            }
            case 2: {
                holder = new NavigationHolder(inflater.inflate(R.layout.hs_navigation, parent, false));
                break;
            }
            case 3: {
                holder = new RecommendHolder(inflater.inflate(R.layout.hs_recommend, parent, false));
                break;
            }
            case 4: {
                holder = new BannerViewHolder(inflater.inflate(R.layout.banner_view, parent, false));
                break;
            }
            case 5: {
                holder = new ProductPairHolder(inflater.inflate(R.layout.hs_product_pair, parent, false));
                break;
            }
            case 6: {
                holder = new HeaderMoreHolder(inflater.inflate(R.layout.hs_header_more, parent, false));
                break;
            }
            case 7: {
                holder = new HomeSectionHolder(inflater.inflate(R.layout.hs_product_item, parent, false));
                break;
            }
            case 8: {
                holder = new SingleImageViewHolder(inflater.inflate(R.layout.single_image_view, parent, false));
                break;
            }
            default: {
                holder = new DefaultViewHolder(inflater.inflate(R.layout.default_view, parent, false));
                break;
            }
        }
        // Tracked until recycled or released, so its pager can be stopped later.
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes setSections has run; getItemCount reports zero items until then.
        HomeSectionBean section = sections.get(position);
        // bind runs before rebind, and only rebind receives the action listener.
        BaseHomeViewHolder sectionHolder = (BaseHomeViewHolder) holder;
        if (holder != null) {
            sectionHolder.bind(section);
            sectionHolder.rebind(section, listener);
        }
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The section type is used as the view type, matching the cases in onCreateViewHolder.
        return sections.get(position).getType();
    }

    //页面不用时要停止轮播等待
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder leaves the tracking list before its carousel or banner pager stops.
        holders.remove(holder);
        if (holder instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holder).viewPager.stopAutoScroll();
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).viewPager.stopAutoScroll();
        }
    }

    public void releaseHolders() {
        // Stops every tracked carousel and banner pager, then forgets all holders; holders created
        // afterwards are tracked again.
        for (RecyclerView.ViewHolder holder : holders) {
            if (holder instanceof CarouselViewHolder) {
                ((CarouselViewHolder) holder).viewPager.stopAutoScroll();
            } else if (holder instanceof BannerViewHolder) {
                ((BannerViewHolder) holder).viewPager.stopAutoScroll();
            }
        }
        holders.clear();
    }

}

/*
 * Feeds a vertical RecyclerView with one row per HomeSectionBean plus a trailing footer row.
 * showSections copies the given list and refreshes everything. Each row's view type is its own
 * position, so onCreateViewHolder can tell from the type alone whether to build a section holder
 * or the footer. Section holders are bound to their section when created, and rebound with the
 * click listener on every bind pass.
 */
package com.meizu.store.screen.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.util.LogUtil;
import com.meizu.store.widget.home.BaseHomeViewHolder;
import com.meizu.store.widget.home.CategoryViewHolder;
import com.meizu.store.widget.home.OperateActionListener;
import com.meizu.store.widget.home.SimpleHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private List<HomeSectionBean> sections;

    /**
     * Internal labels for the two kinds of row. getItemViewType does not return them, so
     * onCreateViewHolder derives them from the position-based view type.
     */
    private final int typeSection = 1;
    private final int typeFooter = 2;

    private final int spanCount = 1;

    private OperateActionListener listener;

    public CategoryAdapter(Context context, OperateActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Copies the caller's list, so later changes to it do not reach the adapter. This must run
     * before the adapter is attached, because sections is only created here. Example: 3 sections
     * give 4 rows, with positions 0 to 2 as sections and 3 as the footer.
     */
    public void showSections(List<HomeSectionBean> newSections) {
        sections = new ArrayList<HomeSectionBean>();
        sections.addAll(newSections);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.info("onCreateViewHolder:" + viewType);

        RecyclerView.ViewHolder holder;
        // the view type is the position; the extra last item is the footer
        int type = (viewType < sections.size()) ? typeSection : typeFooter;

        // With 3 sections, view type 2 builds a CategoryViewHolder bound to sections.get(2), and
        // view type 3 falls past the list and builds the footer.
        if (type == typeSection) {
            BaseHomeViewHolder sectionHolder = new CategoryViewHolder(inflater.inflate(R.layout.item_section_category,
                    parent,
                    false));
            sectionHolder.bind(sections.get(viewType));
            holder = sectionHolder;
        } else {
            holder = new SimpleHolder(inflater.inflate(R.layout.footer_default,
                    parent,
                    false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.info("onBindViewHolder:" + position);

        // The footer position, equal to sections.size(), has nothing to bind. The cast holds
        // because every lower position got a section holder.
        if (position < sections.size()) {
            HomeSectionBean section = sections.get(position);
            ((BaseHomeViewHolder) holder).rebind(section, listener);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the section count for the footer, so an empty list still yields a single
        // footer row.
        return sections.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView recycles holders per view type, so a holder made for one position is only
        // ever reused at that same position.
        return position;
    }
}

/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseMultiItemQuickAdapter: rows of several view
 * types, each type with its own layout, chosen by the item's MultiItemEntity.getItemType(); also
 * expands and collapses IExpandable items in place. */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose items say their own view type; {@link #addItemType} maps each type to a layout.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    /** Rows whose item has this type use this layout. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // A null item throws here; BRVAH 2.x gives items that are not a MultiItemEntity, null
        // included, a default type.
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        // An unmapped type throws here; BRVAH 2.x looks it up with -404 as default and fails only
        // on inflating that.
        if (layout == 0) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return createBaseViewHolder(parent, layout);
    }

    /**
     * Shows the sub items of the IExpandable item at this adapter position right below it and
     * marks it expanded. Returns how many rows were added.
     */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        int count = 0;
        List<?> subItems = expandable.getSubItems();
        if (subItems != null) {
            for (Object sub : subItems) {
                mData.add(index + 1 + count, cast(sub));
                count++;
            }
        }
        notifyDataSetChanged();
        return count;
    }

    /**
     * Hides the sub items of the expanded IExpandable item at this adapter position (and theirs)
     * and marks it collapsed. Returns how many rows were removed.
     */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        int count = removeSubItems((IExpandable<?>) item);
        notifyDataSetChanged();
        return count;
    }

    /** Expands every IExpandable item of the list. */
    public void expandAll() {
        // Opens one level only, as inserted sub items lie past i; BRVAH 2.x's expandAll also
        // expands those sub items.
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i + getHeaderLayoutCount());
        }
    }

    private int removeSubItems(IExpandable<?> expandable) {
        if (!expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(false);
        int count = 0;
        List<?> subItems = expandable.getSubItems();
        if (subItems != null) {
            for (Object sub : subItems) {
                if (sub instanceof IExpandable) {
                    count += removeSubItems((IExpandable<?>) sub);
                }
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i) == sub) {
                        mData.remove(i);
                        count++;
                        break;
                    }
                }
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private T cast(Object sub) {
        return (T) sub;
    }
}

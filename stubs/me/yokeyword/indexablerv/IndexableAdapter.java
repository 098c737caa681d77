/* Stand-in for indexablerecyclerview's IndexableAdapter: a RecyclerView adapter that groups its items
 * under index letters (A-Z, then "#") and binds a title row for each letter and a content row for
 * each item through the subclass. */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Indexed list: {@link #setDatas(List)} the items, then set this adapter on a RecyclerView.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private static final String OTHER = "#";

    /** Title rows (String) and content rows (T), in display order. */
    private final List<Object> rows = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Groups the items by index letter, keeping their order within a letter. */
    public void setDatas(List<T> datas) {
        Map<String, List<T>> groups = new TreeMap<>();
        List<T> others = new ArrayList<>();
        if (datas != null) {
            for (T item : datas) {
                String index = indexOf(item);
                if (OTHER.equals(index)) {
                    others.add(item);
                    continue;
                }
                List<T> group = groups.get(index);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(index, group);
                }
                group.add(item);
            }
        }
        Map<String, List<T>> ordered = new LinkedHashMap<>(groups);
        if (!others.isEmpty()) {
            ordered.put(OTHER, others);
        }
        rows.clear();
        for (Map.Entry<String, List<T>> entry : ordered.entrySet()) {
            rows.add(entry.getKey());
            rows.addAll(entry.getValue());
        }
        notifyDataSetChanged();
    }

    private static String indexOf(IndexableEntity item) {
        String text = item == null ? null : item.getFieldIndexBy();
        if (text == null || text.trim().isEmpty()) {
            return OTHER;
        }
        // This stub files only Latin letters and puts a Chinese first character under "#"; the
        // library indexes such an item under the first letter of its pinyin.
        char first = Character.toUpperCase(text.trim().charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            onBindTitleViewHolder(holder, (String) row);
        } else {
            onBindContentViewHolder(holder, (T) row);
        }
    }
}

/* Stand-in for wheelview's WheelAdapter: the items a WheelView shows. */
package com.contrarywind.adapter;

/**
 * Items of a {@link com.contrarywind.view.WheelView}, by index.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

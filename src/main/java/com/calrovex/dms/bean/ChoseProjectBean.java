/*
 * A page of project items: items holds the entries, and id and itemCount describe the page.
 * ItemsBean is Serializable, so a single item can be written out and passed on alone; the outer
 * page is not Serializable.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the {@code snapUpItem/listItemPage} answer (ApiService#listItemPage).
 */
public class ChoseProjectBean {

    /**
     * Null when the answer has no items. getItems returns this list object itself, so a caller's
     * changes show up in this bean.
     */
    private List<ItemsBean> items;
    private String id;
    /**
     * A count kept as text; it is not parsed or checked against the size of items.
     */
    private String itemCount;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean implements Serializable {

        private String ID;
        private String name;
        /**
         * Price is kept as a double, not as text like most amounts in these beans.
         */
        private double price;
        /**
         * A plain int with no bound check; it is 0 until it is set.
         */
        private int count;
        private String photoPath;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }
    }
}

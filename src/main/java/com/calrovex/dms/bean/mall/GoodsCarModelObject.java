/*
 * Pairs a brand string with a list of TreeDataBean entries. getList returns the stored list
 * itself.
 */
package com.calrovex.dms.bean.mall;

import java.util.ArrayList;

public class GoodsCarModelObject {
  private String brand;
  private ArrayList<TreeDataBean> list;

  public ArrayList<TreeDataBean> getList() {
    return list;
  }

  public String getBrand() {
    return brand;
  }
}

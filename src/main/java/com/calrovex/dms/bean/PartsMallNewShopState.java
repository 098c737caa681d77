/*
 * Carries one new-shop state string, readable only through its getter.
 */
package com.calrovex.dms.bean;

public class PartsMallNewShopState {
  private String dms_new_shop_state;

  public String getDms_new_shop_state() {
    return dms_new_shop_state;
  }
}

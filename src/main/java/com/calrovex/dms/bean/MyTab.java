/*
 * Tab entry handed to the FlycoTabLayout library through CustomTabEntity. The constructor stores
 * the title and the two int icons, and the three overrides return them unchanged whenever the tab
 * layout asks; no setters exist, so the values stay as constructed.
 */
package com.calrovex.dms.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the parts mall bottom bar: title and its selected and unselected icons.
 */
public class MyTab implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public MyTab(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}

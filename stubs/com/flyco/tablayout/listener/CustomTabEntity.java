/* Stand-in for FlycoTabLayout's CustomTabEntity: title and icons of one CommonTabLayout tab. */
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its selected / unselected icon resources.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

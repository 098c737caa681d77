package com.calrovex.dms.activitys;

/**
 * Base of the screens that host fragments (module home, mall, order lists ...): the same hooks
 * as {@link BaseActivity} (layout set before {@code super.onCreate}, then getExtras, initData and
 * setListener).
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}

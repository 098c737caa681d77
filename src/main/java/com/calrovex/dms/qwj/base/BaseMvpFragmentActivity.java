package com.calrovex.dms.qwj.base;

/**
 * Base of the presenter screens that host fragments: the same hooks as {@link BaseMvpActivity}.
 */
public abstract class BaseMvpFragmentActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
}

/*
 * Sends payment-related requests (balances, payment applications, cash-out, payment codes, status
 * and result queries, cancellation, and WeChat and Alipay configuration) and passes each outcome
 * to one ILoadView. Each method hands an apiService request and an observer to addSubscription.
 * When the response arrives, the observer calls loadData on success or loadFail with the message
 * on failure, under a string tag. The class keeps no state between calls and enforces no order
 * among them. Any sequence, such as fetching configuration, applying to pay and then querying the
 * result, is up to the caller.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;

import com.calrovex.dms.bean.PartsMallPayBean;
import com.calrovex.dms.bean.PartsMallPayObject;
import com.calrovex.dms.bean.PaymentResultObject;
import com.calrovex.dms.bean.WXConfigObject;
import com.calrovex.dms.bean.znc.AliConfigObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;

import java.util.Map;

public class PayPresenter extends BasePresenter<ILoadView> {

    public PayPresenter(ILoadView mvpView, Context context, boolean isShowLoading) {
        // The caller's flag goes only to the base class; every method below sets its own observer
        // loading flag.
        super(mvpView, context, isShowLoading);
    }

    //查询备件商城余额与待支付款项接口
    public void partsMallPayObject(Map params) {
        // Uses ErpBaseObserver, as every method here does except createPayCode and checkPayStatus,
        // which use BaseObserver.
        addSubscription(apiService.partsMallBanlance(params), new ErpBaseObserver<PartsMallPayObject>(context, true) {


            @Override
            public void onSuccess(PartsMallPayObject result) {

                if (mvpView != null) {
                    // The "balance" tag is shared with quotationPartsMallBalance, so the view
                    // handles both balance queries by the same case.
                    mvpView.loadData(result, "balance");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "balance");
                }
            }
        });
    }

    /**
     * 公价查询备件商城余额与待支付款项接口
     *
     * @param params
     */
    public void quotationPartsMallBalance(Map params) {
        // Same flow as partsMallPayObject but calls the quotation endpoint, with the same result
        // type and tag.
        addSubscription(apiService.quotationPartsMallBalance(params), new ErpBaseObserver<PartsMallPayObject>(context, true) {


            @Override
            public void onSuccess(PartsMallPayObject result) {

                if (mvpView != null) {
                    mvpView.loadData(result, "balance");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "balance");
                }
            }
        });
    }

    /**
     * 预付款支付接口
     *
     * @param params
     */
    public void advancePay(Map params) {
        addSubscription(apiService.advancePay(params), new ErpBaseObserver<PaymentResultObject>(context, true) {


            @Override
            public void onSuccess(PaymentResultObject result) {

                if (mvpView != null) {
                    // The "pay" tag is shared with createPayCode, although the two calls use
                    // different observer classes.
                    mvpView.loadData(result, "pay");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "pay");
                }
            }
        });
    }

    /**
     * dms公司提现接口
     *
     * @param params
     */
    public void dmsCashOutCib(Map params, final String type) {
        // The caller chooses the tag for both outcomes, so several actions can reuse this call and
        // still be told apart in the view.
        addSubscription(apiService.dmsCashOutCib(params), new ErpBaseObserver<PartsMallPayBean>(context, true) {


            @Override
            public void onSuccess(PartsMallPayBean result) {

                if (mvpView != null) {
                    // type is captured by the anonymous observer, which the final modifier
                    // permits.
                    mvpView.loadData(result, type);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, type);
                }
            }
        });
    }

    /**
     * 订单下采购支付
     *
     * @param params
     */
    public void orderPayApply(Map params) {
        addSubscription(apiService.orderPayApply(params), new ErpBaseObserver<PaymentResultObject>(context, true) {


            @Override
            public void onSuccess(PaymentResultObject result) {

                if (mvpView != null) {
                    // The "payApply" tag is shared with quotationOrderPayApply and with the
                    // failure paths of paymentResult and paymentSearchResult.
                    mvpView.loadData(result, "payApply");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "payApply");
                }
            }
        });
    }

    /**
     * 公价订单支付申请
     *
     * @param params
     */
    public void quotationOrderPayApply(Map params) {
        // Same result type and tag as orderPayApply, so the view cannot tell from the callback
        // which of the two applied.
        addSubscription(apiService.quotationOrderPayApply(params), new ErpBaseObserver<PaymentResultObject>(context, true) {


            @Override
            public void onSuccess(PaymentResultObject result) {

                if (mvpView != null) {
                    mvpView.loadData(result, "payApply");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "payApply");
                }
            }
        });
    }

    //生成非现金类支付
    public void createPayCode(Map params) {
        // Uses BaseObserver rather than ErpBaseObserver, but still reports under "pay" as
        // advancePay does.
        addSubscription(apiService.createPayCode(params), new BaseObserver<PaymentResultObject>(context, true) {


            @Override
            public void onSuccess(PaymentResultObject result) {

                if (mvpView != null) {
                    mvpView.loadData(result, "pay");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "pay");
                }
            }
        });
    }

    //查询支付状态接口
    public void checkPayStatus(Map params) {
        // This is the only method here with the loading flag fixed to false, so a status check
        // shows no loading indicator.
        addSubscription(apiService.checkPayStatus(params), new BaseObserver<Object>(context, false) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    mvpView.loadData(result, "result");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "result");
                }
            }
        });
    }

    /**
     * 支付接口结果回调
     *
     * @param params
     * @param isShow
     */
    public void paymentResult(Map params, boolean isShow) {
        // The caller decides whether a loading indicator is shown.
        addSubscription(apiService.paymentResult(params), new ErpBaseObserver<Object>(context, isShow) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    mvpView.loadData(result, "result");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    // Failure is reported under "payApply" while success uses "result", so a view
                    // must handle this failure in its "payApply" case.
                    mvpView.loadFail(msg, "payApply");
                }
            }
        });
    }

    /**
     * 公价订单取消支付
     *
     * @param params
     */
    public void quotationOrderPayCancel(Map params) {
        addSubscription(apiService.quotationOrderPayCancel(params), new ErpBaseObserver<Object>(context, true) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    // Both outcomes use "pay_cancel", which no other method uses.
                    mvpView.loadData(result, "pay_cancel");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "pay_cancel");
                }
            }
        });
    }

    //获取微信配置信息
    public void getWXConfig(Map params) {
        addSubscription(apiService.getWXConfig(params), new ErpBaseObserver<WXConfigObject>(context, true) {


            @Override
            public void onSuccess(WXConfigObject result) {

                if (mvpView != null) {
                    // The configuration object is passed to the view unchanged under "wx_config".
                    mvpView.loadData(result, "wx_config");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "wx_config");
                }
            }
        });
    }

    //获取阿里配置信息
    public void getAliAppPayConfig(Map params) {
        addSubscription(apiService.getAliAppPayConfig(params), new ErpBaseObserver<AliConfigObject>(context, true) {


            @Override
            public void onSuccess(AliConfigObject result) {

                if (mvpView != null) {
                    // The Alipay configuration is reported under "ali_h5".
                    mvpView.loadData(result, "ali_h5");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "ali_h5");
                }
            }
        });
    }

    //查询支付结果
    public void paymentSearchResult(Map params, boolean isShow) {
        // Uses the same tag split as paymentResult: "result" on success and "payApply" on failure.
        addSubscription(apiService.paymentSearchResult(params), new ErpBaseObserver<Object>(context, isShow) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    mvpView.loadData(result, "result");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "payApply");
                }
            }
        });
    }

    //保存微信信息
    public void wXSave(Map params, boolean isShow) {
        addSubscription(apiService.wXSave(params), new ErpBaseObserver<Object>(context, isShow) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    // The caller decides whether a loading indicator is shown, and both outcomes
                    // use "wx_save".
                    mvpView.loadData(result, "wx_save");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "wx_save");
                }
            }
        });
    }
}

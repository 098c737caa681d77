/*
 * Looks up the goods-list screen's views by resource id, assigns them to fields of
 * OperateGoodsManageActivity, and sets them all back to null on unbind. It follows the same rules
 * as the other bindings here: build it on the UI thread once the content view exists, and unbind
 * only once.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link OperateGoodsManageActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateGoodsManageActivity_ViewBinding implements Unbinder {
  private OperateGoodsManageActivity target;

  @UiThread
  public OperateGoodsManageActivity_ViewBinding(OperateGoodsManageActivity target) {
    // Uses the window's decor view as the search root, so every id below must be reachable from
    // the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateGoodsManageActivity_ViewBinding(OperateGoodsManageActivity target, View source) {
    this.target = target;

    // springView is the third-party SpringView class; the layout element with id springView must
    // be of that type for the lookup to succeed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // inputEdt comes from id et_content. Most fields here are camel-case names for snake_case ids,
    // and a few, like this one, use a different word, so edits must go by the id in the call.
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'inputEdt'", EditText.class);
    // The four layout_customer_manage_* ids are used on this goods screen and land in the
    // layoutCustomerManage* fields.
    target.layoutCustomerManageBack = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_back, "field 'layoutCustomerManageBack'", LinearLayout.class);
    target.layoutCustomerManageAdd = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_add, "field 'layoutCustomerManageAdd'", LinearLayout.class);
    target.layoutCustomerManageSift = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_sift, "field 'layoutCustomerManageSift'", LinearLayout.class);
    target.layoutCustomerManageScan = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_scan, "field 'layoutCustomerManageScan'", LinearLayout.class);
    // The type, enable and stock filters are each bound as container, icon and text; stock uses
    // the shorter names stockLayout, stockEnableImg and stockTxt.
    target.layoutOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_type, "field 'layoutOperateGoodsType'", LinearLayout.class);
    target.imgOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_type, "field 'imgOperateGoodsType'", ImageView.class);
    target.tvOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_type, "field 'tvOperateGoodsType'", TextView.class);
    target.layoutOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_enable, "field 'layoutOperateGoodsEnable'", LinearLayout.class);
    target.imgOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_enable, "field 'imgOperateGoodsEnable'", ImageView.class);
    target.tvOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_enable, "field 'tvOperateGoodsEnable'", TextView.class);
    target.stockLayout = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_stock, "field 'stockLayout'", LinearLayout.class);
    target.stockEnableImg = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_stock, "field 'stockEnableImg'", ImageView.class);
    target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_operate_goods_stock, "field 'stockTxt'", TextView.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.goods_search_text, "field 'searchTxt'", TextView.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'showTxt'", TextView.class);
    // code1Edt and code2Edt come from et_code_1 and et_code_2; swapping the ids would swap which
    // field each view fills.
    target.code1Edt = Utils.findRequiredViewAsType(source, R.id.et_code_1, "field 'code1Edt'", EditText.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEdt'", EditText.class);
    target.code2Edt = Utils.findRequiredViewAsType(source, R.id.et_code_2, "field 'code2Edt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'factoryEdt'", EditText.class);
    // searchLayout (ll_search) is the last required lookup; if any id above is missing,
    // construction throws and none of the later fields are set.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateGoodsManageActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared, so the activity holds no view references after
    // unbind; a new binding needs a new line here too.
    target.recyclerView = null;
    target.springView = null;
    target.inputEdt = null;
    target.layoutCustomerManageBack = null;
    target.layoutCustomerManageAdd = null;
    target.layoutCustomerManageSift = null;
    target.layoutCustomerManageScan = null;
    target.layoutOperateGoodsType = null;
    target.imgOperateGoodsType = null;
    target.tvOperateGoodsType = null;
    target.layoutOperateGoodsEnable = null;
    target.imgOperateGoodsEnable = null;
    target.tvOperateGoodsEnable = null;
    target.stockLayout = null;
    target.stockEnableImg = null;
    target.stockTxt = null;
    target.searchTxt = null;
    target.showTxt = null;
    target.code1Edt = null;
    target.nameEdt = null;
    target.code2Edt = null;
    target.factoryEdt = null;
    target.searchLayout = null;
  }
}

package com.calrovex.dms.qwj.ui.operate.work_order;

import android.view.View;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding or editing a quotation order: car and customer info, item, part and surcharge
 * lists, and pickers for receiver and business type. It also takes photo results through
 * TakePhoto.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView,
        TakePhoto.TakeResultListener, InvokeListener {
    private boolean isPopup;

    TextView customerCommentTxt;
    TagFlowLayout carLabel;
    TagFlowLayout customerLabel;

    private String mCarTypeId = "";

    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    private String mReceiverId = "";

    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    private String mBusinessTypeId = "";

    private boolean isDetailsFlag = false;
    private String orderId;
    private OperateRepairDetailsOrderBean workOrderDetailsBean = null;
    private OperateRepairDetailsOrderBean carBean = null;

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    private List<String> list = new ArrayList<>();

    private void loadCarData(OperateCarDetailsBean data) {
        // An empty or missing customer comment is shown as "-".
        customerCommentTxt.setText("客户备注：" + (StringUtils.isEmpty(data.getCustomerComment()) ? "-" : data.getCustomerComment()));

        final ArrayList<CarLabel> items = data.getCarLabel();
        // When there are no car labels, no adapter is set, so the layout keeps whatever tags it
        // showed before.
        if (items != null && items.size() > 0) {
            TagAdapter carlabelAdapter = new TagAdapter<CarLabel>(items) {
                @Override
                public View getView(FlowLayout parent, int position, CarLabel items) {
                    // Inflated with attachToRoot false, because the flow layout adds the returned
                    // view itself.
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg,
                            carLabel, false);
                    tv.setText(items.getName());
                    return tv;
                }
            };
            carLabel.setAdapter(carlabelAdapter);
        }

        final ArrayList<CustomerLabel> items2 = data.getCustomerLables();
        // Same rule for customer labels: an empty or null list leaves the previous tags in place.
        if (items2 != null && items2.size() > 0) {
            TagAdapter labelAdapter = new TagAdapter<CustomerLabel>(items2) {
                @Override
                public View getView(FlowLayout parent, int position, CustomerLabel items) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg,
                            customerLabel, false);
                    tv.setText(items.getName());
                    return tv;
                }
            };
            customerLabel.setAdapter(labelAdapter);
        }

        // 设置车信息
        carBean = new OperateRepairDetailsOrderBean();

        // Kept in its own field as well as in carBean, so later steps can read the car type
        // without carBean.
        mCarTypeId = StringUtils.getNullOrString(data.getCarTypeID());

        carBean.setCarTypeId(StringUtils.getNullOrString(data.getCarTypeID()));
        carBean.setLevelID(StringUtils.getNullOrString(data.getLevelID()));
        carBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerID()));
        carBean.setBrandLogo(StringUtils.getNullOrString(data.getBrandLogo()));
        carBean.setPlateNumber(StringUtils.getNullOrString(data.getPlateNumber()));
        carBean.setCarModel(StringUtils.getNullOrString(data.getCarModel()));
        carBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerID()));
        carBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerName()));
        carBean.setMobilePhone(StringUtils.getNullOrString(data.getMobilePhoneReal()));
        carBean.setMobilePhone(StringUtils.getNullOrString(data.getMobilePhone()));
        carBean.setMilage(StringUtils.getNullOrString(data.getMilage()));
        carBean.setVIN(StringUtils.getNullOrString(data.getVIN()));
        carBean.setCarID(StringUtils.getNullOrString(data.getId()));
        carBean.setWxNickName(data.getWxNickName());
        carBean.setWxOpenID(data.getWxOpenID());
        carBean.setWxMiniV2OpenID(data.getWxMiniV2OpenID());
        carBean.setNextCareMilage(data.getNextCareMilage());
        carBean.setNextCareDate(data.getNextCareDate());
        carBean.setInsuranceCompanyID(data.getInscId());
        carBean.setCompulsoryInsuranceDate(data.getCompulsoryInsuranceDate());
        carBean.setNextAuditDate(data.getNextAuditDate());
        carBean.setCommercialInsuranceDate(data.getCommercialInsuranceDate());
        carBean.setInsuranceExpireDate(data.getInsuranceExpireDate());
        carBean.setManagerID(data.getManagerID());
        carBean.setName(data.getUsersName());
        carBean.setSongCarRen(data.getSongCarRen());
        carBean.setSongCarRenPhone(data.getSongCarRenPhone());


        // Car fields are applied only when there is no order id. With an existing order, carBean
        // is still rebuilt but not applied here.
        if (StringUtils.isEmpty(orderId))
            setCarData();
        // Cleared after every car load, whether or not the car fields were applied.
        isDetailsFlag = false;
    }

    /**
     * Expects type "receiver" or "bustype". Any other value gets the business type title, and a
     * pick then changes no id.
     */
    public void showPullDialog(String type, List<String> list, TextView view) {
        BottomWheelView bv = new BottomWheelView(OperateQuotationAddOrderActivity.this, type.equals("receiver") ? "接待人" : "业务类型",
                view, list);
        bv.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int index) {
                if (type.equals("receiver")) {
                    // The picked index is used directly in mReceiverList, so the wheel's strings
                    // must be in the same order as that list.
                    mReceiverId = mReceiverList.get(index).getID();
                } else if (type.equals("bustype")) {
                    // While isPopup is set, picking a business type only changes the shown text;
                    // mBusinessTypeId keeps its earlier value.
                    if (!isPopup) {
                        mBusinessTypeId = mBusinessTypeList.get(index).getId();
                    }
                }
            }
        });
    }

    /**
     * Copies the order detail's items, parts and surcharges into the three list adapters. Needs
     * workOrderDetailsBean and all three adapters set first. Each adapter is always given a new
     * list, so an order with no rows clears the old ones.
     */
    private void loadData() {
        List<OperateProjectListBean.ItemsBean> mProjectListBeans = new ArrayList<>();
        if (workOrderDetailsBean.getBillItemDtail() != null && workOrderDetailsBean.getBillItemDtail().size() > 0) {
            List<OperateRepairDetailsOrderBean.BillItemDtailBean> list = workOrderDetailsBean.getBillItemDtail();
            for (int i = 0; i < list.size(); i++) {
                OperateProjectListBean.ItemsBean billItemDtailBean = new OperateProjectListBean.ItemsBean();
                billItemDtailBean.setId(list.get(i).getItemID());
                billItemDtailBean.setItemCode(list.get(i).getItemCode());
                billItemDtailBean.setComment(list.get(i).getComment());
                // The row amount comes from the real money charged, the unit price from the sale
                // price and the work hours from the sale quantity.
                billItemDtailBean.setAmount(list.get(i).getRealMoney());
                billItemDtailBean.setBizTag(list.get(i).getBizTag());
                billItemDtailBean.setBuilderId(list.get(i).getWorkerID());
                billItemDtailBean.setBuilderName(list.get(i).getWorkerName());
                billItemDtailBean.setBizTag(list.get(i).getBizTag());
                billItemDtailBean.setCardDetailID(list.get(i).getCardDetailID());
                billItemDtailBean.setDiscountNumber(list.get(i).getDiscountNumber());
                billItemDtailBean.setDiscountPrice(list.get(i).getDiscountPrice());
                billItemDtailBean.setItemName(list.get(i).getItemName());
                // The item name fills both itemName and name on the row.
                billItemDtailBean.setName(list.get(i).getItemName());
                billItemDtailBean.setSortID(list.get(i).getSortID());
                billItemDtailBean.setUnitPrice(list.get(i).getSalePrice());
                billItemDtailBean.setWorkHours(list.get(i).getSaleQty());
                billItemDtailBean.setExternalSupplierID(list.get(i).getExternalSupplierID());
                billItemDtailBean.setExternalSupplierName(list.get(i).getExternalSupplierName());
                billItemDtailBean.setExternalCostMoney(list.get(i).getExternalCostMoney());
                billItemDtailBean.setItemType(list.get(i).getItemType());
                // 服务卡
                billItemDtailBean.setServicePackID(list.get(i).getServicePackID());
                billItemDtailBean.setServicePackName(list.get(i).getServicePackName());
                billItemDtailBean.setServicePackDetailID(list.get(i).getServicePackDetailID());
                // 销售人
                billItemDtailBean.setSaleManID(list.get(i).getSaleManID());
                billItemDtailBean.setSaleManName(list.get(i).getSaleManName());
                mProjectListBeans.add(billItemDtailBean);
            }
        }
        mOperateRepairOrderProjectAdapter.setNewData(mProjectListBeans);

        List<OperateSelectGoodsBean.ItemsBean> mGoodsListBeans = new ArrayList<>();
        if (workOrderDetailsBean.getBillPartDtail() != null && workOrderDetailsBean.getBillPartDtail().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDtail().size(); i++) {
                OperateRepairDetailsOrderBean.BillPartDtailBean billPartDtailBean = workOrderDetailsBean.getBillPartDtail().get(i);
                OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                // The part row keeps both its detail id and the goods id, so it points at the
                // order line and at the goods.
                itemsBean.setBillPartDetailID(billPartDtailBean.getId());
                itemsBean.setID(billPartDtailBean.getGoodsID());
                itemsBean.setGoodsCode(billPartDtailBean.getGoodsCode());
                itemsBean.setComment(billPartDtailBean.getComment());
                itemsBean.setAmount(billPartDtailBean.getRealMoney());
                itemsBean.setBizTag(billPartDtailBean.getBizTag());
                itemsBean.setBuilderName(billPartDtailBean.getWorkName());
                itemsBean.setBizTag(billPartDtailBean.getBizTag());
                itemsBean.setCardDetailID(billPartDtailBean.getCardDetailID());
                itemsBean.setDiscountNumber(billPartDtailBean.getDiscountNumber());
                // Per-unit discount is the line's total discount divided by its sale quantity,
                // kept to two places. For example, 25 / 2 gives "12.50" and 10 / 3 gives "3.33".
                double discountOne = Double.parseDouble(billPartDtailBean.getDiscountPrice()) / Double.parseDouble(billPartDtailBean.getSaleQty());
                itemsBean.setDiscountPrice(billPartDtailBean.getDiscountPrice());
                // DecimalFormat("0.00") always writes two decimals and rounds half-even by
                // default, so 2.345 becomes "2.34".
                itemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(discountOne));
                itemsBean.setBrandName(billPartDtailBean.getBrandName());
                itemsBean.setGoodsName(billPartDtailBean.getGoodsName());
                itemsBean.setCostPrice(billPartDtailBean.getCostPrice());
                // Quantity goes through getNullOrStringNum, while the other part fields are copied
                // as they come.
                itemsBean.setQty(StringUtils.getNullOrStringNum(billPartDtailBean.getQty()));
                itemsBean.setSaleQty(billPartDtailBean.getSaleQty());
                itemsBean.setUnitPrice(billPartDtailBean.getSalePrice());
                itemsBean.setSpec(billPartDtailBean.getSpec());
                itemsBean.setFactoryCode(billPartDtailBean.getFactoryCode());
                itemsBean.setUnit(billPartDtailBean.getUnit());
                // 服务卡
                itemsBean.setServicePackID(billPartDtailBean.getServicePackID());
                itemsBean.setServicePackName(billPartDtailBean.getServicePackName());
                itemsBean.setServicePackDetailID(billPartDtailBean.getServicePackDetailID());
                // 销售人
                itemsBean.setSaleManID(billPartDtailBean.getSaleManID());
                itemsBean.setSaleManName(billPartDtailBean.getSaleManName());

                // Picking quantity is carried over with the other part fields.
                itemsBean.setPickingQty(billPartDtailBean.getPickingQty());

                mGoodsListBeans.add(itemsBean);
            }
        }

        mOperateRepairOrderGoodsAdapter.setNewData(mGoodsListBeans);

        List<OperateSelectSurchargeBean> mSurchargeListBeans = new ArrayList<>();
        if (workOrderDetailsBean.getBillSurcharges() != null && workOrderDetailsBean.getBillSurcharges().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillSurcharges().size(); i++) {
                OperateRepairDetailsOrderBean.BillSurchargesBean billSurchargesBean = workOrderDetailsBean.getBillSurcharges().get(i);
                OperateSelectSurchargeBean operateSelectSurchargeBean = new OperateSelectSurchargeBean();
                operateSelectSurchargeBean.setComment(billSurchargesBean.getComment());
                // The surcharge row keeps its detail id and the surcharge's own id, surchargesID,
                // separately.
                operateSelectSurchargeBean.setId(billSurchargesBean.getId());
                // The surcharge name fills both name and surchargesName.
                operateSelectSurchargeBean.setName(billSurchargesBean.getSurchargesName());
                operateSelectSurchargeBean.setSurchargesCostMoeny(billSurchargesBean.getSurchargesCostMoeny());
                operateSelectSurchargeBean.setSurchargesID(billSurchargesBean.getSurchargesID());
                operateSelectSurchargeBean.setSurchargesMoeny(billSurchargesBean.getSurchargesMoeny());
                operateSelectSurchargeBean.setSurchargesName(billSurchargesBean.getSurchargesName());
                mSurchargeListBeans.add(operateSelectSurchargeBean);
            }
        }
        mOperateRepairOrderSurchargeAdapter.setNewData(mSurchargeListBeans);
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returns true to turn on the base class's RxBus binding for this screen.
        return true;
    }

    @Override
    public void loadFail(String tag, String msg) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}

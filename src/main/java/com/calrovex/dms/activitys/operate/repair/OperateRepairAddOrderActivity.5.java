package com.calrovex.dms.activitys.operate.repair;

import android.view.View;
import android.widget.TextView;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.check.OperateNewUnCheckObject;
import com.calrovex.dms.bean.check.OperateNewUnCheckOfferItemObject;
import com.calrovex.dms.bean.check.OperateNewUnCheckRepairItemObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.dialog.OperateNewUnCheckDialog;
import com.calrovex.dms.qwj.dialog.QuotationManageDialog;
import com.calrovex.dms.qwj.dialog.RepairManageDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 运营 -> 新建维修单
 */
public class OperateRepairAddOrderActivity
 extends
  BaseActivity {
	
	private int type;
	private OperateRepairOrderCarListBean mBean;//车辆数据
	
	private String mCarId = "";
	private String mCarTypeId = "";
	private String mCustomerId = "";
	
	TextView customerCommentTxt;//客户备注
	
	TagFlowLayout customerLabel;//客户标签
	TagFlowLayout carLabel;//车辆标签
	
	/**
	 * Asks the server whether the current car and customer data are complete. It runs on every
	 * onResume, so the prompt can reappear each time the screen returns until both flags come back
	 * false.
	 */
	private void customerCartsPerfectState() {
		final Map<String,Object> map = new HashMap<>();
		map.put("customerId", StringUtils.getNullOrString(mCustomerId));//用户id
		map.put("carId", StringUtils.getNullOrString(mCarId));//车辆id
		BaseObserver<CartsPerfectStateObejct> cartsPerfectStateObserver = new BaseObserver<CartsPerfectStateObejct>(this,true) {
			@Override
			public void onSuccess(CartsPerfectStateObejct obejct) {
				// Either flag being true sets isDetailsFlag, so the next onResume reloads car
				// details, and the prompt offers to complete the car and customer data for mCarId
				// and mCustomerId.
				if (obejct.isPerfectCar() || obejct.isPerfectCustomer()){//车辆或客户资料不完善
					isDetailsFlag = true;
					CommonUtils.showPointDialogUpdateCar(OperateRepairAddOrderActivity.this,"客户车辆信息不完整请先完善信息",false,"去完善",mCarId,mCustomerId);
				}
			}
		};
		
		// The request runs on the io scheduler and the result is delivered on the main thread,
		// because onSuccess shows a dialog.
		RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map).
    				subscribeOn(Schedulers.io()).
    				unsubscribeOn(Schedulers.io()).
    				observeOn(AndroidSchedulers.mainThread()).
    				subscribe(cartsPerfectStateObserver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//客户车辆信息不完整或携带类型进入时刷新车辆数据
		if (isDetailsFlag || type!=-1) {
			// Passing false skips the labels and customer remark and refreshes only the car data
			// in mBean.
			carCustomerDetailsData(false);
		}
		customerCartsPerfectState();//判断车辆还有客户信息的完整度，提示车辆和客户信息不完整
	}
	
	private Map<String,Object> map;
	/**
	 * Set when the completeness check finds missing data. It is cleared only by a details load
	 * with isLabel false.
	 */
	private boolean isDetailsFlag = false;
	private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
	/**
	 * Loads car and customer details for mCarId and rebuilds mBean from the response. When isLabel
	 * is true, it also refreshes both tag layouts and the customer remark.
	 */
	private void carCustomerDetailsData(final boolean isLabel) {
		// The map field is replaced on every call. Unlike the completeness check, the id is sent
		// as is, without StringUtils.getNullOrString.
		map = new HashMap<>();
		map.put("id", mCarId);
		mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this,true) {
			@Override
			public void onSuccess(OperateCarDetailsBean bean) {
				// mBean is always replaced with a new object before any field is copied, so no
				// value from an earlier load survives.
				mBean = new OperateRepairOrderCarListBean();
				
				if (isLabel){//同时刷新标签和客户备注
					ArrayList<CarLabel> carLabelList = bean.getCarLabel();
					// A null or empty list leaves the car tag layout's current adapter in place,
					// so old tags stay visible.
					if (carLabelList!=null && carLabelList.size()>0){
						TagAdapter carLabelAdapter = new TagAdapter<CarLabel>(carLabelList) {

							@Override
							public View getView(FlowLayout parent, int position, CarLabel carLabelBean) {
								// Inflated against the layout but not attached, because the
								// TagFlowLayout adds the returned view itself.
								TextView tv  = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg, carLabel, false);
								tv.setText(carLabelBean.getName());
								return tv;
							}
						};

						carLabel.setAdapter(carLabelAdapter);
					}
					
					ArrayList<CustomerLabel> customerLabelList = bean.getCustomerLables();
					if (customerLabelList!=null &&  customerLabelList.size()>0){
						TagAdapter customerLabelAdapter = new TagAdapter<CustomerLabel>(customerLabelList) {

							@Override
							public View getView(FlowLayout parent, int position, CustomerLabel customerLabelBean) {
								TextView tv  = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
								tv.setText(customerLabelBean.getName());
								return tv;
							}
						};

						customerLabel.setAdapter(customerLabelAdapter);
					}
					
					// An empty remark is shown as "-".
					customerCommentTxt.setText("客户备注："+ (StringUtils.isEmpty(bean.getCustomerComment())?"-":bean.getCustomerComment()));//客户备注
					
					mBean = new OperateRepairOrderCarListBean();
					// mCarTypeId is updated from the response, along with the copy in mBean.
					mCarTypeId = StringUtils.getNullOrString(bean.getCarTypeID());
					mBean.setNLevelID(StringUtils.getNullOrString(bean.getNLevelID()));
					mBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));
					mBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
					mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
					mBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
					mBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
					mBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));//车型
					mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
					mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));
					mBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
					mBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
					mBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
					mBean.setCarID(StringUtils.getNullOrString(bean.getId()));
					//设置用户是否绑定了微信
					mBean.setWxNickName(bean.getWxNickName());
					mBean.setWxOpenID(bean.getWxOpenID());
					mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
					//下次保养信息
					mBean.setNextCareMilage(bean.getNextCareMilage());
					mBean.setNextCareDate(bean.getNextCareDate());
					//保险信息
					mBean.setInsuranceCompanyID(bean.getInscId());
					mBean.setInsuranceCompanyName(bean.getInscName());
					mBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
					mBean.setNextAuditDate(bean.getNextAuditDate());
					mBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
					mBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
					
					//经理 服务顾问
					mBean.setManagerID(bean.getManagerID());
					mBean.setName(bean.getUsersName());
					
					mBean.setSongCarRen(bean.getSongCarRen());
					mBean.setSongCarRenPhone(bean.getSongCarRenPhone());
					
					setCarData(true);//设置UI
				} else {
					
					mCarTypeId = StringUtils.getNullOrString(bean.getCarTypeID());
					mBean.setNLevelID(StringUtils.getNullOrString(bean.getNLevelID()));
					mBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));
					mBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
					mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
					mBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
					mBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
					mBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));//车型
					mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
					mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));
					mBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
					mBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
					mBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
					mBean.setCarID(StringUtils.getNullOrString(bean.getId()));
					//设置用户是否绑定了微信
					mBean.setWxNickName(bean.getWxNickName());
					mBean.setWxOpenID(bean.getWxOpenID());
					mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
					//下次保养信息
					mBean.setNextCareMilage(bean.getNextCareMilage());
					mBean.setNextCareDate(bean.getNextCareDate());
					//保险信息
					mBean.setInsuranceCompanyID(bean.getInscId());
					mBean.setInsuranceCompanyName(bean.getInscName());
					mBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
					mBean.setNextAuditDate(bean.getNextAuditDate());
					mBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
					mBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
					
					//经理 服务顾问
					mBean.setManagerID(bean.getManagerID());
					mBean.setName(bean.getUsersName());
					
					//送车人
					mBean.setSongCarRen(bean.getSongCarRen());
					mBean.setSongCarRenPhone(bean.getSongCarRenPhone());
					
					setCarData(false);//设置UI
					
					// Cleared only after this partial refresh has finished. The label branch above
					// leaves the flag unchanged.
					isDetailsFlag = false;
				}
			}
		};

		RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mOperateCarDetailsObserver);
	}
	
	//查询未结算单据
	private void queryUnCheckOutOrder() {
		// Shows a dialog only when the car has at least one repair or offer entry.
		BaseObserver<OperateNewUnCheckObject> mQueryUnCheckOutOrderObserver = new BaseObserver<OperateNewUnCheckObject>(this,true) {
			@Override
			public void onSuccess(final OperateNewUnCheckObject bean) {
				if (bean==null){
					return;
				}
				
				// Once bean is non-null, getRepair() and getOffer() are assumed non-null here.
				if (bean.getRepair().size()>0 || bean.getOffer().size()>0){
					String messageZero = "";
					String messageOne = bean.getRepair().size()>0? "该车牌号存在本店未结算维修单"+bean.getRepair().size()+"个" : "";
					String messageTwo = bean.getOffer().size()>0? "连锁下近1年未转工单报价单"+bean.getOffer().size()+"个" : "";
					// If both lists have entries, the two parts are joined with a comma. For
					// example, 2 repairs and 3 offers produce "…维修单2个，…报价单3个".
					String message = (bean.getRepair().size()>0 && bean.getOffer().size()>0)? "该车牌号存在本店未结算维修单"+bean.getRepair().size()+"个，连锁下近1年未转工单报价单"+bean.getOffer().size()+"个":
							bean.getRepair().size()>0? messageOne : bean.getOffer().size()>0? messageTwo : messageZero;
					
					OperateNewUnCheckDialog dialog = new OperateNewUnCheckDialog(OperateRepairAddOrderActivity.this.context, message, bean, new IDialogInterface() {
						@Override
						public void onConfirm(Object isFlag,String serviceMan) {
							// The dialog reports its choice as an Integer. 0 runs setBottomTotal,
							// 1 opens the repair order list, and 2 opens the quotation list. Any
							// other value does nothing.
							int temp = (Integer)isFlag;
							switch (temp) {
								case 0:
									setBottomTotal();
									break;
								case 1:
									ArrayList<OperateNewUnCheckRepairItemObject> lists = bean.getRepair();
									RepairManageDialog repairManageDialog = new RepairManageDialog(OperateRepairAddOrderActivity.this.context, OperateRepairAddOrderActivity.this, "维修单列表", lists, new IDialogInterface() {
										@Override
										public void onConfirm(Object isFlag,String serviceMan) {
										
										}
									});
									break;
								case 2:
									ArrayList<OperateNewUnCheckOfferItemObject> list = bean.getOffer();
									QuotationManageDialog quotationManageDialog = new QuotationManageDialog(OperateRepairAddOrderActivity.this.context, OperateRepairAddOrderActivity.this, "报价单列表", list, new IDialogInterface() {
										@Override
										public void onConfirm(Object isFlag,String serviceMan) {
										
										}
									});
									break;
							}
						}
					});
			}
			}
		};
		
		Map<String,Object> mParams = new HashMap<>();
		// The query is keyed by car id and the stored shop id, not by plate number.
		mParams.put("carID",mCarId);//车辆id
		mParams.put("sheetType", "1");
		mParams.put("shopID", ShareUtils.getShopId());
		RetrofitUtil.getInstance().getApiService().queryUnCheckOutBillSheetNew(mParams).
				subscribeOn(Schedulers.io()).
				unsubscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(mQueryUnCheckOutOrderObserver);

	}
}

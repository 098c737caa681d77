/*
 * Opens the screen for a tapped work-menu entry. A caller first constructs the class with a
 * Context and an OperateMyWorkApplyBean, and the constructor stores both in static fields. The
 * caller then calls the static MenuCode. MenuCode switches on the entry's id and, for most ids,
 * checks an operate-permission code. It then either starts an activity from the shared static
 * intent or shows a permission toast and stops. Entries with no native screen go to reportUrl,
 * which asks the server for a web address and starts BaseWebActivity from its callback. Because
 * context, menuEntity and intent are static, every call sees whatever the latest constructor
 * stored.
 */
package com.calrovex.dms.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calrovex.dms.activitys.operate.car_customer.OperateCustomerManageActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateMaintenanceHistoryActivity;
import com.calrovex.dms.activitys.operate.goods.OperateGoodsManageActivity;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.calrovex.dms.activitys.operate.procure.OperatePurchaseOrderManageActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectCarActivity;
import com.calrovex.dms.activitys.operate.supplier.OperateSupplierManageActivity;
import com.calrovex.dms.activitys.operate.vip.CardMoneyBuySelectCarListActivity;
import com.calrovex.dms.activitys.operate.vip.OperateVipMeteringActivity;
import com.calrovex.dms.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.calrovex.dms.bean.OperateMyWorkApplyBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.accountsreceivable.AccountsReceivableListActivity;
import com.calrovex.dms.lf.ui.card.CardManagementListActivity;
import com.calrovex.dms.lf.ui.goods.GoodsSelectLocationActivity;
import com.calrovex.dms.lf.ui.incomeExpenses.IncomeExpensesManageActivity;
import com.calrovex.dms.lf.ui.integral.IntegralExchangeHistoryListActivity;
import com.calrovex.dms.lf.ui.integral.ScanVerificationActivity;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceListActivity;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceSelectCarActivity;
import com.calrovex.dms.lf.ui.member.MemberHistoryListActivity;
import com.calrovex.dms.lf.ui.order.entry.CreateEntryOrderActivity;
import com.calrovex.dms.lf.ui.order.entry.EntryManageActivity;
import com.calrovex.dms.lf.ui.order.out.CreateOutOrderActivity;
import com.calrovex.dms.lf.ui.order.out.OutManageActivity;
import com.calrovex.dms.lf.ui.settlement.CouponVerificationListActivity;
import com.calrovex.dms.lf.ui.storageroom.StorageRoomQueryActivity;
import com.calrovex.dms.lf.ui.storagewarehouse.DepositSlipListActivity;
import com.calrovex.dms.lf.ui.storagewarehouse.StorageWarehouseManagementActivity;
import com.calrovex.dms.lf.ui.transfer.TransferSheetAddActivity;
import com.calrovex.dms.lf.ui.transfer.TransferSheetListActivity;
import com.calrovex.dms.lf.ui.verification.ThirdPartyVerificationActivity;
import com.calrovex.dms.lf.ui.visit.VisitListActivity;
import com.calrovex.dms.qwj.ui.BaseWebActivity;
import com.calrovex.dms.qwj.ui.limit.StaffLimitManageActivity;
import com.calrovex.dms.qwj.ui.operate.GoodsQtyWarningActivity;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckListActivity;
import com.calrovex.dms.qwj.ui.operate.customer.ComboRecordActivity;
import com.calrovex.dms.qwj.ui.operate.customer.CustomerRemindActivity;
import com.calrovex.dms.qwj.ui.operate.customer.DepositInquiryActivity;
import com.calrovex.dms.qwj.ui.operate.customer.DepositManageActivity;
import com.calrovex.dms.qwj.ui.operate.customer.PackageChangeRecordActivity;
import com.calrovex.dms.qwj.ui.operate.deposit_slip.DepositSlipManageActivity;
import com.calrovex.dms.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.finance.InvoiceManagerActivity;
import com.calrovex.dms.qwj.ui.operate.finance.SuppliersAdvanceActivity;
import com.calrovex.dms.qwj.ui.operate.finance.SuppliersPayManagerActivity;
import com.calrovex.dms.qwj.ui.operate.form.CommissionSummaryActivity;
import com.calrovex.dms.qwj.ui.operate.form.DeductionActivity;
import com.calrovex.dms.qwj.ui.operate.form.OperateFormsActivity;
import com.calrovex.dms.qwj.ui.operate.form.ProfitActivity;
import com.calrovex.dms.qwj.ui.operate.form.SalesRepotActivity;
import com.calrovex.dms.qwj.ui.operate.form.TurnoverStatisticsActivity;
import com.calrovex.dms.qwj.ui.operate.goods.ProjectManageActivity;
import com.calrovex.dms.qwj.ui.operate.insurance.InsuranceBillManageActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.InventoryBillManageActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.InventoryBillNewActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.TransferApplyListActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.TransferOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.TransferOrderApplyActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.TransferOrderListActivity;
import com.calrovex.dms.qwj.ui.operate.purchase.OperatePurchaseReturnManageActivity;
import com.calrovex.dms.qwj.ui.operate.reservation.ReservationManageActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateRepairPickActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.QuotationManageActivity;
import com.calrovex.dms.qwj.ui.promotion.SalesPromotionWebActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WorkCodeUtils {

    /**
     * Shared by all calls. Most cases replace it with a fresh Intent for their target screen.
     * Cases that defer to reportUrl or to the store-analysis helper set it to null. The end of
     * MenuCode puts back an empty Intent whenever nothing was started, except after the
     * store-analysis entry, which returns first. reportUrl's callbacks also write it after
     * MenuCode has returned.
     */
    public static Intent intent = new Intent();
    /**
     * Set only by the constructor. MenuCode and reportUrl use it to build intents, show toasts and
     * start activities, so it must be set before MenuCode runs. The reportUrl callback uses
     * whatever it holds when the server answers, which may be a context stored by a later
     * construction.
     */
    public static Context context;
    /**
     * The entry being handled. Its id picks the switch case, getIsWeb decides whether reportUrl
     * runs, and getName becomes the title extra for the BaseWebActivity reports. reportUrl also
     * sends its isWeb, webtype and webUrl to the server.
     */
    public static OperateMyWorkApplyBean menuEntity;

    /**
     * Assigns through this to static fields, so each new instance changes the values seen by every
     * later MenuCode call. The object itself holds nothing else, and only this constructor sets
     * context and menuEntity.
     */
    public WorkCodeUtils(Context context, OperateMyWorkApplyBean bean) {
        this.context = context;
        this.menuEntity = bean;
    }

    /**
     * Must run after the constructor, because it reads context and menuEntity without checking
     * them. A null entry, or a null id, makes the switch throw before any case runs.
     */
    public static void MenuCode() {
        // A new bundle per call. Only the invoice, web-report and stock-warning cases fill it
        // before putExtras. The deferring cases hand it to reportUrl, which adds the url key in
        // its callback.
        Bundle bundle = new Bundle();
        // String switch matches ids with equals, so an id must match a case exactly, letter case
        // included. For example, the same id written in lowercase finds no case and goes to
        // default. Each case follows one pattern. If the permission check passes, it builds the
        // target intent; otherwise it shows the insufficient-permission toast and returns at once.
        switch (menuEntity.getId()) {
            case "8857ECDC-7DBB-4F5B-BA2C-6051B319CF11":
                if (CheckPermission.getOperatePermission("E005")) {
                    // Each case maps its id to one fixed permission code. Changing which
                    // permission guards a screen means editing that case's code string; the launch
                    // step after the switch does no check of its own.
                    intent = new Intent(context, IncomeExpensesManageActivity.class);
                } else {
                    // Returning here, rather than breaking, is what stops the launch. With a
                    // break, the code after the switch would start whatever intent the static
                    // field still held from an earlier call.
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75224":
                if (CheckPermission.getOperatePermission("L003")) {
                    intent = new Intent(context, ReservationManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75223":
                if (CheckPermission.getOperatePermission("L001")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // OperateSelectCarActivity serves several entries, and the int extra "type"
                    // tells them apart. This case passes 8; the other cases that open it pass 3,
                    // 10, 7, 0, 1, 2 and 9. A new entry reusing this screen needs a value distinct
                    // from these.
                    intent.putExtra("type", 8);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75210":
                if (CheckPermission.getOperatePermission("K001")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    intent.putExtra("type", 3);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75211":
                //保养验收
                if (CheckPermission.getOperatePermission("K002")) {
                    intent = new Intent(context, OperateCheckListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75205":
                //客户信息管理
                if (CheckPermission.getOperatePermission("B009")) {
                    intent = new Intent(context, OperateCustomerManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75209":
                //充次记录
                if (CheckPermission.getOperatePermission("B019")) {
                    // The extra "type" is an int, 5 here. Whatever reads it in
                    // OperateVipMeteringActivity must use the int getter to see it.
                    intent = new Intent(context, OperateVipMeteringActivity.class);
                    intent.putExtra("type", 5);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75208":
                //卡资金购买明细
                if (CheckPermission.getOperatePermission("B016")) {
                    // CardMoneyBuySelectCarListActivity is opened by two entries: this one with
                    // type 4, and a later one with type 12 under its own permission code.
                    intent = new Intent(context, CardMoneyBuySelectCarListActivity.class);
                    intent.putExtra("type", 4);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75219":
                //客户跟进
                if (CheckPermission.getOperatePermission("H001") ||
                        CheckPermission.getOperatePermission("H002") ||
                        CheckPermission.getOperatePermission("H003") ||
                        CheckPermission.getOperatePermission("H004")) {
                    intent = new Intent(context, CustomerRemindActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75301":
                //按金查询
                if (CheckPermission.getOperatePermission("B056")) {
                    intent = new Intent(context, DepositInquiryActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75200":
                //按金管理
                if (CheckPermission.getOperatePermission("B052")) {
                    intent = new Intent(context, DepositManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "99E2F8A9-0794-486A-A60A-60AB07CC08EA":
                //套餐消费记录
                if (CheckPermission.getOperatePermission("B027")) {
                    intent = new Intent(context, ComboRecordActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "3034FC92-79CC-40FA-A817-35FA10E23F90":
                //客户回访
                if (CheckPermission.getOperatePermission("B040")) {
                    intent = new Intent(context, VisitListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // This entry opens without any permission check, unlike most cases, and always reaches
            // the launch step after the switch.
            case "1034FC92-79CC-40FA-A817-35FA10E23F91":
                //卡项变更记录
                intent = new Intent(context, PackageChangeRecordActivity.class);
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75214":
                //采购订单管理
                if (CheckPermission.getOperatePermission("C0002")) {
                    // The supplier picker opens here with no extras. The purchase-return case
                    // below opens the same activity with a string "type" extra, which is how the
                    // two entries are told apart.
                    intent = new Intent(context, OperateProcureSelectSupplierActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75215":
                //采购入库管理
                if (CheckPermission.getOperatePermission("C0009")) {
                    intent = new Intent(context, OperatePurchaseOrderManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "7141DFC3-2EC8-466A-8E53-85EAC308507B":
                //找零券核销
                if (CheckPermission.getOperatePermission("M055")) {
                    intent = new Intent(context, CouponVerificationListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "49A753D3-11DB-4917-B9B0-25ADD2B0BE55":
                //采购退货
                if (CheckPermission.getOperatePermission("C012")) {
                    // The field is cleared and then replaced at once. The only difference from the
                    // purchase-order case is the string extra "type" set to "return". Note it is a
                    // String, while other cases put ints under the same key on other screens.
                    intent = null;
                    intent = new Intent(context, OperateProcureSelectSupplierActivity.class);
                    intent.putExtra("type","return");
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "087E8928-B7B5-4A42-A6D0-72A7B9E3E375":
                //采购退货管理
                if (CheckPermission.getOperatePermission("C019")) {
                    intent = null;
                    intent = new Intent(context, OperatePurchaseReturnManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75217":
                //盘点新增单据
                if (CheckPermission.getOperatePermission("D009")) {
                    // New stocktake document entry. It uses code D009, while the stocktake
                    // document list below is guarded separately by D014, so a user may hold one
                    // without the other.
                    intent = new Intent(context, InventoryBillNewActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75218":
                //盘点单据管理
                if (CheckPermission.getOperatePermission("D014")) {
                    intent = new Intent(context, InventoryBillManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E73320":
                //异地转入
                if (CheckPermission.getOperatePermission("D059")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Another OperateSelectCarActivity entry, passing type 10.
                    intent.putExtra("type", 10);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E73321":
                if (CheckPermission.getOperatePermission("D065")) {
                    intent = new Intent(context, DepositSlipManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "3A064426-A382-4F97-8145-3A1C15440B6B":
                //调拨出库新增单据
                if (CheckPermission.getOperatePermission("D027")) {
                    intent = new Intent(context, TransferOrderAddActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "BA3A1F24-EB02-4F7D-8C0E-0E62B1E1255C":
                //调拨出库管理
                if (CheckPermission.getOperatePermission("D055")) {
                    intent = new Intent(context, TransferOrderListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            case "F54DC748-1B63-48CD-BB3D-50DD4AE63211":
                //主动调拨申请
                if (CheckPermission.getOperatePermission("D079")) {
                    intent = new Intent(context, TransferOrderApplyActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "25C269A4-6E37-48A5-93CD-EF88A2A06B7E":
                //调拨申请管理
                if (CheckPermission.getOperatePermission("D086")) {
                    intent = new Intent(context, TransferApplyListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75206":
                //商品列表
                if (CheckPermission.getOperatePermission("F007")) {
                    intent = new Intent(context, OperateGoodsManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75220":
                //套餐管理
                if (CheckPermission.getOperatePermission("F016")) {
                    intent = new Intent(context, ProjectManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75207":
                //供应商管理
                if (CheckPermission.getOperatePermission("F022")) {
                    intent = new Intent(context, OperateSupplierManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            case "3AD13C58-05F8-46F6-AA2E-16F65275BF5E":
                //库存报表
                if (CheckPermission.getOperatePermission("Q021")) {
                    // No screen is built here. intent becomes null, so the code after the switch
                    // starts nothing. The page is launched later, from reportUrl's callback, once
                    // the server returns its address.
                    intent = null;
                    // The constant is on the left of equals, so a null isWeb counts as not "0" and
                    // still calls reportUrl. With isWeb exactly "0", nothing opens, and the tap
                    // only ends in the intent reset.
                    if (!"0".equals(menuEntity.getIsWeb()) ) {
                        reportUrl(bundle);
                    }
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "BA5C342A-C3FF-4DD9-BC47-AA9C6F358BDB":
                //采购报表
                if (CheckPermission.getOperatePermission("Q020")) {
                    // Same deferral as the inventory report; only the permission code differs.
                    intent = null;
                    if (!"0".equals(menuEntity.getIsWeb()) ) {
                        reportUrl(bundle);
                    }
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "81DFDB33-1C7F-4520-AEFA-3FEA598C80CD":
                //小程序销售单据列表
                if (CheckPermission.getOperatePermission("Q029")) {
                    intent = new Intent(context, SalesPromotionWebActivity.class);
                    // Opens a web page rather than a native list. The address is joined from the
                    // guest web base URL, a fixed page path, the stored token and user id as query
                    // parameters, and one more fixed parameter. The token is read at tap time, so
                    // a later login change is picked up on the next tap.
                    intent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/myOrder/myOrder?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=2");
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "EEB372EF-0995-42F4-B5BE-9FE88624B73C":
                //欧洲顾客订单
                if (CheckPermission.getOperatePermission("P001")) {
                    intent = new Intent(context, SalesPromotionWebActivity.class);
                    // Same web screen as the mini-program orders entry. The address is built the
                    // same way, but from the separate Europe base URL, with its own page path and
                    // its own fixed parameter.
                    intent.putExtra("webUrl", RetrofitUtil.europeGuestWEbBaseUrl + "pages/europeOrder/europeOrder?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&qxnum=1");
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "123FD589-BE7B-4EE9-B8D0-8087F92EAC15":
                //供应商付款管理
                if (CheckPermission.getOperatePermission("E022")) {
                    // Supplier payment and supplier advance each have their own screen and their
                    // own code, E022 and E027.
                    intent = new Intent(context, SuppliersPayManagerActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "29BDF63B-230A-4885-8BDC-6917C2622D01":
                //供应商垫款
                if (CheckPermission.getOperatePermission("E027")) {
                    intent = new Intent(context, SuppliersAdvanceActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "BA5C342A-C3FF-4DD9-BC47-AA9C6F358BD1":
                //扫码核销
                if (CheckPermission.getOperatePermission("Q032")) {
                    intent = new Intent(context, ScanVerificationActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "44294701-2EFA-4BDE-B977-A0E95B85E901":
                //第三方核销
                if (CheckPermission.getOperatePermission("T010")) {
                    intent = new Intent(context, ThirdPartyVerificationActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "8857ECDC-7DBB-4F5B-BA2C-6051B319CF7A":
                //开票
                if (CheckPermission.getOperatePermission("E030")) {
                    intent = new Intent(context, InvoiceAddOrderActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "DE93ABAF-0E4C-4717-8E2F-906C8C5828CA":
                //发票管理
                if (CheckPermission.getOperatePermission("E035")) {
                    intent = new Intent(context, InvoiceManagerActivity.class);
                    // InvoiceManagerActivity serves two entries, told apart by the bundle's
                    // "type": "manager" here and "definite" in the customer invoice follow-up
                    // case. The bundle must be filled before putExtras, because putExtras copies
                    // its contents at the moment of the call.
                    bundle.putString("type", "manager");
                    intent.putExtras(bundle);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "DAA1CCCA-06E3-4FE8-960E-A796F28D2A05":
                //客户发票跟进
                if (CheckPermission.getOperatePermission("E036")) {
                    intent = new Intent(context, InvoiceManagerActivity.class);
                    bundle.putString("type", "definite");
                    intent.putExtras(bundle);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75212":
                //经营利润
                if (CheckPermission.getOperatePermission("I001")) {
                    intent = new Intent(context, OperateFormsActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75213":
                //提成预算
                if (CheckPermission.getOperatePermission("N018")) {
                    intent = new Intent(context, DeductionActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75216":
                //门店分析
                if (CheckPermission.getOperatePermission("I014")) {
                    // The store-analysis helper is handed the context and does its own presenting.
                    // intent is nulled so the launch step has nothing to start. The id check after
                    // the switch returns before the reset as well.
                    intent = null;
                    CommonUtils.showStoreAnalysis(context);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75302":
                //营业额统计
                if (CheckPermission.getOperatePermission("J013")) {
                    intent = new Intent(context, TurnoverStatisticsActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75303":
                //提成汇总表
                if (CheckPermission.getOperatePermission("N006")) {
                    intent = new Intent(context, CommissionSummaryActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75304":
                //销售报表
                if (CheckPermission.getOperatePermission("J025")) {
                    intent = new Intent(context, SalesRepotActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75305":
                if (CheckPermission.getOperatePermission("J019")) {
                    // Several report entries share BaseWebActivity. The bundle's "type" string
                    // selects the report: "1" here, then "2", "3", "16" and "4" in the following
                    // cases. "title" carries the menu entry's own name.
                    intent = new Intent(context, BaseWebActivity.class);
                    bundle.putString("type", "1");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            case "0F0D5213-B864-47E9-8EA3-01BCB9E75308":
                //套餐消费总结
                if (CheckPermission.getOperatePermission("J020")) {
                    intent = new Intent(context, BaseWebActivity.class);
                    bundle.putString("type", "2");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75310":
                //客户统计
                if (CheckPermission.getOperatePermission("J021")) {
                    intent = new Intent(context, BaseWebActivity.class);
                    bundle.putString("type", "3");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75311":
                //规划落实漏斗
                if (CheckPermission.getOperatePermission("J024")) {
                    intent = new Intent(context, BaseWebActivity.class);
                    // The type value is the string "16", not a number. BaseWebActivity has to read
                    // it with the string getter, as with the other report types.
                    bundle.putString("type", "16");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75307":
                //销售统计
                if (CheckPermission.getOperatePermission("J022")) {
                    intent = new Intent(context, BaseWebActivity.class);
                    bundle.putString("type", "4");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5214-B864-47E9-8EA3-01BCB9E75211":
                //利润提成表
                intent = new Intent(context, ProfitActivity.class);
                break;
            case "7E5F1934-5D50-454D-B153-8EF487BCB493":
                //库存预警商品
                if (CheckPermission.getOperatePermission("I013")) {
                    // The bundle is filled before the intent exists. That order is harmless,
                    // because the contents are only copied in at putExtras two lines later.
                    bundle.putString("type", "home");
                    intent = new Intent(context, GoodsQtyWarningActivity.class);
                    intent.putExtras(bundle);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "8F921E5B-37BB-4098-964C-A0E194316CDC":
                if (CheckPermission.getOperatePermission("D023")) {
                    intent = new Intent(context, TransferSheetListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "B154A53B-CA45-4664-87E6-A4269945146B":
                if (CheckPermission.getOperatePermission("D018")) {
                    // Transfer-sheet list and transfer-sheet creation are separate entries with
                    // separate codes, D023 and D018.
                    intent = new Intent(context, TransferSheetAddActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "48DF4C7E-CFFC-4211-BD62-8A14B16E8AE9":
                //库位查询
                if (CheckPermission.getOperatePermission("D067")) {
                    intent = new Intent(context, GoodsSelectLocationActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "1991AAA8-726F-4D12-90B5-8BF9A7451197":
                //仓库查询
                if (CheckPermission.getOperatePermission("D052")) {
                    intent = new Intent(context, StorageRoomQueryActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "24432FE2-A51D-4837-8B31-0EA0902D62F1":
                //仓库管理
                if (CheckPermission.getOperatePermission("A081")) {
                    intent = new Intent(context, StorageWarehouseManagementActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "44294701-2EFA-4BDE-B977-A0E95B85E90B":
                //按金单管理
                if (CheckPermission.getOperatePermission("A072")) {
                    intent = new Intent(context, DepositSlipListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "6A11D9C7-7CF7-4446-AA03-36CAC6FBA467":
                //卡管理
                if (CheckPermission.getOperatePermission("B090")) {
                    intent = new Intent(context, CardManagementListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-1864-47E9-8EA3-01BCB9E75211":
                //竣工退车
                if (CheckPermission.getOperatePermission("A087")) {
                    intent = new Intent(context, MaintenanceSelectCarActivity.class);
                    // A different car picker from OperateSelectCarActivity, also driven by an int
                    // "type" extra, here 6.
                    intent.putExtra("type", 6);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E752A4":
                //客户收入管理【保养/维修】
                if (CheckPermission.getOperatePermission("A084")) {
                    intent = new Intent(context, MaintenanceListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // Accounts-receivable lookup, guarded by E001.
            case "C06E001A-7D51-4328-9EF0-A885062991FB"://应收账款查询
                if (CheckPermission.getOperatePermission("E001")) {
                    intent = new Intent(context, AccountsReceivableListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0B2A22C0-2FAB-4897-A40A-7EBED3474509"://会员分公司积分兑换
                if (CheckPermission.getOperatePermission("B041")) {
                    intent = new Intent(context, IntegralExchangeHistoryListActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "1760FFAF-94AF-4BDC-9A18-C00384851ED8":
                //新建入场单
                if (CheckPermission.getOperatePermission("D034")) {
                    intent = new Intent(context, CreateEntryOrderActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "119CF50A-F883-4FC6-B3DE-9BD27880C05E":
                if (CheckPermission.getOperatePermission("D038")) {
                    intent = new Intent(context, EntryManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "D33DF1FD-EF91-4D3D-A1C9-33DA76973FA7":
                //新建出车单
                if (CheckPermission.getOperatePermission("D040")) {
                    intent = new Intent(context, CreateOutOrderActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // This case has no statements and no break, so it falls through into the next case.
            // Both ids then pass the same F034 check and open StaffLimitManageActivity.
            case "22EF5647-163B-4A8B-A840-E56A7E60B72C":
                //员额管理
            case "C094BFC7-5BE6-4B8C-BF90-2655E24481F1":
                if (CheckPermission.getOperatePermission("F034")) {
                    intent = new Intent(context, StaffLimitManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "2E82CF05-6AFB-4893-9C58-60125250D95B":
                //异地出车单审核
                if (CheckPermission.getOperatePermission("D044")) {
                    intent = new Intent(context, OutManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // Opens with no permission check.
            case "3034FC92-79CC-40FA-A817-35FA10E23F92":
                //小程序登记记录
                intent = new Intent(context, MemberHistoryListActivity.class);
                break;
            case "44294701-2EFA-4BDE-B977-A0E95B85E900":
                //查询保养历史
                if (CheckPermission.getOperatePermission("A051")) {
                    intent = new Intent(context, OperateMaintenanceHistoryActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75222":
                //工单分配
                if (CheckPermission.getOperatePermission("O002")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Work-order assignment reuses the car picker with type 7. A user holding O002
                    // but not A029 reaches this flow through this entry only.
                    intent.putExtra("type", 7);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75221":
                //保险单管理
                if (CheckPermission.getOperatePermission("O006")) {
                    intent = new Intent(context, InsuranceBillManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75201":
                if (CheckPermission.getOperatePermission("A029")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // type 0 is a valid value for this picker. Whatever reads the extra cannot
                    // treat 0 as "not set".
                    intent.putExtra("type", 0);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75202":
                //车辆救援
                if (CheckPermission.getOperatePermission("A002")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    intent.putExtra("type", 1);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75203":
                if (CheckPermission.getOperatePermission("A019")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    intent.putExtra("type", 2);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75204":
                //工单管理
                if (CheckPermission.getOperatePermission("A046")) {
                    intent = new Intent(context, OperateWorkOrdersActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75236":
                //报价单管理
                if (CheckPermission.getOperatePermission("A062")) {
                    intent = new Intent(context, QuotationManageActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75234":
                if (CheckPermission.getOperatePermission("A063")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    intent.putExtra("type", 9);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "6668578D-6826-437C-8EC2-2E2C233EFDF2":
                //维修领料
                if (CheckPermission.getOperatePermission("D001")) {
                    intent = new Intent(context, OperateRepairPickActivity.class);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "3034FC92-79CC-40FA-A817-35FA10E23F91":
                if (CheckPermission.getOperatePermission("B080")) {
                    intent = new Intent(context, CardMoneyBuySelectCarListActivity.class);
                    // Same list screen as the card-fund purchase entry, but with type 12 instead
                    // of 4 and guarded by B080.
                    intent.putExtra("type", 12);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "1F497C4D-E09E-4F09-AE80-50C450EAB70E":
                //小程序登记
                if (CheckPermission.getOperatePermission("Q055")) {
                    intent = null;
                    // Mini-program registration also has no native screen and goes through the
                    // server lookup, guarded by Q055.
                    if (!"0".equals(menuEntity.getIsWeb()) ) {
                        reportUrl(bundle);
                    }
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "443BC6A4-1E6D-4DC7-8FEA-08BD63330287":
                //充值设置
                if (CheckPermission.getOperatePermission("B104")) {
                    intent = null;
                    if (!"0".equals(menuEntity.getIsWeb()) ) {
                        reportUrl(bundle);
                    }
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // Any id not listed lands here with no permission check at all. The only gates are
            // isWeb and the server lookup in reportUrl, which decides between opening a page and
            // showing the coming-soon toast.
            default:
                intent = null;
                if (!"0".equals(menuEntity.getIsWeb()) ) {
                    reportUrl(bundle);
                }
                break;
        }
        // The store-analysis entry has already been handled. Returning here skips both the launch
        // and the reset, so intent stays null until the next call assigns it.
        if (menuEntity.getId().equals("0F0D5213-B864-47E9-8EA3-01BCB9E75216")) {
            return;
        }
        // A non-null intent means a case built a native screen. Entries that deferred to reportUrl
        // reach the else branch, which refills the field with an empty Intent while the server
        // request may still be running.
        if (intent != null) {
            context.startActivity(intent);
        } else {
            // The reportUrl callback later overwrites this empty Intent with its own
            // BaseWebActivity intent, so a response that arrives after MenuCode returned still
            // launches the page.
            intent = new Intent();
        }
    }

    // 查询菜单对应的网页地址，成功后打开网页
    private static void reportUrl(Bundle bundle) {
        // The request parameters come from the menu entry: isWeb, webtype and webUrl, each passed
        // through StringUtils.getNullOrString before being put in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("isWeb", StringUtils.getNullOrString(menuEntity.getIsWeb()));
        map.put("webtype", StringUtils.getNullOrString(menuEntity.getWebtype()));
        map.put("webUrl", StringUtils.getNullOrString(menuEntity.getWebUrl()));
        // observeOn below delivers results on the main thread. That is why onSuccess and onFail
        // can show toasts and start activities directly, using the static context.
        BaseObserver<Object> webUrlObserver = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object response) {
                // Writes the static intent again after MenuCode has already returned. A second tap
                // made before this response arrives may have changed the field in between.
                intent = new Intent(context, BaseWebActivity.class);
                // The response object becomes the url extra via toString, so the address is
                // whatever text the returned object renders to. The bundle is the one MenuCode
                // created; the deferring cases put nothing in it first, so url is its only key.
                bundle.putString("url", response.toString());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            protected void onFail(String errorMsg) {
                // super.onFail runs first, so whatever BaseObserver does on failure still happens.
                // Then intent is cleared, and the coming-soon toast is shown instead of a page.
                super.onFail(errorMsg);
                intent = null;
                Toast.makeText(context, "敬请期待", Toast.LENGTH_SHORT).show();
            }
        };
        // The request is subscribed and disposed on an IO thread, and its results come back on the
        // Android main thread.
        RetrofitUtil.getInstance().getApiService().queryAppFunctionUrl(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(webUrlObserver);
    }
}

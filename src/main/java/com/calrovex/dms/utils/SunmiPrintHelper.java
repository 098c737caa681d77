/*
 * Gives the app one shared printer object. Each print call turns the print data into JSON with
 * Gson and appends one line to the public PRINTED list, prefixed by the job kind and the order's
 * code. initSunmiPrinterService does nothing, so print calls need no setup first.
 */
package com.calrovex.dms.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.operate.OperateRepairPrintObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in receipt printer of the shop's terminal. Stand-in: the printer service is not part
 * of the build, so each print job is kept in {@link #PRINTED} (what would have been sent).
 */
public class SunmiPrintHelper {

    /**
     * The print jobs sent, oldest first: "settle:" or "order:", the order's code, a space and the
     * print data as JSON.
     */
    public static final List<String> PRINTED = new ArrayList<>();

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SunmiPrintHelper INSTANCE = new SunmiPrintHelper();

    public static SunmiPrintHelper getInstance() {
        return INSTANCE;
    }

    /** Connects to the printer service (nothing to connect to in the stand-in). */
    public void initSunmiPrinterService(Context context) {
    }

    /** Prints the settlement slip of a repair order. */
    public void printSettleOrder(OperateWorkOrderDetailsBean details, OperateRepairPrintObject print) {
        // An order with code "A1" gives a line starting "settle:A1 ", followed by the JSON of
        // print.
        PRINTED.add("settle:" + code(details) + " " + new Gson().toJson(print));
    }

    /** Prints a repair order, with the owner's signature when there is one. */
    public void printOrder(OperateWorkOrderDetailsBean details, OperateRepairPrintObject print, Bitmap signature) {
        PRINTED.add("order:" + code(details) + " " + new Gson().toJson(print));
    }

    private static String code(OperateWorkOrderDetailsBean details) {
        // A missing details object or bill sheet gives an empty code, so the line starts "order: "
        // or "settle: ".
        return details == null || details.getBillSheet() == null ? "" : details.getBillSheet().getCode();
    }
}

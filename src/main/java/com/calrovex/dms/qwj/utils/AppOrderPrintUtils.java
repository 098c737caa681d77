/*
 * Prints an order in a print form the user picks. showPrintDialog lists the titles in a bottom
 * popup. It passes the picked title, and the type at the same position, to queryPrintUrl.
 * queryPrintUrl asks the server for that form of the order. It records every returned text in the
 * shared PRINTED list, then confirms with a toast. titles and types are parallel lists that are
 * matched only by index.
 */
package com.calrovex.dms.qwj.utils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.PrintBean;
import com.calrovex.dms.views.MyBottomPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Printing a document from the app: the user picks which print form (titles and their type
 * codes), the server renders it ({@code printQuote}) and its texts go to the shop's printer.
 * Printer stand-in: the printer is not part of the build, so the texts are kept in
 * {@link #PRINTED}.
 */
public class AppOrderPrintUtils {

    /** What was sent to the printer, oldest first: "title|printer address|text". */
    public static final List<String> PRINTED = new ArrayList<>();

    /** Lets the user pick a print form, then prints it. */
    public static void showPrintDialog(final Activity activity, final List<String> titles, final List<String> types,
                                       final String id, final String code) {
        final MyBottomPopup popup = new MyBottomPopup(activity, titles);
        popup.showPopWindow();
        popup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                popup.dismissPop();
                // Looks up types by the same position as titles, so types needs at least as many
                // entries as titles.
                queryPrintUrl(types.get(position), titles.get(position), id, code, activity);
            }
        });
    }

    /** Prints the document (id, code) in the print form of this type. */
    public static void queryPrintUrl(String type, final String title, String id, String code, final Activity activity) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("orderId", id);
        map.put("code", code);
        // The server receives the form type as "type", the order id as "orderId" and the code as
        // "code".
        RetrofitUtil.getInstance().getApiService().printQuote(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PrintBean>(activity, true) {
                    @Override
                    public void onSuccess(PrintBean bean) {
                        // Each returned text adds one entry, so two texts for title A give two
                        // lines "A|<url>|<text>"; a response with no texts adds nothing.
                        if (bean != null && bean.getStrData() != null) {
                            for (String text : bean.getStrData()) {
                                PRINTED.add(title + "|" + bean.getUrl() + "|" + text);
                            }
                        }
                        // The toast appears on every successful response, even one that added
                        // nothing to PRINTED.
                        Toast.makeText(activity, "已发送打印", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

/*
 * Callback that receives a list once an update finishes.
 */
package com.calrovex.dms.qwj.interfaces;

import java.util.List;

/**
 * 图片类
 */
public interface IUpdateImageInterface {

    void onUpdateFinish(List<?> list);

}

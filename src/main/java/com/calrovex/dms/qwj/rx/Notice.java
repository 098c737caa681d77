/*
 * Pairs an int type code with any payload in two public mutable fields, both set by the
 * constructor; receivers cast content according to type.
 */
package com.calrovex.dms.qwj.rx;

/**
 * A message passed between screens: {@link #type} says what it is, {@link #content} carries the
 * data. Screens post it with {@code post(Notice)} of their base class and receive it in
 * {@code dealRxbus(Notice)} (see {@link RxBus}); some screens also send it through EventBus.
 */
public class Notice {
    public int type;
    public Object content;

    public Notice(int type, Object content) {
        this.type = type;
        this.content = content;
    }
}

/*
 * Keeps one static PublishSubject, serialized so that posts from several threads reach subscribers
 * one at a time. post pushes into it, and toObservable hands out that same subject.
 */
package com.calrovex.dms.qwj.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app-wide bus behind the base classes' {@code post(Notice)} and {@code dealRxbus(Notice)}:
 * every screen whose {@code isBindRxBusHere()} answers true gets each notice posted while it is
 * alive.
 */
public final class RxBus {
    private static final Subject<Notice> BUS = PublishSubject.<Notice>create().toSerialized();

    private RxBus() {
    }

    public static void post(Notice notice) {
        BUS.onNext(notice);
    }

    public static Observable<Notice> toObservable() {
        return BUS;
    }
}

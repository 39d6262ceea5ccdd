/*
 * One app-wide subject that any code reaches through getDefault() to post events.
 */
package com.zl.newenergy.utils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus over an RxJava subject.
 */
public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    /**
     * Serialized so that onNext may be called from several threads; a PublishSubject passes an
     * event only to observers subscribed at that moment.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}

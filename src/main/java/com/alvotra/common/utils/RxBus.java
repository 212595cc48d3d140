/*
 * Routes app-wide events through one process-wide subject. send() pushes an RxEvent into it, and
 * each Builder.create() subscribes with a filter on event codes, an optional thread switch and the
 * lifecycle binding chosen by the with...() factory that made the Builder. Receivers see only
 * events sent after they subscribe, because a PublishSubject does not replay. Exceptions thrown by
 * a receiver are caught per event, so one bad event does not end that subscription.
 */
package com.alvotra.common.utils;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus on a serialized PublishSubject. Senders post a code and a payload; receivers pick the
 * codes they want through a Builder and are unsubscribed with the activity or fragment they were
 * bound to (withNoContext subscriptions must be disposed by the caller).
 */
public class RxBus {

    /**
     * volatile makes the double-checked creation in getInstance() publish a fully built instance
     * to other threads.
     */
    private static volatile RxBus sInstance;

    /**
     * Serialized so send() from several threads at once still delivers events one at a time to
     * each receiver.
     */
    private final Subject<RxEvent> mBus = PublishSubject.<RxEvent>create().toSerialized();

    private RxBus() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a bus.
     */
    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void send(int eventCode, Object content) {
        mBus.onNext(new RxEvent(eventCode, content));
    }

    public void send(RxEvent event) {
        // RxJava 2 rejects null items in onNext, so a null event is dropped here instead of
        // throwing.
        if (event != null) {
            mBus.onNext(event);
        }
    }

    public Observable<RxEvent> toObservable() {
        return mBus;
    }

    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    /**
     * Bound to the activity: ends at its DESTROY.
     */
    public static Builder withActivity(com.trello.rxlifecycle3.LifecycleProvider<com.trello.rxlifecycle3.android.ActivityEvent> provider) {
        // Both withActivity overloads behave the same; one takes the rxlifecycle3 provider type
        // and the other the rxlifecycle2 type.
        return new Builder(observable -> observable.compose(provider.bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY)));
    }

    public static Builder withActivity(com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> provider) {
        return new Builder(observable -> observable.compose(provider.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY)));
    }

    /**
     * Bound to the fragment: ends when its view is destroyed if it already has one, else at its
     * DESTROY.
     */
    @SuppressWarnings("unchecked")
    public static <T> Builder withFragment(com.trello.rxlifecycle3.LifecycleProvider<T> provider) {
        // The end event is fixed when the Builder is made: built in onViewCreated the subscription
        // ends at onDestroyView, built in onCreate it lives until onDestroy.
        final T event = (T) (hasView(provider) ? com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW
                : com.trello.rxlifecycle3.android.FragmentEvent.DESTROY);
        return new Builder(observable -> observable.compose(provider.bindUntilEvent(event)));
    }

    @SuppressWarnings("unchecked")
    public static <T> Builder withFragment(com.trello.rxlifecycle2.LifecycleProvider<T> provider) {
        final T event = (T) (hasView(provider) ? com.trello.rxlifecycle2.android.FragmentEvent.DESTROY_VIEW
                : com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
        return new Builder(observable -> observable.compose(provider.bindUntilEvent(event)));
    }

    /**
     * Not bound to any lifecycle; the caller keeps the Disposable from create() and disposes it.
     */
    public static Builder withNoContext() {
        // Identity transformer: the stream runs until the returned Disposable is disposed.
        return new Builder(observable -> observable);
    }

    private static boolean hasView(Object provider) {
        // Providers that are not androidx Fragments count as having no view, so they get DESTROY.
        return provider instanceof Fragment && ((Fragment) provider).getView() != null;
    }

    public static class Builder {
        private final ObservableTransformer<RxEvent, RxEvent> mLifecycle;
        /**
         * null accepts every code; an empty array accepts none.
         */
        private int[] mEventCodes;
        private Consumer<RxEvent> mOnNext;
        private Consumer<Throwable> mOnError;
        /**
         * observeOn(null) skips the thread switch, so receivers then run on the sender's thread.
         */
        private Scheduler mObserveOn = AndroidSchedulers.mainThread();

        Builder(ObservableTransformer<RxEvent, RxEvent> lifecycle) {
            mLifecycle = lifecycle;
        }

        /**
         * Replaces any codes set before; codes from repeated calls are not merged.
         */
        public Builder setEventCode(int eventCode) {
            mEventCodes = new int[]{eventCode};
            return this;
        }

        /**
         * The array is kept by reference, so changing its contents after create() changes which
         * events pass.
         */
        public Builder setEventCodeArray(int[] eventCodes) {
            mEventCodes = eventCodes;
            return this;
        }

        public Builder onNext(Consumer<RxEvent> onNext) {
            mOnNext = onNext;
            return this;
        }

        public Builder onError(Consumer<Throwable> onError) {
            mOnError = onError;
            return this;
        }

        public Builder observeOn(Scheduler scheduler) {
            mObserveOn = scheduler;
            return this;
        }

        public Disposable create() {
            // Fields are copied to locals so setter calls on this Builder after create() do not
            // affect the subscription made here.
            final int[] codes = mEventCodes;
            final Consumer<RxEvent> onNext = mOnNext;
            final Consumer<Throwable> onError = mOnError;
            Observable<RxEvent> observable = getInstance().toObservable()
                    .filter(event -> {
                        if (codes == null) {
                            return true;
                        }
                        // Linear scan; a code listed twice changes nothing.
                        for (int code : codes) {
                            if (code == event.getEventCode()) {
                                return true;
                            }
                        }
                        return false;
                    });
            // The thread switch comes before the lifecycle binding, so an event already queued for
            // the main thread is still dropped once the bound event fires.
            if (mObserveOn != null) {
                observable = observable.observeOn(mObserveOn);
            }
            // Steps run in order: code filter, thread switch, lifecycle binding, then the guarded
            // receiver.
            return observable.compose(mLifecycle)
                    .subscribe(event -> {
                        // A failing receiver must not end the subscription, so its error is
                        // handled here and the stream stays alive.
                        if (onNext == null) {
                            // Without onNext events are consumed silently.
                            return;
                        }
                        try {
                            onNext.accept(event);
                        } catch (Throwable t) {
                            // A receiver failure goes to onError when given, otherwise only to the
                            // log; either way the next event is still delivered.
                            if (onError != null) {
                                onError.accept(t);
                            } else {
                                L.e("RxBus", "event " + event.getEventCode() + ": " + t);
                            }
                        }
                    }, throwable -> {
                        // This path is reached only by an error from the stream itself, which ends
                        // the subscription; without onError it is ignored.
                        if (onError != null) {
                            onError.accept(throwable);
                        }
                    });
        }
    }
}

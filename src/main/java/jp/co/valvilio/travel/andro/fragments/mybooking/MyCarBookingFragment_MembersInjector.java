/*
 * Sets a fragment's task factory field directly; the field being package-private makes this
 * possible.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;


import jp.co.valvilio.travel.andro.task.MyCarBookingListTaskFactory;

public final class MyCarBookingFragment_MembersInjector {
    public static void injectTaskFactory(MyCarBookingFragment instance, MyCarBookingListTaskFactory taskFactory) {
        instance.taskFactory = taskFactory;
    }
}

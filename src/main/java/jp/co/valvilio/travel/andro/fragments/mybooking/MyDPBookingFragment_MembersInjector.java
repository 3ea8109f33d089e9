/*
 * Sets a package-list fragment's task factory field directly.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;


import jp.co.valvilio.travel.andro.task.DPBookingListTaskFactory;

public final class MyDPBookingFragment_MembersInjector {
    public static void injectTaskFactory(MyDPBookingFragment instance, DPBookingListTaskFactory taskFactory) {
        instance.taskFactory = taskFactory;
    }
}

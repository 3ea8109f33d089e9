/*
 * Assigns the given task factory to the fragment's package-visible taskFactory field from outside
 * the fragment.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;


import jp.co.valvilio.travel.andro.task.BusBookingListTaskFactory;

public final class MyBusBookingFragment_MembersInjector {
    public static void injectTaskFactory(MyBusBookingFragment instance, BusBookingListTaskFactory taskFactory) {
        instance.taskFactory = taskFactory;
    }
}

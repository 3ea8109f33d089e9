/*
 * Supplies the analytics tracker to AreaListFragmentNew: each injectMembers call takes one
 * instance from the provider and writes it into the fragment's field.
 */
package jp.co.valvilio.travel.andro.fragments.area;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

/**
 * AreaListFragmentNew のメンバーインジェクター
 */
public final class AreaListFragmentNew_MembersInjector
    implements MembersInjector<AreaListFragmentNew> {

    /**
     * Queried on every injection, so whether fragments share one tracker depends on how the
     * provider is scoped.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * コンストラクタ
     *
     * @param analyticsTrackerProvider 解析トラッカーのプロバイダ
     */
    public AreaListFragmentNew_MembersInjector(final Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * @Inject フィールドを注入する
     *
     * @param instance 注入先のインスタンス
     */
    @Override
    public void injectMembers(final AreaListFragmentNew instance) {
        // Delegates to the static method so the field write lives in one place.
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    /**
     * インジェクターを作成する
     *
     * @param analyticsTracker 解析トラッカーのプロバイダ
     * @return メンバーインジェクター
     */
    public static MembersInjector<AreaListFragmentNew> create(final Provider<AnalyticsTracker> analyticsTracker) {
        return new AreaListFragmentNew_MembersInjector(analyticsTracker);
    }

    /**
     * 解析トラッカーを注入する
     *
     * @param instance 注入先のフラグメント
     * @param analyticsTracker 解析トラッカー
     */
    public static void injectAnalyticsTracker(final AreaListFragmentNew instance, final AnalyticsTracker analyticsTracker) {
        // A direct field write, possible only because analyticsTracker is not private and this
        // class shares the fragment's package.
        instance.analyticsTracker = analyticsTracker;
    }
}

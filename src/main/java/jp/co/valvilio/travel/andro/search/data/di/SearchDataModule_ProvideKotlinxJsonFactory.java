package jp.co.valvilio.travel.andro.search.data.di;

import Oe.d_2;

import ba.c_2;

import app.motion.a_2;

public final class SearchDataModule_ProvideKotlinxJsonFactory implements c_2 {

    /**
     * The factory is stateless, so one lazily created instance is shared by every caller of
     * create().
     */
    public static final class InstanceHolder {
        static final SearchDataModule_ProvideKotlinxJsonFactory INSTANCE = new SearchDataModule_ProvideKotlinxJsonFactory();

        private InstanceHolder() {
        }
    }

    public static SearchDataModule_ProvideKotlinxJsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static d_2 provideKotlinxJson() {
        d_2 json = SearchDataModule.INSTANCE.provideKotlinxJson();
        a_2.L(json);
        return json;
    }

    @Override
    public d_2 get() {
        // Each get() asks the module again rather than reusing an earlier result.
        return provideKotlinxJson();
    }
}

package app.ui2;

@Je.g_2
public interface UrlContent extends WebContent {
    public static final UrlContentSerializers Companion = UrlContentSerializers.instance;

    String getUrl();
}

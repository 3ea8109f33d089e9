package app.ui2;

@Je.g_2
public interface WebContent {
    /**
     * Companion exposes serializer() for the whole WebContent hierarchy through
     * WebContentSerializers.
     */
    public static final WebContentSerializers Companion = WebContentSerializers.instance;

    String getUrl2();
}

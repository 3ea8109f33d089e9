package app.drabedex;

public abstract class ModuleHolder {
    public static final DefaultModule module;

    static {
        // Created once at class load; every reader shares this one module.
        module = new DefaultModule();
    }
}

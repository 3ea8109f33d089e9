package jp.co.valvilio.sdtd.ping;

/**
 * Held by PingManager.instance until initialize is called. Every method throws
 * IllegalStateException.
 */
class PingManagerNotInitialized extends PingManager {

    private void throwNotInitialized() {
        throw new IllegalStateException("Not initialized! Did you forget to call " + PingManager.class.getName() + "#initialize()?");
    }

    @Override
    public void autoConnect() {
        throwNotInitialized();
    }

    @Override
    public void setPingClient(PingClient client) {
        throwNotInitialized();
    }
}

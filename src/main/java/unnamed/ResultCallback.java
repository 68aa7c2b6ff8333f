package unnamed;

/**
 * Single-method callback that receives one Result per deliver call.
 */
public interface ResultCallback {
    void deliver(Result result);
}

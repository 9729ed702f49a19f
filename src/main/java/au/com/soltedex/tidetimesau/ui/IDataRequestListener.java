package au.com.soltedex.tidetimesau.ui;

/**
 * For asychronous data request callbacks.
 */
public interface IDataRequestListener {
    /**
     * Called once the asynchronous request finishes without error.
     */
    void complete();
    void error(String errMsg);
    void error(Exception ex);
}

/*
 * ServiceResult subclass whose constructor forwards only the client and the first int to its
 * parent.
 */
package unnamed;

public final class ResultWrapper extends ServiceResult {
    public ResultWrapper(ServiceClient openService, int i, int i2, Object result) {
        super(openService, i);
    }
}

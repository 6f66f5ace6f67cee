/*
 * A mutable holder for an API reply: an untyped data payload plus err, msg and status fields, each
 * with a getter and setter.
 */
package app.model;

public class ApiResult {
    private Object data;
    private int err;
    private String msg;
    private int status;

    /**
     * Leaves data and msg null and err and status zero until the setters are called.
     */
    public ApiResult(){

    }

    public Object getData() {
        return data;
    }

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
